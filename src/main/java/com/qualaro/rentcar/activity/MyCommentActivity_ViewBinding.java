/*
 * Connects MyCommentActivity to its layout. The constructor looks up the refresh layout,
 * RecyclerView, title and empty-state views by id and stores them in the activity's fields. It
 * also sends ll_back clicks through a debouncing listener to onViewClicked. unbind clears those
 * fields and the listener, and can run only once.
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

public class MyCommentActivity_ViewBinding<T extends MyCommentActivity> implements Unbinder {
  protected T target;

  private View backView;

  public MyCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the activity has no
    // null bound field once this constructor returns.
    target.mRefreshLayot = Utils.findRequiredViewAsType(source, R.id.refresh_layot, "field 'mRefreshLayot'", SmartRefreshLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayot = null;
    target.mRecycleview = null;
    target.tvTitle = null;
    target.rlNone = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
