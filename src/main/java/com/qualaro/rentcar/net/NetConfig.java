/*
 * Holds shared network settings: the AccessKey value read by RetrofitClient's header interceptor
 * on each request, and a factory for the HTTP logging interceptor.
 */
package com.qualaro.rentcar.net;

import android.util.Log;

import java.nio.charset.Charset;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Http Config
 */

public class NetConfig {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * It is read at request time, so a new value applies to later calls without rebuilding the
     * client.
     */
    public static int accessKey = 0;
    public static String cachedToken = "";
    public static String LOG_TAG = "----请求拦截----";

    private static String placeholder = "";

    /**
     * Http log interceptor, level BASIC
     *
     * @return HttpLoggingInterceptor
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        // BASIC logs only the request and response lines, not headers or bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.w(LOG_TAG, "log: " + message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BASIC);

        return loggingInterceptor;
    }
}
