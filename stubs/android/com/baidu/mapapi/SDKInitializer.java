/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.SDKInitializer (the SDK needs native code and
 * Baidu's servers, so it is not used here).
 */
package com.baidu.mapapi;

import android.content.Context;

/**
 * The stand-ins have no native engine to start and no key to check, and all positions they
 * handle are already in BD09LL, so both calls have nothing to do.
 */
public class SDKInitializer {

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType coordType) {
    }
}
