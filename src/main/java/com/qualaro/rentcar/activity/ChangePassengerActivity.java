/*
 * One screen serves three modes, picked by the "type" extra: edit the passenger's name and phone
 * (1), add a trip remark (2), or change an order's memo (3). initEvents reads the extras, prefills
 * the fields and shows only the fields for that mode. onclick then validates the input. Modes 1
 * and 2 put the values back into the launching intent and finish with result code 1. Mode 3 first
 * posts the memo to the server and returns only after the server reports success. The mode, intent
 * and order fields carry state from initEvents to onclick.
 */
package com.qualaro.rentcar.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;

public class ChangePassengerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;
    private UserInfoBean userInfo;
    /**
     * The launching intent, reused to carry results back to the caller. It is set only when extras
     * are present.
     */
    private Intent resultIntent;
    /**
     * Starts at the passenger mode. It is replaced by the "type" extra whenever extras exist.
     */
    private Integer mode = 1;
    private Integer orderId = 0;
    private Integer orderStatus = 0;
    private String passengerName = "";
    private String passengerMobile = "";
    private String remark = "";

    @Override
    public int getLayoutId() {
        return R.layout.user_changepassenger_layout;
    }

    @Override
    public void initViews() {
        tvBtn.setText("确认");
    }

    @Override
    public void initEvents() {
        // The logged-in user's name and phone are filled in first. In mode 1, non-empty passenger
        // values from the intent then overwrite them.
        userInfo = getUserInfo();
        if (userInfo != null) {
            etName.setText(userInfo.getCustomer_name());
            // The cursor is moved to the end of the prefilled text, so typing continues after it.
            etName.setSelection(userInfo.getCustomer_name().length());
            etPhone.setText(userInfo.getCustomer_mobile());
        }
        if (getIntent().getExtras() != null) {
            resultIntent = getIntent();
            // Bundle.getInt returns 0 when "type" is absent. No branch below matches 0, so every
            // field keeps its layout visibility and no title is set.
            mode = getIntent().getExtras().getInt("type");
            //类型等于1的时候表示切换行程人
            if (mode == 1) {
                focusEditText(this, etName);
                passengerName = getIntent().getExtras().getString("name");
                passengerMobile = getIntent().getExtras().getString("mobile");
                tv_title.setText("更换乘车人");
                etName.setVisibility(View.VISIBLE);
                etPhone.setVisibility(View.VISIBLE);
                etRemark.setVisibility(View.GONE);
                // Only non-empty intent values replace the profile prefill. An empty name keeps
                // the user's own name.
                if (!passengerName.equals("")) {
                    etName.setText(passengerName);
                    etName.setSelection(passengerName.length());
                }
                if (!passengerMobile.equals("")) {
                    etPhone.setText(passengerMobile);
                }
            }
            //类型等于2表示添加行程备注
            else if (mode == 2) {
                focusEditText(this, etRemark);
                remark = getIntent().getExtras().getString("remark");
                tv_title.setText("添加备注");
                etRemark.setVisibility(View.VISIBLE);
                etName.setVisibility(View.GONE);
                etPhone.setVisibility(View.GONE);
                // A remark that equals the literal "行程备注" text is not copied in, so the field
                // starts empty.
                if (!remark.equals("") && !remark.equals("行程备注")) {
                    etRemark.setText(remark);
                    etRemark.setSelection(remark.length());
                }
            }
            //类型等于3表示修改订单备注
            else if (mode == 3) {
                focusEditText(this, etRemark);
                // The order id and status are kept for the request body built in onclick.
                orderId = getIntent().getExtras().getInt("orderid");
                orderStatus = getIntent().getExtras().getInt("status");
                remark = getIntent().getExtras().getString("remark");
                tv_title.setText("修改订单备注");
                etRemark.setVisibility(View.VISIBLE);
                etName.setVisibility(View.GONE);
                etPhone.setVisibility(View.GONE);
                if (!remark.equals("")) {
                    etRemark.setText(remark);
                    etRemark.setSelection(remark.length());
                }
            }

        }
    }

    @OnClick({R.id.ll_back, R.id.tv_btn})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_btn:
                if (mode == 1) {
                    if (etName.getText().toString().equals("")) {
                        ToastUtils.showToast(ChangePassengerActivity.this, "姓名不能为空！");
                        return;
                    }
                    if (etPhone.getText().toString().equals("")) {
                        ToastUtils.showToast(ChangePassengerActivity.this, "手机号不能为空！");
                        return;
                    }
                    // Only the length is checked. Any 11-character entry passes this test, for
                    // example "13800000000".
                    if (etPhone.getText().toString().length() != 11) {
                        ToastUtils.showToast(ChangePassengerActivity.this, "手机号格式有误！");
                        return;
                    }
                    resultIntent.putExtra("name", etName.getText().toString());
                    resultIntent.putExtra("mobile", etPhone.getText().toString());
                    // Result code 1 with "name" and "mobile" extras is what the caller receives.
                    // The back button finishes without setting a result.
                    setResult(1, resultIntent);
                    finish();
                } else if (mode == 2) {
                    // The remark is returned without validation, so an empty remark is passed back
                    // as-is.
                    resultIntent.putExtra("remark", etRemark.getText().toString());
                    setResult(1, resultIntent);
                    finish();
                } else if (mode == 3) {
                    // 备注内容转义后写入，避免引号破坏请求体
                    String paramString = "{type:" + orderStatus + ",id:" + orderId + ",memo:" + JSONObject.quote(etRemark.getText().toString()) + "}";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), paramString);
                    // The response is handled by an HttpSubscriber given this activity. The screen
                    // stays open until the server answers.
                    RetrofitClient.getInstance().getApiService().changeOrderMemo(body).compose(schedulerTransformer())
                            .subscribe(new HttpSubscriber<CommonEntity>(this) {
                                @Override
                                protected void onSuccess(BaseEntity<CommonEntity> result) throws Exception {
                                    // Only data status 1 saves the remark and returns it to the
                                    // caller. Any other status shows the server's data payload as
                                    // a toast and keeps the screen open.
                                    if (result.getData().getStatus() == 1) {
                                        ToastUtils.showToast(ChangePassengerActivity.this, "保存成功");
                                        resultIntent.putExtra("remark", etRemark.getText().toString());
                                        setResult(1, resultIntent);
                                        finish();
                                    } else {
                                        ToastUtils.showToast(ChangePassengerActivity.this, result.getData().getData().toString());
                                    }
                                }

                                @Override
                                protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                    // Failures are passed to the base activity's network-error
                                    // display, and the screen stays open.
                                    showNetworkError(isNetworkError);
                                }
                            });
                }
                break;
        }
    }
}
