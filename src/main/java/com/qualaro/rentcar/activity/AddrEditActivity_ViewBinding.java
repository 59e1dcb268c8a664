/*
 * Binds AddrEditActivity's annotated fields to views found under the given root and sends clicks
 * from five views to the target's onClick. The constructor fills the fields and installs
 * listeners, keeping each clicked view so unbind can detach its listener; unbind then nulls the
 * fields.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class AddrEditActivity_ViewBinding<T extends AddrEditActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners; the other four click views are not otherwise
   * reachable.
   */
  private View viewLlRegion;

  private View viewLlBack;

  private View viewTvSave;

  private View viewTvCancel;

  private View viewTvConfirm;

  /**
   * Utils.findRequiredView throws when a view id is absent from the layout, naming the field or
   * method in its message.
   */
  public AddrEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ll_region is both a bound field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onClick'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    viewLlRegion = view;
    // DebouncingOnClickListener drops a second tap that comes before the first one is handled, so
    // onClick is not entered twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRegionPanel = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'llRegionPanel'", LinearLayout.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sWitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'sWitch'", Switch.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddrDetail = Utils.findRequiredViewAsType(source, R.id.et_addr_detail, "field 'etAddrDetail'", EditText.class);
    target.vBg = Utils.findRequiredView(source, R.id.v_bg, "field 'vBg'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRegion = null;
    target.llRegionPanel = null;
    target.tvRegion = null;
    target.tvTitle = null;
    target.sWitch = null;
    target.etName = null;
    target.etPhone = null;
    target.etAddrDetail = null;
    target.vBg = null;

    // Removing the listeners stops the views from still holding the activity through their click
    // callbacks.
    viewLlRegion.setOnClickListener(null);
    viewLlRegion = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;

    this.target = null;
  }
}
