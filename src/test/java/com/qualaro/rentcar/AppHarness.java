package com.qualaro.rentcar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaro.rentcar.config.ApiConfig;
import com.qualaro.rentcar.server.ApiServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Runs the app as a user does: the customer-API stand-in on 127.0.0.1, screens started by the app
 * itself, replies let in on the main looper. Surefire forks a JVM for each test class, so each
 * class gets its own server and its own RetrofitClient pointed at it.
 */
public abstract class AppHarness {
    protected static final String PASSWORD = "123456";
    protected static final String INVITE = "XH2024";
    protected static ApiServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = ApiServer.start();
            ApiConfig.BASE_URL = server.url();
        }
    }

    /** Lets the main looper run until the condition holds (replies arrive there), at most 10 s. */
    protected static void await(String what, Callable<Boolean> done) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (done.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** A customer of the first provider, logged in as MainActivity finds one: the saved access key. */
    protected static void loggedIn(String mobile) {
        server.addCustomer(mobile, PASSWORD, INVITE);
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putInt("accesskey", server.accessKey(mobile)).putString("secret", "s").commit();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, intent);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts a user sees on the screen, in layout order. */
    protected static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (shown.length() == 0) shown = ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
