/*
 * Edits the user's name: initEvents fills the field from the stored user info, and the submit
 * button sends the new name to the server as a JSON body. On status 1 it updates and saves the
 * stored user info when present, flags UserCenterFragment for a refresh and closes. Any other
 * status shows the server's message, and a failed request shows a generic error toast.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;

public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Loaded once in initEvents and reused in the success callback.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.user_changename_layout;
    }

    @Override
    public void initViews() {
        tv_title.setText("修改姓名");
        tvBtn.setText("提交");
    }

    @Override
    public void initEvents() {

        // userInfo may be null; the success path then leaves the stored customer to 我的's reload.
        userInfo = getUserInfo();
        if (userInfo != null) {
            etName.setText(userInfo.getCustomer_name());
        }
        focusEditText(this, etName);

    }

    @OnClick({
            R.id.ll_back,
            R.id.tv_btn,
    })
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_btn:
                // Only exactly empty text is rejected; a name of spaces alone passes.
                if (etName.getText().toString().equals("")){
                    ToastUtils.show(ChangeNameActivity.this, "姓名不能为空！");
                    return;
                }
                // 转义反斜杠和引号，保证拼出的JSON有效
                String json="{name:\""+etName.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"")+"\"}";
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                RetrofitClient.getInstance().getApiService().changeName(requestBody)
                        .compose(schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> result) throws Exception {

                                // Status 1 is the only success; otherwise the nested data object
                                // is shown as the message.
                                if (result.getData().getStatus() == 1){
                                    if (userInfo != null) {
                                        // Reads the field at response time, so any edit made while
                                        // the request was pending is what gets saved locally.
                                        userInfo.setCustomer_name(etName.getText().toString());
                                        saveUserInfo(userInfo);
                                    }
                                    // Raised on every success, with or without stored user info.
                                    UserCenterFragment.needRefresh = true;
                                    ToastUtils.show(ChangeNameActivity.this, "保存成功");
                                    finish();

                                }else {
                                    ToastUtils.show(ChangeNameActivity.this,result.getData().getData().toString());
                                }
                            }

                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                // Any failure, network or not, shows the same toast and keeps the
                                // screen open.
                                ToastUtils.show(ChangeNameActivity.this,"出现异常！");
                            }
                        });

                break;
        }
    }


}
