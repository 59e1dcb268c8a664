/*
 * Connects InvoiceTemplateEditActivity to its layout. The constructor looks up each view in source
 * by id and stores it in the activity's fields. It also attaches listeners that forward check
 * changes to onRadioButtonCheckChanged and clicks on back and save to onClick. Views that get a
 * listener are also kept in this object's own fields so that unbind can detach the listeners
 * later. unbind clears both the activity's fields and these references, and works only once.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualaro.rentcar.R;

public class InvoiceTemplateEditActivity_ViewBinding<T extends InvoiceTemplateEditActivity> implements Unbinder {
    /**
     * The bound activity; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listeners from these views; ll_back and tv_save have no
     * field in the activity and are reachable only through these references.
     */
    private View rbOneView;
    private View rbTwoView;
    private View llBackView;
    private View tvSaveView;

    public InvoiceTemplateEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        View view;
        // findRequiredView throws when the id is missing from source; the description text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.rb_one, "field 'rbOne' and method 'onRadioButtonCheckChanged'");
        target.rbOne = Utils.castView(view, R.id.rb_one, "field 'rbOne'", RadioButton.class);
        rbOneView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioButtonCheckChanged(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "field 'rbTwo' and method 'onRadioButtonCheckChanged'");
        target.rbTwo = Utils.castView(view, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
        rbTwoView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioButtonCheckChanged(p0, p1);
            }
        });
        target.sWitch = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'sWitch'", Switch.class);
        target.tvTemp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        target.etInvoiceRise = Utils.findRequiredViewAsType(source, R.id.et_invoice_rise, "field 'etInvoiceRise'", EditText.class);
        target.etTaxNo = Utils.findRequiredViewAsType(source, R.id.et_tax_no, "field 'etTaxNo'", EditText.class);
        target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
        target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of working on references that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llMore = null;
        target.rbOne = null;
        target.rbTwo = null;
        target.sWitch = null;
        target.tvTemp = null;
        target.etInvoiceRise = null;
        target.etTaxNo = null;
        target.etBank = null;
        target.etBankAccount = null;
        target.etPhone = null;
        target.etAddr = null;
        target.etRemark = null;

        ((CompoundButton) rbOneView).setOnCheckedChangeListener(null);
        rbOneView = null;
        ((CompoundButton) rbTwoView).setOnCheckedChangeListener(null);
        rbTwoView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;

        // Cleared last, so the check at the top rejects any later call.
        this.target = null;
    }
}
