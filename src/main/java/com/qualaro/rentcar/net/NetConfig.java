package com.qualaro.rentcar.net;

import android.util.Log;

import java.nio.charset.Charset;

/**
 * Http Config
 */

public class NetConfig {
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Sent as the AccessKey header on every request; 0 until it is set elsewhere.
     */
    public static int accessKey = 0;
    /**
     * Shared static state, so every caller sees the same value.
     */
    public static String cachedToken = "";
    public static String LOG_TAG = "----请求拦截----";

    private static String placeholder = "";

    /**
     * Http log interceptor, level BASIC
     *
     * @return c.b.a_2
     */
    public static c.b.a_2 createLoggingInterceptor() {
        // Every HTTP log line is sent to Log.w under LOG_TAG.
        c.b.a_2 loggingInterceptor = new c.b.a_2(new c.b.a_2.b_2() {
            @Override
            public void a(String message) {
                Log.w(LOG_TAG, "log: " + message);
            }
        }).a(c.b.a_2.a_3.BASIC);

        return loggingInterceptor;
    }
}
