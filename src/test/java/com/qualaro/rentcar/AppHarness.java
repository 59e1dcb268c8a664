package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qualaro.rentcar.activity.CarPlaceActivity;
import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.activity.PlaceManageActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.config.ApiConfig;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.fragment.StrokeFragment;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.net.ApiService;
import com.qualaro.rentcar.net.NetConfig;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Runs the app as a user does: the customer-API stand-in on 127.0.0.1, screens started by the app
 * itself, replies let in on the main looper. Surefire forks a JVM for each test class, so each
 * class gets its own server and its own RetrofitClient pointed at it.
 */
public abstract class AppHarness {
    protected static final String PASSWORD = "123456";
    protected static final String INVITE = "XH2024";
    protected static ApiServer server;

    @Before
    public void startServer() {
        // The server is static and this class runs in its own JVM, so it is started once and every
        // test of the class shares it, along with its rows.
        if (server == null) {
            server = ApiServer.start();
            ApiConfig.BASE_URL = server.url();
        }
        // A test that fails inside pullWhileDown leaves the server out of service, so each test
        // puts it back in service first.
        server.down(false);
    }

    /** Each test is a new start of the app: its process-wide state as at launch. */
    @Before
    public void newProcess() {
        BaseFragment.afterLoginActivity = MainActivity.class;
        BaseFragment.isLoggedIn = false;
        UserCenterFragment.loginStatus = 0;
        UserCenterFragment.needRefresh = false;
        NetConfig.accessKey = 0;
        CarPlaceActivity.needReloadList = false;
        PlaceManageActivity.needsRefresh = false;
    }

    @After
    public void forgetLocation() {
        System.clearProperty("baidu.location.lat");
        System.clearProperty("baidu.location.lng");
        System.clearProperty("baidu.location.city");
    }

