package com.normezo.jjx.http;

import com.normezo.jjx.http.gsonconverter.MyGsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the ApiService. The server address is a setting: the system property "jjx.api", by default the
 * stand-in server on this machine.
 */
public class ApiClient {
    private static ApiClient sInstance;
    private final ApiService mApiService;

    private ApiClient() {
        mApiService = new Retrofit.Builder()
                .baseUrl(System.getProperty("jjx.api", "http://127.0.0.1:8086/"))
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance() {
        if (sInstance == null) sInstance = new ApiClient();
        return sInstance;
    }

    public ApiService createShowApi() {
        return mApiService;
    }
}
