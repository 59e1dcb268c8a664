/*
 * Binds the views of a station booking layout into the fields of a StationItemRFragment, and sends
 * clicks on seven views to the fragment's single Onclick(View) handler. The constructor finds each
 * view by resource id under the given root and assigns it. unbind later nulls those fields,
 * detaches the listeners and drops the target. The constructor must run before unbind, and unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.qualaro.rentcar.fragment.home.station;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * T lets a subclass of the fragment share this binding; target stays non-null from construction
 * until unbind.
 */
public class StationItemRFragment_ViewBinding<T extends StationItemRFragment> implements Unbinder {
  protected T target;

  /**
   * Each ...View field keeps a clickable view so that unbind can remove its listener; of these
   * seven, only ll_station is also stored on the fragment.
   */
  private View llStationView;

  private View rlUpcarTimeView;

  private View llCityView;

  private View rlCarDownView;

  private View rlChangePassengerView;

  private View rlRemarkView;

  private View tvCommitView;

  @UiThread
  public StationItemRFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused as a scratch holder for each view that takes a listener, whether or not it
    // also fills a field.
    View view;
    target.tvBustime = Utils.findRequiredViewAsType(source, R.id.tv_bustime, "field 'tvBustime'", TextView.class);
    target.tvBus = Utils.findRequiredViewAsType(source, R.id.tv_bus, "field 'tvBus'", TextView.class);
    target.tvPlaceDown = Utils.findRequiredViewAsType(source, R.id.tv_Place_down, "field 'tvPlaceDown'", TextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvRemark_ = Utils.findRequiredViewAsType(source, R.id.tv_remark_, "field 'tvRemark_'", TextView.class);
    target.iconCity = Utils.findRequiredViewAsType(source, R.id.icon_city, "field 'iconCity'", TextView.class);
    target.iconCityDown = Utils.findRequiredViewAsType(source, R.id.icon_city_down, "field 'iconCityDown'", TextView.class);
    target.iconStation = Utils.findRequiredViewAsType(source, R.id.icon_station, "field 'iconStation'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.rlTrainnumber = Utils.findRequiredViewAsType(source, R.id.rl_trainnumber, "field 'rlTrainnumber'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvUpcarTime = Utils.findRequiredViewAsType(source, R.id.tv_upcar_time, "field 'tvUpcarTime'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mSlide = Utils.findRequiredViewAsType(source, R.id.slide, "field 'mSlide'", SlideContainer.class);
    target.mRecycleviewBus = Utils.findRequiredViewAsType(source, R.id.recycleview_bus, "field 'mRecycleviewBus'", RecyclerView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_cityname, "field 'tvCityName'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    // ll_station both fills a field and takes a click handler, so it is found once as a plain View
    // and then cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_station, "field 'llStation' and method 'Onclick'");
    target.llStation = Utils.castView(view, R.id.ll_station, "field 'llStation'", LinearLayout.class);
    llStationView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first
    // one, so a quick double tap reaches Onclick once; every listener passes the clicked view, so
    // Onclick must tell the sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    target.llCarcategory = Utils.findRequiredViewAsType(source, R.id.ll_carcategory, "field 'llCarcategory'", LinearLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvDownPlace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownPlace'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.aAmountTwo = Utils.findRequiredViewAsType(source, R.id.amount_view_two, "field 'aAmountTwo'", AmountView.class);
    // From here on the clickable views have no field on the fragment; they are kept only in this
    // class's fields so that unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rl_upcar_time, "method 'Onclick'");
    rlUpcarTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'Onclick'");
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_down, "method 'Onclick'");
    rlCarDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassenger, "method 'Onclick'");
    rlChangePassengerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remark, "method 'Onclick'");
    rlRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'Onclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBustime = null;
    target.tvBus = null;
    target.tvPlaceDown = null;
    target.tvContacts = null;
    target.tvRemark = null;
    target.tvRemark_ = null;
    target.iconCity = null;
    target.iconCityDown = null;
    target.iconStation = null;
    target.tvLine = null;
    target.rlTrainnumber = null;
    target.etContent = null;
    target.tvUpcarTime = null;
    target.mTabLayout = null;
    target.mScrollView = null;
    target.mSlide = null;
    target.mRecycleviewBus = null;
    target.tvCityName = null;
    target.tvStation = null;
    target.llStation = null;
    target.llCarcategory = null;
    target.tvMsg = null;
    target.tvPhone = null;
    target.tvCname = null;
    target.tvDownPlace = null;
    target.tvCount = null;
    target.aAmountTwo = null;

    // Clearing each listener breaks the link from the view back through the anonymous listener to
    // target, before the stored reference is dropped.
    llStationView.setOnClickListener(null);
    llStationView = null;
    rlUpcarTimeView.setOnClickListener(null);
    rlUpcarTimeView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    rlCarDownView.setOnClickListener(null);
    rlCarDownView = null;
    rlChangePassengerView.setOnClickListener(null);
    rlChangePassengerView = null;
    rlRemarkView.setOnClickListener(null);
    rlRemarkView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    // Cleared last, because the guard at the top tests this on the next call.
    this.target = null;
  }
}
