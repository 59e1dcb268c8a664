/*
 * Connects the widgets of a plane-booking screen's inflated layout to fields on a
 * PlaneItemLFragment, and routes taps on several of those widgets to the fragment's Onclick
 * method. The constructor runs once, with the fragment and the root view of its layout. It fills
 * the fragment's view fields and attaches the click listeners, remembering each clickable view.
 * unbind reverses both steps and may be called only once per binder.
 */
package com.qualaro.rentcar.fragment.home.plane;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
 * The type parameter lets the binder also serve subclasses of PlaneItemLFragment, since it only
 * touches fields and methods they inherit.
 */
public class PlaneItemLFragment_ViewBinding<T extends PlaneItemLFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these View fields holds a clickable view only so unbind can later detach its listener;
   * none of them is exposed on the target.
   */
  private View rlUpcarTimeView;

  private View llAirportView;

  private View llCityView;

  private View rlCarDownView;

  private View rlChangepassengerView;

  private View rlRemarkView;

  private View tvCommitView;

  /**
   * source must be the root of the layout that holds every id looked up below. If any required id
   * is missing or has the wrong widget type, Utils throws and the fragment is left partly bound.
   */
  public PlaneItemLFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given class; the quoted description appears only in
    // the exception message when the lookup fails.
    target.tvBustime = Utils.findRequiredViewAsType(source, R.id.tv_bustime, "field 'tvBustime'", TextView.class);
    target.tvFight = Utils.findRequiredViewAsType(source, R.id.tv_fight, "field 'tvFight'", TextView.class);
    target.tvPlaceDown = Utils.findRequiredViewAsType(source, R.id.tv_Place_down, "field 'tvPlaceDown'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
    target.iconCity = Utils.findRequiredViewAsType(source, R.id.icon_city, "field 'iconCity'", TextView.class);
    target.iconCityDown = Utils.findRequiredViewAsType(source, R.id.icon_city_down, "field 'iconCityDown'", TextView.class);
    target.iconAirport = Utils.findRequiredViewAsType(source, R.id.icon_airport, "field 'iconAirport'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.rlFight = Utils.findRequiredViewAsType(source, R.id.rl_fight, "field 'rlFight'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvUpcarTime = Utils.findRequiredViewAsType(source, R.id.tv_upcar_time, "field 'tvUpcarTime'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", SlideContainer.class);
    target.mRecycleviewBus = Utils.findRequiredViewAsType(source, R.id.recycleview_bus, "field 'mRecycleviewBus'", RecyclerView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityName'", TextView.class);
    target.tvAirport = Utils.findRequiredViewAsType(source, R.id.tv_airport, "field 'tvAirport'", TextView.class);
    // ll_airport is both a stored field and a click source. So it is fetched once as a plain View,
    // cast for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_airport, "field 'llAirport' and method 'Onclick'");
    target.llAirport = Utils.castView(view, R.id.ll_airport, "field 'llAirport'", LinearLayout.class);
    llAirportView = view;
    // The debouncing listener filters rapid repeat taps before doClick runs. It then passes the
    // tapped view to target.Onclick, so one method on the fragment handles every click source in
    // this binder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
    // The remaining click sources, from rl_upcar_time through tv_commit, have no field on the
    // target; the binder only wires their taps to Onclick.
    view = Utils.findRequiredView(source, R.id.rl_upcar_time, "method 'Onclick'");
    rlUpcarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'Onclick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_down, "method 'Onclick'");
    rlCarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassenger, "method 'Onclick'");
    rlChangepassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'Onclick'");
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  /**
   * Must run before the fragment drops its view, and at most once. Every view field assigned in
   * the constructor is set to null here.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of hitting null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields stops the fragment from keeping the old view tree reachable after that
    // tree is discarded.
    target.tvBustime = null;
    target.tvFight = null;
    target.tvPlaceDown = null;
    target.tvContacts = null;
    target.tvRemark = null;
    target.tvRemark_ = null;
    target.iconCity = null;
    target.iconCityDown = null;
    target.iconAirport = null;
    target.tvLine = null;
    target.rlFight = null;
    target.etContent = null;
    target.tvUpcarTime = null;
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mSlide = null;
    target.mRecycleviewBus = null;
    target.tvCityName = null;
    target.tvAirport = null;
    target.llAirport = null;
    target.llCarcategory = null;
    target.tvMsg = null;
    target.tvPhone = null;
    target.tvCname = null;
    target.tvDownPlace = null;
    target.tvCount = null;
    target.aAmountTwo = null;

    // Each listener captures target, so a listener left on a view would keep the fragment
    // reachable. The listener is removed before the stored view reference is dropped.
    llAirportView.setOnClickListener(null);
    llAirportView = null;
    rlUpcarTimeView.setOnClickListener(null);
    rlUpcarTimeView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    rlCarDownView.setOnClickListener(null);
    rlCarDownView = null;
    rlChangepassengerView.setOnClickListener(null);
    rlChangepassengerView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}
