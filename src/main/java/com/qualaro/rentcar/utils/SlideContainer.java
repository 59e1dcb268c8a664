package com.qualaro.rentcar.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Container for horizontally sliding content (the car cards) inside a vertical ScrollView: while
 * a touch in it moves sideways, the ScrollView may not take the gesture; once it moves more
 * vertically than sideways, the ScrollView scrolls as usual.
 */
public class SlideContainer extends LinearLayout {

    private ScrollView scrollView;
    private float downX, downY;

    public SlideContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Each new touch claims the gesture for this container before the ScrollView
                    // can take it.
                    scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distances are measured from the down point, and ties keep the claim. For
                    // example, 10 px sideways and 12 px down hands the gesture back to the
                    // ScrollView.
                    if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                        scrollView.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
            }
        }
        // The children still get every event.
        return super.dispatchTouchEvent(ev);
    }
}
