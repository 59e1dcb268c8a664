/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.PoiInfo (the SDK is not used here).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * One place of a search answer.
 */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
