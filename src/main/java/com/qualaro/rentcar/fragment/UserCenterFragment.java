/*
 * User-center tab that shows either the saved customer profile or a logged-out state. Taps go to
 * the profile, login, invoice, bill or comment pages, or start a phone call. initEvents applies an
 * icon font, sets the default avatar and passes getUserInfo to showUserInfo. showUserInfo switches
 * between the logged-in and logged-out views and keeps isLoggedIn and adminPhone in step. onResume
 * reads two static flags: loginStatus 1 forces the logged-out view, and a true needRefresh fetches
 * the profile again through loadUserInfo.
 */
package com.qualaro.rentcar.fragment;

import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.activity.MyBillActivity;
import com.qualaro.rentcar.activity.MyCommentActivity;
import com.qualaro.rentcar.activity.MyInvoiceActivity;
import com.qualaro.rentcar.activity.UserInfoActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.statusbar.util.StatusBarUtil;

public class UserCenterFragment extends BaseFragment {

    @BindView(R.id.my_face)
    SimpleDraweeView myFace;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_server_phone)
    TextView tvServerPhone;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_adminname)
    LinearLayout llAdminname;
    @BindView(R.id.ll_user_phone)
    LinearLayout llUserPhone;
    @BindView(R.id.tv_service_left)
    TextView tvService;
    @BindView(R.id.tv_service_right)
    TextView tvServiceRight;

    private String tag = UserCenterFragment.class.getName();
    private View rootView;
    /**
     * Number dialed by the service-phone tap. It starts empty, and showUserInfo rewrites it for
     * each profile it shows.
     */
    public String adminPhone = "";

    /**
     * Static flags shared by all instances and read in onResume. onResume resets each to its idle
     * value (false or 0) before acting on it, so one setting causes one refresh or one logged-out
     * display. loginStatus must stay non-null, because the == 1 check unboxes it.
     */
    public static Boolean needRefresh = false;
    public static Integer loginStatus = 0;

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_3;
    }

    @Override
    protected void initEvents() {
        if (rootView == null) {
            rootView = getRootView();
        }


        // Fresco's res scheme names a drawable by package and resource id. This default avatar
        // stays until showUserInfo finds a picture.
        Uri uri = Uri.parse("res://com.qualaro.rentcar/" + R.mipmap.default_face);
        myFace.setImageURI(uri);


        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        // These three labels are not bound fields, so they are looked up through rootView, which
        // must be set above first.
        TextView fapiao = (TextView) rootView.findViewById(R.id.tv_fapiao);
        TextView zhangdan = (TextView) rootView.findViewById(R.id.tv_zhangdan);
        TextView pinlun = (TextView) rootView.findViewById(R.id.tv_pinlun);

        tvServerPhone.setTypeface(iconfont);
        fapiao.setTypeface(iconfont);
        zhangdan.setTypeface(iconfont);
        pinlun.setTypeface(iconfont);

        // Shows the locally saved profile at once, with no network call. A null result gives the
        // logged-out view.
        showUserInfo(getUserInfo());
    }

    /**
     * Unlike the home tab, this version shows the bean before saving it, and the null case also
     * goes to showUserInfo, which switches to the logged-out view. A failure only shows a toast.
     */
    private void loadUserInfo() {
        RetrofitClient.getInstance()
                .getApiService()
                .getCustomerInfo()
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<CommonEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                        UserInfoBean userInfoBean = parseEntity(entity, UserInfoBean.class, "");
                        showUserInfo(userInfoBean);
                        if (userInfoBean != null) {
                            saveUserInfo(userInfoBean);
                            isLoggedIn = true;
                        } else {
                            saveUserInfo(userInfoBean);
                            isLoggedIn = false;
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                        ToastUtils.showToast(getActivity(), "初始化异常！");
                    }
                });
    }

    private void showUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean != null) {

            llUserPhone.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            isLoggedIn = true;
            String pic_url = userInfoBean.getPic_url();
            // Only a non-empty pic_url replaces the avatar. It is appended to a fixed image base
            // URL, so "a.jpg" loads a.jpg under that base. Otherwise the current avatar stays.
            if (pic_url != null && !pic_url.equals("")) {
                Uri uri = Uri.parse("http://images.example/img/" + pic_url);
                myFace.setImageURI(uri);
            }

            // A null field leaves the earlier text in place instead of clearing it.
            if (userInfoBean.getCustomer_mobile() != null) {
                tvPhone.setText(userInfoBean.getCustomer_mobile());
            }

            if (userInfoBean.getCustomer_name() != null) {
                tvCompany.setText(userInfoBean.getCustomer_name());
            }

            if (userInfoBean.getBoss_name() != null) {
                tvService.setText(userInfoBean.getBoss_name());
            }

            // Empty or missing admin mobile clears the adminPhone of an earlier user.
            if (userInfoBean.getAdmin_mobile() != null && !userInfoBean.getAdmin_mobile().equals("")) {
                adminPhone = userInfoBean.getAdmin_mobile();
            } else {
                adminPhone = "";
            }
            // The admin row and the service-phone icon appear only when the admin name is
            // non-empty.
            if (userInfoBean.getAdmin_name() != null && !userInfoBean.getAdmin_name().equals("")) {

                llAdminname.setVisibility(View.VISIBLE);
                tvServiceRight.setText(userInfoBean.getAdmin_name());
                tvServerPhone.setVisibility(View.VISIBLE);
            } else {
                llAdminname.setVisibility(View.GONE);
            }

        } else {
            // The logged-out path hides the user's views; the user path above shows them again.
            tvService.setVisibility(View.GONE);
            llUserPhone.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse("res://com.qualaro.rentcar/" + R.mipmap.default_face);
            myFace.setImageURI(uri);
            isLoggedIn = false;
        }
    }

    @Override
    protected void afterViewInit() {
        StatusBarUtil.setLightMode(getActivity(), 0, null);
    }

    @Override
    protected void onUserInvisible() {
        Log.i("result", "stop:" + tag);
    }

    @OnClick({R.id.my_face, R.id.tv_login, R.id.rl_invoice, R.id.rl_bill, R.id.rl_comment,
            R.id.tv_server_phone})
    public void onclick(View v) {
        // The avatar and the login text share one case: when logged in it opens the profile page,
        // otherwise the login page. The three list rows use openPageRequireLogin instead of
        // checking isLoggedIn here.
        switch (v.getId()) {
            case R.id.my_face:
            case R.id.tv_login:
                if (isLoggedIn) {
                    openPage(UserInfoActivity.class);
                } else {
                    openPage(LoginActivity.class);
                }
                break;
            case R.id.tv_server_phone:
                // adminPhone stays empty until a profile with an admin mobile has been shown.
                callPhone(adminPhone);
                break;
            case R.id.rl_invoice:
                openPageRequireLogin(MyInvoiceActivity.class);

                break;
            case R.id.rl_bill:
                openPageRequireLogin(MyBillActivity.class);
                break;
            case R.id.rl_comment:
                openPageRequireLogin(MyCommentActivity.class);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Gives the same logged-out display as showUserInfo(null), plus a background on myFace
        // that showUserInfo never sets.
        if(loginStatus == 1){
            loginStatus = 0;
            isLoggedIn = false;
            tvService.setVisibility(View.GONE);
            llUserPhone.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            myFace.setBackgroundResource(R.drawable.layout_solid_white_two);
            Uri uri = Uri.parse("res://com.qualaro.rentcar/" + R.mipmap.default_face);
            myFace.setImageURI(uri);
        }

        // Runs after the loginStatus check. If both flags are set, the view first shows logged out
        // and then shows the fetched profile.
        if (needRefresh) {
            needRefresh = false;
            loadUserInfo();
        }
    }
}