    /** Lets the main looper run until the condition holds (replies arrive there), at most 10 s. */
    protected static void await(String what, Callable<Boolean> done) {
        try {
            for (int i = 0; i < 500; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (done.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** Lets the 500 ms that the lists wait before they load pass. */
    protected static void settle() {
        // 600 ms of looper time is more than the 500 ms the lists wait, so their delayed load has
        // run when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A customer of the first provider, logged in as MainActivity finds one: the saved access key. */
    protected static void loggedIn(String mobile) {
        server.addCustomer(mobile, PASSWORD, INVITE);
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putInt("accesskey", server.accessKey(mobile)).putString("secret", "s").commit();
    }

    /** Types the mobile and password and logs in: the screen closes with 登录成功！. */
    protected static void logIn(LoginActivity login, String mobile, String password) {
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_pwd, password);
        click(login, R.id.tv_commit);
        await("login", login::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Where the location stand-in finds the user. */
    protected static void locatedIn(String city, double lat, double lng) {
        System.setProperty("baidu.location.lat", String.valueOf(lat));
        System.setProperty("baidu.location.lng", String.valueOf(lng));
        System.setProperty("baidu.location.city", city);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, intent);
    }

    /** As next, past the permission requests (which stay unanswered), as a controller to pause and resume it. */
    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // Permission requests reach the shadow as intents with no component. They are skipped
        // until the first intent that names a screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The sub-screen has finished with its result: the caller receives it. */
    protected static Intent handBack(Activity caller, Activity sub) {
        assertTrue(sub.getClass().getSimpleName() + " finished", sub.isFinishing());
        // The screens hand back result code 1, and the caller is given request code 1 below.
        assertEquals(1, shadowOf(sub).getResultCode());
        Intent result = shadowOf(sub).getResultIntent();
        // The result is matched to the sub-screen's own intent. The looper is then idled so that
        // the caller's onActivityResult work has run before the intent is returned.
        shadowOf(caller).receiveResult(sub.getIntent(), 1, result);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    protected static void dialed(Activity from, String number) {
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getDataString());
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Clicks are let through again on the looper (ButterKnife lets one click in at a time). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Clicks and waits for the toast the reply brings. */
    protected static void toast(Activity a, int id, String expected) {
        toast(a.findViewById(id), expected);
    }

    protected static void toast(View view, String expected) {
        // The count is taken before the tap, so an earlier toast with the same text cannot satisfy
        // the wait.
        int shown = ShadowToast.shownToastCount();
        tap(view);
        await("toast " + expected, () -> ShadowToast.shownToastCount() > shown);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** The confirm dialog shown, which asks the message: its 确定 button. */
    protected static View confirm(String message) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps the row of the latest list dialog. */
    protected static void choose(String item) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (item.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getChildAt(i), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** The texts a user sees on the screen, in layout order. */
    protected static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        // Every text is followed by " | " and trim() drops only the last space, so a non-empty
        // result ends with "|". Views that are INVISIBLE or GONE are skipped along with all their
        // children.
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            // An empty field shows its hint to the user, so the hint is what gets collected.
            if (shown.length() == 0) shown = ((TextView) view).getHint();
            if (shown != null && shown.length() > 0) out.append(shown).append(" | ");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The tab row of 首页, 行程, 我的: the pages hold tab layouts of their own under the same id, the main one follows the pager. */
    protected static TabLayout tabs(MainActivity main) {
        // This relies on layout order: the main tab row is the second child of the pager's parent.
        // The first R.id.tabLayout found could belong to a page.
        return (TabLayout) ((ViewGroup) main.findViewById(R.id.viewPager).getParent()).getChildAt(1);
    }

    /** The view of the page of that type (and "position" argument, where it has one). */
    protected static View page(FragmentActivity a, Class<? extends Fragment> type, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A page with no arguments matches any position.
            if (type.isInstance(f) && (f.getArguments() == null || f.getArguments().getInt("position") == position)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName() + " " + position);
    }

    /** The app from its start, on the 行程 tab. */
    protected static MainActivity trips() {
        MainActivity main = launch(MainActivity.class, new Intent());
        tabs(main).getTabAt(1).select();
        settle();
        return main;
    }

    /** A page of the 行程 tab, its tab picked. */
    protected static View tripPage(MainActivity main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof StrokeFragment)) continue;
            ((TabLayout) f.getView().findViewById(R.id.tabLayout)).getTabAt(position).select();
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                // The support fragment list can hold null slots, hence the null check.
                if (p != null && p.getArguments().getInt("position") == position) return p.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    /** A row of a 行程 page, once it has come. */
    protected static View tripRow(MainActivity main, int position, int index) {
        RecyclerView list = tripPage(main, position).findViewById(R.id.recycleview_stroke);
        // findViewByPosition only finds rows that have been laid out, so the first call doubles as
        // the wait for the reply.
        await("a row", () -> list.getLayoutManager().findViewByPosition(index) != null);
        return list.getLayoutManager().findViewByPosition(index);
    }

    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** A finger drag on the refresh layout in the view: down (dy > 0) refreshes, up at the end loads more. */
    protected static void pull(View root, int dy) {
        View layout = root.findViewById(R.id.refresh_layot);
        long t = SystemClock.uptimeMillis();
        // The drag lasts 30 ms, with an event every 10 ms. For dy = 300, y runs 200, 300, 500,
        // 500: the first move covers a third of the drag, and the last move and the release sit at
        // the full distance.
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < moves.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, moves[i], 100, 200 + (i == 0 ? 0 : i == 1 ? dy / 3 : dy), 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** The same drag while the server is out of service: the reload fails with its toast. */
    protected static void pullWhileDown(View root, int dy) {
        server.down(true);
        // Reset first, so a 服务器异常！ from an earlier step does not satisfy the wait.
        ShadowToast.reset();
        pull(root, dy);
        await("the failure", () -> "服务器异常！".equals(ShadowToast.getTextOfLatestToast()));
        server.down(false);
        // After the server is back, settle lets any delayed load that is still pending run.
        settle();
    }

    protected static JsonObject last(String table) {
        List<JsonObject> rows = server.rows(table);
        // Throws IndexOutOfBoundsException when the table is empty.
        return rows.get(rows.size() - 1);
    }

    protected static JsonObject find(List<JsonObject> rows, int id) {
        for (JsonObject row : rows) if (row.get("id").getAsInt() == id) return row;
        throw new AssertionError("no row " + id);
    }

    protected static JsonObject customer(String mobile) {
        for (JsonObject c : server.rows("customers")) {
            if (c.get("customer_mobile").getAsString().equals(mobile)) return c;
        }
        throw new AssertionError("no customer " + mobile);
    }

    /** The app's own ApiService, sending the saved access key as the screens do. */
    protected static ApiService api() {
        // Key 0 when nothing is saved, which is what a screen would send before login.
        NetConfig.accessKey = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getInt("accesskey", 0);
        return RetrofitClient.getInstance().getApiService();
    }

    protected static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), text);
    }

    /** Sends the request, which the stand-in takes (status 1); returns the id it gives. */
    protected static int saved(Observable<BaseEntity<CommonEntity>> call) {
        BaseEntity<CommonEntity> reply = call.blockingFirst();
        assertEquals(String.valueOf(reply.getData().getData()), 1, (int) reply.getData().getStatus());
        // The id arrives as a JSON number, which may be parsed as a Double. Number.intValue()
        // accepts either.
        return ((Number) reply.getData().getData()).intValue();
    }

    /** A 日租 order as the forms post it; returns its id. */
    protected static int order(String up, String down) {
        return saved(api().addOrder(json("{\"real_money\":0.0,\"id\":0,\"geton_time\":\"2030-05-01 09:30\",\"city_id\":1,\"car_category1_id\":1,"
                + "\"car_category2_id\":101,\"car_nums\":1,\"order_service_type\":1,\"require_content\":\"带儿童座椅\",\"customer_name\":\"张三\",\"customer_mobile\":\"13800000000\","
                + "\"ServiceDay\":{\"days\":1,\"geton_lat\":30.25,\"geton_lng\":120.16,\"geton_location\":\"杭州市" + up + "\",\"geton_location_short\":\"" + up + "\","
                + "\"getdown_lat\":30.24,\"getdown_lng\":120.1,\"getdown_location\":\"杭州市" + down + "\",\"getdown_location_short\":\"" + down + "\"}}")));
    }

    /** A 自驾 order (300 a day) as the form sends it, dispatched, and then finished or waiting for payment. */
    protected static int trip(boolean paid) {
        int order = saved(api().addOrder(json("{\"real_money\":0.0,\"id\":0,\"geton_time\":\"2030-05-01 09:30\","
                + "\"city_id\":1,\"car_category1_id\":1,\"car_category2_id\":101,\"car_nums\":1,\"order_service_type\":6,"
                + "\"customer_name\":\"张三\",\"customer_mobile\":\"13800000000\",\"ServiceDriving\":{\"days\":1,"
                + "\"geton_lat\":30.27,\"geton_lng\":120.13,\"geton_location\":\"杭州市西湖区文三路\",\"geton_location_short\":\"文三路\"}}")));
        // The bills and trips are keyed by the id from dispatch, not by the order id.
        int base = server.dispatch(order, "王师傅", "13700000000", "浙A12345");
        if (paid) server.finish(base);
        else server.toPay(base);
        return base;
    }

    /** A common place (常用地址) as the places screen saves it. */
    protected static void savePlace(int city, int type, String name, String shortName, String detail, double lat, double lng) {
        Map<String, String> place = new HashMap<>();
        place.put("city_id", String.valueOf(city));
        place.put("type", String.valueOf(type));
        // Type 1 takes icon 4, and every other type takes type − 2: type 2 → address_0.png, type 3
        // → address_1.png.
        place.put("icon", "address_" + (type == 1 ? 4 : type - 2) + ".png");
        place.put("address_name", name);
        place.put("address_short", shortName);
        place.put("address_detail", detail);
        place.put("lat", String.valueOf(lat));
        place.put("lng", String.valueOf(lng));
        saved(api().insertMapAddress(place));
    }
}
