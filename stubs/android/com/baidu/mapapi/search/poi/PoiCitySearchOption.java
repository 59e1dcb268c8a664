/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiCitySearchOption (the SDK is not
 * used here).
 */
package com.baidu.mapapi.search.poi;

/**
 * What a city search looks for.
 */
public class PoiCitySearchOption {

    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * 1 asks for detailed information; the stand-in's places carry only name, address and
     * position either way.
     */
    public PoiCitySearchOption scope(int scope) {
        return this;
    }
}
