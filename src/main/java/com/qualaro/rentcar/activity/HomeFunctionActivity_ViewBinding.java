/*
 * Binds the activity's title, pager and tab layout fields from the inflated layout and routes
 * clicks on the back view to onclick. unbind reverses every binding.
 */
package com.qualaro.rentcar.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.widget.ControlScrollViewPager;

public class HomeFunctionActivity_ViewBinding<T extends HomeFunctionActivity> implements Unbinder {
  protected T target;

  private View backView;

  public HomeFunctionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // requested type; the quoted name is used in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ControlScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    backView = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    backView.setOnClickListener(new DebouncingOnClickListener() {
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

    target.tvTitle = null;
    target.mVp = null;
    target.mTabLayout = null;

    // Removing the listener stops the back view from keeping the activity reachable after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
