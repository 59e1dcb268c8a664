package com.qualaro.rentcar.net;

import c.ab;
import c.t;
import c.w;

import com.qualaro.rentcar.config.ApiConfig;

import e.a.a.h;
import e.n;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Retrofit client
 */

public class RetrofitClient {
    private static RetrofitClient instance;
    private static ApiService apiService;

    private RetrofitClient() {
        // The same TIMEOUT value, in seconds, is applied to all three timeouts.
        w client = new w.a_2()
                .a(ApiConfig.TIMEOUT, TimeUnit.SECONDS)
                .b(ApiConfig.TIMEOUT, TimeUnit.SECONDS)
                .c(ApiConfig.TIMEOUT, TimeUnit.SECONDS)
                .a(new t() {
                    @Override
                    public ab a(t.a_2 chain) throws IOException {
                        // 每个请求附带 AccessKey 请求头
                        return chain.a(chain.a().e().b("AccessKey", "" + NetConfig.accessKey).a());
                    }
                })
                .a(NetConfig.createLoggingInterceptor())
                .a();

        // The converter and call adapter here let the API methods return the typed observables
        // declared in ApiService.
        n retrofit = new n.a_2()
                .a(ApiConfig.BASE_URL)
                .a(e.b.a.a_2.a())
                .a(h.a())
                .a(client)
                .a();
        // Static, so it is set once when the first instance is built and reused after that.
        apiService =  retrofit.a(ApiService.class);
    }

    public static RetrofitClient getInstance() {
        // The second null check inside the lock stops two threads from each building a client.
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
