/*
 * Runs the forgotten-password flow. The user enters a phone number and requests an SMS code, which
 * starts a countdown on the send button. They then submit the phone, the code and a new password
 * entered twice. A reset the server accepts opens the login screen. The two server calls are
 * independent: the commit step does not check that a code was requested in this session. Each call
 * reports failure only through toasts.
 */
package com.qualaro.rentcar.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.LQApp;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.SendCodeTimer;

import java.util.HashMap;
import java.util.Map;

public class FindPwdActivity extends BaseActivity {
    @BindView(R.id.tv_icon_phone)
    TextView tvPhone;
    @BindView(R.id.tv_icon_code)
    TextView tvCode;
    @BindView(R.id.tv_icon_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_icon_cpwd)
    TextView tvCpwd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_newpwd)
    EditText etNewPwd;
    @BindView(R.id.et_cnewpwd)
    EditText etCnewPwd;

    @Override
    public int getLayoutId() {
        return R.layout.user_findpwd_layout;
    }

    @Override
    public void initViews() {
        LQApp.registerActivity(FindPwdActivity.this);
        tvTitle.setText("忘记密码");
        // The same icon font from the assets is applied to the four field icons.
        // Typeface.createFromAsset throws if the asset is missing.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "iconfont2.ttf");
        tvPhone.setTypeface(typeface);
        tvCode.setTypeface(typeface);
        tvPwd.setTypeface(typeface);
        tvCpwd.setTypeface(typeface);
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.ll_back, R.id.tv_sendcode, R.id.tv_commit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_sendcode:
                // Phone checks run before any request. Only emptiness and a length of 11
                // characters are tested.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "手机号不能为空!");
                    return;
                }
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.showToast(this, "手机号格式有误!");
                    return;
                }
                RetrofitClient.getInstance().getApiService().sendFindPwdSms(etPhone.getText().toString())
                        .compose(schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>(this) {

                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> result) throws Exception {
                                // A send counts as successful only when the response code is 100
                                // and the data status is 1. Otherwise the server's data payload is
                                // shown.
                                if (result.getCode() == 100 && result.getData().getStatus() == 1) {
                                    ToastUtils.showToast(FindPwdActivity.this, "验证码已发送,请注意查收");
                                    // The timer is built with a 60000 ms span and 1000 ms steps,
                                    // sixty one-second ticks, and is given the send button. A new
                                    // timer is created on each successful send.
                                    SendCodeTimer timer = new SendCodeTimer(tvSendcode, 60000, 1000);
                                    timer.start();
                                } else {
                                    ToastUtils.showToast(FindPwdActivity.this, result.getData().getData().toString());
                                }
                            }

                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                ToastUtils.showToast(FindPwdActivity.this, "失败！");
                            }
                        });
                break;
            case R.id.tv_commit:
                if (etPhone.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "手机号不能为空!");
                    return;
                }
                if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.showToast(this, "手机号格式有误!");
                    return;
                }
                if (etCode.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "验证码不能为空");
                    return;
                }
                if (etNewPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "新密码不能为空");
                    return;
                }
                if (etCnewPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "确认新密码");
                    return;
                }
                // The two new passwords are compared exactly, without trimming, so "abc " and
                // "abc" count as different.
                if (!etNewPwd.getText().toString().equals(etCnewPwd.getText().toString())) {
                    ToastUtils.showToast(this, "确认密码不一致");
                    return;
                }
                // Only the phone, code and new password are sent. The confirmation entry is used
                // only for the local check above.
                Map<String, String> map = new HashMap<>();
                map.put("mobile", etPhone.getText().toString());
                map.put("code", etCode.getText().toString());
                map.put("pwd", etNewPwd.getText().toString());
                RetrofitClient.getInstance().getApiService().resetPassword(map).compose(schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>() {

                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> result) throws Exception {
                                if (result.getCode() == 100 && result.getData().getStatus() == 1) {
                                    ToastUtils.showToast(FindPwdActivity.this, "密码更新成功");
                                    // The login screen is opened without calling finish(), so this
                                    // screen stays on the back stack.
                                    openPage(LoginActivity.class);
                                }else{
                                    ToastUtils.showToast(FindPwdActivity.this, result.getData().getData().toString());
                                }
                            }

                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                // Every failure, network or otherwise, shows the same generic
                                // toast.
                                ToastUtils.showToast(FindPwdActivity.this, "失败！");
                            }
                        });
                break;
        }
    }
}
