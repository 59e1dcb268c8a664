package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.qualaro.rentcar.activity.AddCommentActivity;
import com.qualaro.rentcar.activity.MyCommentActivity;
import com.qualaro.rentcar.activity.StrokeDetailActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.fragment.StrokeFragment;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.net.NetConfig;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.widget.BaseRatingBar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentJobsTest extends AppHarness {

    @Test
    public void rateAFinishedTripFromItsRow() {
        loggedIn("13800000201");
        int base = finished("断桥");
        MainActivity main = start();
        View row = row(main, 3);
        assertEquals("评价订单", ((TextView) row.findViewById(R.id.tv_btn)).getText().toString());
        row.findViewById(R.id.tv_btn).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        AddCommentActivity rate = rating(open);
        assertEquals("浙A12345", text(rate, R.id.tv_car_number));
        assertEquals("轿车 经济型", text(rate, R.id.tv_cap_name));
        assertEquals("提前到达", text(rate, R.id.tv_one));
        star(rate, 4);
        assertEquals("准时到达", text(rate, R.id.tv_one));
        assertEquals("态度友好", text(rate, R.id.tv_four));
        click(rate, R.id.tv_one);
        click(rate, R.id.tv_two);
        click(rate, R.id.tv_two);
        type(rate, R.id.et_content, "很准时");
        toast(rate, R.id.tv_commit, "评价成功");
        assertTrue(rate.isFinishing());
        JsonObject comment = last("comments");
        assertEquals(4, comment.get("score").getAsInt());
        assertEquals("13", comment.get("tag_ids").getAsString());
        assertEquals("很准时", comment.get("content").getAsString());
        assertEquals(1, find(server.rows("bases"), base).get("is_evaluated").getAsInt());

        shadowOf(main).receiveResult(open, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        settle();
        await("the row rated", () -> visibleTexts(row(main, 3)).contains("订单已评价"));
    }

    @Test
    public void rateFromTheDetailThenItsButtonGoes() {
        loggedIn("13800000202");
        finished("断桥");
        MainActivity main = start();
        row(main, 3).performClick();
        StrokeDetailActivity detail = next(main, StrokeDetailActivity.class);
        await("the detail", () -> text(detail, R.id.tv_cancelorder).equals("评价"));
        click(detail, R.id.tv_cancelorder);
        Intent open = shadowOf(detail).getNextStartedActivity();
        AddCommentActivity rate = rating(open);
        click(rate, R.id.tv_four);
        toast(rate, R.id.tv_commit, "评价成功");
        shadowOf(detail).receiveResult(open, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancelorder).getVisibility());
        assertEquals("20", last("comments").get("tag_ids").getAsString());
    }

    @Test
    public void theTagChecksAndTogglesFollowTheStars() {
        loggedIn("13800000203");
        finished("断桥");
        MainActivity main = start();
        row(main, 3).findViewById(R.id.tv_btn).performClick();
        AddCommentActivity rate = rating(shadowOf(main).getNextStartedActivity());
        toast(rate, R.id.tv_commit, "要选择标签哦！");
        click(rate, R.id.tv_one);
        click(rate, R.id.tv_one);
        toast(rate, R.id.tv_commit, "要选择标签哦！");
        click(rate, R.id.tv_one);
        star(rate, 3);
        assertEquals("准时到达", text(rate, R.id.tv_one));
        // the new template starts with no tag picked: one tap picks one
        toast(rate, R.id.tv_commit, "要选择标签哦！");
        click(rate, R.id.tv_one);
        toast(rate, R.id.tv_commit, "评价成功");
        assertEquals("9", last("comments").get("tag_ids").getAsString());
        assertEquals(3, last("comments").get("score").getAsInt());
    }

    @Test
    public void myCommentsPageByTenWithPullToRefreshOrShowTheEmptyView() {
        loggedIn("13800000204");
        MainActivity main = start();
        MyCommentActivity mine = myComments(main);
        await("the empty view", () -> mine.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);

        for (int i = 1; i <= 12; i++) comment(finished("地点" + i), "评论" + i);
        pull(mine, 300);
        RecyclerView list = mine.findViewById(R.id.recycleview);
        await("first page", () -> list.getAdapter().getItemCount() == 10);
        String first = visibleTexts(list);
        assertTrue(first, first.contains("评论12") && first.contains("王师傅") && first.contains("浙A12345")
                && first.contains(last("comments").get("order_sn").getAsString()));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_none).getVisibility());
        scrollToEnd(list);
        pull(mine, -300);
        await("second page", () -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        assertTrue(visibleTexts(list), visibleTexts(list).contains("评论1 |"));
    }

    // ---------------------------------------------------------------- helpers

    /** A 日租 order posted as the forms post it, dispatched, driven and paid; returns the base order id. */
    private static int finished(String up) {
        String json = "{\"real_money\":0.0,\"id\":0,\"geton_time\":\"2030-05-01 09:30\",\"city_id\":1,\"car_category1_id\":1,"
                + "\"car_category2_id\":101,\"car_nums\":1,\"order_service_type\":1,\"customer_name\":\"张三\",\"customer_mobile\":\"13800000000\","
                + "\"ServiceDay\":{\"days\":1,\"geton_location\":\"杭州市" + up + "\",\"geton_location_short\":\"" + up + "\","
                + "\"getdown_location\":\"杭州市灵隐寺\",\"getdown_location_short\":\"灵隐寺\"}}";
        int order = ((Number) post(RetrofitClient.getInstance().getApiService().addOrder(body(json)).blockingFirst())).intValue();
        int base = server.dispatch(order, "王师傅", "13700000001", "浙A12345");
        server.finish(base);
        return base;
    }

    /** A 5-star comment with the first tag, sent as the rating screen sends it. */
    private static void comment(int base, String content) {
        post(RetrofitClient.getInstance().getApiService().submitComment(
                body("{\"oid\":" + base + ",\"tid\":5,\"ids\":\"17\",\"star\":5,\"content\":\"" + content + "\"}")).blockingFirst());
    }

    private static RequestBody body(String json) {
        NetConfig.accessKey = RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).getInt("accesskey", 0);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }

    private static Object post(BaseEntity<CommonEntity> reply) {
        assertEquals(1, (int) reply.getData().getStatus());
        return reply.getData().getData();
    }

    private static MainActivity start() {
        MainActivity main = launch(MainActivity.class, new Intent());
        tabs(main).getTabAt(1).select();
        settle();
        return main;
    }

    private static TabLayout tabs(MainActivity main) {
        return (TabLayout) ((ViewGroup) main.findViewById(R.id.viewPager).getParent()).getChildAt(1);
    }

    /** 我的 → 我的评论, once the account has loaded. */
    private static MyCommentActivity myComments(MainActivity main) {
        tabs(main).getTabAt(2).select();
        await("logged in", () -> BaseFragment.isLoggedIn);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) f.getView().findViewById(R.id.rl_comment).performClick();
        }
        MyCommentActivity mine = next(main, MyCommentActivity.class);
        settle();
        return mine;
    }

    /** The first row of a 行程 page, once it has come. */
    private static View row(MainActivity main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof StrokeFragment)) continue;
            ((TabLayout) f.getView().findViewById(R.id.tabLayout)).getTabAt(position).select();
            for (Fragment p : f.getChildFragmentManager().getFragments()) {
                if (p == null || p.getArguments().getInt("position") != position) continue;
                RecyclerView list = p.getView().findViewById(R.id.recycleview_stroke);
                await("a row", () -> list.getLayoutManager().findViewByPosition(0) != null);
                return list.getLayoutManager().findViewByPosition(0);
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static AddCommentActivity rating(Intent open) {
        assertEquals(AddCommentActivity.class.getName(), open.getComponent().getClassName());
        AddCommentActivity rate = launch(AddCommentActivity.class, open);
        await("driver and tags", () -> text(rate, R.id.tv_name).equals("王师傅") && text(rate, R.id.tv_one).length() > 0);
        return rate;
    }

    private static void star(AddCommentActivity rate, int stars) {
        ((BaseRatingBar) rate.findViewById(R.id.Starsbar)).getChildAt(stars - 1).performClick();
    }

    private static void toast(Activity a, int id, String expected) {
        int shown = ShadowToast.shownToastCount();
        click(a, id);
        await("toast " + expected, () -> ShadowToast.shownToastCount() > shown);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static JsonObject last(String table) {
        List<JsonObject> rows = server.rows(table);
        return rows.get(rows.size() - 1);
    }

    private static JsonObject find(List<JsonObject> rows, int id) {
        for (JsonObject row : rows) if (row.get("id").getAsInt() == id) return row;
        throw new AssertionError("no row " + id);
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    /** A finger drag on the refresh layout: down (dy > 0) refreshes, up at the end loads more. */
    private static void pull(Activity a, int dy) {
        View layout = a.findViewById(R.id.refresh_layot);
        long t = SystemClock.uptimeMillis();
        int[] moves = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < moves.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, moves[i], 100, 200 + (i == 0 ? 0 : i == 1 ? dy / 3 : dy), 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }
}
