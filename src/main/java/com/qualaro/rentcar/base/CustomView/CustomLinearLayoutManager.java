/*
 * Vertical scrolling is reported as possible only while scrollEnabled is true and the parent
 * LinearLayoutManager also allows it, so turning the flag off blocks vertical scrolling.
 */
package com.qualaro.rentcar.base.CustomView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 滚动受开关控制的自定义LayoutManager
 */

public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    // 仅在开关打开时沿用父类的滚动判断
    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }


}
