/*
 * Connects UserInfoActivity's ten text and image fields to views found by id under source. Clicks
 * on the back, logout, face and name views go to the activity's single onclick handler. The
 * constructor must run before the activity uses any field, and unbind undoes everything and may
 * run only once.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;

/**
 * T bounds the activity type, so the fields and the onclick method it touches stay accessible.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * The four click views are kept only to detach their listeners in unbind. None is also stored on
   * the activity, so each lookup's description names only the method.
   */
  private View backView;

  private View logoutView;

  private View faceView;

  private View nameView;

  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view has another class,
    // so a layout mismatch fails when binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.myFace = Utils.findRequiredViewAsType(source, R.id.my_face, "field 'myFace'", SimpleDraweeView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvServiceProvider = Utils.findRequiredViewAsType(source, R.id.tv_service_provider, "field 'tvServiceProvider'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_company_addr, "field 'tvCompanyAddr'", TextView.class);
    target.tvFixedPhone = Utils.findRequiredViewAsType(source, R.id.tv_fixed_phone, "field 'tvFixedPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    backView = view;
    // Debounced so that a double tap cannot call onclick twice, which for logout would open two
    // confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onclick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face, "method 'onclick'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onclick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.myFace = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvServiceProvider = null;
    target.tvCompanyName = null;
    target.tvCompanyAddr = null;
    target.tvFixedPhone = null;
    target.tvEmail = null;
    target.tvPayType = null;

    // Removing the listeners drops their captured reference to the activity, while the field
    // nulling above releases the views.
    backView.setOnClickListener(null);
    backView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    faceView.setOnClickListener(null);
    faceView = null;
    nameView.setOnClickListener(null);
    nameView = null;

    // Cleared last, which marks the binder as released.
    this.target = null;
  }
}
