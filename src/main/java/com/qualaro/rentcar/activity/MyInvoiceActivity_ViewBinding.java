/*
 * Connects MyInvoiceActivity to its layout. The constructor fills five view fields by id and gives
 * ll_back and ll_apply_invoice debouncing click listeners. Both listeners call onViewClicked with
 * the clicked view. unbind clears the fields and both listeners.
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

public class MyInvoiceActivity_ViewBinding<T extends MyInvoiceActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View applyInvoiceView;

  public MyInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // initViews later replaces this bound ll_tab view with the TabLayout's first child, so the
    // field holds it only until then.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'mLinearLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvFp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tvFp'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single onViewClicked method tell the two controls apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_apply_invoice, "method 'onViewClicked'");
    applyInvoiceView = view;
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
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTabLayout = null;
    target.mVp = null;
    target.tvTotal = null;
    target.tvFp = null;

    // Each anonymous listener captures target, so removing both listeners drops the views'
    // references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    applyInvoiceView.setOnClickListener(null);
    applyInvoiceView = null;

    this.target = null;
  }
}
