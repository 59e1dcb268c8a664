/*
 * Binds InvoiceItemFragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fails if an id is missing or has the wrong view
 * type. unbind may run once; a second call finds target null and throws.
 */
package com.qualaro.rentcar.fragment.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceItemFragment_ViewBinding<T extends InvoiceItemFragment> implements Unbinder {
  /**
   * Becomes null once unbind has run, and unbind's own null check depends on that.
   */
  protected T target;

  public InvoiceItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayot = Utils.findRequiredViewAsType(source, R.id.refresh_layot, "field 'mRefreshLayot'", SmartRefreshLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayot = null;
    target.mRecycleview = null;
    target.rlNone = null;

    this.target = null;
  }
}
