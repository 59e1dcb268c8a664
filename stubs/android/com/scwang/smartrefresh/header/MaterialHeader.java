/*
 * Stand-in for SmartRefreshHeader's com.scwang.smartrefresh.header.MaterialHeader (the library is
 * not served here): a spinning progress circle, optionally over a bezier wave.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Material style header: a progress circle in the middle of the header area.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private boolean showBezierWave;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();

    public MaterialHeader(Context context) {
        super(context);
        setWillNotDraw(false);
        wavePaint.setColor(0xFFEEEEEE);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Whether a wave is drawn behind the circle.
     */
    public MaterialHeader setShowBezierWave(boolean show) {
        showBezierWave = show;
        invalidate();
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBezierWave) {
            int w = getWidth();
            int h = getHeight();
            wavePath.reset();
            wavePath.moveTo(0, 0);
            wavePath.lineTo(w, 0);
            wavePath.lineTo(w, h * 0.6f);
            wavePath.quadTo(w / 2f, h * 1.2f, 0, h * 0.6f);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
    }
}
