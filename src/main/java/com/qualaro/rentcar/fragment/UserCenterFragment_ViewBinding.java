/*
 * Binds UserCenterFragment's views for ButterKnife and sends six clickable views to target.onclick
 * through debounced listeners. Views that are both a field and a click target are found once with
 * findRequiredView and then cast. Click-only rows are kept only in this class, and field-only
 * views use findRequiredViewAsType. unbind nulls the nine target fields, removes the six listeners
 * and clears the target; a second call throws.
 */
package com.qualaro.rentcar.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  protected T target;

  /**
   * These fields are kept so unbind can remove the listeners. The three rl_ rows are stored
   * nowhere else.
   */
  private View myFaceView;

  private View tvLoginView;

  private View tvServerPhoneView;

  private View rlInvoiceView;

  private View rlBillView;

  private View rlCommentView;

  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id reports
    // both uses. castView then throws if the view is not a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.my_face, "field 'myFace' and method 'onclick'");
    target.myFace = Utils.castView(view, R.id.my_face, "field 'myFace'", SimpleDraweeView.class);
    myFaceView = view;
    // Like the other listeners, this one drops any click that arrives before ButterKnife's shared
    // enabled flag is reset on the next main-thread pass, across all debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.llUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_server_phone, "field 'tvServerPhone' and method 'onclick'");
    target.tvServerPhone = Utils.castView(view, R.id.tv_server_phone, "field 'tvServerPhone'", TextView.class);
    tvServerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service_left, "field 'tvService'", TextView.class);
    target.tvServiceRight = Utils.findRequiredViewAsType(source, R.id.tv_service_right, "field 'tvServiceRight'", TextView.class);
    target.llAdminname = Utils.findRequiredViewAsType(source, R.id.ll_adminname, "field 'llAdminname'", LinearLayout.class);
    // These three rows have no field on the fragment, and onclick tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_invoice, "method 'onclick'");
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "method 'onclick'");
    rlBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "method 'onclick'");
    rlCommentView = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myFace = null;
    target.llUserPhone = null;
    target.tvLogin = null;
    target.tvPhone = null;
    target.tvServerPhone = null;
    target.tvCompany = null;
    target.tvService = null;
    target.tvServiceRight = null;
    target.llAdminname = null;

    // Removing the listeners lets the views let go of the fragment, which each anonymous listener
    // captures through target.
    myFaceView.setOnClickListener(null);
    myFaceView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvServerPhoneView.setOnClickListener(null);
    tvServerPhoneView = null;
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;

    this.target = null;
  }
}
