/*
 * Connects a BusItemRFragment to the views in its layout and sends clicks on six of those views to
 * the fragment's Onclick method, then undoes all of it in unbind. The constructor looks up each
 * view by id in the given root using Butter Knife's Utils, stores it in the fragment's fields, and
 * attaches click listeners. The views that get listeners are also kept in this object's own
 * fields, so unbind can detach those listeners. The expected order is one construction followed by
 * one unbind call, and a second unbind throws.
 */
package com.qualaro.rentcar.fragment.home.charteredbus;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.utils.AmountView;
import com.qualaro.rentcar.utils.SlideContainer;

/**
 * The type parameter lets a subclass of BusItemRFragment reuse this binder while the fields and
 * Onclick it touches are still checked against the subclass.
 */
public class BusItemRFragment_ViewBinding<T extends BusItemRFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind clears it; a null value means the bindings are already
   * gone, and unbind checks for that.
   */
  protected T target;

  /**
   * These private view fields exist only so unbind can remove listeners later. For ll_seletetime,
   * rl_changepassenger, rl_remark and tv_commit, this object holds the only reference, because the
   * fragment gets no field for them.
   */
  private View viewRlCarUp;

  private View viewRlCarDown;

  private View viewLlSeletetime;

  private View viewRlChangepassenger;

  private View viewRlRemark;

  private View viewTvCommit;

  /**
   * Precondition: source must contain every id listed below, with the matching type, or Utils
   * throws. The quoted description strings are used in that exception's message to name the
   * missing field or method.
   */
  public BusItemRFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBustime = Utils.findRequiredViewAsType(source, R.id.tv_bustime, "field 'tvBustime'", TextView.class);
    target.tvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tvBus'", TextView.class);
    target.tvPlaceUp = Utils.findRequiredViewAsType(source, R.id.tv_Place_up, "field 'tvPlaceUp'", TextView.class);
    target.tvUpPlace = Utils.findRequiredViewAsType(source, R.id.tv_upplace, "field 'tvUpPlace'", TextView.class);
    target.tvPlaceDown = Utils.findRequiredViewAsType(source, R.id.tv_Place_down, "field 'tvPlaceDown'", TextView.class);
    target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDaycount = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'tvDaycount'", TextView.class);
    target.tvUsecarTime = Utils.findRequiredViewAsType(source, R.id.tv_usecar_time, "field 'tvUsecarTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", SlideContainer.class);
    target.mRecycleviewBus = Utils.findRequiredViewAsType(source, R.id.recycleview_bus, "field 'mRecycleviewBus'", RecyclerView.class);
    target.aAmountOne = Utils.findRequiredViewAsType(source, R.id.amount_view_one, "field 'aAmountOne'", AmountView.class);
    target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
    // The lookup and the cast are done in two steps because the same view is both stored in
    // target.rlCarUp and given a listener; the description names both uses.
    view = Utils.findRequiredView(source, R.id.rl_car_up, "field 'rlCarUp' and method 'Onclick'");
    target.rlCarUp = Utils.castView(view, R.id.rl_car_up, "field 'rlCarUp'", RelativeLayout.class);
    viewRlCarUp = view;
    // Every listener in this constructor forwards to the same target.Onclick with the clicked
    // view, so Onclick has to tell the six views apart, for example by the view's id. The
    // debouncing listener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_down, "field 'rlCarDown' and method 'Onclick'");
    target.rlCarDown = Utils.castView(view, R.id.rl_car_down, "field 'rlCarDown'", RelativeLayout.class);
    viewRlCarDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // ll_seletetime is bound for its click only, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.ll_seletetime, "method 'Onclick'");
    viewLlSeletetime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassenger, "method 'Onclick'");
    viewRlChangepassenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'Onclick'");
    viewRlRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind: after the first call target is null, and a repeat call fails
    // here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the layout's views be freed once the view is destroyed, even if the
    // fragment object itself lives on.
    target.tvBustime = null;
    target.tvBus = null;
    target.tvPlaceUp = null;
    target.tvUpPlace = null;
    target.tvPlaceDown = null;
    target.tvDownPlace = null;
    target.tvContacts = null;
    target.tvRemark = null;
    target.tvCount = null;
    target.tvDaycount = null;
    target.tvUsecarTime = null;
    target.tvPhone = null;
    target.tvCname = null;
    target.tvRemark_ = null;
    target.tvContent = null;
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mSlide = null;
    target.mRecycleviewBus = null;
    target.aAmountOne = null;
    target.aAmountTwo = null;
    target.rlCarUp = null;
    target.rlCarDown = null;
    target.llCarcategory = null;
    target.tvMsg = null;

    // Each listener captures target, so it is removed before the view reference is dropped;
    // otherwise the views would keep the fragment reachable.
    viewRlCarUp.setOnClickListener(null);
    viewRlCarUp = null;
    viewRlCarDown.setOnClickListener(null);
    viewRlCarDown = null;
    viewLlSeletetime.setOnClickListener(null);
    viewLlSeletetime = null;
    viewRlChangepassenger.setOnClickListener(null);
    viewRlChangepassenger = null;
    viewRlRemark.setOnClickListener(null);
    viewRlRemark = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    // Cleared last, after all other cleanup, so the null check at the top of unbind sees the
    // bindings as cleared only once everything above has run.
    this.target = null;
  }
}
