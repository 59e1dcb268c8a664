/*
 * Stand-in for the channel reader that the code names by its shrunk name com.b.a.a.g (the library
 * is not served here). It read the market channel written into the packaged APK.
 */
package com.b.a.a;

import android.content.Context;

public class g {

    /**
     * The APK's channel; there is no packaged APK to read one from, so there is none (null).
     */
    public static String a(Context context) {
        return null;
    }
}
