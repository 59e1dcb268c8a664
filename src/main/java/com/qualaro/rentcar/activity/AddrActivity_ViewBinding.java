/*
 * Butter Knife view binding for AddrActivity. The constructor fills four of the activity's view
 * fields and routes clicks on the back and add views to its onclick method through debounced
 * listeners. unbind() nulls those fields, detaches both listeners and clears the target, and a
 * second call throws.
 */
package com.qualaro.rentcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddrActivity_ViewBinding<T extends AddrActivity> implements Unbinder {
  protected T target;

  /**
   * These views have no field on the activity and are kept only so unbind can remove their
   * listeners.
   */
  private View llBackView;

  private View tvAddView;

  public AddrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so a layout
    // missing any of these views fails at bind time.
    target.mRefreshLayot = Utils.findRequiredViewAsType(source, R.id.refresh_layot, "field 'mRefreshLayot'", SmartRefreshLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onclick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayot = null;
    target.mRecycleview = null;
    target.tvTitle = null;
    target.rlNone = null;

    // Removing the listeners stops the views from keeping the activity alive through the captured
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
