/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDAbstractLocationListener (the SDK
 * needs native code and Baidu's servers, so it is not used here).
 */
package com.baidu.location;

/**
 * Receives each fix of a LocationClient on the main thread.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
