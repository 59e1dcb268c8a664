/*
 * Binds PathActivity's views for a ButterKnife Unbinder: the constructor finds the title TextView
 * and the RecyclerView in the source view and stores them in the target's fields. It also wires
 * the back row so that a click calls target.onViewClicked(). unbind() undoes this once, clearing
 * those fields and the back row's listener.
 */
package com.qualaro.rentcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class PathActivity_ViewBinding<T extends PathActivity> implements Unbinder {
    protected T target;

    private View backView;

    public PathActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // A DebouncingOnClickListener lets only one click through until the main thread's next
        // pass, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mRecycleview = null;

        backView.setOnClickListener(null);
        backView = null;


    }
}
