/*
 * Shared base for the app's fragments. onCreateView inflates and binds the layout, requests
 * missing permissions, and then runs afterViewInit, initEvents and a lazy load. That lazy load
 * calls initViews only while the fragment is visible to the user. setUserVisibleHint repeats the
 * lazy load whenever visibility changes. It also owns the static login flag and post-login target
 * that BaseActivity uses, and repeats BaseActivity's helpers for navigation, Gson parsing, cached
 * user info, toasts and dialing.
 */
package com.qualaro.rentcar.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.qualaro.rentcar.MainActivity;
import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.utils.ObjectPrefsStore;
import com.qualaro.rentcar.utils.ToastUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseFragment extends Fragment {

    /**
     * Uses BaseFragment.class, so every subclass sees "BaseFragment" here.
     */
    protected final String className = BaseFragment.class.getSimpleName();

    protected boolean isViewCreated = false;

    protected boolean isDataLoaded = false;

    private View rootView;

    /**
     * Static and shared with BaseActivity. The open-page helpers reset it to MainActivity, and a
     * login-required launch stores the blocked target here.
     */
    public static Class<?> afterLoginActivity = MainActivity.class;

    /**
     * Static, so one value applies across every activity and fragment in the process.
     */
    public static boolean isLoggedIn = false;

    public String defaultEndTime="2045-1-1 0:00";//默认的日期

    private Unbinder unbinder;

    protected String[] permissions = {//定义APP需要动态申请的相关权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE
    };

    /**
     * 统一线程切换操作 (subscribeOn + observeOn)
     */
    public <T> ObservableTransformer<T, T> schedulerTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * 获取视图部局文件ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图对象
     */
    protected abstract void initViews();


    /**
     * 初始化事件监听
     */
    protected abstract void initEvents();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder=ButterKnife.bind(this,rootView);
        requestAppPermissions(permissions);
        isViewCreated = true;
        afterViewInit();
        initEvents();
        // Fragments outside a pager report visible by default, so initViews usually runs right
        // here. For pager pages made while hidden, it waits for setUserVisibleHint(true).
        lazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager can call this before onCreateView; isViewCreated is false then, so nothing
        // runs until the view exists.
        lazyLoad();
    }

    /**
     * isDataLoaded does not block a repeat, so initViews runs each time the fragment becomes
     * visible with its view alive. onUserInvisible fires only after at least one load.
     */
    private void lazyLoad() {
        if (isViewCreated) {
            if (getUserVisibleHint()) {
                // 数据懒加载操作
                initViews();
                isDataLoaded = true;
            } else if (isDataLoaded) {
                // 对用户不可见时的回调
                onUserInvisible();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags makes the next onCreateView load again from scratch.
        isViewCreated = false;
        isDataLoaded = false;
    }

    protected View getRootView() {
        return rootView;
    }

    protected void onUserInvisible() {
    }

    protected void afterViewInit() {
    }

    /**
     * 打开无需登录的页面
     */
    public void openPage(Class<?> cls) {
        afterLoginActivity = MainActivity.class;
        launch(cls, null, false, false);
    }

    public void openPage(Class<?> cls, Bundle data) {
        afterLoginActivity = MainActivity.class;
        launch(cls, data, false, false);
    }

    /**
     * 打开需要登录的页面
     */
    public void openPageRequireLogin(Class<?> cls) {
        launch(cls, null, false, true);
    }

    /**
     * Unlike BaseActivity.launch, this version does not finish an open LoginActivity. It uses
     * getActivity, so it only works while the fragment is attached.
     */
    public void launch(Class<?> cls, Bundle data, boolean clearTop, boolean needLogin) {
        Intent intent = new Intent();
        if (needLogin && !isLoggedIn) {//待登录设置
            afterLoginActivity = cls;
            cls = LoginActivity.class;
        }
        intent.setClass(getActivity(), cls);
        if (clearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    public void saveUserInfo(UserInfoBean bean) {
        ObjectPrefsStore.putObject(getActivity(), "userobj", "userbean", bean);
    }
    /**
     * 获取缓存用户信息
     */
    public UserInfoBean getUserInfo() {
        UserInfoBean bean = (UserInfoBean) ObjectPrefsStore.getObject(getActivity(), "userobj", "userbean");
        return bean;
    }

    /**
     * 为通用提示信息进行解析
     */
    public <T> T parseEntity(BaseEntity<CommonEntity> response, Class clazz, String successToast) {
        T data = null;
        // Unlike BaseActivity, any status other than 1, not only 0, shows the payload text as an
        // error toast and returns null.
        if (response.getData().getStatus() == 1) {//请求成功
            if (!successToast.equals("")) {
                ToastUtils.showToast(getActivity(), successToast);
            }
            Gson gson = new Gson();
            data = (T) gson.fromJson(gson.toJson(response.getData().getData()), clazz);
        } else {//请求失败
            ToastUtils.showToast(getActivity(), response.getData().getData().toString());
        }
        return data;
    }


    /**
     * data里的数据列表解析
     */
    public <T> List<T> parseDataList(BaseEntity<DataEntity> response, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = gson.fromJson(gson.toJson(response.getData().getList()), com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, new Type[]{clazz}));
        return list;
    }

    /**
     * 列表数据解析
     */
    public <T> List<T> parseList(BaseEntity<T> response, Class<T> clazz) {
        Gson gson = new Gson();
        List<T> list = gson.fromJson(gson.toJson(response.getData()), com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, new Type[]{clazz}));
        return list;
    }


    public void showNetworkError(Boolean isNetWorkErr) {
        if (isNetWorkErr) {
            ToastUtils.showToast(getActivity(), "网络连接异常,请检查网络设置！");
        } else {
            ToastUtils.showToast(getActivity(), "服务器异常！");
        }
    }

    /**
     * 申请指定的权限.
     */
    private void requestAppPermissions(String... permissions) {
        List<String> permissionList = findDeniedPermissions(permissions);
        if (null != permissionList && permissionList.size() > 0) {
            ActivityCompat.requestPermissions(getActivity(), permissionList.toArray(new String[permissionList.size()]), 0);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    public void callPhone(String mobile) {
        // No empty check here, unlike BaseActivity.callPhone; an empty string still opens the
        // dialer.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }


    public String getDefaultTime() {
        // 创建一个Date对象（默认为当前系统时间）
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        // 当前时间30分钟后的日期
        Date endTime = new Date(date.getTime() + 30 * 1000 * 60);
        return sdf.format(endTime);
    }
}
