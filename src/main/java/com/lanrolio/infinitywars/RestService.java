/*
 * Retrofit interface that fetches a Config; the encoded path passes slashes through unescaped.
 */
package com.lanrolio.infinitywars;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RestService {

    @GET("{url}")
    Call<Config> getConfig(@Path(value = "url", encoded = true) String url);

}
