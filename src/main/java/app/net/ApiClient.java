/*
 * Builds and caches the Retrofit clients and service objects in static fields shared process-wide,
 * so getInstance only hands out a holder. getApi builds the main client on first use from
 * AppConfig's apiDomain, and refresh rebuilds it. initRetrofit builds a second client on one
 * masterDomains entry, and initSecretService binds SecretService to a given client. getAltRetrofit
 * and getSecretService return null until those init methods have run.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;

import analytics.report.PackageUtils;

import app.games.AppConfig;

import okhttp3.OkHttpClient;

import java.util.concurrent.Executor;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiClient instance;
    public static Retrofit retrofit;
    public static Retrofit altRetrofit;
    public static ApiService api;
    public static SecretService secretService;
    public static String baseDomain = "";
    public static String apiDomain = "";

    public static JSONArray cachedArray = new JSONArray();

    // Callbacks run on the main thread, where they touch views and show dialogs.
    public static final Executor mainThread = command -> new Handler(Looper.getMainLooper()).post(command);

    // Hàm lấy singleton
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getApi() {
        // lần đầu tiên truy cập mới khởi tạo retrofit & api
        if (retrofit == null) {
            OkHttpClient client = PackageUtils.getHttpClient();

            // optString yields an empty string when apiDomain is absent, and Retrofit's baseUrl
            // throws IllegalArgumentException for that or for any URL that fails to parse.
            apiDomain = AppConfig.getInstance().buildDefaultConfig().optString("apiDomain");
            retrofit = new Retrofit.Builder()
                    .baseUrl(apiDomain)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .callbackExecutor(mainThread)
                    .build();
        }
        if (api == null) {
            api = retrofit.create(ApiService.class);
        }
        return api;
    }

    /**
     * Rebuilds unconditionally, picking up a changed apiDomain; ApiService objects handed out
     * earlier stay bound to the old Retrofit and its base URL.
     */
    public void refresh() {
        OkHttpClient client = PackageUtils.getHttpClient();

        apiDomain = AppConfig.getInstance().buildDefaultConfig().optString("apiDomain");
        retrofit = new Retrofit.Builder()
                .baseUrl(apiDomain)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(mainThread)
                .build();
        api = retrofit.create(ApiService.class);
    }

    public Retrofit getAltRetrofit() {
        return altRetrofit;
    }

    public void initRetrofit() {
        initRetrofit(0);
    }

    /**
     * Builds the alternative Retrofit on the master domain at index in the config's masterDomains;
     * it serves the domain list request.
     */
    public void initRetrofit(int index) {
        OkHttpClient client = PackageUtils.getHttpClient();

        // masterDomains must be a JSON array: optJSONArray returns null otherwise and the
        // optString call then throws NullPointerException, while an index past the end yields an
        // empty string that baseUrl rejects.
        baseDomain = AppConfig.getInstance().buildDefaultConfig().optJSONArray("masterDomains").optString(index);
        altRetrofit = new Retrofit.Builder()
                .baseUrl(baseDomain)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .callbackExecutor(mainThread)
                .build();
    }

    public SecretService getSecretService() {
        return secretService;
    }

    /**
     * The parameter hides the static retrofit field, so the service uses whichever client is
     * passed in, such as the one from getAltRetrofit.
     */
    public void initSecretService(Retrofit retrofit) {
        secretService = retrofit.create(SecretService.class);
    }

}
