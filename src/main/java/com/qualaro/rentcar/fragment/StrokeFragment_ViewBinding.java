/*
 * Binds StrokeFragment's tab layout and pager from the inflated view, throwing if either id is
 * missing or has the wrong type. unbind nulls both fields and the target, and throws if called a
 * second time.
 */
package com.qualaro.rentcar.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class StrokeFragment_ViewBinding<T extends StrokeFragment> implements Unbinder {
  protected T target;

  public StrokeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mVp = null;

    this.target = null;
  }
}
