/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiDetailResult (the SDK is not used here).
 * The app searches by city only, so this answer is never sent.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
