/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (the library is not served here):
 * a layout around one list that turns a pull down into a refresh and a pull up at the end of the
 * list into a load-more.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The content is the child from the layout file. While pulling, the content follows the finger at
 * half the distance; released past the threshold it stays there until finishRefresh /
 * finishLoadMore, and the listener is called.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_NONE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;

    private final int touchSlop;
    private final int threshold;

    private View content;
    /**
     * Null until setRefreshHeader is called. The real layout falls back to a default header, but
     * this one shows none.
     */
    private View header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;

    private float downY;
    private int pull = PULL_NONE;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header);
        }
        header = refreshHeader.getView();
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        moveContent(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        moveContent(0);
        return this;
    }

    /**
     * Shows the header and calls the refresh listener once the layout is on screen. False when a
     * refresh or load-more is already running or nobody listens.
     */
    @Override
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        moveContent(threshold);
        post(new Runnable() {
            @Override
            public void run() {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullFor(ev.getY() - downY);
                break;
        }
        return pull != PULL_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = PULL_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == PULL_NONE) {
                    pull = pullFor(dy);
                }
                if (pull == PULL_DOWN) {
                    moveContent(Math.max(0, dy / 2));
                } else if (pull == PULL_UP) {
                    moveContent(Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP ? Math.abs(dy / 2) : 0);
                pull = PULL_NONE;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Which pull a drag of dy starts: down when the list is at its top, up when it is at its end
     * and load-more is on.
     */
    private int pullFor(float dy) {
        if (refreshing || loading || content == null || Math.abs(dy) < touchSlop) {
            return PULL_NONE;
        }
        if (dy > 0 && refreshListener != null && !content.canScrollVertically(-1)) {
            return PULL_DOWN;
        }
        if (dy < 0 && enableLoadMore && loadMoreListener != null && !content.canScrollVertically(1)) {
            return PULL_UP;
        }
        return PULL_NONE;
    }

    private void release(float distance) {
        if (pull == PULL_DOWN && distance >= threshold) {
            refreshing = true;
            moveContent(threshold);
            refreshListener.onRefresh(this);
        } else if (pull == PULL_UP && distance >= threshold) {
            loading = true;
            // No footer is drawn below the raised content. The real layout shows its default
            // footer there.
            moveContent(-threshold);
            loadMoreListener.onLoadMore(this);
        } else {
            moveContent(0);
        }
    }

    /**
     * Shifts the content by offset (positive: down, revealing the header above it), the header
     * sliding in with it.
     */
    private void moveContent(float offset) {
        offset = Math.max(-threshold * 2, Math.min(threshold * 2, offset));
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : GONE);
            header.setTranslationY(Math.min(0, offset - threshold));
        }
    }
}
