package com.qualaro.rentcar;

import com.facebook.soloader.SoLoader;

/**
 * The host's part of the application under Robolectric, which uses it in place of LQApp: Fresco's
 * SoLoader finds no native library folder there, so it runs in test mode.
 */
public class TestLQApp extends LQApp {
    @Override
    public void onCreate() {
        // Set before super.onCreate(), so SoLoader is already in test mode when LQApp's own start
        // runs.
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
