/*
 * Binds the views of a DrivingFragment layout into the fragment's fields and sends clicks on five
 * of its views to the fragment's single Onclick method. The constructor does all the lookups at
 * once against the given root view, and keeps the clickable views so that unbind can detach their
 * listeners again. unbind then clears every field it set, and clears the target last. It must run
 * once, after the constructor; a second call throws.
 */
package com.qualaro.rentcar.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.utils.AmountView;
import com.qualaro.rentcar.utils.SlideContainer;

/**
 * The type parameter lets the same binding fill any DrivingFragment subclass, because the fields
 * are assigned through target.
 */
public class DrivingFragment_ViewBinding<T extends DrivingFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These five click views are kept only so unbind can remove their listeners, since the fragment
   * has no fields for them.
   */
  private View viewUpcarTime;

  private View viewCarDown;

  private View viewChangePassenger;

  private View viewRemark;

  private View viewCommit;

  /**
   * Each required lookup fails with an exception naming the described field if the id is absent
   * from source or has the wrong view type, so a layout missing any of these ids cannot be bound.
   */
  public DrivingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBustime = Utils.findRequiredViewAsType(source, R.id.tv_bustime, "field 'tvBustime'", TextView.class);
    target.tvPlaceDown = Utils.findRequiredViewAsType(source, R.id.tv_Place_down, "field 'tvPlaceDown'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDaycount = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'tvDaycount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", SlideContainer.class);
    target.mRecycleviewBus = Utils.findRequiredViewAsType(source, R.id.recycleview_bus, "field 'mRecycleviewBus'", RecyclerView.class);
    target.aAmountOne = Utils.findRequiredViewAsType(source, R.id.amount_view_one, "field 'aAmountOne'", AmountView.class);
    target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
    target.tvUpcarTime = Utils.findRequiredViewAsType(source, R.id.tv_upcar_time, "field 'tvUpcarTime'", TextView.class);
    target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
    // The same local variable is reused for each clickable view; its value is copied into a field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl_upcar_time, "method 'Onclick'");
    viewUpcarTime = view;
    // Butter Knife's debouncing listener collapses rapid repeated clicks, so a double tap reaches
    // Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five views share one handler, so Onclick has to tell them apart by v.getId().
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_down, "method 'Onclick'");
    viewCarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassenger, "method 'Onclick'");
    viewChangePassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'Onclick'");
    viewRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the click view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the view fields stops the fragment from holding the old view hierarchy after it is
    // unbound.
    target.tvBustime = null;
    target.tvPlaceDown = null;
    target.tvContacts = null;
    target.tvRemark = null;
    target.tvDaycount = null;
    target.tvCount = null;
    target.tvRemark_ = null;
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mSlide = null;
    target.mRecycleviewBus = null;
    target.aAmountOne = null;
    target.aAmountTwo = null;
    target.tvUpcarTime = null;
    target.llCarcategory = null;
    target.tvMsg = null;
    target.tvPhone = null;
    target.tvCname = null;
    target.tvDownPlace = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewUpcarTime.setOnClickListener(null);
    viewUpcarTime = null;
    viewCarDown.setOnClickListener(null);
    viewCarDown = null;
    viewChangePassenger.setOnClickListener(null);
    viewChangePassenger = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // Cleared last, so the check at the top fails only after a complete unbind.
    this.target = null;
  }
}
