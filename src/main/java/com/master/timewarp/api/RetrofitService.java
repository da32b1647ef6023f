/*
 * Builds Retrofit clients with Gson conversion; base URLs come from system properties, falling
 * back to the constants.
 */
package com.master.timewarp.api;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

public class RetrofitService {
    private static final String BASE_URL = "https://api.example/";

    private static Retrofit getRetrofit() {
        // A new Retrofit instance is built on every getApi call; none is cached.
        return new Retrofit.Builder().baseUrl(System.getProperty("timewarp.api.url", BASE_URL)).addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static RetrofitApi getApi() {
        return getRetrofit().create(RetrofitApi.class);
    }

    private static final String BASE_URL_DEBUG = "http://tracking.example/";

    /**
     * Tracking uses its own base URL and property, built fresh per call.
     */
    public static TrackingIpServer getTrackingIpApi() {
        return new Retrofit.Builder().baseUrl(System.getProperty("timewarp.tracking.url", BASE_URL_DEBUG)).addConverterFactory(GsonConverterFactory.create()).build().create(TrackingIpServer.class);
    }
}
