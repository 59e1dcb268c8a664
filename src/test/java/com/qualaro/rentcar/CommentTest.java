/*
 * Robolectric tests of rating finished trips and of the user's comment list, run against the test
 * server that AppHarness exposes as server. Each test logs in its own account and creates finished
 * orders through finished(). It then opens the rating screen either from a trip row or from the
 * trip detail, and checks the screen's texts and toasts as well as the comment row the server
 * stored. rating() waits until the driver and the tags have loaded, because tapping a tag means
 * nothing before that. The list test creates comments straight through the API with comment() and
 * drives paging with pulls.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.qualaro.rentcar.activity.AddCommentActivity;
import com.qualaro.rentcar.activity.MyCommentActivity;
import com.qualaro.rentcar.activity.StrokeDetailActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.widget.BaseRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentTest extends AppHarness {

    @Test
    public void rateAFinishedTripFromItsRow() {
        loggedIn("13800000201");
        // base is the id of the finished order; it is used at the end to find that order's row and
        // check that it is now flagged as evaluated.
        int base = finished("断桥");
        MainActivity main = trips();
        View row = tripRow(main, 3, 0);
        assertEquals("评价订单", text(row, R.id.tv_btn));
        row.findViewById(R.id.tv_btn).performClick();
        AddCommentActivity rate = rating(main);
        assertEquals("浙A12345", text(rate, R.id.tv_car_number));
        assertEquals("轿车 经济型", text(rate, R.id.tv_cap_name));
        assertEquals("提前到达", text(rate, R.id.tv_one));
        // Four stars switches the tag set: tv_one changes from 提前到达 to 准时到达, so the tags depend on
        // the star count chosen.
        star(rate, 4);
        assertEquals("准时到达", text(rate, R.id.tv_one));
        assertEquals("态度友好", text(rate, R.id.tv_four));
        click(rate, R.id.tv_one);
        click(rate, R.id.tv_two);
        // A second tap on tv_two deselects it, so only tv_one's tag reaches the server as tag_ids.
        click(rate, R.id.tv_two);
        type(rate, R.id.et_content, "很准时");
        toast(rate, R.id.tv_commit, "评价成功");
        assertTrue(rate.isFinishing());
        JsonObject comment = last("comments");
        assertEquals(4, comment.get("score").getAsInt());
        assertEquals("13", comment.get("tag_ids").getAsString());
        assertEquals("很准时", comment.get("content").getAsString());
        // The rated base order now has is_evaluated set to 1 on the server.
        assertEquals(1, find(server.rows("bases"), base).get("is_evaluated").getAsInt());

        // Returning from the rating screen lets the trip list reload, after which the row shows
        // 订单已评价.
        handBack(main, rate);
        settle();
        await("the row rated", () -> visibleTexts(tripRow(main, 3, 0)).contains("订单已评价"));
    }

    @Test
    public void rateFromTheDetailThenItsButtonGoes() {
        loggedIn("13800000202");
        finished("断桥");
        MainActivity main = trips();
        tripRow(main, 3, 0).performClick();
        StrokeDetailActivity detail = next(main, StrokeDetailActivity.class);
        await("the detail", () -> text(detail, R.id.tv_cancelorder).equals("评价"));
        click(detail, R.id.tv_cancelorder);
        AddCommentActivity rate = rating(detail);
        click(rate, R.id.tv_four);
        toast(rate, R.id.tv_commit, "评价成功");
        handBack(detail, rate);
        // After rating from the detail screen, its 评价 button is hidden rather than relabelled.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancelorder).getVisibility());
        assertEquals("20", last("comments").get("tag_ids").getAsString());
    }

    @Test
    public void theTagChecksAndTogglesFollowTheStars() {
        loggedIn("13800000203");
        finished("断桥");
        MainActivity main = trips();
        tripRow(main, 3, 0).findViewById(R.id.tv_btn).performClick();
        AddCommentActivity rate = rating(main);
        // With no tag picked the commit is refused with a toast; the star count shown by default
        // is not enough on its own.
        toast(rate, R.id.tv_commit, "要选择标签哦！");
        click(rate, R.id.tv_one);
        // A second tap on the same tag deselects it, so the commit below is refused again.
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
        // the tags did not load: a tap marks nothing and the rating is asked for
        server.down(true);
        int shown = ShadowToast.shownToastCount();
        AddCommentActivity bare = launch(AddCommentActivity.class, new Intent());
        // Both loads fail while the server is down and each raises one toast, so the count grows
        // by exactly two.
        await("the driver and the tags failed", () -> ShadowToast.shownToastCount() == shown + 2);
        click(bare, R.id.tv_one);
        // With no tags loaded, tv_one selects nothing, and the check that fails is the missing
        // star rating.
        toast(bare, R.id.tv_commit, "选择评分！");
    }

    @Test
    public void myCommentsPageByTenWithPullToRefreshOrShowTheEmptyView() {
        loggedIn("13800000204");
        MainActivity main = trips();
        MyCommentActivity mine = myComments(main);
        // A new account has no comments, so the empty view shows before any are created.
        await("the empty view", () -> mine.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);

        // Twelve finished orders, each with one comment, give more rows than one page of ten.
        for (int i = 1; i <= 12; i++) comment(finished("地点" + i), "评论" + i);
        // A downward pull refreshes the list from its first page.
        pull(mine.getWindow().getDecorView(), 300);
        RecyclerView list = mine.findViewById(R.id.recycleview);
        await("first page", () -> list.getAdapter().getItemCount() == 10);
        String first = visibleTexts(list);
        assertTrue(first, first.contains("评论12") && first.contains("王师傅") && first.contains("浙A12345")
                && first.contains(last("comments").get("order_sn").getAsString()));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_none).getVisibility());
        scrollToEnd(list);
        // An upward pull at the end of the list loads the next page, bringing the count from 10 to
        // 12.
        pull(mine.getWindow().getDecorView(), -300);
        await("second page", () -> list.getAdapter().getItemCount() == 12);
        scrollToEnd(list);
        // The trailing separator tells 评论1 apart from 评论10, 评论11 and 评论12, which all contain 评论1
        // as well.
        assertTrue(visibleTexts(list), visibleTexts(list).contains("评论1 |"));
        list.scrollToPosition(0);
        settle();
        // A refresh that fails while the server is down leaves the list empty instead of keeping
        // the old rows.
        pullWhileDown(mine.getWindow().getDecorView(), 300);
        assertEquals("no row of the cleared list", 0, list.getChildCount());
    }

    // ---------------------------------------------------------------- helpers

    /** A 日租 order, dispatched, driven and paid; returns the base order id. */
    private static int finished(String up) {
        // The order gets one driver, phone and car; the rating screen and the comment rows later
        // show these.
        int base = server.dispatch(order(up, "灵隐寺"), "王师傅", "13700000001", "浙A12345");
        server.finish(base);
        return base;
    }

    /** A 5-star comment with the first tag, sent as the rating screen sends it. */
    private static void comment(int base, String content) {
        // The content goes into the JSON text unescaped, so it must not contain quotes or
        // backslashes.
        saved(api().submitComment(json("{\"oid\":" + base + ",\"tid\":5,\"ids\":\"17\",\"star\":5,\"content\":\"" + content + "\"}")));
    }

    /** 我的 → 我的评论, once the account has loaded. */
    private static MyCommentActivity myComments(MainActivity main) {
        // Tab 2 of the main screen is the user centre, whose comment row is tapped only once the
        // login is seen.
        tabs(main).getTabAt(2).select();
        await("logged in", () -> BaseFragment.isLoggedIn);
        page(main, UserCenterFragment.class, 0).findViewById(R.id.rl_comment).performClick();
        MyCommentActivity mine = next(main, MyCommentActivity.class);
        settle();
        return mine;
    }

    /** The rating screen the given one opened, its driver and tags loaded. */
    private static AddCommentActivity rating(Activity from) {
        AddCommentActivity rate = next(from, AddCommentActivity.class);
        // The rating screen is ready only when the driver's name shows and the first tag has text.
        await("driver and tags", () -> text(rate, R.id.tv_name).equals("王师傅") && text(rate, R.id.tv_one).length() > 0);
        return rate;
    }

    /**
     * Stars count from 1 while children are indexed from 0: star(rate, 4) taps child 3, the fourth
     * star.
     */
    private static void star(AddCommentActivity rate, int stars) {
        ((BaseRatingBar) rate.findViewById(R.id.Starsbar)).getChildAt(stars - 1).performClick();
    }
}
