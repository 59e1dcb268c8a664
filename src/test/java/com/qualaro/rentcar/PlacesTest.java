/*
 * Tests of saved places across the place picker, the place manager and the add/edit screen. Places
 * are seeded straight into the test server with savePlace, and each test checks both the screens'
 * visible texts and the server's "places" rows. Every test starts with home(), which logs in a new
 * customer numbered from a static counter, so place() only finds that customer's rows. The helpers
 * chain: home opens the main screen, picker opens the 日租 form's place picker, and manager opens
 * the list from the picker. pickPoi and pickIcon fill in the add screen, and settle waits for the
 * list's delayed reload.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.google.gson.JsonObject;
import com.qualaro.rentcar.activity.AddCarPlaceActivity;
import com.qualaro.rentcar.activity.CarPlaceActivity;
import com.qualaro.rentcar.activity.HomeFunctionActivity;
import com.qualaro.rentcar.activity.PlaceManageActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.HomeFragment;
import com.qualaro.rentcar.fragment.home.CharteredBusFragment;
import com.qualaro.rentcar.fragment.home.charteredbus.BusItemLFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Common places: managed from the place picker of the 日租 form, the customer in 杭州. */
@RunWith(RobolectricTestRunner.class)
public class PlacesTest extends AppHarness {
    /**
     * The full address that the 武林 POI search returns, which is expected in the address_detail
     * column and in the rows.
     */
    private static final String WULIN = "浙江省杭州市拱墅区武林广场";
    /**
     * Counts the customers created by home(), so each one gets its own phone: the first is
     * 13900000001, the second 13900000002.
     */
    private static int customers;
    /**
     * The phone of the current test's customer, which place() uses to find that customer's id.
     */
    private static String mobile;

    @Before
    public void inHangzhou() {
        // Each test starts located in 杭州市, so the picker and manager list only that city's places;
        // the 外滩 place in city 2 stays hidden.
        locatedIn("杭州市", 30.27, 120.16);
    }

