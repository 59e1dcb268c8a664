/*
 * Lets the user add or edit an invoice template of one of two types: one with only a title and tax
 * number, and one that also carries bank, phone, address and remark fields. initViews reads the
 * launch extras to set mode and editId. initEvents then either loads the existing template to
 * prefill the form or checks the first type button. Checking a radio button runs
 * onRadioButtonCheckChanged, which records invoiceType and shows or hides the extra fields. Saving
 * validates the form in onClick and builds a field map for saveInvoiceTemplate, which inserts or
 * updates on the server and, on success, flags the template list for refresh and closes the page.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.InvoiceTemplateBean;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class InvoiceTemplateEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.switch1)
    Switch sWitch;
    @BindView(R.id.tv_temp)
    TextView tvTemp;
    @BindView(R.id.et_invoice_rise)
    EditText etInvoiceRise;
    @BindView(R.id.et_tax_no)
    EditText etTaxNo;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_addr)
    EditText etAddr;
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Prefix for the header text; it switches to the edit label only when the page is launched in
     * mode 2.
     */
    private String modeLabel = "添加";
    /**
     * 1 means create and 2 means edit; saveInvoiceTemplate inserts only for 1 and sends an update
     * for any other value.
     */
    private int mode = 1;
    /**
     * Server id of the template being edited; it is read from the "id" extra only in mode 2 and
     * added to the update request.
     */
    private int editId = 1;
    /**
     * 1 or 2, kept in step with the checked radio button; it decides which fields onClick requires
     * and sends.
     */
    private int invoiceType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.user_invoicetemplate_edit_layout;
    }

    @Override
    protected void beforeViewInit() {
        com.statusbar.util.StatusBarUtil.setColor(this, getResources().getColor(R.color.color_theme), 0);
    }

    @Override
    public void initViews() {
        // With no extras the defaults stay: mode 1 and the add label. Bundle.getInt returns 0 when
        // "type" is missing.
        if (getIntent().getExtras() != null) {
            mode = getIntent().getExtras().getInt("type");
            if (mode == 2) {
                modeLabel = "编辑";
                editId = getIntent().getExtras().getInt("id");
            } else {
                // Only add mode focuses the title field, because in edit mode the form is filled
                // later from the server.
                focusEditText(this, etInvoiceRise);
            }
        }
        tvTitle.setText(modeLabel + "发票信息");
    }

    @Override
    public void initEvents() {
        // Both branches end by checking a radio button, which fires onRadioButtonCheckChanged and
        // so sets invoiceType and the visibility of the extra fields. In edit mode this happens
        // only after the detail request returns.
        if (mode == 2) {
            RetrofitClient.getInstance().getApiService()
                    .getInvoiceTemplateDetail(editId).compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                @Override
                protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                    InvoiceTemplateBean bean = parseEntity(data, InvoiceTemplateBean.class, "");
                    if (bean != null) {
                        etInvoiceRise.setText(bean.getTitle());
                        etTaxNo.setText(bean.getLicense_code());
                        // The switch is only ever turned on here, so a template whose is_default
                        // is 0 leaves it in its layout state.
                        if (bean.getIs_default() != 0)
                            sWitch.setChecked(true);
                        // The bank, phone, address and remark fields are filled only for type 2; a
                        // type 1 template leaves them empty.
                        if (bean.getType() == 1) {
                            rbOne.setChecked(true);
                        } else if (bean.getType() == 2) {
                            rbTwo.setChecked(true);
                            etBank.setText(bean.getBank_name());
                            etBankAccount.setText(bean.getBank_account());
                            etPhone.setText(bean.getTaxpayer_mobile());
                            etAddr.setText(bean.getTaxpayer_address());
                            etRemark.setText(bean.getMemo());
                        }
                    } else {
                        ToastUtils.show(InvoiceTemplateEditActivity.this, "初始化失败！");
                    }
                }

                @Override
                protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                    ToastUtils.show(InvoiceTemplateEditActivity.this, "初始化异常！");
                }
            });
        } else {
            rbOne.setChecked(true);
        }
    }


    /**
     * Selecting one button also unchecks the other, which calls this method with isChecked false;
     * acting only on true handles each change once.
     */
    @OnCheckedChanged({R.id.rb_one, R.id.rb_two})
    public void onRadioButtonCheckChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.rb_one:
                    invoiceType = 1;
                    // Type 1 hides the extra-field block and shows tvTemp; type 2 does the
                    // reverse.
                    llMore.setVisibility(View.GONE);
                    tvTemp.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_two:
                    invoiceType = 2;
                    llMore.setVisibility(View.VISIBLE);
                    tvTemp.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                Map<String, Object> map = new HashMap<String, Object>();
                String invoiceRise = etInvoiceRise.getText().toString();
                String taxNo = etTaxNo.getText().toString();
                String bank = etBank.getText().toString();
                String bankAccount = etBankAccount.getText().toString();
                String phone = etPhone.getText().toString();
                String addr = etAddr.getText().toString();
                String remark = etRemark.getText().toString();
                // Checks run top to bottom and stop at the first empty field with a prompt. Title
                // and tax number are needed for both types; bank, account, phone and address are
                // needed only for type 2. For example, type 2 with an empty bank field shows the
                // bank prompt and sends nothing.
                if (invoiceRise.equals("")) {
                    ToastUtils.show(this, "请输入发票抬头!");
                } else if (taxNo.equals("")) {
                    ToastUtils.show(this, "请输入企业税号!");
                } else if (invoiceType == 1) {
                    map.put("type", 1);
                    map.put("title", invoiceRise);
                    map.put("license_code", taxNo);
                    // is_default is put into the map only when the switch is on; otherwise the key
                    // is absent from the request.
                    if (sWitch.isChecked()) {
                        map.put("is_default", 1);
                    }
                    saveInvoiceTemplate(map);

                } else if (bank.equals("")) {
                    ToastUtils.show(this, "请输入开户银行!");
                } else if (bankAccount.equals("")) {
                    ToastUtils.show(this, "请输入银行账号!");
                } else if (phone.equals("")) {
                    ToastUtils.show(this, "请输入纳税人电话!");
                } else if (addr.equals("")) {
                    ToastUtils.show(this, "请输入纳税人地址!");
                } else {
                    map.put("type", 2);
                    map.put("title", invoiceRise);
                    map.put("license_code", taxNo);
                    map.put("bank_name", bank);
                    map.put("bank_account", bankAccount);
                    map.put("taxpayer_mobile", phone);
                    map.put("taxpayer_address", addr);
                    if (sWitch.isChecked()) {
                        map.put("is_default", 1);
                    }
                    // The remark is optional and is left out of the request when empty.
                    if (!remark.equals("")) {
                        map.put("memo", remark);
                    }
                    saveInvoiceTemplate(map);
                }
                break;
        }
    }

    /**
     * Sends the prepared map to the insert or the update endpoint depending on mode. Both success
     * handlers react the same way, while their failure handlers differ.
     */
    private void saveInvoiceTemplate(Map<String, Object> map) {
        if (mode == 1) {
            RetrofitClient.getInstance().getApiService().insertInvoiceTemplate(map).compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                @Override
                protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                    // A status of 1 counts as saved. Any other status shows the server's data
                    // payload as text and keeps the page open, so the user can correct the form
                    // and save again.
                    if (data.getData().getStatus() == 1) {
                        // Static flag owned by InvoiceTemplateActivity; it is set before finish()
                        // so it is already in place when this page closes.
                        InvoiceTemplateActivity.needRefresh = true;
                        ToastUtils.show(InvoiceTemplateEditActivity.this, "保存成功");
                        finish();
                    } else {
                        ToastUtils.show(InvoiceTemplateEditActivity.this, data.getData().getData().toString());
                    }
                }

                @Override
                protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                    showNetworkError(isNetworkError);

                }
            });
        } else {
            // The update reuses the same map with the template id added.
            map.put("id", editId);
            RetrofitClient.getInstance().getApiService().updateInvoiceTemplate(map).compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                @Override
                protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                    if (data.getData().getStatus() == 1) {
                        InvoiceTemplateActivity.needRefresh = true;
                        ToastUtils.show(InvoiceTemplateEditActivity.this, "保存成功");
                        finish();
                    } else {
                        ToastUtils.show(InvoiceTemplateEditActivity.this, data.getData().getData().toString());
                    }
                }

                @Override
                protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                    ToastUtils.show(InvoiceTemplateEditActivity.this, "失败！");
                }
            });
        }
    }
}
