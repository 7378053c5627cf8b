/*
 * OkHttp interceptor that checks the device's active network before each request and fails fast
 * when none is connected.
 */
package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ConnectivityInterceptor implements Interceptor {

    public Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no default network exists.
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        final boolean connected = networkInfo != null && networkInfo.isConnected();

        if (!connected) {
            // As an IOException this ends the call through Retrofit's onFailure, which
            // BaseCallback reports via showFailure.
            throw new NoConnectionException();
        }
        return chain.proceed(chain.request().newBuilder().build());
    }
}
