/*
 * Binds the template list activity's refresh layout, list, title and empty-state fields from the
 * inflated layout. Clicks on the back and add views both go to onclick, which tells them apart by
 * view id. unbind clears every field and listener.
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

public class InvoiceTemplateActivity_ViewBinding<T extends InvoiceTemplateActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View addView;

  public InvoiceTemplateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested type; the quoted
    // name appears in that error.
    target.mRefreshLayot = Utils.findRequiredViewAsType(source, R.id.refresh_layot, "field 'mRefreshLayot'", SmartRefreshLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    // Back and add keep separate view fields so unbind can detach each one's listener.
    backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    addView = Utils.findRequiredView(source, R.id.tv_add, "method 'onclick'");
    // Like the back view, clicks on the add view are debounced and handed to onclick with the
    // clicked view.
    addView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayot = null;
    target.mRecycleview = null;
    target.tvTitle = null;
    target.rlNone = null;

    // Both listeners are removed so neither view keeps the activity reachable after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
