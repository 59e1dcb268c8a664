/*
 * Sends getCustomerInfo through the chain the screens use and checks where each reply lands. Code
 * 100 reaches onSuccess, Code 201 reaches onFail, and a refused connection reaches onException
 * with the network flag set. Result records the callback's argument and sets done, which request
 * polls while idling the main looper. The base URL and access key are set before the first
 * request, since the client is built only once.
 */
package com.qualaro.rentcar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qualaro.rentcar.config.ApiConfig;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.net.callback.HttpSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The net layer as the screens join it: ApiService from RetrofitClient, io scheduler, main thread,
 * HttpSubscriber. RetrofitClient builds once per JVM (surefire forks one a test class).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetLayerTest {

    /**
     * Each callback sets done, which is all that request waits for; the other fields say which
     * callback ran and with what.
     */
    static class Result extends HttpSubscriber<CommonEntity> {
        BaseEntity<CommonEntity> success, fail;
        Throwable error;
        boolean networkError, done;

        @Override
        protected void onSuccess(BaseEntity<CommonEntity> response) {
            success = response;
            done = true;
        }

        @Override
        protected void onFail(BaseEntity<CommonEntity> response) {
            fail = response;
            done = true;
        }

        @Override
        protected void onException(Throwable e, boolean isNetworkError) {
            error = e;
            networkError = isNetworkError;
            done = true;
        }
    }

    private static Result request() throws InterruptedException {
        Result result = new Result();
        RetrofitClient.getInstance().getApiService().getCustomerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result);
        // This allows up to 500 rounds of 20 ms, about 10 seconds. Each round idles the main
        // looper, where observeOn(mainThread) posts the callback; under Robolectric nothing else
        // runs it.
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reply reached the subscriber", result.done);
        return result;
    }

    @Test
    public void repliesReachTheSubscriberByCodeAndCarryTheAccessKey() throws Exception {
        MockWebServer server = new MockWebServer();
        // Code 100 with nested Data {Status 1, Data 张三} must reach onSuccess.
        server.enqueue(new MockResponse().setBody("{\"Code\":100,\"Message\":\"\",\"Data\":{\"Status\":1,\"Data\":\"张三\"}}"));
        // Code 201 must reach onFail, carrying its message.
        server.enqueue(new MockResponse().setBody("{\"Code\":201,\"Message\":\"请登录\",\"Data\":null}"));
        server.start();
        ApiConfig.BASE_URL = server.url("/").toString();
        // The int key must go out as the header text 4711, as checked below.
        NetConfig.accessKey = 4711;

        Result ok = request();
        assertNotNull(ok.success);
        assertEquals(Integer.valueOf(1), ok.success.getData().getStatus());
        assertEquals("张三", ok.success.getData().getData());
        assertEquals("4711", server.takeRequest().getHeader("AccessKey"));

        Result tokenError = request();
        assertNotNull(tokenError.fail);
        assertEquals("请登录", tokenError.fail.getMessage());

        // With the server shut down, the connection is refused, which must count as a network
        // error.
        server.shutdown();
        Result refused = request();
        assertNotNull(refused.error);
        assertTrue(refused.networkError);
    }
}
