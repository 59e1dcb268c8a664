/*
 * Connects a fragment's layout to the fragment's fields and its click handler, then undoes that
 * connection. The constructor looks up each required view by id in the given root, stores the view
 * in the matching field of the target, and attaches a listener to seven clickable views; each
 * listener forwards the clicked view to the same target.Onclick method. unbind clears those
 * fields, detaches the seven listeners and drops the target. It can run only once, and only after
 * the constructor has completed.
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

public class PlaneItemRFragment_ViewBinding<T extends PlaneItemRFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it back to null, and that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * Kept here so unbind can remove the listener even though the target's own llAirport field is
   * cleared first.
   */
  private View llAirportView;

  /**
   * This view and the five click views declared after it have no field on the target, so these
   * references are the only way unbind can reach them.
   */
  private View rlUpcarTimeView;

  private View llCityView;

  private View rlCarDownView;

  private View rlChangepassengerView;

  private View rlRemarkView;

  private View tvCommitView;

  /**
   * Precondition: source must contain every id named below with a compatible view type, otherwise
   * the lookup fails; the quoted string names the member in that failure's message. Fields are
   * assigned in declaration order, so a failure leaves the earlier fields set and the later ones
   * untouched.
   */
  public PlaneItemRFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs a click listener, because those views are stored in a field
    // here as well as possibly on the target.
    View view;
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
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityName'", TextView.class);
    target.tvAirport = Utils.findRequiredViewAsType(source, R.id.tv_airport, "field 'tvAirport'", TextView.class);
    // This is the only view that is both a target field and a click source, so it is looked up
    // first and then cast, instead of using the single typed lookup.
    view = Utils.findRequiredView(source, R.id.ll_airport, "field 'llAirport' and method 'Onclick'");
    target.llAirport = Utils.castView(view, R.id.ll_airport, "field 'llAirport'", LinearLayout.class);
    llAirportView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // debounced. Because all seven listeners call the same Onclick, that method has to tell the
    // sources apart, for example by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
    target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
    // This is a click-only view with no field on the target, so it is found without a type check.
    view = Utils.findRequiredView(source, R.id.rl_upcar_time, "method 'Onclick'");
    rlUpcarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'Onclick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_down, "method 'Onclick'");
    rlCarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassenger, "method 'Onclick'");
    rlChangepassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'Onclick'");
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    // The last click source; tv_commit, like the others, goes to Onclick rather than to a separate
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  /**
   * Releases the view references so the fragment stops holding its views once this binding is
   * discarded.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second call. The first call nulls this.target, so any repeat call throws
    // here instead of failing on the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is reset here. A field added to the constructor must
    // also be cleared here, or the target keeps that view.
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
    target.tvPhone = null;
    target.tvCname = null;
    target.tvDownPlace = null;
    target.tvMsg = null;
    target.tvCityName = null;
    target.tvAirport = null;
    target.llAirport = null;
    target.tvCount = null;
    target.aAmountTwo = null;
    target.llCarcategory = null;

    // The listeners are anonymous classes that capture target, so a view that outlives this
    // binding would otherwise keep the fragment reachable.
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

    // Cleared last, so that a failure partway through the steps above still lets unbind be called
    // again rather than throwing the already-cleared error.
    this.target = null;
  }
}
