/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.CoordType (the SDK is not used here).
 */
package com.baidu.mapapi;

/**
 * Coordinate systems; BD09LL is Baidu's latitude/longitude.
 */
public enum CoordType {
    BD09LL
}
