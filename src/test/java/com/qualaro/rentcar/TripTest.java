/*
 * Exercises the trip tab of MainActivity and the screens it opens, against orders that the test
 * puts on the server in chosen states. As the assertions show, page 0 holds plain orders under
 * review, page 1 holds dispatched and running ones, page 2 holds those to pay and page 3 holds
 * finished ones. Each test logs in with its own number and builds its orders through order,
 * dispatch, startService, toPay and finish before opening the tab. The helpers at the end wait for
 * a page's rows or empty view and open details from rows, so each check waits for the replies it
 * depends on.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualaro.rentcar.activity.ChangePassengerActivity;
import com.qualaro.rentcar.activity.PathActivity;
import com.qualaro.rentcar.activity.StrokeDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripTest extends AppHarness {

    @Test
    public void theTripTabListsEachStateWithItsRows() {
        loggedIn("13800000101");
        order("龙井路1号", "灵隐寺");
        // dispatch gives an order a driver, phone and plate, and returns the id that the later
        // state changes and the bases table use.
        int running = server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345");
        server.startService(running);
        int unpaid = server.dispatch(order("河坊街", "六和塔"), "李师傅", "13700000002", "浙A22222");
        // toPay(unpaid, 10, 0) produces the total asserted below: plain rows show 400.0, while
        // this one shows 430.0.
        server.toPay(unpaid, 10, 0);
        server.finish(server.dispatch(order("西溪湿地", "萧山机场"), "赵师傅", "13700000003", "浙A33333"));

        MainActivity main = trips();
        String before = rows(main, 0);
        assertTrue(before, before.contains("日租") && before.contains("龙井路1号") && before.contains("灵隐寺") && before.contains("400.0"));
        String inService = rows(main, 1);
        assertTrue(inService, inService.contains("服务中") && inService.contains("王师傅") && inService.contains("浙A12345") && inService.contains("断桥"));
        String toPay = rows(main, 2);
        assertTrue(toPay, toPay.contains("待支付") && toPay.contains("430.0") && toPay.contains("评价订单"));
        // tv_ext holds the page's total to pay; with one unpaid trip it equals that trip's 430.0.
        assertEquals("￥430.0", text(tripPage(main, 2), R.id.tv_ext));
        // a 自驾 row relabels its captions; the 日租 row that takes its place after a reload shows its own
        int driving = trip(false);
        pull(tripPage(main, 2), 300);
        // The 自驾 row is recognised by its relabelled caption 取车时间.
        await("the 自驾 row", () -> visibleTexts(tripRow(main, 2, 0)).contains("取车时间 :"));
        // Finishing it puts the 河坊街 trip back at position 0, so the two asserts below catch any 自驾
        // captions left on that row.
        server.finish(driving);
        pull(tripPage(main, 2), 300);
        await("the 日租 row in its place", () -> visibleTexts(tripRow(main, 2, 0)).contains("河坊街"));
        String reused = visibleTexts(tripRow(main, 2, 0));
        assertTrue(reused, reused.contains("上车时间 : | 2030-05-01 09:30"));
        assertTrue(reused, reused.contains("下车地点 : | 六和塔"));
        // once the last unpaid trip is paid, the reload hides the total
        server.finish(unpaid);
        pull(tripPage(main, 2), 300);
        await("nothing to pay", () -> tripPage(main, 2).findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tripPage(main, 2).findViewById(R.id.ll_allmoney).getVisibility());
        // The finished 西溪湿地 trip sits on page 3 and still offers an evaluation.
        String done = rows(main, 3);
        assertTrue(done, done.contains("已完成") && done.contains("西溪湿地") && done.contains("评价订单"));
    }

    @Test
    public void pullToRefreshLoadsTenAndPullUpTheNextTenOrTheEmptyViewWhenNone() {
        loggedIn("13800000102");
        MainActivity main = trips();
        View page = tripPage(main, 0);
        rows(main, 0);
        // Before any order exists, the first page shows its empty view.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_none).getVisibility());
        // These are twelve orders against pages of ten. Newest first, the first page holds 地点12
        // down to 地点3, and the pull-up adds 地点2 and 地点1.
        for (int i = 1; i <= 12; i++) order("地点" + i, "终点" + i);
        pull(page, 300);
        RecyclerView list = page.findViewById(R.id.recycleview_stroke);
        await("first page", () -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, page.findViewById(R.id.rl_none).getVisibility());
        assertTrue(rows(main, 0), rows(main, 0).contains("地点12"));
        scrollToEnd(list);
        assertTrue(visibleTexts(list), visibleTexts(list).contains("地点3 |") && !visibleTexts(list).contains("地点2 |"));
        // A pull-up through pullWhileDown comes first. The normal pull-up after it must still end
        // at exactly 12 rows, so the first attempt neither lost nor added any.
        pullWhileDown(page, -300);
        pull(page, -300);
        await("second page", () -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        // The " |" after 地点1 keeps it from matching 地点10, 地点11 or 地点12, which are on the same
        // list.
        assertTrue(visibleTexts(list), visibleTexts(list).contains("地点1 |"));
        list.scrollToPosition(0);
        settle();
        // A pull-down from the top reloads from the first page, so the 12 rows are replaced by 10
        // rather than added to.
        pull(page, 300);
        await("first page again", () -> list.getAdapter().getItemCount() == 10);
        // a failed reload leaves no row, and a tap that was on its way finds no order
        View stale = list.getChildAt(0);
        pullWhileDown(page, 300);
        assertEquals("no row of the cleared list", 0, list.getChildCount());
        // No assertion follows the tap; the test fails only if it throws.
        tap(stale);
    }

    @Test
    public void cancelFromARowAndFromTheDetail() {
        loggedIn("13800000103");
        // order returns the plain order's id, which is used to look it up in the server's orders
        // table.
        int plain = order("龙井路1号", "灵隐寺");
        int base = server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345");
        MainActivity main = trips();
        rows(main, 0);
        tripRow(main, 0, 0).findViewById(R.id.tv_btn).performClick();
        toast(confirm("确认取消订单?"), "订单已取消");
        settle();
        emptyView(main, 0);
        // A cancelled plain order ends with status -1 in orders; the cancelled base order below
        // ends with status_id -1 in bases.
        assertEquals(-1, find(server.rows("orders"), plain).get("status").getAsInt());

        rows(main, 1);
        tripRow(main, 1, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        StrokeDetailActivity detail = launch(StrokeDetailActivity.class, open);
        await("detail", () -> text(detail, R.id.tv_driver_name).equals("王师傅"));
        click(detail, R.id.tv_cancelorder);
        toast(confirm("确认取消订单?"), "订单已取消");
        // Cancelling from the detail also closes it.
        assertTrue(detail.isFinishing());
        assertEquals(-1, find(server.rows("bases"), base).get("status_id").getAsInt());
        // Robolectric passes no activity result back by itself, so the detail's result code is
        // handed to MainActivity here; the empty page 1 checked next depends on it.
        shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), null);
        settle();
        emptyView(main, 1);
    }

    @Test
    public void theDetailOfAPlainOrder() {
        loggedIn("13800000104");
        order("龙井路1号", "灵隐寺");
        MainActivity main = trips();
        StrokeDetailActivity detail = detail(main, 0, 0);
        assertEquals("待审核", text(detail, R.id.tv_status));
        // The time and the remark 带儿童座椅 are what order fills in; the 河坊街 trip in the first test
        // shows the same time.
        assertEquals("2030-05-01 09:30", text(detail, R.id.tv_uptime));
        assertEquals("龙井路1号", text(detail, R.id.tv_upplace));
        assertEquals("灵隐寺", text(detail, R.id.tv_downplace));
        assertEquals("带儿童座椅", text(detail, R.id.tv_remark));
        // A plain order under review shows no driver or car section but still offers cancel.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_driver).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_cardetail).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancelorder).getVisibility());
    }

    @Test
    public void theDetailOfABaseOrderWithDriverCarFeesAndRoute() {
        loggedIn("13800000105");
        // With toPay(…, 10, 0), the detail shows 400.0 rent plus 30.0 on tv_km, 430.0 in all, as
        // asserted below.
        server.toPay(server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345"), 10, 0);
        MainActivity main = trips();
        StrokeDetailActivity detail = detail(main, 2, 0);
        assertEquals("待支付", text(detail, R.id.tv_status));
        assertEquals("13700000001", text(detail, R.id.tv_driver_mobile));
        assertEquals("浙A12345", text(detail, R.id.tv_licence));
        assertEquals("轿车 经济型", text(detail, R.id.tv_carname));
        assertEquals("￥ 400.0", text(detail, R.id.tv_rentprice));
        assertEquals("￥ 30.0", text(detail, R.id.tv_km));
        assertEquals("￥430.0", text(detail, R.id.tv_rent_price));
        // The expected path text keeps its trailing space.
        assertEquals("断桥 - 雷峰塔 ", text(detail, R.id.tv_path));
        // For a trip to pay, tv_cancelorder is relabelled 评价 and stays visible.
        assertEquals("评价", text(detail, R.id.tv_cancelorder));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancelorder).getVisibility());
    }

    @Test
    public void cancelDriverAndRouteFollowTheStatus() {
        loggedIn("13800000106");
        int plain = order("龙井路1号", "灵隐寺");
        int started = server.dispatch(order("河坊街", "六和塔"), "李师傅", "13700000002", "浙A22222");
        server.startService(started);
        int dispatched = server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345");
        MainActivity main = trips();
        rows(main, 1);
        // Newest first: row 0 is the dispatched 断桥 order, created last, and row 1 is the started
        // 河坊街 one.
        View early = tripRow(main, 1, 0), running = tripRow(main, 1, 1);
        // A dispatched row still offers cancel but hides the driver; a running row shows the
        // driver and offers no cancel.
        assertEquals(View.VISIBLE, early.findViewById(R.id.tv_btn).getVisibility());
        assertEquals(View.GONE, early.findViewById(R.id.ll_driver).getVisibility());
        assertEquals(View.GONE, running.findViewById(R.id.tv_btn).getVisibility());
        assertTrue(visibleTexts(running), visibleTexts(running).contains("服务中") && visibleTexts(running).contains("李师傅"));

        // The details follow the same status. The dispatched one keeps cancel and an editable
        // remark and has no route; the running one loses both and shows its route.
        StrokeDetailActivity d5 = detail(main, 1, 0);
        assertEquals(View.VISIBLE, d5.findViewById(R.id.ll_driver).getVisibility());
        assertEquals(View.VISIBLE, d5.findViewById(R.id.tv_cancelorder).getVisibility());
        assertTrue(d5.findViewById(R.id.rl_remark).isEnabled());
        assertEquals(View.GONE, d5.findViewById(R.id.ll_path).getVisibility());
        StrokeDetailActivity d7 = detail(main, 1, 1);
        assertEquals(View.GONE, d7.findViewById(R.id.tv_cancelorder).getVisibility());
        assertTrue(!d7.findViewById(R.id.rl_remark).isEnabled());
        assertEquals(View.VISIBLE, d7.findViewById(R.id.ll_path).getVisibility());

        // the dispatcher and the driver move on while the lists stand
        rows(main, 0);
        // These changes come after both pages were loaded, so their rows still offer cancel. The
        // app must show the server's refusal for each order's new state.
        server.dispatch(plain, "赵师傅", "13700000003", "浙A33333");
        server.startService(dispatched);
        tripRow(main, 0, 0).findViewById(R.id.tv_btn).performClick();
        toast(confirm("确认取消订单?"), "订单已派车，不能取消");
        tripRow(main, 1, 0).findViewById(R.id.tv_btn).performClick();
        toast(confirm("确认取消订单?"), "订单已开始服务，不能取消");
    }

    @Test
    public void editTheRemarkOfAPlainAndOfABaseOrder() {
        loggedIn("13800000107");
        int plain = order("龙井路1号", "灵隐寺");
        int base = server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345");
        MainActivity main = trips();
        StrokeDetailActivity detail = detail(main, 0, 0);
        // The plain order's remark is saved into orders.require_content, and the base order's into
        // bases.require_content.
        remark(detail, "请提前十分钟到");
        assertEquals("请提前十分钟到", text(detail, R.id.tv_remark));
        assertEquals("请提前十分钟到", find(server.rows("orders"), plain).get("require_content").getAsString());

        detail = detail(main, 1, 0);
        remark(detail, "多带一把伞");
        assertEquals("多带一把伞", find(server.rows("bases"), base).get("require_content").getAsString());
    }

    @Test
    public void collectAndUncollectTheCar() {
        loggedIn("13800000108");
        server.startService(server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345"));
        MainActivity main = trips();
        StrokeDetailActivity detail = detail(main, 1, 0);
        // icon_collect shows before collecting and icon_collect_ after it. A newly opened detail
        // shows the state the earlier one left, both after collecting and after uncollecting.
        assertEquals(main.getString(R.string.icon_collect), text(detail, R.id.tv_collect));
        toast(detail, R.id.tv_collect, "已收藏");
        assertEquals(main.getString(R.string.icon_collect_), text(detail, R.id.tv_collect));
        StrokeDetailActivity again = detail(main, 1, 0);
        assertEquals(main.getString(R.string.icon_collect_), text(again, R.id.tv_collect));
        toast(again, R.id.tv_collect, "已取消");
        assertEquals(main.getString(R.string.icon_collect), text(again, R.id.tv_collect));
        assertEquals(main.getString(R.string.icon_collect), text(detail(main, 1, 0), R.id.tv_collect));
    }

    @Test
    public void callTheDriverFromTheRowAndTheDetail() {
        loggedIn("13800000109");
        server.startService(server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345"));
        MainActivity main = trips();
        rows(main, 1);
        tripRow(main, 1, 0).findViewById(R.id.tv_driver_phone).performClick();
        // Both the row and the detail dial the driver through a tel: URI.
        dialed(main, "tel:13700000001");
        StrokeDetailActivity detail = detail(main, 1, 0);
        click(detail, R.id.tv_driver_phone);
        dialed(detail, "tel:13700000001");

        // This driver has an empty phone number. As the newest running trip, it becomes row 0 of
        // page 1.
        server.startService(server.dispatch(order("河坊街", "六和塔"), "李师傅", "", "浙A22222"));
        pull(tripPage(main, 1), 300);
        await("two rows", () -> rows(main, 1).contains("李师傅"));
        StrokeDetailActivity noNumber = detail(main, 1, 0);
        click(noNumber, R.id.tv_driver_phone);
        // An empty number gives a toast and no dial intent. Another intent may still have been
        // started, so only the action is checked.
        assertEquals("手机号为空！", ShadowToast.getTextOfLatestToast());
        Intent last = shadowOf(noNumber).getNextStartedActivity();
        assertTrue(String.valueOf(last), last == null || !Intent.ACTION_DIAL.equals(last.getAction()));
    }

    @Test
    public void theRouteList() {
        loggedIn("13800000110");
        server.startService(server.dispatch(order("断桥", "雷峰塔"), "王师傅", "13700000001", "浙A12345"));
        MainActivity main = trips();
        StrokeDetailActivity detail = detail(main, 1, 0);
        click(detail, R.id.ll_path);
        // The route screen opens from ll_path of a running trip.
        PathActivity path = next(detail, PathActivity.class);
        settle();
        assertEquals("实际路线", text(path, R.id.tv_title));
        String shown = visibleTexts(path.findViewById(R.id.recycleview));
        // The route lists its points in order, 断桥 before 雷峰塔, each with the fuller name that
        // carries 杭州市.
        assertTrue(shown, shown.indexOf("断桥") < shown.indexOf("雷峰塔") && shown.contains("杭州市断桥") && shown.contains("杭州市雷峰塔"));
    }

    // ---------------------------------------------------------------- helpers

    /** What the page's list shows, once its rows have come. */
    private static String rows(MainActivity main, int position) {
        // The wait ends on any list text or on the empty view, so an empty page returns an empty
        // string rather than timing out.
        View page = tripPage(main, position);
        await("rows of page " + position, () -> visibleTexts(page.findViewById(R.id.recycleview_stroke)).length() > 0
                || page.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);
        return visibleTexts(page.findViewById(R.id.recycleview_stroke));
    }

    /** Opens the detail from a row of a page, as a tap does, and waits for it to load. */
    private static StrokeDetailActivity detail(MainActivity main, int position, int index) {
        rows(main, position);
        tripRow(main, position, index).performClick();
        StrokeDetailActivity detail = next(main, StrokeDetailActivity.class);
        // A non-empty tv_storetype is taken as the sign that the detail's data has arrived.
        await("the detail", () -> text(detail, R.id.tv_storetype).length() > 0);
        return detail;
    }

    /** Edits the remark from the detail and hands the result back to it. */
    private static void remark(StrokeDetailActivity detail, String remark) {
        click(detail, R.id.rl_remark);
        ChangePassengerActivity edit = next(detail, ChangePassengerActivity.class);
        assertEquals("修改订单备注", text(edit, R.id.tv_title));
        type(edit, R.id.et_remark, remark);
        toast(edit, R.id.tv_btn, "保存成功");
        // handBack gives the edit screen's result to the detail, so the detail's tv_remark can be
        // checked right after.
        handBack(detail, edit);
    }

    private static void emptyView(MainActivity main, int position) {
        View page = tripPage(main, position);
        // The list must be gone as well as the empty view shown.
        await("the empty view", () -> page.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.recycleview_stroke).getVisibility() == View.GONE);
    }
}
