/*
 * Shows one invoice taken from the static InvoiceItemFragment.selectedInvoice, so the list screen
 * must set that field before launching this one. initViews sets the fixed title. initEvents copies
 * the invoice's status, amount, content, title, time, receiver details, address and shipping info
 * into the bound text views.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.fragment.user.InvoiceItemFragment;

public class InvoiceDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_invoice_money)
    TextView tvInvoiceMoney;
    @BindView(R.id.tv_invoice_content)
    TextView tvInvoiceContent;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_Contact)
    TextView tvContact;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;

    @Override
    public int getLayoutId() {
        return R.layout.invoice_detail_layout;
    }

    @Override
    public void initViews() {
        tvTitle.setText("发票详情");
    }

    @Override
    public void initEvents() {
        // When no invoice is selected, every field keeps whatever text the layout gives it.
        if (InvoiceItemFragment.selectedInvoice != null){
            // Status 1 shows the processing label; any other value shows the completed label.
            if (InvoiceItemFragment.selectedInvoice.getStatus() == 1){
                tvStatus.setText("处理中");
            }else {
                tvStatus.setText("已完成");
            }
            tvInvoiceMoney.setText("￥" + InvoiceItemFragment.selectedInvoice.getMoney());
            tvInvoiceContent.setText(InvoiceItemFragment.selectedInvoice.getMemo());
            tvInvoiceTitle.setText(InvoiceItemFragment.selectedInvoice.getTitle());
            tvTime.setText(InvoiceItemFragment.selectedInvoice.getApply_time());

            tvContact.setText(InvoiceItemFragment.selectedInvoice.getReceiver_name());
            tvMobile.setText(InvoiceItemFragment.selectedInvoice.getReceiver_mobile());
            tvAddr.setText(InvoiceItemFragment.selectedInvoice.getTaxpayer_address());
            // The shipping line is written only when both the carrier name and the tracking code
            // are non-empty; for example, name "X" and code "123" give "X:  123".
            if (!InvoiceItemFragment.selectedInvoice.getLogistical_name().equals("") && !InvoiceItemFragment.selectedInvoice.getLogistical_code().equals("")){
                tvLogistics.setText(InvoiceItemFragment.selectedInvoice.getLogistical_name() + ":  " + InvoiceItemFragment.selectedInvoice.getLogistical_code());
            }
        }
    }

    /**
     * An empty handler; the binding calls it on each back click, after the overload that takes the
     * view.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
    }

    /**
     * Shares the back view with the empty overload above; this is the one that closes the screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }


}
