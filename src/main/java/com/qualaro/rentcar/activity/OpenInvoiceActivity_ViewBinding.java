/*
 * Connects OpenInvoiceActivity to its layout. The constructor finds the title, ll_tab, tab layout
 * and pager by id and stores them in the activity. It sends debounced ll_back clicks to
 * onViewClicked with the clicked view, so that method's switch can match the id. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package com.qualaro.rentcar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class OpenInvoiceActivity_ViewBinding<T extends OpenInvoiceActivity> implements Unbinder {
  protected T target;

  private View backView;

  public OpenInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLinearLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mLinearLayout = null;
    target.mTabLayout = null;
    target.mVp = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
