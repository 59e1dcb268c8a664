/*
 * Connects ChangePassengerActivity to its layout. The constructor finds each required view by ID,
 * casts it to the declared widget type and stores it in the activity's field: the title, the
 * confirm button and the name, phone and remark fields. Clicks on the confirm button and on the
 * back area are forwarded through debouncing listeners to the activity's single onclick method,
 * which tells them apart by view ID. unbind clears the fields and listeners, and may run only
 * once.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class ChangePassengerActivity_ViewBinding<T extends ChangePassengerActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable views so unbind can remove their listeners after the target's fields are
   * nulled.
   */
  private View tvBtnView;

  private View llBackView;

  public ChangePassengerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onclick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // The confirm button and the back area share one handler. The activity's switch on view ID
    // decides what each click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = Utils.castView(view, R.id.et_remark, "field 'etRemark'", EditText.class);
    // The back area is looked up only for its click listener. The activity declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onclick'");
    llBackView = view;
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
    // The null check guards against a second unbind, because the target reference is cleared at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tvBtn = null;
    target.etName = null;
    target.etPhone = null;
    target.etRemark = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references go.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
