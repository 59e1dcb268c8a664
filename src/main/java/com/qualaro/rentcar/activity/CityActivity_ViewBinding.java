/*
 * Connects CityActivity to its layout. The title and recycler view are found by ID and stored in
 * the activity's fields. The back area's clicks go to onclick through a debouncing listener.
 * unbind clears these references and the listener, and may be called only once.
 */
package com.qualaro.rentcar.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  /**
   * The back area is the only clickable view. It is kept solely so unbind can remove its listener.
   */
  private View llBackView;

  public CityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recycleview, "field 'mRecycleview'");
    target.mRecycleview = Utils.castView(view, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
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
    // Calling unbind again throws, because the target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mRecycleview = null;

    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
