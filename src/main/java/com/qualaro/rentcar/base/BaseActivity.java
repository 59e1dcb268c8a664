/*
 * Shared base for the app's activities. onCreate initialises the map SDK, sets the subclass
 * layout, makes the status bar translucent, binds views with ButterKnife, asks for missing runtime
 * permissions, and then calls initViews and initEvents in that order. The navigation helpers read
 * and write the login flag and the post-login target, which are statics on BaseFragment, so
 * activities and fragments share one login-redirect state. A touch outside a focused EditText
 * hides the soft keyboard. The remaining helpers parse server envelopes with Gson, cache the user
 * profile, show toasts, dial numbers and format dates.
 */
package com.qualaro.rentcar.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.qualaro.rentcar.LQApp;
import com.qualaro.rentcar.MainActivity;
import com.qualaro.rentcar.activity.FindPwdActivity;
import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.utils.ObjectPrefsStore;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.DialogManager;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the layout id, initViews and initEvents; onCreate calls them in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract int getLayoutId();

    /**
     * 初始化视图对象
     */
    public abstract void initViews();

    /**
     * 初始化事件监听
     */
    public abstract void initEvents();

    /**
     * Uses getClass, so it holds the concrete subclass's simple name.
     */
    protected final String className = getClass().getSimpleName();

    private Unbinder unbinder;

    private boolean checkPermissions = true;

    private boolean showLoading = true;

    private boolean fromLogin = false;

    /**
     * Every entry is checked in onCreate, and the missing ones are requested under request code 0,
     * which onRequestPermissionsResult expects.
     */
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
        // Subscribing on the io scheduler and observing on the main thread lets network work run
        // off the UI thread while subscribers can still touch views.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 在使用SDK各组件,包括地图和定位SDK时，必须先初始化引擎.
        SDKInitializer.initialize(getApplicationContext());
        // The map SDK has to be initialised before this point, because inflating a layout that
        // holds map views needs the engine ready.
        setContentView(getLayoutId());

        com.statusbar.util.StatusBarUtil.setTranslucentForImageView(BaseActivity.this, 0, null);//沉浸式 - 状态栏透明

        beforeViewInit();//视图初始化前的操作
        if (BaseFragment.isLoggedIn) {//用户已登陆
            getUserInfo();//初始化用户信息
        }
        //视图初始化
       unbinder= ButterKnife.bind(this);
        // Binding happens after setContentView so the views exist; initViews runs after binding so
        // subclasses can use the bound fields.
        requestAppPermissions(permissions);//进行动态权限申请
        initViews();
        initEvents();
    }

    /**
     * 在视图初始化前进行的操作
     */
    protected void beforeViewInit() {
    }

    /**
     * 点击EditText以外区域,关闭键盘的使用。
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN can hide the keyboard; the event is still dispatched normally
        // afterwards, so the touched view gets it too.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isTouchOutside(currentFocus, event)) {
                InputMethodManager im = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                if (im != null) {
                    im.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        } else {
            // Other actions follow the same route as the default dispatch: the window hierarchy
            // first, and onTouchEvent only when nothing consumed the event.
            if (getWindow().superDispatchTouchEvent(event)) {
                return true;
            }
            return onTouchEvent(event);
        }
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * rectangle in window coordinates; a null or non-EditText view gives false. The bounds are
     * strict, so for an EditText at left 100, top 200, size 300x50, a touch at (150, 220) is
     * inside but one at (100, 220) counts as outside.
     */
    public boolean isTouchOutside(View view, MotionEvent event) {
        boolean isTouchOutside = false;
        if (view != null && view instanceof EditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击EditText区域
            } else {
                isTouchOutside = true;
            }
        }
        return isTouchOutside;
    }

    /**
     * 点击EditText后,软键盘谈出
     */
    public void focusEditText(final Activity mActivityInstance, final EditText editText) {
        // Making the field focusable in touch mode before requestFocus lets the focus request
        // succeed; the window soft-input mode then keeps the keyboard shown.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        Window window = mActivityInstance.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 打开无需登录的页面
     */
    public void openPage(Class<?> cls) {
        // Resetting the post-login target drops any target left by an earlier login redirect.
        BaseFragment.afterLoginActivity = MainActivity.class;
        launch(cls, null, false, false);
    }

    public void openPage(Class<?> cls, Bundle data) {
        BaseFragment.afterLoginActivity = MainActivity.class;
        launch(cls, data, false, false);
    }

    public void openPageClearTop(Class<?> cls) {
        BaseFragment.afterLoginActivity = MainActivity.class;
        launch(cls, null, true, false);
    }

    /**
     * 打开需要登录的页面
     */
    public void openPageRequireLogin(Class<?> cls) {
        launch(cls, null, false, true);
    }

    /**
     * Finishes any open LoginActivity first, except when opening password recovery, so that the
     * login screen stays beneath that page.
     */
    public void launch(Class<?> cls, Bundle data, boolean clearTop, boolean needLogin) {
        if (cls != FindPwdActivity.class) {
            LQApp.finishActivity("LoginActivity");
        }
        Intent intent = new Intent();
        // When login is required and missing, the target is stored in afterLoginActivity and
        // LoginActivity opens instead.
        if (needLogin && !BaseFragment.isLoggedIn) {//待登录设置
            BaseFragment.afterLoginActivity = cls;
            cls = LoginActivity.class;
        }
        // cls is either the requested page or LoginActivity; LoginActivity reads
        // afterLoginActivity to decide where to go next.
        intent.setClass(this, cls);
        if (clearTop) {
            // CLEAR_TOP removes the activities above an existing instance of the target in the
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    /**
     * 申请指定的权限.
     */
    private void requestAppPermissions(String... permissions) {
        // Requests only what is still missing. If every permission is already granted, no system
        // dialog appears and onRequestPermissionsResult is not called.
        List<String> permissionList = findDeniedPermissions(permissions);
        if (null != permissionList && permissionList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), 0);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is listed when it is not granted, or when the system says a rationale
            // should be shown.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否所有的权限都已经授权
     */
    private boolean isAllGranted(int[] grantResults) {
        // An empty result array, which a cancelled request produces, counts as all granted, so no
        // dialog follows.
        boolean res = true;
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                res = false;
                break;
            }
        }
        return res;
    }

    /**
     * 系统询问弹框
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("标题");
        builder.setMessage("消息");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {//点击取消直接关闭当前界面
                // Refusing to open settings closes the current screen.
                finish();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //进入系统权限设置APP详情界面
                openAppSettings();
            }
        });
        // Back and outside taps cannot dismiss the dialog, so the user has to choose one of the
        // two buttons.
        builder.setCancelable(false);//不允许用户点击弹框外部撤销
        builder.show();
    }

    /**
     * 进入APP详情设置页面，显示当前apk具体权限情况
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app's details page, where the user
        // can grant permissions by hand.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 matches the request made in requestAppPermissions.
        if (requestCode == 0) {
            if (!isAllGranted(grantResults)) {//进行权限审核
                showPermissionDialog();
            }
        }
    }

    /**
     * 为通用提示信息进行解析
     */
    public <T> T parseEntity(BaseEntity<CommonEntity> response, Class clazz, String successToast) {
        T data = null;
        // Status 1 turns the data payload into clazz by writing it back to JSON and reading it as
        // that class, because Gson first parsed it without knowing the target type. Status 0 shows
        // the payload text as the error message. Any other status returns null without a toast.
        if (response.getData().getStatus() == 1) {//请求成功
            // An empty successToast shows no toast; a null one throws.
            if (!successToast.equals("")) {
                ToastUtils.showToast(this, successToast);
            }
            Gson gson = new Gson();
            data = (T) gson.fromJson(gson.toJson(response.getData().getData()), clazz);
        } else if (response.getData().getStatus() == 0) {//请求失败
            ToastUtils.showToast(this, response.getData().getData().toString());
        }
        return data;
    }

    /**
     * 列表数据解析
     */
    public <T> List<T> parseList(BaseEntity<T> response, Class<T> clazz) {
        Gson gson = new Gson();
        // Type erasure hides T at runtime, so an ArrayList<clazz> type is built explicitly. If the
        // data is null, the round trip gives "null" and the method returns null.
        List<T> list = gson.fromJson(gson.toJson(response.getData()), com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, new Type[]{clazz}));
        return list;
    }


    /**
     * data里的数据列表解析
     */
    public <T> List<T> parseDataList(BaseEntity<DataEntity> response, Class<T> clazz) {
        Gson gson = new Gson();
        // Same round trip as parseList, but it reads the list field nested inside the DataEntity
        // payload.
        List<T> list = gson.fromJson(gson.toJson(response.getData().getList()), com.google.gson.internal.$Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, new Type[]{clazz}));
        return list;
    }

    public void saveUserInfo(UserInfoBean bean) {
        // The profile is stored under file key userobj and entry userbean; getUserInfo reads the
        // same pair.
        ObjectPrefsStore.putObject(this, "userobj", "userbean", bean);
    }

    public UserInfoBean getUserInfo() {
        UserInfoBean bean = (UserInfoBean) ObjectPrefsStore.getObject(this, "userobj", "userbean");
        return bean;
    }


    public void showNetworkError(Boolean isNetWorkErr) {
        // true selects the network-connection message, false the server-error message.
        if (isNetWorkErr) {
            ToastUtils.showToast(this, "网络连接异常,请检查网络设置！");
        } else {
            ToastUtils.showToast(this, "服务器异常！");
        }
    }

    /**
     * 拨打电话
     */
    public void callPhone(String mobile) {
        if (!mobile.equals("")) {
            // ACTION_DIAL only opens the dialer with the number filled in, so the CALL_PHONE
            // permission is not used here. A null mobile throws on equals.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        } else {
            ToastUtils.showToast(this, "手机号为空！");
        }
    }

    /**
     * 格式化日期，返回yyyy-MM-dd格式
     */
    public static String formatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String formatDate = "";
        try {
            // Parsing and re-formatting normalises the date. For example, "2018-6-5 10:00" becomes
            // "2018-06-05", since parse ignores trailing text. SimpleDateFormat is lenient by
            // default, so "2018-13-01" rolls over to "2019-01-01". Unparseable text returns an
            // empty string.
            formatDate = sdf.format(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatDate;
    }

    public RequestBody createRequestBody(String json) {
        // Sends the string as a JSON body with an explicit UTF-8 charset.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    @Override
    protected void onDestroy() {
        // The shared dialog is dismissed before super.onDestroy, so it does not outlive this
        // window.
        DialogManager.dismiss();//清除对话框
        super.onDestroy();
    }

}
