/*
 * Assigns the five views StrokeItemFragment uses for its order list, found by id under the given
 * root, and clears them in unbind. No click listeners are set here, and the fragment uses these
 * fields in initEvents, so this binding must exist before that runs.
 */
package com.qualaro.rentcar.fragment.stroke;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StrokeItemFragment_ViewBinding<T extends StrokeItemFragment> implements Unbinder {
  protected T target;

  /**
   * A missing or mistyped id throws here, naming the field from its description string.
   */
  @UiThread
  public StrokeItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayot = Utils.findRequiredViewAsType(source, R.id.refresh_layot, "field 'mRefreshLayot'", SmartRefreshLayout.class);
    target.llAllmoney = Utils.findRequiredViewAsType(source, R.id.ll_allmoney, "field 'llAllmoney'", LinearLayout.class);
    target.tvExt = Utils.findRequiredViewAsType(source, R.id.tv_ext, "field 'tvExt'", TextView.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview_stroke, "field 'mRecycleview'", RecyclerView.class);
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayot = null;
    target.llAllmoney = null;
    target.tvExt = null;
    target.mRecycleview = null;
    target.rlNone = null;

    this.target = null;
  }
}