    @After
    public void lastClickLetThrough() {
        // ButterKnife takes clicks again only once the main looper has run after the last one
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theManagerShowsHomeCompanyAndTheCitysPlacesAndAPullReloadsThem() {
        MainActivity main = home();
        // savePlace takes city id, type, name, short address, detail, lat and lng; type 2 is the
        // home row here and type 1 is an ordinary place.
        savePlace(1, 2, "家", "西溪湿地", "杭州市西湖区天目山路518号", 30.2, 120.1);
        savePlace(1, 1, "健身房", "武林广场", WULIN, 30.2, 120.1);
        savePlace(2, 1, "外滩", "外滩", "上海市黄浦区中山东一路", 30.2, 120.1);
        ActivityController<CarPlaceActivity> picker = picker(main);
        // The tiles are home and company, the one 杭州 place, then the add tile; 外滩 in city 2 is
        // left out.
        assertEquals("家 | 公司 | 健身房 | 添加 |", visibleTexts(picker.get().findViewById(R.id.recycleview)));

        PlaceManageActivity manager = manager(picker).get();
        assertEquals("常用地址管理", text(manager, R.id.tv_title));
        // A saved home shows its address, the unsaved company row shows a prompt, and only
        // ordinary places get a 删除 button.
        assertEquals("家 | 杭州市西湖区天目山路518号 | 公司 | 设置公司的地址 | 健身房 | " + WULIN + " | 删除 |",
                visibleTexts(list(manager)));

        savePlace(1, 3, "公司", "杭州东站", "浙江省杭州市上城区天城路1号", 30.2, 120.1);
        // Pulling down by 300 reloads from the server, so the company saved with type 3 now fills
        // its row.
        pull(manager.getWindow().getDecorView(), 300);
        await("the company in its row", () -> visibleTexts(list(manager)).startsWith(
                "家 | 杭州市西湖区天目山路518号 | 公司 | 浙江省杭州市上城区天城路1号 | 健身房"));
        // twelve places: the second page follows the first
        for (int i = 1; i <= 9; i++) savePlace(1, 1, "地点" + i, "地点" + i, "杭州市" + i, 30.2, 120.1);
        pull(manager.getWindow().getDecorView(), 300);
        await("the first page", () -> list(manager).getAdapter().getItemCount() >= 10);
        scrollToEnd(list(manager));
        // Pulling up by 300 at the end of the list loads the rows the first page left out, so the
        // count reaches all twelve.
        pull(manager.getWindow().getDecorView(), -300);
        await("both pages", () -> list(manager).getAdapter().getItemCount() == 12);
    }

    @Test
    public void aPlaceAddedFromThePickersTileIsSavedWithThePoisCoordinatesAndShown() {
        ActivityController<CarPlaceActivity> picker = picker(home());
        RecyclerView tiles = (RecyclerView) picker.get().findViewById(R.id.recycleview);
        // With no saved places the tiles are 家, 公司, then 添加, so index 2 is the add tile.
        tiles.getChildAt(2).performClick();
        ActivityController<AddCarPlaceActivity> add = open(picker.get(), AddCarPlaceActivity.class);
        assertEquals("添加常用地址", text(add.get(), R.id.tv_title));
        // Icon index 3 is saved as address_3.png.
        pickIcon(add.get(), 3);
        type(add.get(), R.id.et_name, "健身房");
        pickPoi(add, "武林", "武林广场");
        assertEquals(WULIN, text(add.get(), R.id.tv_addr_detail));
        click(add.get(), R.id.tv_btn);
        await("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.get().isFinishing());

        JsonObject row = place("健身房");
        // The coordinates come from the chosen POI, 30.276 and 120.171, not from the located
        // position 30.27 and 120.16.
        assertEquals(30.276, row.get("lat").getAsDouble(), 0);
        assertEquals(120.171, row.get("lng").getAsDouble(), 0);
        assertEquals("address_3.png|武林广场|" + WULIN + "|1|1", row.get("icon").getAsString() + "|"
                + row.get("address_short").getAsString() + "|" + row.get("address_detail").getAsString() + "|"
                + row.get("type").getAsInt() + "|" + row.get("city_id").getAsInt());
        // Pausing and resuming the picker makes it reload the saved places.
        picker.pause().resume();
        await("the new tile", () -> visibleTexts(tiles).equals("家 | 公司 | 健身房 | 添加 |"));
        PlaceManageActivity manager = manager(picker).get();
        assertTrue(visibleTexts(list(manager)).endsWith("健身房 | " + WULIN + " | 删除 |"));
    }

    @Test
    public void aPlaceEditedFromTheManagerIsLoadedAndSavedUnderItsId() {
        MainActivity main = home();
        savePlace(1, 1, "健身房", "武林广场", WULIN, 30.2, 120.1);
        int id = place("健身房").get("id").getAsInt();
        ActivityController<PlaceManageActivity> manager = manager(picker(main));
        // Row index 2 is the first ordinary place, after the home and company rows.
        list(manager.get()).getChildAt(2).findViewById(R.id.ll_item).performClick();
        ActivityController<AddCarPlaceActivity> edit = open(manager.get(), AddCarPlaceActivity.class);
        assertEquals("编辑常用地址", text(edit.get(), R.id.tv_title));
        // The edit screen loads the place by its id after it opens, so the address name is polled.
        await("the place loaded", () -> text(edit.get(), R.id.tv_addrname).equals("武林广场"));
        assertEquals("健身房", text(edit.get(), R.id.et_name));
        type(edit.get(), R.id.et_name, "游泳馆");
        click(edit.get(), R.id.tv_btn);
        await("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject row = place("游泳馆");
        assertEquals(id, row.get("id").getAsInt());
        // No new POI was picked, so the seeded coordinates 30.2 and 120.1 are saved unchanged
        // under the same id.
        assertEquals(30.2, row.get("lat").getAsDouble(), 0);
        assertEquals(120.1, row.get("lng").getAsDouble(), 0);
        assertEquals("address_4.png", row.get("icon").getAsString());
        manager.pause().resume();
        settle("the new name", () -> visibleTexts(list(manager.get())).endsWith("游泳馆 | " + WULIN + " | 删除 |"));
    }

    @Test
    public void aPlaceDeletedFromTheManagerLeavesTheListAndThePickersTiles() {
        MainActivity main = home();
        savePlace(1, 1, "健身房", "武林广场", WULIN, 30.2, 120.1);
        int id = place("健身房").get("id").getAsInt();
        ActivityController<CarPlaceActivity> picker = picker(main);
        PlaceManageActivity manager = manager(picker).get();
        list(manager).getChildAt(2).findViewById(R.id.btn_delete).performClick();
        await("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The deleted id must be gone from the server's rows, not only from the screen.
        for (JsonObject row : server.rows("places")) assertFalse(row.get("id").getAsInt() == id);
        settle("the row gone", () -> visibleTexts(list(manager)).equals("家 | 设置家的地址 | 公司 | 设置公司的地址 |"));
        picker.pause().resume();
        await("the tile gone", () -> visibleTexts(picker.get().findViewById(R.id.recycleview)).equals("家 | 公司 | 添加 |"));
    }

    @Test
    public void savingChecksTheIconThenTheNameThenTheAddress() {
        ActivityController<PlaceManageActivity> manager = manager(picker(home()));
        // The manager's button opens an empty add screen.
        click(manager.get(), R.id.tv_btn);
        AddCarPlaceActivity add = open(manager.get(), AddCarPlaceActivity.class).get();
        // With nothing filled in, the checks run in the order icon, name, address, and each click
        // shows only the first one that fails.
        click(add, R.id.tv_btn);
        assertEquals("请选择一个地址图标！", ShadowToast.getTextOfLatestToast());
        pickIcon(add, 5);
        click(add, R.id.tv_btn);
        assertEquals("名字不能为空！", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "健身房");
        click(add, R.id.tv_btn);
        assertEquals("地址不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomeRowSavesAFixedHomeThatTakesTheFirstSlotAndStaysHomeWhenEdited() {
        ActivityController<PlaceManageActivity> manager = manager(picker(home()));
        // Row 0 is the home row; opening it while no home is saved gives an add screen with the
        // name 家 filled in.
        list(manager.get()).getChildAt(0).findViewById(R.id.ll_item).performClick();
        ActivityController<AddCarPlaceActivity> add = open(manager.get(), AddCarPlaceActivity.class);
        assertEquals("添加常用地址", text(add.get(), R.id.tv_title));
        assertEquals("家", text(add.get(), R.id.et_name));
        // Both the name field and the icon picker are disabled for home.
        assertFalse(add.get().findViewById(R.id.et_name).isEnabled() || add.get().findViewById(R.id.tv_seleted).isEnabled());
        // An empty keyword skips the search, and the first listed POI is 杭州东站.
        pickPoi(add, "", "杭州东站");
        click(add.get(), R.id.tv_btn);
        await("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject home = place("家");
        // Home is saved with the icon address_0.png and type 2, whatever icon the customer might
        // otherwise pick.
        assertEquals("address_0.png|2", home.get("icon").getAsString() + "|" + home.get("type").getAsInt());

        manager.pause().resume();
        settle("home in the first row", () -> visibleTexts(list(manager.get())).equals(
                "家 | 浙江省杭州市上城区天城路1号 | 公司 | 设置公司的地址 |"));
        list(manager.get()).getChildAt(0).findViewById(R.id.ll_item).performClick();
        ActivityController<AddCarPlaceActivity> edit = open(manager.get(), AddCarPlaceActivity.class);
        await("home loaded", () -> text(edit.get(), R.id.tv_addrname).equals("杭州东站"));
        pickPoi(edit, "杭州站", "杭州站");
        click(edit.get(), R.id.tv_btn);
        await("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && edit.get().isFinishing());
        JsonObject moved = place("家");
        // Editing home keeps its id and type 2 and takes the new POI's name and coordinates, 30.25
        // and 120.189.
        assertEquals(home.get("id"), moved.get("id"));
        assertEquals("杭州站|2|30.25|120.189", moved.get("address_short").getAsString() + "|"
                + moved.get("type").getAsInt() + "|" + moved.get("lat") + "|" + moved.get("lng"));
    }

    /** A new customer logged in, the start done: the service cities and the customer's info are in. */
    private static MainActivity home() {
        mobile = String.format("1390000%04d", ++customers);
        loggedIn(mobile);
        MainActivity main = launch(MainActivity.class, new Intent());
        // The start is done once all three service cities are loaded and the customer is flagged
        // as logged in.
        await("the cities and the customer", () -> HomeFragment.cityList.size() == 3 && BaseFragment.isLoggedIn);
        return main;
    }

    /** The place picker of the 日租 form's 上车地点, its saved places loaded. */
    private static ActivityController<CarPlaceActivity> picker(MainActivity main) {
        click(main, R.id.ll_rz);
        HomeFunctionActivity form = open(main, HomeFunctionActivity.class).get();
        // Running the main looper lets the form's fragments attach before the loop below searches
        // their children.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : form.getSupportFragmentManager().getFragments()) {
            if (!(page instanceof CharteredBusFragment)) continue;
            for (Fragment item : page.getChildFragmentManager().getFragments()) {
                // The 上车地点 row of each BusItemLFragment inside the CharteredBusFragment opens the
                // picker.
                if (item instanceof BusItemLFragment) item.getView().findViewById(R.id.rl_car_up).performClick();
            }
        }
        final ActivityController<CarPlaceActivity> picker = open(form, CarPlaceActivity.class);
        // The add tile is always last, so the list ending in 添加 shows that loading has finished.
        await("the saved places", () -> visibleTexts(picker.get().findViewById(R.id.recycleview)).endsWith("添加 |"));
        return picker;
    }

    /** 地址管理, its list loaded. */
    private static ActivityController<PlaceManageActivity> manager(ActivityController<CarPlaceActivity> picker) {
        click(picker.get(), R.id.tv_btn);
        final ActivityController<PlaceManageActivity> manager = open(picker.get(), PlaceManageActivity.class);
        // it loads twice on opening (the refresh follows the first load); the rows may be tapped once one is in
        settle("the places", () -> list(manager.get()).getAdapter().getItemCount() > 0
                && visibleTexts(list(manager.get())).startsWith("家"));
        return manager;
    }

    /** The address row of the add screen: the picker in select mode, a search, the first result. */
    private static void pickPoi(ActivityController<AddCarPlaceActivity> add, String keyword, String name) {
        click(add.get(), R.id.tv_addr);
        // The add screen is paused while the picker is in front and resumed after the pick, so it
        // shows the chosen POI.
        add.pause();
        CarPlaceActivity pois = open(add.get(), CarPlaceActivity.class).get();
        if (!keyword.isEmpty()) type(pois, R.id.et_search, keyword);
        final RecyclerView results = (RecyclerView) pois.findViewById(R.id.recycleview_poi);
        // Each result row's texts start with "⊙ | " followed by the POI's name; the wait lasts
        // until the first row is the expected one.
        await("the POIs", () -> results.getChildCount() > 0 && visibleTexts(results.getChildAt(0)).startsWith("⊙ | " + name));
        results.getChildAt(0).performClick();
        // Picking a result finishes the picker and returns the POI to the add screen.
        assertTrue(pois.isFinishing());
        add.resume();
        assertEquals(name, text(add.get(), R.id.tv_addrname));
    }

    private static void pickIcon(AddCarPlaceActivity add, int index) {
        click(add, R.id.tv_seleted);
        // The icon dialog's GridLayout holds one child per icon, so the index chosen here is the
        // number in the icon file name.
        tap(grid(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getChildAt(index));
    }

    /**
     * Searches depth-first and returns the first GridLayout found, or null when the tree has none.
     */
    private static GridLayout grid(View view) {
        if (view instanceof GridLayout) return (GridLayout) view;
        GridLayout found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = grid(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static RecyclerView list(PlaceManageActivity manager) {
        return (RecyclerView) manager.findViewById(R.id.recycleview);
    }

    /** The list reloads half a second after a refresh starts. */
    private static void settle(String what, Callable<Boolean> done) {
        // The no-argument settle runs before the polling, so the check is not passed by the list
        // as it stood before the delayed reload.
        settle();
        await(what, done);
    }

    /** The customer's saved place of that name. */
    private static JsonObject place(String name) {
        // A row matches only on both the customer's id and the address name; when none matches, an
        // AssertionError fails the test.
        int me = customer(mobile).get("id").getAsInt();
        for (JsonObject row : server.rows("places")) {
            if (row.get("customer_id").getAsInt() == me && row.get("address_name").getAsString().equals(name)) return row;
        }
        throw new AssertionError("no place " + name);
    }
}
