/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshHeader (the library
 * is not served here).
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header the refresh layout shows above its content while pulling and refreshing.
 */
public interface RefreshHeader {

    View getView();
}
