/*
 * Signs the user in with a phone number and password, then routes to the page that asked for
 * login. The first request sends providerId 0. If the server answers with status 2 and a list of
 * providers instead of a user, showProviderDialog lists them; a tap stores the chosen id and calls
 * login again. A successful login writes the access key and secret to NetConfig and to the
 * "userinfo" preferences. It also sets the static login flags on UserCenterFragment and
 * BaseFragment and launches BaseFragment.afterLoginActivity.
 */
package com.qualaro.rentcar.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qualaro.rentcar.LQApp;
import com.qualaro.rentcar.MainActivity;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.dialog.BossListAdapter;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.UserBean;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.net.NetConfig;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_icon_phone)
    TextView tvPhone;
    @BindView(R.id.tv_icon_pwd)
    TextView tvPwd;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_back)
    LinearLayout llBack;

    /**
     * Rebuilt each time the provider dialog opens.
     */
    private BossListAdapter providerAdapter;
    /**
     * Sent with every login request; it stays 0 until a provider is picked and then keeps that
     * value for later attempts.
     */
    private int providerId=0;
    /**
     * Replaced by the list parsed from a status 2 reply; the dialog's click handler reads it to
     * turn a position into a provider id.
     */
    private List<ProviderItem> providers =new ArrayList<>();
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.user_login_layout;
    }

    @Override
    public void initViews() {
        llBack.setVisibility(View.GONE);
        context=this;
        // Registers this page with LQApp and asks LQApp to finish the user info, register and
        // password recovery pages by their names.
        LQApp.registerActivity(this);
        LQApp.finishActivity("UserInfoActivity");
        LQApp.finishActivity("RegisterActivity");
        LQApp.finishActivity("FindPwdActivity");
        tvTitle.setText("登录");
        // Both icon labels take their glyphs from the iconfont2.ttf asset, loaded once here.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont2.ttf");
        tvPhone.setTypeface(iconFont);
        tvPwd.setTypeface(iconFont);
    }


    @Override
    public void initEvents() {
        // Stays 1 while this page is open; the success handler sets it back to 0.
        UserCenterFragment.loginStatus = 1;
    }

    @OnClick({R.id.ll_back, R.id.tv_commit, R.id.tv_toregister, R.id.tv_tofindpwd})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only emptiness and a length of exactly 11 characters are checked. For example, a
                // 10-character entry gets the format prompt and no request is sent.
                if (etPhone.getText().toString().equals("")) {
                    ToastUtils.show(this, "手机号不能为空!");
                } else if (etPhone.getText().toString().length() != 11) {
                    ToastUtils.show(this, "手机号格式有误!");
                } else if (etPwd.getText().toString().equals("")) {
                    ToastUtils.show(this, "密码不能为空");
                } else {
                    login();
                }
                break;
            case R.id.ll_back:
                finish();
                // Leaving the login page this way also finishes MainActivity by name.
                LQApp.finishActivity("MainActivity");
                break;
            case R.id.tv_toregister:
                openPage(RegisterActivity.class);
                break;
            case R.id.tv_tofindpwd:
                openPageClearTop(FindPwdActivity.class);
                break;

        }
    }

    /**
     * 登录
     */
    private void login() {
        RetrofitClient.getInstance()
                .getApiService()
                .login(etPhone.getText().toString(), etPwd.getText().toString(),providerId)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<CommonEntity>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                        // When parseEntity yields no user, the reply's status decides what happens
                        // next; only status 2 is acted on here.
                        UserBean bean = parseEntity(data, UserBean.class, "登录成功！");
                        if (bean != null) {
                            // The key and secret go both into NetConfig's static fields and into
                            // the private "userinfo" preferences. commit writes them synchronously
                            // before the next page is launched.
                            NetConfig.cachedToken = bean.getApiSecret();
                            NetConfig.accessKey = bean.getApiAccessKey();
                            SharedPreferences.Editor userInfo = getSharedPreferences("userinfo", MODE_PRIVATE).edit();
                            userInfo.putInt("accesskey", bean.getApiAccessKey());
                            userInfo.putString("secret", bean.getApiSecret());
                            userInfo.commit();
                            UserCenterFragment.loginStatus = 0;
                            BaseFragment.isLoggedIn = true;
                            UserCenterFragment.needRefresh = true;
                            // When the login leads to MainActivity it is opened on position 2
                            // through the "postion" key, spelled as its reader expects.
                            if (BaseFragment.afterLoginActivity == MainActivity.class) {
                                Bundle b = new Bundle();
                                b.putInt("postion", 2);
                                launch(BaseFragment.afterLoginActivity, b,true,false);
                            } else {
                                UserCenterFragment.needRefresh = true;
                                launch(BaseFragment.afterLoginActivity, null,true,false);
                            }
                        } else if (data.getData().getStatus()==2){
                            Gson gson = new Gson();
                            // The payload arrives as a generic object, so it is serialized back to
                            // JSON and parsed again as ArrayList<ProviderItem>, the type built by
                            // newParameterizedTypeWithOwner.
                            String json=gson.toJson(data.getData().getData());
                            ParameterizedType type = com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, ProviderItem.class);
                            providers=gson.fromJson(json, type);
                            if(providers!=null) {
                                showProviderDialog();
                            }
                        }
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }

    /**
     * 选择服务商后重新登录
     */
    private void showProviderDialog() {
        // Lists the providers from the last status 2 reply; choosing one runs login again with
        // that provider's id.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialog = LayoutInflater.from(context).inflate(R.layout.login_provider_dialog, null);

        RecyclerView mRecycleView = (RecyclerView) dialog.findViewById(R.id.recycleview);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        providerAdapter = new BossListAdapter(this, providers, R.layout.login_dialog_item);
        mRecycleView.setAdapter(providerAdapter);
        providerAdapter.notifyDataSetChanged();
        final Dialog providerDialog = builder.create();
        providerDialog.show();
        // The custom view is set on the window after show(), because the AlertDialog installs its
        // own layout when it is first shown and would otherwise replace this one.
        providerDialog.getWindow().setContentView(dialog);
        providerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes providers, the same list that was handed to the adapter.
                providerId=providers.get(position).getId();
                providerDialog.dismiss();
                login();
            }
        });
    }
    /**
     * Gson fills this from the provider list in a status 2 reply; the fields have no setters and
     * are set from the JSON keys id and name.
     */
    public class ProviderItem{
        private int  id;
        private String  name;
        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Backing out of login finishes MainActivity as well before this page closes.
     */
    @Override
    public void onBackPressed() {
        LQApp.finishActivity("MainActivity");
        super.onBackPressed();
    }
}
