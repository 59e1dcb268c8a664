/*
 * Fills PlaneFragment's mVp and mTabLayout from the inflated layout and clears them again in
 * unbind. A missing or wrong-typed view makes the constructor throw.
 */
package com.qualaro.rentcar.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class PlaneFragment_ViewBinding<T extends PlaneFragment> implements Unbinder {
  protected T target;

  public PlaneFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mVp'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVp = null;
    target.mTabLayout = null;

    this.target = null;
  }
}
