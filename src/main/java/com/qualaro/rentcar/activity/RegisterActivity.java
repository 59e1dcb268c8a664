/*
 * Collects a phone number, SMS code, password, password confirmation and invite code, and submits
 * them as a registration request. onclick handles every clickable view by id. The send-code button
 * checks the phone and asks the server for an SMS, and the commit button runs the field checks in
 * order and posts the form. The other two views go to the login screen or close this one. The
 * activity registers itself with LQApp, whose finishActivity the back handlers use to close
 * MainActivity.
 */
package com.qualaro.rentcar.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.tv_icon_phone)
    TextView tvPhone;
    @BindView(R.id.tv_icon_code)
    TextView tvCode;
    @BindView(R.id.tv_icon_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_icon_cpwd)
    TextView tvCpwd;
    @BindView(R.id.tv_icon_invitecode)
    TextView tvInvitecode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sendcode)
    TextView tvSendcode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_cpwd)
    EditText etCpwd;
    @BindView(R.id.et_invitecode)
    EditText etInvitecode;
    @BindView(R.id.ll_back)
    LinearLayout llBack;


    @Override
    public int getLayoutId() {
        return R.layout.user_register_layout;
    }

    @Override
    public void initViews() {
        // The header back row is hidden, so leaving this screen normally goes through
        // onBackPressed, which also finishes MainActivity.
        llBack.setVisibility(View.GONE);
        LQApp.registerActivity(this);
        tvTitle.setText("注册");

        // The icon TextViews draw their glyphs from the iconfont2.ttf asset, and
        // Typeface.createFromAsset throws if that asset is absent.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"iconfont2.ttf");
        tvPhone.setTypeface(typeface);
        tvCode.setTypeface(typeface);
        tvPwd.setTypeface(typeface);
        tvCpwd.setTypeface(typeface);
        tvInvitecode.setTypeface(typeface);
        LQApp.registerActivity(this);
    }

    @Override
    public void initEvents() {

    }

    @OnClick({R.id.tv_sendcode,R.id.tv_commit,R.id.tv_tologin,R.id.ll_back})
    public void onclick(View v){
        switch (v.getId()){
            case R.id.tv_sendcode:
                // Only an empty field or a length other than 11 characters is rejected; the
                // characters themselves are not checked before the SMS request.
                if(etPhone.getText().toString().equals("")){
                    ToastUtils.showToast(this,"手机号不能为空!");
                    etPhone.setFocusable(true);
                }else {
                    if(etPhone.getText().toString().length() != 11){
                        ToastUtils.showToast(this,"手机号格式有误!");
                    }else{
                        RetrofitClient.getInstance().getApiService()
                                .sendRegisterSms(etPhone.getText().toString())
                                .compose(this.schedulerTransformer())
                                .subscribe(new HttpSubscriber<CommonEntity>(this){
                                    @Override
                                    protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                                        // A send counts as successful only when the envelope code
                                        // is 100 and the data status is 1. Otherwise the toast
                                        // shows the text found in data.data.
                                        if(entity.getCode() == 100 && entity.getData().getStatus() == 1) {
                                            ToastUtils.showToast(RegisterActivity.this, "验证码已发送,请注意查收");
                                            // The timer is started on the send button only after a
                                            // confirmed send, so a failed request leaves the
                                            // button as it was.
                                            SendCodeTimer timer = new SendCodeTimer(tvSendcode, 60000, 1000);
                                            timer.start();
                                        }else{
                                            ToastUtils.showToast(RegisterActivity.this,entity.getData().getData().toString());
                                        }
                                    }

                                    @Override
                                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                        showNetworkError(isNetworkError);
                                    }
                                });
                    }

                }
                break;
            case R.id.tv_commit:
                // The checks run in this order and stop at the first failure with a toast: phone
                // empty, phone not 11 characters, code empty, password empty, confirmation empty,
                // confirmation different from the password, invite code empty.
                if(etPhone.getText().toString().equals("")){
                    ToastUtils.showToast(this,"手机号不能为空!");
                }else {
                    if(etPhone.getText().toString().length() != 11) {
                        ToastUtils.showToast(this, "手机号格式有误!");
                    }else{
                        if (etCode.getText().toString().equals("")){
                            ToastUtils.showToast(this,"验证码不能为空");
                        }else{
                            if(etPwd.getText().toString().equals("")){
                                ToastUtils.showToast(this,"密码不能为空");
                            }else{
                                if(etCpwd.getText().toString().equals("")){
                                    ToastUtils.showToast(this,"确认密码不能为空");
                                }else {
                                    if(!etCpwd.getText().toString().equals(etPwd.getText().toString())){
                                        ToastUtils.showToast(this,"确认密码不一致");
                                    }else{
                                        if(etInvitecode.getText().toString().equals("")){
                                            ToastUtils.showToast(this,"邀请码不能为空");
                                        }else{
                                            Map<String,String> params = new HashMap<>();
                                            params.put("mobile",etPhone.getText().toString());
                                            params.put("code",etCode.getText().toString());
                                            params.put("pwd",etPwd.getText().toString());
                                            // The invite code is sent under the key boss_id.
                                            params.put("boss_id",etInvitecode.getText().toString());
                                            RetrofitClient.getInstance().getApiService()
                                                    .register(params)
                                                    .compose(this.schedulerTransformer())
                                                    .subscribe(new HttpSubscriber<CommonEntity>(){
                                                        @Override
                                                        protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {

                                                            // Success needs the same pair as the SMS request:
                                                            // code 100 and data status 1.
                                                            if(entity.getCode() == 100 && entity.getData().getStatus() == 1){
                                                                ToastUtils.showToast(RegisterActivity.this,"注册成功");
                                                                openPage(LoginActivity.class);
                                                            }else{
                                                                ToastUtils.showToast(RegisterActivity.this,entity.getData().getData().toString());
                                                            }

                                                        }

                                                        @Override
                                                        protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                                            ToastUtils.showToast(RegisterActivity.this,"失败！");
                                                        }
                                                    });
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                break;
            case R.id.tv_tologin:
                // Any LoginActivity known to LQApp is finished first, then a new one is opened
                // with openPageClearTop.
                LQApp.finishActivity("LoginActivity");
                openPageClearTop(LoginActivity.class);

                break;
            case R.id.ll_back:
                // Leaving by the back row finishes MainActivity through LQApp before this
                // activity, the same as onBackPressed.
                LQApp.finishActivity("MainActivity");
                RegisterActivity.this.finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {

        // MainActivity is finished through LQApp before the default back handling closes this
        // screen.
        LQApp.finishActivity("MainActivity");

        super.onBackPressed();
    }
}
