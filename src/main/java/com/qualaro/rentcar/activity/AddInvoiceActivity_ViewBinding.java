/*
 * Butter Knife view binding for AddInvoiceActivity. The constructor looks up each required view
 * under the source view, casts it and stores it in the activity's fields. It also attaches
 * debounced click listeners to five views, and each one forwards to the activity's onViewClicked.
 * unbind() clears those fields, removes the listeners and drops the target, so it must be called
 * once, after construction; a second call throws.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class AddInvoiceActivity_ViewBinding<T extends AddInvoiceActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners. Four of them (back,
   * money, address, commit) are stored nowhere else, because the activity has no field for them.
   */
  private View rlTemplateView;

  private View llBackView;

  private View rlMoneyView;

  private View rlAddrView;

  private View tvCommitView;

  public AddInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // string names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIconMoney = Utils.findRequiredViewAsType(source, R.id.tv_icon_money, "field 'tvIconMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvIconTemplate = Utils.findRequiredViewAsType(source, R.id.tv_icon_template, "field 'tvIconTemplate'", TextView.class);
    target.tvTemplate = Utils.findRequiredViewAsType(source, R.id.tv_template, "field 'tvTemplate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.tvIconAddr = Utils.findRequiredViewAsType(source, R.id.tv_icon_addr, "field 'tvIconAddr'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTaxpayerIdentifyno = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_identifyno, "field 'tvTaxpayerIdentifyno'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    target.llTemplateDetail = Utils.findRequiredViewAsType(source, R.id.ll_template_detail, "field 'llTemplateDetail'", LinearLayout.class);
    // rl_template is both a field and a click source, so it is found once as a plain View, cast
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_template, "field 'rlTemplate' and method 'onViewClicked'");
    target.rlTemplate = Utils.castView(view, R.id.rl_template, "field 'rlTemplate'", RelativeLayout.class);
    rlTemplateView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so the activity must tell
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.tvAddrdetail = Utils.findRequiredViewAsType(source, R.id.tv_addrdetail, "field 'tvAddrdetail'", TextView.class);
    target.llAddrDetail = Utils.findRequiredViewAsType(source, R.id.ll_addr_detail, "field 'llAddrDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money, "method 'onViewClicked'");
    rlMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addr, "method 'onViewClicked'");
    rlAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of calling methods on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvIconMoney = null;
    target.tvMoney = null;
    target.tvIconTemplate = null;
    target.tvTemplate = null;
    target.tvType = null;
    target.llType = null;
    target.tvIconAddr = null;
    target.tvAddr = null;
    target.tvMobile = null;
    target.tvTaxpayerIdentifyno = null;
    target.tvCity = null;
    target.tvPhone = null;
    target.tvBankAccount = null;
    target.llMore = null;
    target.llTemplateDetail = null;
    target.rlTemplate = null;
    target.tvAddrdetail = null;
    target.llAddrDetail = null;

    // The listeners capture the final target, so removing them stops the views from holding a
    // reference to the activity after unbind.
    rlTemplateView.setOnClickListener(null);
    rlTemplateView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlAddrView.setOnClickListener(null);
    rlAddrView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
