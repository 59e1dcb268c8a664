/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.SearchResult (the SDK is not used
 * here).
 */
package com.baidu.mapapi.search.core;

/**
 * A search answer and its error code.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
