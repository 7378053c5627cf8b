/*
 * Retrofit interface with a single POST that passes the secret as a URL query parameter.
 */
package app.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SecretService {
    @POST("/api/dn/lt")
    Call<ResponseBody> requestSecret(@Query("secret") String secret);
}
