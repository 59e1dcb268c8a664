/*
 * Drives the service forms end to end through Robolectric and checks the order JSON the server
 * records. Every test starts with open(), which logs in a new account, launches MainActivity,
 * waits for the city list and the company title, taps a home tile and returns the requested form
 * fragment. open() also sets the mobile, main and home fields that the later helpers read, so it
 * must run before any of them. The step helpers each tap a row, take the sub-screen started from
 * home, fill it in and hand its result back. submit() then follows the app to the trips tab and
 * returns the last stored order for assertOrder() and assertService().
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qualaro.rentcar.activity.CarPlaceActivity;
import com.qualaro.rentcar.activity.ChangePassengerActivity;
import com.qualaro.rentcar.activity.CityActivity;
import com.qualaro.rentcar.activity.HomeFunctionActivity;
import com.qualaro.rentcar.fragment.HomeFragment;
import com.qualaro.rentcar.fragment.home.CharteredBusFragment;
import com.qualaro.rentcar.fragment.home.DrivingFragment;
import com.qualaro.rentcar.fragment.home.FixedPriceFragment;
import com.qualaro.rentcar.fragment.home.PlaneFragment;
import com.qualaro.rentcar.fragment.home.StationFragment;
import com.qualaro.rentcar.fragment.home.charteredbus.BusItemLFragment;
import com.qualaro.rentcar.fragment.home.charteredbus.BusItemRFragment;
import com.qualaro.rentcar.fragment.home.plane.PlaneItemLFragment;
import com.qualaro.rentcar.fragment.home.plane.PlaneItemRFragment;
import com.qualaro.rentcar.fragment.home.station.StationItemLFragment;
import com.qualaro.rentcar.fragment.home.station.StationItemRFragment;
import com.qualaro.rentcar.fragment.stroke.StrokeItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/**
 * Ordering from the home tab: each form filled through its own screens and
 * sub-screens (time dialog, place picker, car cards, counts, passenger and remark screen), sent, and
 * found in the stand-in and under 服务前; then the checks and reload rules the forms rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeOrderTest extends AppHarness {
    /**
     * Counts open() calls across the class, so each call logs in with its own mobile: the first
     * call gives "1370000" + 1001, that is 13700001001.
     */
    private static int customers;
    /**
     * The logged-in mobile; forms that skip passenger() expect it as customer_mobile, with an
     * empty customer_name.
     */
    private String mobile;
    private MainActivity main;
    /**
     * The service screen a tile opened; every sub-screen is taken from it and handed back to it.
     */
    private HomeFunctionActivity home;

    // ---------------------------------------------------------------- the eight forms, filled and sent

    @Test
    public void dayRental() {
        BusItemLFragment form = open(R.id.ll_rz, BusItemLFragment.class);
        locatedIn("杭州市", 30.25, 120.16);
        time(form, R.id.ll_seletetime);
        // The first pick-up place loads the car list, which noCarsAfterAFailed needs to see before
        // the server goes down.
        place(form, R.id.rl_car_up, null, "杭州站");
        noCarsAfterAFailed(form, () -> place(form, R.id.rl_car_up, null, "杭州站"));
        // The place chosen after the failed reload is the one the order carries; the keyword 西湖
        // finds the scenic area.
        place(form, R.id.rl_car_up, "西湖", "西湖风景名胜区");
        place(form, R.id.rl_car_down, null, "杭州东站");
        car(form, 0, "经济型");
        // amount_view_one counts days and amount_view_two counts cars; both start at 1, so one tap
        // each gives 2 days and 2 cars.
        plus(form, R.id.amount_view_one);
        plus(form, R.id.amount_view_two);
        passenger(form, "王五", "13911112222", "带儿童座椅");
        JsonObject order = submit(form, "西湖风景名胜区");
        // Service type 1 in city 1 (杭州市, where the user is located), car category 1 with sub-type
        // 101, and 2 cars.
        assertOrder(order, 1, 1, 1, 101, 2, "王五", "13911112222", "带儿童座椅");
        assertService(order, "ServiceDay", 2, "西湖风景名胜区", "杭州东站");
    }

    @Test
    public void halfDayRental() {
        BusItemRFragment form = open(R.id.ll_brz, BusItemRFragment.class);
        time(form, R.id.ll_seletetime);
        place(form, R.id.rl_car_up, null, "杭州东站");
        noCarsAfterAFailed(form, () -> place(form, R.id.rl_car_up, null, "杭州东站"));
        place(form, R.id.rl_car_up, null, "杭州站");
        place(form, R.id.rl_car_down, "武林", "武林广场");
        car(form, 1, "7座商务");
        passenger(form, "赵六", "13922223333", "");
        JsonObject order = submit(form, "武林广场");
        assertOrder(order, 2, 1, 2, 201, 1, "赵六", "13922223333", "");
        assertService(order, "ServiceHalf", 1, "杭州站", "武林广场");
        // An empty remark leaves the row showing its label 行程备注.
        assertEquals("行程备注", text(form, R.id.tv_remark_));
    }

    @Test
    public void airportPickUpInAnotherCityAtItsOtherAirport() {
        PlaneItemLFragment form = open(R.id.ll_jj, PlaneItemLFragment.class);
        // The form starts in the first service city and shows that city's first airport.
        await("the city's first airport", () -> text(form, R.id.tv_airport).equals("萧山国际机场"));
        tap(view(form, R.id.ll_city));
        choose("上海市");
        await("the new city's airports", () -> text(form, R.id.tv_airport).equals("浦东国际机场"));
        // The airport picked during the failing reload is picked again once the server is back, so
        // that the cars load.
        noCarsAfterAFailed(form, () -> {
            tap(view(form, R.id.ll_airport));
            choose("虹桥国际机场");
        });
        tap(view(form, R.id.ll_airport));
        choose("虹桥国际机场");
        ((EditText) view(form, R.id.et_content)).setText("MU5137");
        time(form, R.id.rl_upcar_time);
        // The location moves to 上海市 so that the drop-off search runs in the city now chosen.
        locatedIn("上海市", 31.23, 121.47);
        place(form, R.id.rl_car_down, null, "上海站");
        car(form, 0, "舒适型");
        passenger(form, "孙七", "13933334444", "两件行李");
        JsonObject order = submit(form, "上海站");
        assertOrder(order, 3, 2, 1, 102, 1, "孙七", "13933334444", "两件行李");
        JsonObject hall = assertService(order, "ServiceDownHall", 0, null, "上海站");
        assertEquals("MU5137", hall.get("flight_number").getAsString());
        assertEquals(13, hall.get("service_airport_id").getAsInt());
    }

    @Test
    public void airportDropOff() {
        PlaneItemRFragment form = open(R.id.ll_jj, PlaneItemRFragment.class);
        // The drop-off form is tab 1 of PlaneFragment's own tab row, reached through the pick-up
        // tile.
        tap(tab(fragment(home.getSupportFragmentManager(), PlaneFragment.class).getView(), 1));
        await("the city's first airport", () -> text(form, R.id.tv_airport).equals("萧山国际机场"));
        time(form, R.id.rl_upcar_time);
        place(form, R.id.rl_car_down, null, "杭州东站");
        car(form, 4, "C型房车");
        plus(form, R.id.amount_view_two);
        JsonObject order = submit(form, "杭州东站");
        // No passenger was entered, so the name is empty, the phone is the account's own, and the
        // remark is not checked.
        assertOrder(order, 4, 1, 5, 501, 2, "", mobile, null);
        assertEquals(11, assertService(order, "ServiceUpHall", 0, "杭州东站", null).get("service_airport_id").getAsInt());
    }

    @Test
    public void stationPickUpInAnotherCityAtItsOtherStation() {
        StationItemLFragment form = open(R.id.ll_sj, StationItemLFragment.class);
        await("the city's first station", () -> text(form, R.id.tv_station).equals("杭州东站"));
        ((EditText) view(form, R.id.et_content)).setText("G7311");
        time(form, R.id.rl_upcar_time);
        place(form, R.id.rl_car_down, "西湖", "西湖风景名胜区");
        car(form, 2, "19座中巴");
        // the city and the station chosen after the place are the order's; the car tab stays
        tap(view(form, R.id.ll_city));
        choose("上海市");
        await("the new city's stations", () -> text(form, R.id.tv_station).equals("上海虹桥站"));
        noCarsAfterAFailed(form, () -> {
            tap(view(form, R.id.ll_station));
            choose("上海站");
        });
        tap(view(form, R.id.ll_station));
        choose("上海站");
        settle();
        // The city and station change reloads the cars of the same tab, so 19座中巴 must be tapped
        // again.
        tap(row((RecyclerView) view(form, R.id.recycleview_bus), "19座中巴"));
        passenger(form, "周八", "13944445555", "");
        JsonObject order = submit(form, "西湖风景名胜区");
        assertOrder(order, 7, 2, 3, 301, 1, "周八", "13944445555", "");
        JsonObject station = assertService(order, "ServiceDownStation", 0, null, "西湖风景名胜区");
        assertEquals("G7311", station.get("train_number").getAsString());
        assertEquals(24, station.get("service_station_id").getAsInt());
    }

    @Test
    public void stationDropOffInAnotherCity() {
        StationItemRFragment form = open(R.id.ll_sj, StationItemRFragment.class);
        tap(tab(fragment(home.getSupportFragmentManager(), StationFragment.class).getView(), 1));
        await("the city's first station", () -> text(form, R.id.tv_station).equals("杭州东站"));
        time(form, R.id.rl_upcar_time);
        // Locating in 南京市 makes the place search run there, before the form's city is changed to
        // match.
        locatedIn("南京市", 32.04, 118.78);
        place(form, R.id.rl_car_down, "新街口", "新街口");
        car(form, 1, "7座商务");
        noCarsAfterAFailed(form, () -> {
            tap(view(form, R.id.ll_station));
            choose("杭州站");
        });
        // the city chosen after the place is the order's; the car tab stays
        tap(view(form, R.id.ll_city));
        choose("南京市");
        await("the new city's stations", () -> text(form, R.id.tv_station).equals("南京南站"));
        settle();
        // After the reload the car has to be picked again from the same tab.
        tap(row((RecyclerView) view(form, R.id.recycleview_bus), "7座商务"));
        JsonObject order = submit(form, "新街口");
        assertOrder(order, 8, 3, 2, 201, 1, "", mobile, null);
        assertEquals(25, assertService(order, "ServiceUpStation", 0, "新街口", null).get("service_station_id").getAsInt());
    }

    @Test
    public void selfDrive() {
        DrivingFragment form = open(R.id.ll_zj, DrivingFragment.class);
        time(form, R.id.rl_upcar_time);
        place(form, R.id.rl_car_down, null, "杭州东站");
        car(form, 3, "35座大巴");
        // a new place reloads the cars of the tab still chosen
        place(form, R.id.rl_car_down, null, "杭州站");
        tap(row((RecyclerView) view(form, R.id.recycleview_bus), "53座大巴"));
        plus(form, R.id.amount_view_one);
        // Two taps raise the days from 1 to 3, which assertService checks below.
        plus(form, R.id.amount_view_one);
        passenger(form, "吴九", "13955556666", "需要发票");
        JsonObject order = submit(form, "杭州站");
        assertOrder(order, 6, 1, 4, 402, 1, "吴九", "13955556666", "需要发票");
        assertService(order, "ServiceDriving", 3, "杭州站", null);
    }

    @Test
    public void fixedPrice() {
        FixedPriceFragment form = open(R.id.ll_ykj, FixedPriceFragment.class);
        time(form, R.id.rl_upcar_time);
        place(form, R.id.rl_car_up, null, "杭州站");
        // With a pick-up but no drop-off this form refuses the commit, unlike 日租, which passes
        // with either place.
        commit(form, "请选择上下车地点");
        noCarsAfterAFailed(form, () -> place(form, R.id.rl_car_up, null, "杭州站"));
        place(form, R.id.rl_car_up, null, "杭州东站");
        place(form, R.id.rl_car_down, "机场", "杭州萧山国际机场");
        car(form, 1, "豪华商务");
        plus(form, R.id.amount_view_two);
        passenger(form, "郑十", "13966667777", "准时");
        JsonObject order = submit(form, "杭州萧山国际机场");
        assertOrder(order, 5, 1, 2, 202, 2, "郑十", "13966667777", "准时");
        assertService(order, "ServiceFixed", 1, "杭州东站", "杭州萧山国际机场");
    }

    // ---------------------------------------------------------------- the home tab, the place picker, the checks

    @Test
    public void eachTileOpensItsServiceOnItsTabAndTheTitleFollowsTheTab() {
        open(R.id.ll_rz, BusItemLFragment.class);
        // Each entry holds the tile, the expected outer page and, for page 0, the expected page of
        // CharteredBusFragment's inner pager; 日租 and 半日租 share outer page 0.
        int[][] tiles = {{R.id.ll_rz, 0, 0}, {R.id.ll_brz, 0, 1}, {R.id.ll_jj, 1, 0}, {R.id.ll_sj, 2, 0}, {R.id.ll_zj, 3, 0}, {R.id.ll_ykj, 4, 0}};
        // Indexed by outer page, so titles[3] is 自驾.
        String[] titles = {"日租", "接送机", "接送站", "自驾", "一口价"};
        for (int[] tile : tiles) {
            click(main, tile[0]);
            // Each tap starts a new HomeFunctionActivity from main; home is reassigned, so the tab
            // checks after the loop use the last one.
            home = next(main, HomeFunctionActivity.class);
            assertEquals(tile[1], ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
            assertEquals(titles[tile[1]], text(home, R.id.tv_title));
            if (tile[1] == 0) {
                Fragment bus = fragment(home.getSupportFragmentManager(), CharteredBusFragment.class);
                assertEquals(tile[2], ((ViewPager) view(bus, R.id.viewPager)).getCurrentItem());
            }
        }
        // Tapping tab 3 of the outer tab row moves the pager and changes the title with it.
        tap(tab(home.getWindow().getDecorView(), 3));
        assertEquals("自驾", text(home, R.id.tv_title));
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        // no service city (as when GetList lists none): a toast and no screen
        HomeFragment.cityList.clear();
        while (shadowOf(main).getNextStartedActivity() != null) continue;
        // The loop above drained the starts left by the tile taps, so the null check below sees
        // only this tap.
        click(main, R.id.ll_jj);
        assertEquals("暂无可服务城市!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void thePlacePickerFindsPlacesInTheLocatedCityAndGivesBackASavedOne() {
        DrivingFragment form = open(R.id.ll_zj, DrivingFragment.class);
        // Two places in city 3 and one in city 1; only the located city's places are expected in
        // the picker.
        savePlace(3, 2, "家", "颐和路", "江苏省南京市鼓楼区颐和路8号", 32.06, 118.77);
        savePlace(3, 1, "玄武湖边", "玄武湖公园", "江苏省南京市玄武区玄武巷1号", 32.075, 118.797);
        savePlace(1, 1, "西湖边", "断桥", "浙江省杭州市西湖区北山街", 30.26, 120.15);
        locatedIn("南京市", 32.04, 118.78);
        CarPlaceActivity picker = picker(form, R.id.rl_car_down);
        assertEquals("南京市", text(picker, R.id.tv_cityname));
        RecyclerView found = (RecyclerView) picker.findViewById(R.id.recycleview_poi);
        row(found, "南京南站");
        row(found, "南京站");
        type(picker, R.id.et_search, "码头");
        // Idling the main looper lets the search finish, so that its toast can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals("no place of the last search", 0, found.getChildCount());
        // the city's saved places: 家 (type 2) in the first tile, 公司 not set, the others, then 添加
        final RecyclerView saved = (RecyclerView) picker.findViewById(R.id.recycleview);
        await("the saved places", () -> visibleTexts(saved).equals("家 | 公司 | 玄武湖边 | 添加 |"));
        // 公司 shows as an empty slot, so tapping it toasts instead of returning a place.
        tap(row(saved, "公司"));
        assertEquals("该地址未设置！", ShadowToast.getTextOfLatestToast());
        tap(row(saved, "家"));
        handBack(home, picker);
        assertEquals("颐和路", text(form, R.id.tv_downplace));
        time(form, R.id.rl_upcar_time);
        car(form, 0, "经济型");
        JsonObject order = submit(form, "颐和路");
        // The saved place's city, 3, becomes the order's city, together with its full address and
        // latitude.
        assertEquals(3, order.get("city_id").getAsInt());
        JsonObject driving = order.getAsJsonObject("ServiceDriving");
        assertEquals("江苏省南京市鼓楼区颐和路8号", driving.get("geton_location").getAsString());
        assertEquals(32.06, driving.get("geton_lat").getAsDouble(), 1e-9);
    }

    @Test
    public void aCityChosenInThePickerIsSearchedThereAndBecomesTheOrdersCity() {
        BusItemLFragment form = open(R.id.ll_rz, BusItemLFragment.class);
        tap(view(form, R.id.rl_car_up));
        ActivityController<CarPlaceActivity> controller = open(home, CarPlaceActivity.class);
        CarPlaceActivity picker = controller.get();
        assertEquals("杭州市", text(picker, R.id.tv_cityname)); // no fix: the first service city
        click(picker, R.id.ll_city);
        CityActivity cities = next(picker, CityActivity.class);
        tap(row((RecyclerView) cities.findViewById(R.id.recycleview), "上海市"));
        assertTrue(cities.isFinishing());
        // Pausing and resuming the picker, as a return from CityActivity does, is what makes it
        // show the chosen city.
        controller.pause().resume();
        assertEquals("上海市", text(picker, R.id.tv_cityname));
        tap(row((RecyclerView) picker.findViewById(R.id.recycleview_poi), "上海虹桥站"));
        handBack(home, picker);
        time(form, R.id.ll_seletetime);
        car(form, 0, "经济型");
        // 上海市 is city 2, so the order follows the picker's city and not the first service city.
        assertEquals(2, submit(form, "上海虹桥站").get("city_id").getAsInt());
    }

    @Test
    public void theFormsOfAScreenRestoredBeforeTheCitiesArriveStartWithoutACity() {
        // Emptying the list first means the forms are built before any city is known.
        HomeFragment.cityList.clear();
        // Opens the service screen on page 1, the airport forms.
        home = launch(HomeFunctionActivity.class, new Intent().putExtra("postion", 1));
        for (Class<? extends Fragment> form : Arrays.asList(PlaneItemLFragment.class, PlaneItemRFragment.class,
                StationItemLFragment.class, StationItemRFragment.class)) {
            assertEquals("", text(fragment(home.getSupportFragmentManager(), form), R.id.tv_cityname));
        }
    }

    @Test
    public void theFormsCheckTheirFieldsInOrder() {
        // The order count is recorded so the end of the test can check that no refused commit
        // created an order.
        int orders = server.rows("orders").size();
        BusItemLFragment day = open(R.id.ll_rz, BusItemLFragment.class);
        commit(day, "上车时间不能为空");
        time(day, R.id.ll_seletetime);
        commit(day, "请选择上下车地点");
        place(day, R.id.rl_car_down, null, "杭州站"); // a drop-off place passes, but only the pick-up loads the cars
        commit(day, "请选择车型");
        place(day, R.id.rl_car_up, null, "杭州东站");
        car(day, 0, "经济型");
        tap(tab(day.getView(), 1)); // another car tab drops the pick
        tap(tab(day.getView(), 0));
        commit(day, "请选择车型");
        car(day, 0, "经济型");
        place(day, R.id.rl_car_up, null, "杭州站"); // so does a new pick-up place: the cars load again
        final RecyclerView cars = (RecyclerView) view(day, R.id.recycleview_bus);
        await("the cars again", () -> cars.getAdapter().getItemCount() > 0);
        commit(day, "请选择车型");
        ViewGroup count = (ViewGroup) view(day, R.id.amount_view_two); // the counts run from 1 to 50
        tap(count.getChildAt(0));
        assertEquals("1", ((TextView) count.getChildAt(1)).getText().toString());
        // Sixty taps on the plus child go past the upper bound on purpose; the count stops at 50.
        for (int i = 0; i < 60; i++) tap(count.getChildAt(2));
        assertEquals("50", ((TextView) count.getChildAt(1)).getText().toString());
        // The airport form is reached through home's fragment manager without switching tabs and
        // checks its own fields in its own order.
        PlaneItemLFragment plane = fragment(home.getSupportFragmentManager(), PlaneItemLFragment.class);
        commit(plane, "航班号不能为空");
        ((EditText) view(plane, R.id.et_content)).setText("CA1234");
        commit(plane, "上车时间不能为空");
        time(plane, R.id.rl_upcar_time);
        commit(plane, "请选择下车地点");
        commit(fragment(home.getSupportFragmentManager(), StationItemLFragment.class), "车次不能为空");
        assertEquals(orders, server.rows("orders").size());
    }

    @Test
    public void thePassengerScreenChecksNameAndMobileAndTheRemarkMayBeEmptied() {
        DrivingFragment form = open(R.id.ll_zj, DrivingFragment.class);
        ChangePassengerActivity edit = edit(form, R.id.rl_changepassenger);
        assertEquals(mobile, text(edit, R.id.et_phone));
        // Each row holds the name, the phone and the expected toast; the third phone has only ten
        // digits.
        String[][] wrong = {{"", mobile, "姓名不能为空！"}, {"张三", "", "手机号不能为空！"}, {"张三", "1391111222", "手机号格式有误！"}};
        for (String[] entry : wrong) {
            type(edit, R.id.et_name, entry[0]);
            type(edit, R.id.et_phone, entry[1]);
            click(edit, R.id.tv_btn);
            assertEquals(entry[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the wrong entries closes the screen.
        assertFalse(edit.isFinishing());
        // The name 张三 from the last wrong entry is kept, so only the phone is fixed.
        type(edit, R.id.et_phone, "13911112222");
        click(edit, R.id.tv_btn);
        handBack(home, edit);
        assertEquals("张三 13911112222", text(form, R.id.tv_cname) + " " + text(form, R.id.tv_phone));
        edit = edit(form, R.id.rl_remark);
        assertEquals("", text(edit, R.id.et_remark)); // the label 行程备注 is not a remark
        type(edit, R.id.et_remark, "需要发票");
        click(edit, R.id.tv_btn);
        handBack(home, edit);
        edit = edit(form, R.id.rl_remark);
        assertEquals("需要发票", text(edit, R.id.et_remark));
        // An emptied remark is accepted and brings the label back on the form.
        type(edit, R.id.et_remark, "");
        click(edit, R.id.tv_btn);
        handBack(home, edit);
        assertEquals("行程备注", text(form, R.id.tv_remark_));
    }

    // ---------------------------------------------------------------- the steps a user takes

    /** Logged in, the home tab has its cities and the user; the tile opens the service screen on the form. */
    private <T extends Fragment> T open(int tile, Class<T> formType) {
        // A fresh mobile per call keeps each test's orders under its own account.
        mobile = "1370000" + (1000 + ++customers);
        loggedIn(mobile);
        main = launch(MainActivity.class, new Intent());
        final Fragment homeTab = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        // Both the city list and the company title must be in before a tile is tapped, because an
        // empty city list makes a tile toast instead of opening.
        await("cities and the user", () -> !HomeFragment.cityList.isEmpty() && text(homeTab, R.id.tv_title).equals("西湖汽车租赁有限公司"));
        click(main, tile);
        home = next(main, HomeFunctionActivity.class);
        // Forms sit in pages of the service screen, so fragment() searches the nested managers.
        return fragment(home.getSupportFragmentManager(), formType);
    }

    /** TimeSelector: confirms the time it offers first (half an hour from now). */
    private static void time(Fragment form, int row) {
        tap(view(form, row));
        // The latest dialog is the time selector just opened; its 确定 button is found by its text.
        tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** The place picker: searches the keyword (or keeps 火车) and taps the place found. */
    private void place(Fragment form, int row, String keyword, String found) {
        CarPlaceActivity picker = picker(form, row);
        if (keyword != null) type(picker, R.id.et_search, keyword);
        // row() waits until the search result shows.
        tap(row((RecyclerView) picker.findViewById(R.id.recycleview_poi), found));
        // The picker's result goes back to home, where the form picks it up.
        handBack(home, picker);
    }

    private CarPlaceActivity picker(Fragment form, int row) {
        tap(view(form, row));
        return next(home, CarPlaceActivity.class);
    }

    /** Picks the car tab (0 轿车 .. 4 房车) and the sub-type, once the form has its categories. */
    private static void car(Fragment form, int tab, String subType) {
        final RecyclerView cars = (RecyclerView) view(form, R.id.recycleview_bus);
        // The car categories load asynchronously, so the list is waited for before any tap.
        await("the car types", () -> cars.getAdapter().getItemCount() > 0);
        // Tab 0 is selected already, so only the other tabs are tapped.
        if (tab > 0) tap(tab(form.getView(), tab));
        tap(row(cars, subType));
    }

    /** Once the cars show, they reload while the server is out of service: no car of the list before stays. */
    private static void noCarsAfterAFailed(Fragment form, Runnable reload) {
        RecyclerView cars = (RecyclerView) view(form, R.id.recycleview_bus);
        // The list must have rows first; otherwise an empty list would pass the final check
        // trivially.
        await("the cars", () -> cars.getChildCount() > 0);
        server.down(true);
        reload.run();
        settle();
        // The server comes back before the check, so the steps that follow load normally.
        server.down(false);
        assertEquals("no car of the cleared list", 0, cars.getChildCount());
    }

    private static void plus(Fragment form, int amountView) {
        // Child 2 of an amount view is the plus button; child 0 is minus and child 1 the count.
        tap(((ViewGroup) view(form, amountView)).getChildAt(2));
    }

    /** ChangePassengerActivity type 1 for the passenger, then type 2 for the remark. */
    private void passenger(Fragment form, String name, String phone, String remark) {
        // The passenger and the remark are edited on separate launches of the same activity, each
        // opened from its own row.
        ChangePassengerActivity edit = edit(form, R.id.rl_changepassenger);
        type(edit, R.id.et_name, name);
        type(edit, R.id.et_phone, phone);
        click(edit, R.id.tv_btn);
        handBack(home, edit);
        edit = edit(form, R.id.rl_remark);
        type(edit, R.id.et_remark, remark);
        click(edit, R.id.tv_btn);
        handBack(home, edit);
    }

    private ChangePassengerActivity edit(Fragment form, int row) {
        tap(view(form, row));
        return next(home, ChangePassengerActivity.class);
    }

    /** Submits: 下单成功, the 行程 tab opens and lists the order under 服务前; returns what the stand-in holds. */
    private JsonObject submit(Fragment form, String shownPlace) {
        tap(view(form, R.id.tv_commit));
        await("下单成功", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        MainActivity trips = next(home, MainActivity.class);
        // Page 1 of MainActivity's pager is the trips tab.
        assertEquals(1, ((ViewPager) trips.findViewById(R.id.viewPager)).getCurrentItem());
        // fragment() matches only the trips page whose position argument is 0, the 服务前 list.
        final StrokeItemFragment before = fragment(trips.getSupportFragmentManager(), StrokeItemFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the list refreshes half a second after it opens
        await("the order under 服务前", () -> visibleTexts(before.getView()).contains(shownPlace));
        // The returned object is the latest row stored under orders, not what the form shows.
        return last("orders");
    }

    private static void assertOrder(JsonObject order, int type, int city, int category, int subType, int cars,
                                    String name, String phone, String remark) {
        assertEquals(type, order.get("order_service_type").getAsInt());
        assertEquals(city, order.get("city_id").getAsInt());
        assertEquals(category, order.get("car_category1_id").getAsInt());
        assertEquals(subType, order.get("car_category2_id").getAsInt());
        assertEquals(cars, order.get("car_nums").getAsInt());
        assertEquals(name, order.get("customer_name").getAsString());
        assertEquals(phone, order.get("customer_mobile").getAsString());
        // A null remark skips the check, for forms where passenger() was not called.
        if (remark != null) assertEquals(remark, order.get("require_content").getAsString());
        // geton_time must have the form year-month-day hour:minute, with four, two, two, two and
        // two digits.
        assertTrue(order.get("geton_time").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    /** The service object the form sent: its days (0: none) and the short names of its places. */
    private static JsonObject assertService(JsonObject order, String key, int days, String on, String down) {
        JsonObject service = order.getAsJsonObject(key);
        // Zero days and null places skip those checks, for services without them.
        if (days > 0) assertEquals(days, service.get("days").getAsInt());
        if (on != null) assertEquals(on, service.get("geton_location_short").getAsString());
        if (down != null) assertEquals(down, service.get("getdown_location_short").getAsString());
        return service;
    }

    // ---------------------------------------------------------------- finding views

    private static void commit(Fragment form, String toast) {
        tap(view(form, R.id.tv_commit));
        // The latest toast is read right after the tap, so the refusal must raise its toast before
        // the tap returns.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(Fragment f, int id) {
        return text(f.getView(), id);
    }

    /** The view a user taps for a tab of the fragment's own tab row. */
    private static View tab(View root, int position) {
        // The tap target is the parent of the tab's custom view, the tab's own view.
        return (View) ((TabLayout) root.findViewById(R.id.tabLayout)).getTabAt(position).getCustomView().getParent();
    }

    /** The first fragment of the type, the pages' own fragments searched too (of the trips, the 服务前 page). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // The check guards against getFragments returning null instead of an empty list.
        if (manager.getFragments() == null) return null;
        for (Fragment f : manager.getFragments()) {
            if (f == null) continue;
            // The search is depth first: a match at this level wins before this fragment's
            // children are searched, and other trips pages are only searched into.
            if (type.isInstance(f) && (!(f instanceof StrokeItemFragment) || f.getArguments().getInt("position") == 0)) return (T) f;
            T inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The list row that shows the text, once it is there. */
    private static View row(final RecyclerView list, final String text) {
        // A one-slot array lets the lambda store the row it found.
        final View[] found = new View[1];
        await("a row " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Later matches overwrite earlier ones, so the last visible row that contains the
                // text is returned.
                if (visibleTexts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static View withText(View root, String text) {
        // The whole text must match, so 确定 does not match a longer label.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            // Children are searched depth first in order, and the first match is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
