/*
 * Builds one shared ApiService: an OkHttpClient with timeouts, an AccessKey header interceptor and
 * a logging interceptor, wrapped by Retrofit with Gson parsing and RxJava2 Observables.
 * getInstance creates it lazily on the first call, and callers then reach the endpoints through
 * getApiService.
 */
package com.qualaro.rentcar.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import com.qualaro.rentcar.config.ApiConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Retrofit client
 */

public class RetrofitClient {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitClient instance;
    /**
     * Set only in the constructor, so it stays null until getInstance has run once.
     */
    private static ApiService apiService;

    private RetrofitClient() {
        // The same TIMEOUT_MS value, in milliseconds, is applied to all three timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(ApiConfig.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(ApiConfig.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .writeTimeout(ApiConfig.TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .addInterceptor(new Interceptor() {
                    // Builds a new request with the header added, turning the int into its decimal
                    // string, so 42 is sent as "42".
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // 每个请求附带 AccessKey 请求头
                        return chain.proceed(chain.request().newBuilder().addHeader("AccessKey", "" + NetConfig.accessKey).build());
                    }
                })
                .addInterceptor(NetConfig.createLoggingInterceptor())
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        apiService =  retrofit.create(ApiService.class);
    }

    public static RetrofitClient getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both passed it from building two clients.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
