/*
 * Binds a ride-detail activity's views to its fields and sends clicks on six of them to the
 * activity's single onViewClicked handler. The constructor finds each view by id under source and
 * stores it in the target's package-visible field. Each clickable view gets a debouncing listener
 * and is also kept in a private field. unbind later clears the target's fields, detaches those six
 * listeners and drops the target. The constructor must therefore run before the activity touches
 * any bound field, and unbind may run only once.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;

/**
 * T is the activity type whose fields are filled; bounding it to StrokeDetailActivity lets a
 * subclass reuse the same binder.
 */
public class StrokeDetailActivity_ViewBinding<T extends StrokeDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * The six private View fields hold only the clickable views, so unbind can detach their
   * listeners; every other view is stored only on the target.
   */
  private View backView;

  private View remarkView;

  private View driverPhoneView;

  private View cancelOrderView;

  private View collectView;

  private View pathView;

  /**
   * Looks up every required view by id under source. findRequiredView throws IllegalStateException
   * naming the field if the id is missing, and castView or findRequiredViewAsType throw if the
   * view has another class, so a layout that lacks one of these ids fails here at bind time rather
   * than later with a null field.
   */
  public StrokeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: the found view is cast into the target field, kept in a
    // private field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    backView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not call onViewClicked twice. The handler receives the clicked view and
    // so can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStoretype = Utils.findRequiredViewAsType(source, R.id.tv_storetype, "field 'tvStoretype'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvUptime = Utils.findRequiredViewAsType(source, R.id.tv_uptime, "field 'tvUptime'", TextView.class);
    target.tvUpplace = Utils.findRequiredViewAsType(source, R.id.tv_upplace, "field 'tvUpplace'", TextView.class);
    target.tvDownplace = Utils.findRequiredViewAsType(source, R.id.tv_downplace, "field 'tvDownplace'", TextView.class);
    target.tvDowntime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDowntime'", TextView.class);
    // Same four steps as the back view: the remark row is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.rl_remark, "field 'rlRemark' and method 'onViewClicked'");
    target.rlRemark = Utils.castView(view, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    remarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.ivDriverFace = Utils.findRequiredViewAsType(source, R.id.iv_driver_face, "field 'ivDriverFace'", SimpleDraweeView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_mobile, "field 'tvDriverMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone' and method 'onViewClicked'");
    target.tvDriverPhone = Utils.castView(view, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    driverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCarpic = Utils.findRequiredViewAsType(source, R.id.iv_carpic, "field 'ivCarpic'", SimpleDraweeView.class);
    target.tvCarname = Utils.findRequiredViewAsType(source, R.id.tv_carname, "field 'tvCarname'", TextView.class);
    target.tvRentprice = Utils.findRequiredViewAsType(source, R.id.tv_rentprice, "field 'tvRentprice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // The cancel-order text also goes to onViewClicked; which action runs depends only on how the
    // target handles this view's id.
    view = Utils.findRequiredView(source, R.id.tv_cancelorder, "field 'tvCancelorder' and method 'onViewClicked'");
    target.tvCancelorder = Utils.castView(view, R.id.tv_cancelorder, "field 'tvCancelorder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
    target.llCardetail = Utils.findRequiredViewAsType(source, R.id.ll_cardetail, "field 'llCardetail'", LinearLayout.class);
    target.ivJt = Utils.findRequiredViewAsType(source, R.id.iv_jt, "field 'ivJt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPark = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tvPark'", TextView.class);
    target.tvTableMoney = Utils.findRequiredViewAsType(source, R.id.tv_table_money, "field 'tvTableMoney'", TextView.class);
    target.tvPassing = Utils.findRequiredViewAsType(source, R.id.tv_passing, "field 'tvPassing'", TextView.class);
    target.tvAdmission = Utils.findRequiredViewAsType(source, R.id.tv_Admission, "field 'tvAdmission'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvAdjust = Utils.findRequiredViewAsType(source, R.id.tv_adjust, "field 'tvAdjust'", TextView.class);
    target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tv_rent_price, "field 'tvRentPrice'", TextView.class);
    target.tvLtime = Utils.findRequiredViewAsType(source, R.id.tv_ltime, "field 'tvLtime'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_path, "field 'tvPath'", TextView.class);
    target.tvPlaceQ = Utils.findRequiredViewAsType(source, R.id.tv_placeQ, "field 'tvPlaceQ'", TextView.class);
    target.tvNoname = Utils.findRequiredViewAsType(source, R.id.tv_noname, "field 'tvNoname'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvStandname = Utils.findRequiredViewAsType(source, R.id.tv_standname, "field 'tvStandname'", TextView.class);
    target.tvStand = Utils.findRequiredViewAsType(source, R.id.tv_stand, "field 'tvStand'", TextView.class);
    target.llPlaceS = Utils.findRequiredViewAsType(source, R.id.ll_PlaceS, "field 'llPlaceS'", LinearLayout.class);
    target.llPlaceX = Utils.findRequiredViewAsType(source, R.id.ll_PlaceX, "field 'llPlaceX'", LinearLayout.class);
    target.llPlaceQ = Utils.findRequiredViewAsType(source, R.id.ll_PlaceQ, "field 'llPlaceQ'", LinearLayout.class);
    // The path row is the last of the six click sources; its private field is cleared in unbind
    // with the others.
    view = Utils.findRequiredView(source, R.id.ll_path, "field 'llPath' and method 'onViewClicked'");
    target.llPath = Utils.castView(view, R.id.ll_path, "field 'llPath'", LinearLayout.class);
    pathView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDownTime = Utils.findRequiredViewAsType(source, R.id.ll_Down_time, "field 'llDownTime'", LinearLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
    target.llStand = Utils.findRequiredViewAsType(source, R.id.ll_stand, "field 'llStand'", LinearLayout.class);
  }

  /**
   * Releases the bindings once; a second call finds target null and throws IllegalStateException
   * instead of succeeding silently.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the view tree be collected even if the activity object
    // outlives it.
    target.llBack = null;
    target.llDriver = null;
    target.tvTitle = null;
    target.tvStoretype = null;
    target.tvStatus = null;
    target.tvUptime = null;
    target.tvUpplace = null;
    target.tvDownplace = null;
    target.tvDowntime = null;
    target.rlRemark = null;
    target.tvRemark = null;
    target.ivDriverFace = null;
    target.tvDriverName = null;
    target.tvDriverMobile = null;
    target.tvDriverPhone = null;
    target.ivCarpic = null;
    target.tvCarname = null;
    target.tvRentprice = null;
    target.tvPayType = null;
    target.tvCancelorder = null;
    target.tvLicence = null;
    target.llCardetail = null;
    target.ivJt = null;
    target.tvCollect = null;
    target.tvKm = null;
    target.tvTime = null;
    target.tvPark = null;
    target.tvTableMoney = null;
    target.tvPassing = null;
    target.tvAdmission = null;
    target.tvOther = null;
    target.tvAdjust = null;
    target.tvRentPrice = null;
    target.tvLtime = null;
    target.tvPath = null;
    target.tvPlaceQ = null;
    target.tvNoname = null;
    target.tvNo = null;
    target.tvStandname = null;
    target.tvStand = null;
    target.llPlaceS = null;
    target.llPlaceX = null;
    target.llPlaceQ = null;
    target.llPath = null;
    target.llDownTime = null;
    target.llNo = null;
    target.llStand = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity. This works after the field clearing above because it uses the binder's
    // own saved references.
    backView.setOnClickListener(null);
    backView = null;
    remarkView.setOnClickListener(null);
    remarkView = null;
    driverPhoneView.setOnClickListener(null);
    driverPhoneView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    pathView.setOnClickListener(null);
    pathView = null;

    // Cleared last, so the guard at the top catches any later call.
    this.target = null;
  }
}
