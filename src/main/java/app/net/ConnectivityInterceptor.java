package app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import h.e0;
import h.g0;
import h.x;

import java.io.IOException;

/**
 * Fails fast before any network I/O when the device reports no active connection.
 */
public class ConnectivityInterceptor implements x {

    public Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public g0 a(x.a_2 chain) throws IOException {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // A missing network and a present-but-disconnected network are both treated as offline.
        final boolean connected = networkInfo != null && networkInfo.isConnected();

        if (!connected) {
            // This is an IOException, so Retrofit delivers it to onFailure like any other network
            // error.
            throw new NoConnectionException();
        }
        h.m0.h.f_2 realChain = (h.m0.h.f_2) chain;
        // Proceeds down the chain with a request rebuilt from the current one.
        return realChain.b(new e0.a_2(realChain.e).a(), realChain.b, realChain.c_4);
    }
}
