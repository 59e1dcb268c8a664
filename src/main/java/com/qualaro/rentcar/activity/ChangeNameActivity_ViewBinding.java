/*
 * Wires a ChangeNameActivity's layout into the activity. The constructor looks up the title,
 * confirm button and name field by ID, casts them into the activity's fields, and routes clicks on
 * the confirm button and back area to its onclick method. unbind undoes all of this once.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class ChangeNameActivity_ViewBinding<T extends ChangeNameActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener. The target's tvBtn field is cleared on its own.
   */
  private View tvBtnView;

  private View llBackView;

  public ChangeNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onclick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops rapid repeat taps before
    // they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    // The back area has no field on the activity, so only its view is kept here, for unbinding.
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
    // A second unbind throws, because the target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.tvBtn = null;
    target.etName = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;

    this.target = null;
  }
}
