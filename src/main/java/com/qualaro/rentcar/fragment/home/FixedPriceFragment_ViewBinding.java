/*
 * Connects a FixedPriceFragment to its inflated layout. The constructor looks up twenty-one views
 * by id and stores them in the fragment's fields. It then attaches click listeners to six more
 * views, and every one of those listeners forwards to the fragment's Onclick method. The six
 * clickable views are kept here only so unbind can detach their listeners. Build one instance per
 * inflated view and call unbind once when that view is torn down. After that, the fragment's view
 * fields are null and a second unbind throws.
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
 * T lets a subclass of the fragment reuse this binding. target stays non-null until unbind, which
 * is how a repeated unbind is detected.
 */
public class FixedPriceFragment_ViewBinding<T extends FixedPriceFragment> implements Unbinder {
  protected T target;

  /**
   * These are the clickable views, held so unbind can clear their listeners. None of them is
   * written into the fragment.
   */
  private View viewUpcarTime;

  private View viewCarUp;

  private View viewCarDown;

  private View viewChangePassenger;

  private View viewRemark;

  private View viewCommit;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class makes Utils throw. The
   * quoted field or method text then names the offending binding in the message.
   */
  public FixedPriceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This holder is reused for each clickable view while its listener is attached.
    View view;
    target.tvBustime = Utils.findRequiredViewAsType(source, R.id.tv_bustime, "field 'tvBustime'", TextView.class);
    target.tvPlaceUp = Utils.findRequiredViewAsType(source, R.id.tv_Place_up, "field 'tvPlaceUp'", TextView.class);
    target.tvPlaceDown = Utils.findRequiredViewAsType(source, R.id.tv_Place_down, "field 'tvPlaceDown'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvDaycount = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'tvDaycount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", SlideContainer.class);
    target.mRecycleviewBus = Utils.findRequiredViewAsType(source, R.id.recycleview_bus, "field 'mRecycleviewBus'", RecyclerView.class);
    target.aAmountOne = Utils.findRequiredViewAsType(source, R.id.amount_view_one, "field 'aAmountOne'", AmountView.class);
    target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
    target.tvUpcarTime = Utils.findRequiredViewAsType(source, R.id.tv_upcar_time, "field 'tvUpcarTime'", TextView.class);
    target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
    target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
    target.tvUpPlace = Utils.findRequiredViewAsType(source, R.id.tv_upplace, "field 'tvUpPlace'", TextView.class);
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still pending, so
    // a quick double tap reaches Onclick once. The clicked view is passed through so Onclick can
    // tell the six sources apart by id.
    view = Utils.findRequiredView(source, R.id.rl_upcar_time, "method 'Onclick'");
    viewUpcarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_up, "method 'Onclick'");
    viewCarUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // The commit view shares the same Onclick as the row views, so the fragment can tell it apart
    // only by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields so it no longer holds views from a discarded layout.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. Because it is cleared last, a second call fails here with
    // a clear message instead of failing on the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBustime = null;
    target.tvPlaceUp = null;
    target.tvPlaceDown = null;
    target.tvContacts = null;
    target.tvRemark = null;
    target.tvDaycount = null;
    target.tvCount = null;
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mSlide = null;
    target.mRecycleviewBus = null;
    target.aAmountOne = null;
    target.aAmountTwo = null;
    target.tvUpcarTime = null;
    target.tvRemark_ = null;
    target.llCarcategory = null;
    target.tvMsg = null;
    target.tvPhone = null;
    target.tvCname = null;
    target.tvDownPlace = null;
    target.tvUpPlace = null;

    // Removing each listener drops the anonymous class that captures target. Without this step the
    // views would keep the fragment reachable.
    viewUpcarTime.setOnClickListener(null);
    viewUpcarTime = null;
    viewCarUp.setOnClickListener(null);
    viewCarUp = null;
    viewCarDown.setOnClickListener(null);
    viewCarDown = null;
    viewChangePassenger.setOnClickListener(null);
    viewChangePassenger = null;
    viewRemark.setOnClickListener(null);
    viewRemark = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    // Set last, so any later unbind call throws.
    this.target = null;
  }
}
