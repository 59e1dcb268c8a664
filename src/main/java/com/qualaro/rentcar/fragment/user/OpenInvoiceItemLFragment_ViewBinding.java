/*
 * Connects an OpenInvoiceItemLFragment to its inflated layout. The constructor looks up eight
 * views inside source and stores them in the fragment's fields. It then attaches click listeners
 * to three more views, and all three forward to the fragment's single onViewClicked handler.
 * unbind undoes every step and may run only once per binding.
 */
package com.qualaro.rentcar.fragment.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OpenInvoiceItemLFragment_ViewBinding<T extends OpenInvoiceItemLFragment> implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    protected T target;

    /**
     * Held only so that unbind can remove the click listener attached in the constructor.
     */
    private View llTypeView;
    private View llAllseletedView;
    private View tvCommitView;

    public OpenInvoiceItemLFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the quoted field when the id is missing or the
        // view has another type, so a layout lacking any of these ids cannot be bound.
        target.mRefreshLayot = Utils.findRequiredViewAsType(source, R.id.refresh_layot, "field 'mRefreshLayot'", SmartRefreshLayout.class);
        target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
        target.iconDown = Utils.findRequiredViewAsType(source, R.id.icon_down, "field 'iconDown'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.iconAllseleted = Utils.findRequiredViewAsType(source, R.id.icon_allseleted, "field 'iconAllseleted'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);

        // All three click targets share one handler, so onViewClicked must branch on clickedView's
        // id. ButterKnife's debouncing wrapper drops a repeat click that arrives while an earlier
        // one is still pending.
        view = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
        llTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_allseleted, "method 'onViewClicked'");
        llAllseletedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRefreshLayot = null;
        target.mRecycleview = null;
        target.iconDown = null;
        target.tvName = null;
        target.iconAllseleted = null;
        target.tvCount = null;
        target.tvMoney = null;
        target.rlNone = null;

        // Each anonymous listener captures target, so leaving it set would keep the fragment
        // reachable through these views.
        llTypeView.setOnClickListener(null);
        llTypeView = null;
        llAllseletedView.setOnClickListener(null);
        llAllseletedView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;

        this.target = null;
    }
}
