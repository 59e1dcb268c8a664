/*
 * Shows the signed-in customer's profile, lets the user replace the avatar from the camera or
 * gallery, opens the rename screen and logs out. The profile is read from the stored user info on
 * every onResume, so edits made on other screens appear on return. An avatar choice creates a new
 * ImagePicker; its callback encodes the image as Base64 and posts it, and a successful reply
 * updates the stored picture path. Activity and permission results go to whichever picker the
 * field holds, which is the last one created.
 */
package com.qualaro.rentcar.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.LQApp;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.net.NetConfig;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.utils.BitmapBase64Encoder;
import com.qualaro.rentcar.utils.ImagePicker;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.ConfirmDialog;
import com.qualaro.rentcar.widget.PhotoChoiceDialog;

import java.io.File;
import java.util.List;

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.my_face)
    SimpleDraweeView myFace;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_service_provider)
    TextView tvServiceProvider;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_addr)
    TextView tvCompanyAddr;
    @BindView(R.id.tv_fixed_phone)
    TextView tvFixedPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    /**
     * Snapshot from getUserInfo taken in onResume; uploadAvatar writes the new picture path into
     * it and saves it back.
     */
    private UserInfoBean userInfo;
    /**
     * Created with the activity, so the result forwarding below never sees null, even before any
     * dialog choice. Each dialog choice replaces it.
     */
    private ImagePicker imagePicker = new ImagePicker(this);

    @Override
    public int getLayoutId() {
        return R.layout.user_info_layout;
    }

    @Override
    public void initViews() {
        LQApp.registerActivity(this);
        tvTitle.setText("我的信息");
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, not only at creation, so a name changed in ChangeNameActivity
        // shows after returning. If nothing is stored, every field keeps its layout text.
        userInfo = getUserInfo();
        if (userInfo != null) {
            tvPhone.setText(userInfo.getCustomer_mobile());
            // A null or empty name leaves the layout's default text in place instead of blanking
            // it.
            if (null != userInfo.getCustomer_name() && !userInfo.getCustomer_name().equals(""))
                tvName.setText(userInfo.getCustomer_name());
            tvCompanyName.setText(userInfo.getCompany_name());
            tvCompanyAddr.setText(userInfo.getCompany_address());
            tvFixedPhone.setText(userInfo.getTelephone());
            // Pay type 1 selects the first label; every other value, including 0 or an unknown
            // code, shows the second.
            if (userInfo.getPay_type() == 1)
                tvPayType.setText("现付");
            else
                tvPayType.setText("挂账");
            tvEmail.setText(userInfo.getEmail());
            tvServiceProvider.setText(userInfo.getBoss_name());
            if (userInfo.getPic_url() != null && !userInfo.getPic_url().equals("")) {
                Uri uri = Uri.parse("http://images.example/img/" + userInfo.getPic_url());
                myFace.setImageURI(uri);
            } else
                myFace.setImageURI(Uri.parse("res://com.qualaro.rentcar/" + R.mipmap.default_face));
        }
    }

    /**
     * One handler serves four views and is chosen by id; the binder wraps each view in a
     * debouncing listener.
     */
    @OnClick({R.id.ll_back, R.id.tv_logout, R.id.ll_face, R.id.ll_name})
    public void onclick(final View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_logout:
                // Logout runs only after the user confirms in the dialog.
                new ConfirmDialog(this, "确认退出登录?") {
                    @Override
                    public void onConfirm() {
                        // The in-memory login state used by the fragments and the network layer is
                        // reset before the stored access key and secret. commit writes
                        // synchronously, so the cleared values are on disk before the login page
                        // opens.
                        UserCenterFragment.loginStatus = 1;
                        BaseFragment.isLoggedIn = false;
                        NetConfig.cachedToken = "";
                        NetConfig.accessKey = 0;
                        SharedPreferences sp = getSharedPreferences("userinfo", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("accesskey", 0);
                        editor.putString("secret", "");
                        editor.commit();
                        // An empty UserInfoBean replaces the stored profile, so a later
                        // getUserInfo sees blank fields instead of the previous customer's data.
                        saveUserInfo(new UserInfoBean());
                        openPage(LoginActivity.class);
                    }
                }.show();
                break;
            case R.id.ll_face:
                showPhotoChoiceDialog();
                break;
            case R.id.ll_name:
                openPageRequireLogin(ChangeNameActivity.class);
                break;


        }
    }

    /**
     * Sends the Base64 image in a JSON body. When the status is 1, the picked image is shown
     * straight from its local uri rather than downloaded again.
     */
    private void uploadAvatar(final String imageBase64, final Uri uri) {

        String head = "{b64:\"";
        String end = "\"}";

        // CRLF pairs are removed so the encoded value stays on one line inside the quoted string,
        // giving a body of the form {b64:"…"}.
        String s = head + imageBase64.replaceAll("\r\n", "") + end;
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        RetrofitClient.getInstance().getApiService().changePhoto(body)
                .compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {

            @Override
            protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                // Status 1 is success; for any other status the reply's data is treated as a
                // message and shown.
                if (data.getData().getStatus() == 1) {
                    myFace.setImageURI(uri);
                    UserCenterFragment.needRefresh = true;
                    ToastUtils.show(UserInfoActivity.this, "上传成功");
                    // Fresco's caches are cleared so a reload of the avatar from the same URL does
                    // not show the old image; needRefresh asks the user center to reload as well.
                    com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().clearCaches();
                    // The reply's data becomes the new picture path and is saved, so the next
                    // onResume builds the URL from it.
                    userInfo.setPic_url(data.getData().getData().toString());
                    UserInfoActivity.this.saveUserInfo(userInfo);
                } else {
                    ToastUtils.show(UserInfoActivity.this, data.getData().getData().toString());
                }
            }

            @Override
            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                ToastUtils.show(UserInfoActivity.this, "上传头像异常！");
            }

        });

    }

    /**
     * Both choices build a fresh picker with a 1:1 crop at 350 by 350 pixels and assign it to the
     * field before starting it, so the forwarded results reach the picker that made the request.
     */
    private void showPhotoChoiceDialog() {
        new PhotoChoiceDialog(this) {
            @Override
            public void onCameraClick() {
                imagePicker = new ImagePicker(UserInfoActivity.this);
                imagePicker.setCropSize(1, 1, 350, 350);
                imagePicker.takePhoto();
                imagePicker.setCallback(new ImagePicker.Callback() {

                    // A denied camera permission is ignored, with no message to the user.
                    @Override
                    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
                    }

                    @Override
                    public void onImagePicked(boolean isOriginal, File imageFile, Uri imageUri) {
                        // The picked file is decoded from the uri's path into a bitmap and
                        // encoded, then uploaded along with the uri used to show it on success.
                        String imageBase64 = BitmapBase64Encoder.bitmapToBase64(BitmapFactory.decodeFile(imageUri.getPath()));
                        uploadAvatar(imageBase64, imageUri);
                    }
                });
            }

            @Override
            public void onGalleryClick() {
                imagePicker = new ImagePicker(UserInfoActivity.this);
                imagePicker.setCropSize(1, 1, 350, 350);
                imagePicker.pickFromGallery();
                imagePicker.setCallback(new ImagePicker.Callback() {

                    @Override
                    public void onPermissionDenied(int requestCode, List<String> deniedPermissions) {
                        // Unlike the camera branch, a denial here is logged with the denied
                        // permission names.
                        Log.e("==w", deniedPermissions.toString());
                    }

                    @Override
                    public void onImagePicked(boolean isOriginal, File imageFile, Uri imageUri) {
                        String imageBase64 = BitmapBase64Encoder.bitmapToBase64(BitmapFactory.decodeFile(imageUri.getPath()));
                        uploadAvatar(imageBase64, imageUri);
                    }
                });
            }
        }.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive before any choice in the photo dialog (the permissions asked as the
        // screen opens): the first picker, which started nothing, lets it pass.
        imagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the super call so the current picker can go on with, or give up, its
        // pending camera or gallery request.
        imagePicker.handlePermissionResult(requestCode, permissions, grantResults);
    }
}
