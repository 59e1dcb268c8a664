/*
 * Binds the pager and the tab strip of CharteredBusFragment by view id, and releases them again.
 * The constructor fails if either view is missing or has another type. unbind clears both fields
 * and the target, so a second unbind throws IllegalStateException.
 */
package com.qualaro.rentcar.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class CharteredBusFragment_ViewBinding<T extends CharteredBusFragment> implements Unbinder {
  protected T target;

  public CharteredBusFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVp = null;
    target.mTabLayout = null;

    this.target = null;
  }
}
