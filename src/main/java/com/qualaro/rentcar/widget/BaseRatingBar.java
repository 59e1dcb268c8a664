/*
 * Shows a row of five star characters whose colour marks the rating, and lets a tap set it. Star i
 * stands for rating i + 1. Its click handler repaints the row through setRating, then reports the
 * value to the listener if one is set. setTouchable can turn these taps off.
 */
package com.qualaro.rentcar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 星级评分: five stars, 5 by default; tapping star n sets the rating to n and reports it.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private static final int STAR_ON = 0xFFFFB300;
    private static final int STAR_OFF = 0xFFCCCCCC;

    private TextView[] stars = new TextView[5];
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 28);
    }

    /**
     * Subclasses pick the star size in sp; the public constructor uses 28.
     */
    protected BaseRatingBar(Context context, AttributeSet attrs, float starSizeSp) {
        super(context, attrs);
        for (int i = 0; i < stars.length; i++) {
            // Each star gets its own final copy, so its handler keeps its own rating while the
            // loop index moves on.
            final int value = i + 1;
            stars[i] = new TextView(context);
            stars[i].setText("★");
            stars[i].setTextSize(starSizeSp);
            stars[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(value);
                    if (listener != null) {
                        listener.onRatingChange(BaseRatingBar.this, value);
                    }
                }
            });
            addView(stars[i]);
        }
        setRating(stars.length);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /**
     * false: display only, taps change nothing.
     */
    public void setTouchable(boolean touchable) {
        for (TextView star : stars) {
            star.setClickable(touchable);
        }
    }

    public void setRating(float rating) {
        for (int i = 0; i < stars.length; i++) {
            // Indexes below the rating are lit, so a fraction rounds up: 2.5 lights indexes 0 to
            // 2, which is three stars.
            stars[i].setTextColor(i < rating ? STAR_ON : STAR_OFF);
        }
    }
}
