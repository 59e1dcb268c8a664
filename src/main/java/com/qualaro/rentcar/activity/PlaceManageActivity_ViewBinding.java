/*
 * Binds PlaceManageActivity's title, button, refresh layout and list fields from the source view.
 * Clicks on the add button and on the back row both go to target.onclick(v), which tells them
 * apart by view id. unbind() clears those fields and both listeners, and may run only once.
 */
package com.qualaro.rentcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlaceManageActivity_ViewBinding<T extends PlaceManageActivity> implements Unbinder {
    protected T target;

    private View btnView;
    private View backView;

    public PlaceManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_btn is found once and used both as the tvBtn field and as a click source, so if it is
        // missing the error message names both.
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onclick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.mRefreshLayot = Utils.findRequiredViewAsType(source, R.id.refresh_layot, "field 'mRefreshLayot'", SmartRefreshLayout.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        // The back row has no field on the activity and is looked up only for its click listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind() a second time throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvBtn = null;
        target.mRefreshLayot = null;
        target.mRecycleview = null;

        btnView.setOnClickListener(null);
        btnView = null;
        backView.setOnClickListener(null);
        backView = null;


    }
}
