/*
 * Connects FindPwdActivity to its layout. The constructor finds every required view by ID and
 * casts it into the activity's fields. Those views are four icon labels, the title, the send-code
 * button, and the phone, code and two password fields. Clicks on the send-code button, the back
 * area and the commit button all go through debouncing listeners to the activity's onclick, which
 * branches on the view ID. unbind nulls each field, detaches the three listeners and clears the
 * target. A second unbind call throws.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class FindPwdActivity_ViewBinding<T extends FindPwdActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per clickable view, kept only so unbind can remove that view's listener.
   */
  private View tvSendcodeView;

  private View llBackView;

  private View tvCommitView;

  public FindPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field if the layout lacks the ID. A layout
    // change that drops a view therefore breaks binding at startup.
    view = Utils.findRequiredView(source, R.id.tv_icon_phone, "field 'tvPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_icon_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_code, "field 'tvCode'");
    target.tvCode = Utils.castView(view, R.id.tv_icon_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_pwd, "field 'tvPwd'");
    target.tvPwd = Utils.castView(view, R.id.tv_icon_pwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_icon_cpwd, "field 'tvCpwd'");
    target.tvCpwd = Utils.castView(view, R.id.tv_icon_cpwd, "field 'tvCpwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The send-code button is both a field and a click source. The same view fills the field and
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_sendcode, "field 'tvSendcode' and method 'onclick'");
    target.tvSendcode = Utils.castView(view, R.id.tv_sendcode, "field 'tvSendcode'", TextView.class);
    tvSendcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_newpwd, "field 'etNewPwd'");
    target.etNewPwd = Utils.castView(view, R.id.et_newpwd, "field 'etNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_cnewpwd, "field 'etCnewPwd'");
    target.etCnewPwd = Utils.castView(view, R.id.et_cnewpwd, "field 'etCnewPwd'", EditText.class);
    // The back area and the commit button have no fields on the activity. They are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check stops a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPhone = null;
    target.tvCode = null;
    target.tvPwd = null;
    target.tvCpwd = null;
    target.tvTitle = null;
    target.tvSendcode = null;
    target.etPhone = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.etCnewPwd = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    tvSendcodeView.setOnClickListener(null);
    tvSendcodeView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
