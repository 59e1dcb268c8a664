/*
 * Binds HomeFragment's views for ButterKnife. The constructor looks up the seven label TextViews
 * by id and stores them on the target. It then gives each of the six entry layouts a debounced
 * click listener that calls target.onclick. unbind reverses all of this: it nulls the target's
 * fields, removes each listener and drops the target, so it can run only once.
 */
package com.qualaro.rentcar.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * The six layout fields exist only so unbind can remove their listeners. The fragment holds no
   * reference to these layouts.
   */
  private View llRzView;

  private View llBrzView;

  private View llJjView;

  private View llSjView;

  private View llZjView;

  private View llYkjView;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing from source or the view is not a
    // TextView. A layout change that drops one of these ids therefore fails here, at bind time.
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.tv_rz, "field 'tvRz'", TextView.class);
    target.tvBrz = Utils.findRequiredViewAsType(source, R.id.tv_brz, "field 'tvBrz'", TextView.class);
    target.tvJj = Utils.findRequiredViewAsType(source, R.id.tv_jj, "field 'tvJj'", TextView.class);
    target.tvSj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tvSj'", TextView.class);
    target.tvZj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tvZj'", TextView.class);
    target.tvYkj = Utils.findRequiredViewAsType(source, R.id.tv_ykj, "field 'tvYkj'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rz, "method 'onclick'");
    llRzView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before its shared enabled
    // flag is reset on the next main-thread pass. A quick double tap therefore reaches onclick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brz, "method 'onclick'");
    llBrzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jj, "method 'onclick'");
    llJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sj, "method 'onclick'");
    llSjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zj, "method 'onclick'");
    llZjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ykj, "method 'onclick'");
    llYkjView = view;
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
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRz = null;
    target.tvBrz = null;
    target.tvJj = null;
    target.tvSj = null;
    target.tvZj = null;
    target.tvYkj = null;
    target.tvTitle = null;

    // Removing the listeners keeps the layouts from holding the fragment through the anonymous
    // listeners, each of which captures target.
    llRzView.setOnClickListener(null);
    llRzView = null;
    llBrzView.setOnClickListener(null);
    llBrzView = null;
    llJjView.setOnClickListener(null);
    llJjView = null;
    llSjView.setOnClickListener(null);
    llSjView = null;
    llZjView.setOnClickListener(null);
    llZjView = null;
    llYkjView.setOnClickListener(null);
    llYkjView = null;

    this.target = null;
  }
}
