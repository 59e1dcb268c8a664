/*
 * Builds an invoice request from three child screens and posts it. Tapping the amount, template or
 * address row starts OpenInvoiceActivity, InvoiceTemplateActivity or AddrActivity with the extra
 * code 1 and request code 1, 2 or 3. When a screen answers with result code 1, onActivityResult
 * copies its values into the fields and the row texts. Commit checks the collected fields and
 * sends type, template id, address id, amount, order ids and content as a JSON body, closing with
 * result code 1 on success.
 */
package com.qualaro.rentcar.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddInvoiceActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_icon_money)
    TextView tvIconMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_icon_template)
    TextView tvIconTemplate;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.ll_template_detail)
    LinearLayout llTemplateDetail;
    @BindView(R.id.rl_template)
    RelativeLayout rlTemplate;
    @BindView(R.id.tv_icon_addr)
    TextView tvIconAddr;
    @BindView(R.id.tv_addrdetail)
    TextView tvAddrdetail;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.ll_addr_detail)
    LinearLayout llAddrDetail;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_taxpayer_identifyno)
    TextView tvTaxpayerIdentifyno;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.ll_more)
    LinearLayout llMore;

    /**
     * Set only when launched with extras; returned through setResult after a successful save.
     */
    private Intent launchIntent;
    /**
     * These start empty or 0 and are filled only by onActivityResult: type, money, orderIds and
     * content from request 1, templateId from request 2, addrId from request 3.
     */
    private int invoiceType = 0;
    private int templateId = 0;
    private int addrId = 0;
    private Double money = 0.00;
    private String orderIds = "";
    private String content = "";

    @Override
    public int getLayoutId() {
        return R.layout.add_invoice_layout;
    }

    @Override
    public void initViews() {

        if (getIntent().getExtras() != null) {
            launchIntent = getIntent();
        }

        /**iconFont**/
        Typeface font = Typeface.createFromAsset(getAssets(), "iconfont2.ttf");
        tvIconMoney.setTypeface(font);
        tvIconAddr.setTypeface(font);
        tvIconTemplate.setTypeface(font);
        tvTitle.setText("开具发票");


    }

    /**
     * Nothing is loaded up front; all data arrives through onActivityResult.
     */
    @Override
    public void initEvents() {
    }


    @OnClick({R.id.ll_back, R.id.rl_money, R.id.rl_template, R.id.rl_addr, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.rl_money:
                // Each child screen gets the extra code 1, and the request code tells
                // onActivityResult which screen answered.
                Intent intent = new Intent(this, OpenInvoiceActivity.class);
                intent.putExtra("code",1);
                startActivityForResult(intent, 1);
                break;

            case R.id.rl_template:
                Intent intent2 = new Intent(this, InvoiceTemplateActivity.class);
                intent2.putExtra("code",1);
                startActivityForResult(intent2, 2);
                break;
            case R.id.rl_addr:
                Intent intent3 = new Intent(this, AddrActivity.class);
                intent3.putExtra("code",1);
                startActivityForResult(intent3, 3);
                break;
            case R.id.tv_commit:
                submitInvoice();


                break;
        }
    }

    /**
     * Type, template id and address id must be non-zero and content non-empty; otherwise only a
     * toast is shown and nothing is sent.
     */
    private void submitInvoice() {

        Map<String, Object> map = new HashMap<>();

        if (invoiceType == 0 || money.equals("") || templateId == 0 || addrId == 0 || content.equals("")) {
            ToastUtils.showToast(this, "开票数据不完整!");

        } else {

            // The template goes out as iid, the address as aid and the order id string as oids.
            map.put("type", invoiceType);
            map.put("iid", templateId);
            map.put("aid", addrId);
            // money is a Double, so JSONObject writes it as a number.
            map.put("money", money);
            map.put("oids", orderIds);
            map.put("content", content);

            String requestJson = new JSONObject(map).toString();
            createRequestBody(requestJson);

            RetrofitClient.getInstance().getApiService().addInvoice(createRequestBody(requestJson))
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> response) throws Exception {

                            // Status 1 means saved; any other status shows the inner data as the
                            // message.
                            if (response.getData().getStatus() == 1) {
                                ToastUtils.showToast(AddInvoiceActivity.this, "保存成功");
                                setResult(1, launchIntent);
                                finish();

                            } else {

                                ToastUtils.showToast(AddInvoiceActivity.this, response.getData().getData().toString());
                            }


                        }

                        @Override
                        protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {

                            // Every failure, network or not, shows the same fixed toast.
                            ToastUtils.showToast(AddInvoiceActivity.this, "失败！");

                        }
                    });
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other result code, such as RESULT_CANCELED (0) after a back press, leaves all fields
        // and views unchanged.
        if (resultCode == 1) {


            switch (requestCode) {
                case 1:
                    // The amount screen returns type, money, oids and content together; 0 and 0.00
                    // are the defaults when those extras are missing.
                    invoiceType = data.getIntExtra("type", 0);
                    money = data.getDoubleExtra("money", 0.00);
                    orderIds = data.getStringExtra("oids");
                    content = data.getStringExtra("content");
                    // For example money 120.5 shows as "￥ 120.5"; a whole amount keeps Double's
                    // ".0", so 100 shows as "￥ 100.0".
                    tvMoney.setText("￥ " + money);
                    break;

                case 2:
                    // Reveals the template details; the type label is first set to the plain form
                    // and changed below for type 2.
                    templateId = data.getIntExtra("id", 0);
                    tvTemplate.setText(data.getStringExtra("Title"));
                    llTemplateDetail.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);
                    tvType.setText("普票");
                    tvTaxpayerIdentifyno.setText(data.getStringExtra("License_code"));

                    // Type 2 also shows the extra block with taxpayer address, phone and bank; any
                    // other type hides it, so a later template choice clears the block left by an
                    // earlier type 2 choice.
                    if (data.getIntExtra("type", 0) == 2) {
                        tvType.setText("增票");
                        llMore.setVisibility(View.VISIBLE);
                        tvCity.setText(data.getStringExtra("Taxpayer_address"));
                        tvPhone.setText(data.getStringExtra("Taxpayer_mobile"));
                        tvBankAccount.setText(data.getStringExtra("Bank"));
                    } else {
                        llMore.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    // The address screen returns its id plus the detail, name and mobile lines
                    // shown in the address block.
                    addrId = data.getIntExtra("id", 0);
                    llAddrDetail.setVisibility(View.VISIBLE);
                    tvAddrdetail.setText(data.getStringExtra("addr_detail"));
                    tvAddr.setText(data.getStringExtra("name"));
                    tvMobile.setText(data.getStringExtra("mobile"));
                    break;

            }
        }

    }
}
