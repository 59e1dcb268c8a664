/*
 * Home tab screen that shows six service entries, loads the customer profile when
 * NetConfig.accessKey is non-zero, and fetches the city list again on each resume. initEvents
 * applies icon fonts to the entry labels, then either calls loadUserInfo or clears the inherited
 * isLoggedIn flag. loadUserInfo saves the profile through saveUserInfo and shows its boss name in
 * the title. Every entry tap goes through openService, which opens HomeFunctionActivity only while
 * the static cityList is non-empty.
 */
package com.qualaro.rentcar.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.activity.HomeFunctionActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CityBean;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.net.NetConfig;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Root view of the fragment, read from getRootView on the first initEvents call and kept after
     * that.
     */
    private View rootView;

    @BindView(R.id.tv_rz)
    TextView tvRz;
    @BindView(R.id.tv_brz)
    TextView tvBrz;
    @BindView(R.id.tv_jj)
    TextView tvJj;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_zj)
    TextView tvZj;
    @BindView(R.id.tv_ykj)
    TextView tvYkj;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Static, so every HomeFragment instance shares it and it outlives any one of them. onResume
     * clears and refills it, and openService reads only its size.
     */
    public static List<CityBean> cityList = new ArrayList<>();


    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_1;
    }

    @Override
    protected void initEvents() {

        if (rootView == null) {
            rootView = getRootView();
        }

        // Both fonts are loaded from the app assets on each initEvents call. tvSj gets the second
        // font and the other five labels get the first.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        Typeface iconfont2 = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");

        tvRz.setTypeface(iconfont);
        tvBrz.setTypeface(iconfont);
        tvJj.setTypeface(iconfont);
        tvSj.setTypeface(iconfont2);
        tvZj.setTypeface(iconfont);
        tvYkj.setTypeface(iconfont);

        // A zero accessKey skips the network call and marks the fragment as logged out at once.
        if (NetConfig.accessKey != 0) {
            loadUserInfo();
        } else {
            isLoggedIn = false;
        }
    }

    /**
     * Requests the customer info and runs it through schedulerTransformer. On success it parses
     * the payload into a UserInfoBean and updates the saved state and the title. On failure it
     * only shows a toast and leaves isLoggedIn as it was.
     */
    private void loadUserInfo() {
        RetrofitClient.getInstance()
                .getApiService()
                .getCustomerInfo()
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<CommonEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                        // parseEntity may return null. Both branches pass the result to
                        // saveUserInfo, so a null result is saved too, and isLoggedIn is set by
                        // whether a bean came back.
                        UserInfoBean userInfoBean = parseEntity(entity, UserInfoBean.class, "");
                        if (userInfoBean != null) {
                            saveUserInfo(userInfoBean);
                            if (userInfoBean != null && userInfoBean.getBoss_name() != null) {
                                // When boss_name is null the title keeps its earlier text.
                                tvTitle.setText(userInfoBean.getBoss_name());
                            }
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

    @Override
    protected void afterViewInit() {
        StatusBarUtil.setLightMode(getActivity(), 0, null);
    }

    @Override
    protected void onUserInvisible() {
    }

    /**
     * Builds the extras for HomeFunctionActivity. "postion" holds 0 to 4 depending on the entry.
     * The first two entries both use postion 0 and differ only by "bus-postion" 0 or 1. Example:
     * tapping ll_brz sends postion 0 and bus-postion 1, while tapping ll_zj sends postion 3 and no
     * bus-postion.
     */
    @OnClick({R.id.ll_rz, R.id.ll_brz, R.id.ll_jj, R.id.ll_sj, R.id.ll_zj, R.id.ll_ykj})
    public void onclick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_rz:
                bundle.putInt("postion", 0);
                bundle.putInt("bus-postion", 0);
                openService(bundle);
                break;
            case R.id.ll_brz:
                bundle.putInt("postion", 0);
                bundle.putInt("bus-postion", 1);
                openService(bundle);
                break;
            case R.id.ll_jj:
                bundle.putInt("postion", 1);
                openService(bundle);
                break;
            case R.id.ll_sj:
                bundle.putInt("postion", 2);
                openService(bundle);
                break;
            case R.id.ll_zj:
                bundle.putInt("postion", 3);
                openService(bundle);
                break;
            case R.id.ll_ykj:
                bundle.putInt("postion", 4);
                openService(bundle);
                break;
            default:
                break;
        }
    }

    @Override public void onResume() {
        super.onResume();
        // The list is cleared before the request is sent. A tap between resume and the cities
        // response therefore finds an empty list and shows the toast instead of the page. If the
        // request fails, the list stays empty.
        cityList.clear();

        RetrofitClient.getInstance().getApiService().getCities().compose(schedulerTransformer()).subscribe(
                new HttpSubscriber() {
                    @Override protected void onSuccess(BaseEntity entity) throws Exception {
                        // Appended one by one to the static list, emptied first, so two resumes
                        // that overlap leave no duplicates.
                        List<CityBean> temp = parseList(entity, CityBean.class);
                        cityList.clear();
                        for (int i = 0; i < temp.size(); i++) {
                            cityList.add(temp.get(i));
                        }
                    }

                    @Override protected void onException(Throwable throwable, boolean isNetworkError)
                            throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }

    /**
     * Gate for all six entries. With at least one city it opens HomeFunctionActivity with the
     * bundle; otherwise it shows a toast and opens nothing.
     */
    private void openService(Bundle bundle) {
        if (cityList.size() > 0)
            openPage(HomeFunctionActivity.class, bundle);
        else
            ToastUtils.showToast(getActivity(), "暂无可服务城市!");

    }
}
