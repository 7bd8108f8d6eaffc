package com.raldadex.cp.ssc4.api;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService for one base URL. The system property api.host (e.g.
 * http://127.0.0.1:8089), when set, replaces the scheme, host and port of every base URL.
 */
public class ApiRetrofit {
    private ApiService mApiService;

    private ApiRetrofit(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException for a malformed base URL or api.host.
        HttpUrl url = HttpUrl.get(baseUrl);
        String host = System.getProperty("api.host");
        if (host != null && !host.isEmpty()) {
            HttpUrl h = HttpUrl.get(host);
            url = url.newBuilder().scheme(h.scheme()).host(h.host()).port(h.port()).build();
        }
        mApiService = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Builds a new Retrofit on every call and reads api.host at that moment, so a later change
     * affects only later instances.
     */
    public static ApiRetrofit getInstance(String baseUrl) {
        return new ApiRetrofit(baseUrl);
    }

    public ApiService getApiService() {
        return mApiService;
    }
}
