package com.qualaro.rentcar.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 小号星级 for lists, shown with setTouchable(false).
 */
public class BaseRatingBarmin extends BaseRatingBar {

    public BaseRatingBarmin(Context context, AttributeSet attrs) {
        // Half the default 28 sp.
        super(context, attrs, 14);
    }
}
