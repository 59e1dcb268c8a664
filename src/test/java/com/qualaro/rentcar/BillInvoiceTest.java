/*
 * Drives the rental app's bill and invoice screens under Robolectric. Each test logs in a new
 * customer through start, seeds trips, invoice templates, addresses or invoices on the server,
 * then walks from the 我的 tab by real clicks. It checks both what the screens show and the rows the
 * server holds. Lists fill asynchronously, so every check of screen text goes through shows or
 * later, which advance the main looper in 100 ms steps until the condition holds. The fields main,
 * invoices and me carry state from start and apply into the test bodies, so start must run first
 * in every test.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.qualaro.rentcar.activity.AddInvoiceActivity;
import com.qualaro.rentcar.activity.AddrActivity;
import com.qualaro.rentcar.activity.AddrEditActivity;
import com.qualaro.rentcar.activity.InvoiceDetailActivity;
import com.qualaro.rentcar.activity.InvoiceTemplateActivity;
import com.qualaro.rentcar.activity.InvoiceTemplateEditActivity;
import com.qualaro.rentcar.activity.MyBillActivity;
import com.qualaro.rentcar.activity.MyInvoiceActivity;
import com.qualaro.rentcar.activity.OpenInvoiceActivity;
import com.qualaro.rentcar.activity.StrokeDetailActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.fragment.user.InvoiceItemFragment;
import com.qualaro.rentcar.fragment.user.MyBillItemFragment;
import com.qualaro.rentcar.fragment.user.OpenInvoiceItemLFragment;
import com.qualaro.rentcar.fragment.user.OpenInvoiceItemRFragment;
import com.qualaro.rentcar.module.cityaddrseleter.AddressSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 我的账单 and 我的发票 with the invoice templates and delivery addresses
 * that 开具发票 picks, from the 我的 tab on; then the checks these screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BillInvoiceTest extends AppHarness {

    /**
     * Set by start; mine opens 我的 rows from the user-centre page of this activity.
     */
    private MainActivity main;
    /**
     * Written by apply and by tests that open 我的发票 directly; tests that save an application hand
     * back to it afterwards to see the refreshed total and records.
     */
    private MyInvoiceActivity invoices;
    /**
     * Id of the customer start logged in, read as a string; held keeps only server rows whose
     * customer_id equals it.
     */
    private String me;

    @Test
    public void billsListByStateAndTheOrderLinkOpensTheTrip() {
        start("13800002001");
        // trip(false) seeds an unpaid trip and trip(true) a paid one, whose id the settled page
        // must link to; the unpaid bill is expected to show 300.0 outstanding.
        trip(false);
        int paid = trip(true);
        MyBillActivity bills = mine(R.id.rl_bill, MyBillActivity.class);
        // Page 0 of the bill pager holds the unpaid bills and page 1 the settled ones.
        View open = page(bills, MyBillItemFragment.class, 0), done = page(bills, MyBillItemFragment.class, 1);
        shows("the unpaid bill", open, "待结算");
        String shown = visibleTexts(open);
        // visibleTexts joins texts with " | ", so a label and its amount read "未结算： | 300.0";
        // exactly one child row proves the paid trip is not listed here.
        assertTrue(shown, shown.contains("自驾费用") && shown.contains("王师傅") && shown.contains("浙A12345")
                && shown.contains("未结算： | 300.0") && ((RecyclerView) open.findViewById(R.id.recycleview)).getChildCount() == 1);
        // pullWhileDown refreshes the page, and the test requires the list to be emptied rather
        // than keep the stale row.
        pullWhileDown(open, 300);
        assertEquals("no row of the cleared list", 0, ((RecyclerView) open.findViewById(R.id.recycleview)).getChildCount());
        shows("the settled bill", done, "已结算");
        // The order link opens the trip detail with type 1 and the paid trip's id as extras.
        row(done, 0).findViewById(R.id.tv_order).performClick();
        StrokeDetailActivity trip = next(bills, StrokeDetailActivity.class);
        assertEquals(1, trip.getIntent().getIntExtra("type", 0));
        assertEquals(paid, trip.getIntent().getIntExtra("id", 0));
        shows("the trip's detail", trip.getWindow().getDecorView(), "浙A12345");
    }

    @Test
    public void invoiceRecordsShowByStateBesideTheTotalAndOpenTheirDetail() {
        start("13800002002");
        // Two paid trips give 600 invoiceable; the 100 and 200 invoices leave 600 - 100 - 200 =
        // 300, the total checked below.
        trip(true);
        trip(true);
        int iid = template(), aid = address();
        invoice(100, iid, aid);
        // Shipping the 200 invoice with a carrier and number moves it to the done page, while the
        // 100 one stays in progress.
        server.shipInvoice(invoice(200, iid, aid), "顺丰", "SF1001");
        invoices = mine(R.id.rl_invoice, MyInvoiceActivity.class);
        shows("the invoiceable total", invoices.findViewById(R.id.tv_total), "300.0 元");
        View doing = page(invoices, InvoiceItemFragment.class, 0), done = page(invoices, InvoiceItemFragment.class, 1);
        shows("the record in progress", doing, "￥100.0");
        String shown = visibleTexts(doing);
        // The in-progress page must not list ￥200.0, so records are split by state, not shown on
        // both pages.
        assertTrue(shown, shown.contains("西湖科技有限公司") && shown.contains("租车费") && shown.contains("处理中") && !shown.contains("￥200.0"));
        // A shipped record shows the carrier, a colon, two spaces and the tracking number.
        shows("the shipped record", done, "顺丰:  SF1001");
        assertTrue(visibleTexts(done).contains("已完成"));
        // The detail repeats the record's state, amount, template title, the seeded contact and
        // the address text.
        row(done, 0).performClick();
        InvoiceDetailActivity detail = next(invoices, InvoiceDetailActivity.class);
        assertEquals("已完成", text(detail, R.id.tv_status));
        assertEquals("￥200.0", text(detail, R.id.tv_invoice_money));
        assertEquals("西湖科技有限公司", text(detail, R.id.tv_invoice_title));
        assertEquals("张三", text(detail, R.id.tv_Contact));
        assertEquals("浙江省杭州市西湖区文三路1号", text(detail, R.id.tv_addr));
        assertEquals("顺丰:  SF1001", text(detail, R.id.tv_logistics));
        // handed over with no carrier: its row, bound where the shipped one was, names none
        server.shipInvoice(invoice(50, iid, aid), "", "");
        // pull refreshes the done page, after which row 0 is expected to be the 50 invoice.
        pull(done, 300);
        shows("both done", done, "￥50.0");
        assertFalse(visibleTexts(row(done, 0)), visibleTexts(row(done, 0)).contains("顺丰"));
        // As on the bills page, a refresh through pullWhileDown must leave no row behind.
        pullWhileDown(done, 300);
        assertEquals("no row of the cleared list", 0, ((RecyclerView) done.findViewById(R.id.recycleview)).getChildCount());
    }

    @Test
    public void applyingByTripsInvoicesThePickedTripsAndTheRecordShowsInProgress() {
        start("13800002003");
        // The ids are compared with the oids extra, which is expected as two then one.
        int one = trip(true), two = trip(true);
        template();
        address();
        AddInvoiceActivity apply = apply("600.0 元");
        click(apply, R.id.rl_money);
        OpenInvoiceActivity amount = next(apply, OpenInvoiceActivity.class);
        View trips = page(amount, OpenInvoiceItemLFragment.class, 0);
        shows("the finished trips", trips, "文三路");
        row(trips, 0).performClick();
        // Tapping row 0 selects one trip: count 1 and 300.0; select-all then takes both: 2 and
        // 600.0.
        assertEquals("1 | 300.0", text(trips, R.id.tv_count) + " | " + text(trips, R.id.tv_money));
        tap(trips, R.id.ll_allseleted);
        assertEquals("2 | 600.0", text(trips, R.id.tv_count) + " | " + text(trips, R.id.tv_money));
        // ll_type opens the content-type chooser; the chosen label is shown here and later saved
        // as the invoice memo.
        tap(trips, R.id.ll_type);
        choose("租车服务费");
        assertEquals("租车服务费", text(trips, R.id.tv_name));
        tap(trips, R.id.tv_commit);
        // handBack returns to 开具发票 with the result: type 1 for a by-trips application, money the
        // selected sum, and oids the trip ids joined by commas.
        Intent picked = handBack(apply, amount);
        assertEquals(1, picked.getIntExtra("type", 0));
        assertEquals(600.0, picked.getDoubleExtra("money", 0), 0.001);
        assertEquals(two + "," + one, picked.getStringExtra("oids"));
        assertEquals("￥ 600.0", text(apply, R.id.tv_money));
        pickTemplateAndAddress(apply);
        click(apply, R.id.tv_commit);
        // Saving finishes 开具发票, which await polls for.
        await("saved", () -> apply.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        handBack(invoices, apply);
        // All 600 is now invoiced, so the total falls to 0.0; it is matched without the space the
        // first-load total had.
        shows("the lower total", invoices.findViewById(R.id.tv_total), "0.0元");
        shows("the new record", page(invoices, InvoiceItemFragment.class, 0), "￥600.0");
        // The saved row keeps the content type as memo, the money and the trip ids.
        JsonObject saved = held("invoices").get(0);
        assertEquals("租车服务费 | 600.0 | " + two + "," + one, saved.get("memo").getAsString() + " | "
                + saved.get("money").getAsDouble() + " | " + saved.get("oids").getAsString());
    }

    @Test
    public void applyingByAmountInvoicesPartOfTheTotal() {
        start("13800002004");
        trip(true);
        trip(true);
        template();
        address();
        AddInvoiceActivity apply = apply("600.0 元");
        click(apply, R.id.rl_money);
        OpenInvoiceActivity amount = next(apply, OpenInvoiceActivity.class);
        ((android.support.design.widget.TabLayout) amount.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertEquals("按金额", text(amount, R.id.tv_title));
        View form = page(amount, OpenInvoiceItemRFragment.class, 0);
        // The form shows the whole invoiceable total as the upper limit.
        assertEquals("600.0 元", text(form, R.id.tv_money));
        ((EditText) form.findViewById(R.id.et_money)).setText("150");
        tap(form, R.id.ll_type);
        choose("租车费");
        tap(form, R.id.tv_commit);
        Intent picked = handBack(apply, amount);
        // An amount application returns type 2, an empty rather than null oids (null would print
        // "null"), and the chosen content.
        assertEquals("2 | 150.0 |  | 租车费", picked.getIntExtra("type", 0) + " | " + picked.getDoubleExtra("money", 0)
                + " | " + picked.getStringExtra("oids") + " | " + picked.getStringExtra("content"));
        pickTemplateAndAddress(apply);
        click(apply, R.id.tv_commit);
        await("saved", () -> apply.isFinishing());
        handBack(invoices, apply);
        shows("the lower total", invoices.findViewById(R.id.tv_total), "450.0元");
        shows("the new record", page(invoices, InvoiceItemFragment.class, 0), "￥150.0");
        // The 150 is charged against the trips' invoice_money: summing real_money - invoice_money
        // over this customer's trips gives 600 - 150 = 450, matching the total shown.
        double left = 0;
        for (JsonObject trip : held("bases")) left += trip.get("real_money").getAsDouble() - trip.get("invoice_money").getAsDouble();
        assertEquals(450.0, left, 0.001);
    }

    @Test
    public void theAmountAndCompletenessChecksStopTheApplication() {
        start("13800002005");
        trip(true);
        AddInvoiceActivity apply = apply("300.0 元");
        // With no amount, template or address chosen, commit stops with the incomplete-data toast.
        click(apply, R.id.tv_commit);
        assertEquals("开票数据不完整!", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.rl_money);
        OpenInvoiceActivity amount = next(apply, OpenInvoiceActivity.class);
        View trips = page(amount, OpenInvoiceItemLFragment.class, 0);
        shows("the finished trip", trips, "文三路");
        // Commit with no trip selected is refused; clicking the same row twice toggles it off
        // again, so the second attempt is refused too.
        tap(trips, R.id.tv_commit);
        assertEquals("请选择行程！", ShadowToast.getTextOfLatestToast());
        row(trips, 0).performClick();
        row(trips, 0).performClick();
        tap(trips, R.id.tv_commit);
        assertEquals("请选择行程！", ShadowToast.getTextOfLatestToast());
        pullWhileDown(trips, 300);
        assertEquals("no row of the cleared list", 0, ((RecyclerView) trips.findViewById(R.id.recycleview)).getChildCount());
        View form = page(amount, OpenInvoiceItemRFragment.class, 0);
        // Each case is typed into the amount field with its input as the assertion message: empty
        // text and a lone dot both count as no amount, 0 is rejected, and 300.5 exceeds the 300.0
        // available.
        String[][] cases = {{"", "请输入开票金额！"}, {".", "请输入开票金额！"}, {"0", "开票金额不能为0！"}, {"300.5", "不能大于可开票金额！"}};
        for (String[] c : cases) {
            ((EditText) form.findViewById(R.id.et_money)).setText(c[0]);
            tap(form, R.id.tv_commit);
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // No failing case closes the screen, and 300, equal to the limit, is accepted.
        assertTrue(!amount.isFinishing());
        ((EditText) form.findViewById(R.id.et_money)).setText("300");
        tap(form, R.id.tv_commit);
        handBack(apply, amount);
        click(apply, R.id.tv_commit);
        // The amount path chose no content type, and no template or address was picked, so save
        // still fails and the customer has no invoice row.
        assertEquals("no content, template nor address", "开票数据不完整!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, held("invoices").size());
    }

    @Test
    public void aTemplateIsListedAndPickedWithItsTaxpayerFields() {
        start("13800002011");
        template();
        // The second template overrides type, title, bank, taxpayer fields and the default flag,
        // but keeps the default license_code, which the apply screen later shows.
        template("type", "2", "title", "钱塘物流有限公司", "bank_name", "工商银行", "bank_account", "6222020200112233",
                "taxpayer_mobile", "0571-88886666", "taxpayer_address", "杭州市滨江区江南大道1号", "is_default", "1");
        AddInvoiceActivity apply = apply("0.0 元");
        click(apply, R.id.rl_template);
        InvoiceTemplateActivity templates = next(apply, InvoiceTemplateActivity.class);
        View list = templates.findViewById(R.id.recycleview);
        shows("the templates", list, "西湖科技有限公司");
        // The default template sits in row 0 with its badge visible; row 1, the 普票 one, has the
        // badge gone.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_default).getVisibility());
        assertTrue(visibleTexts(row(list, 0)).contains("增票 | 默认"));
        assertTrue(visibleTexts(row(list, 0)).contains("工商银行  6222020200112233"));
        assertTrue(visibleTexts(row(list, 1)).contains("普票"));
        row(list, 0).performClick();
        // The picked template comes back with extras keyed with capitals, "Title" and
        // "Taxpayer_mobile".
        Intent picked = handBack(apply, templates);
        assertEquals("2 | 钱塘物流有限公司 | 0571-88886666", picked.getIntExtra("type", 0) + " | "
                + picked.getStringExtra("Title") + " | " + picked.getStringExtra("Taxpayer_mobile"));
        // 开具发票 fills every taxpayer field from the pick; bank name and account are joined with no
        // gap here, unlike the two spaces in the list row.
        assertEquals("钱塘物流有限公司 | 增票 | 91330100MA2AB3CD4E | 杭州市滨江区江南大道1号 | 0571-88886666 | 工商银行6222020200112233",
                text(apply, R.id.tv_template) + " | " + text(apply, R.id.tv_type) + " | " + text(apply, R.id.tv_taxpayer_identifyno)
                        + " | " + text(apply, R.id.tv_city) + " | " + text(apply, R.id.tv_phone) + " | " + text(apply, R.id.tv_bank_account));
    }

    @Test
    public void aTemplatePageThatFailedLoadsOnTheNextPullUp() {
        start("13800002016");
        // The first load is expected to show ten rows, so twelve templates leave two for a second
        // page.
        for (int k = 1; k <= 12; k++) template("title", "模板" + k);
        View screen = list(R.id.rl_template, InvoiceTemplateActivity.class).get().getWindow().getDecorView();
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.recycleview);
        later("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // The list must be scrolled to its end before a pull up (negative distance) asks for more.
        scrollToEnd(rows);
        // The first pull-up goes through pullWhileDown, which the test name ties to a failed page.
        // The plain pull after it must still bring rows 11 and 12 (10 + 2 = 12), so the failed
        // page is requested again rather than skipped.
        pullWhileDown(screen, -300);
        pull(screen, -300);
        later("the second page", () -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aTemplateIsAddedAndTheListShowsIt() {
        start("13800002012");
        ActivityController<InvoiceTemplateActivity> list = list(R.id.rl_template, InvoiceTemplateActivity.class);
        click(list.get(), R.id.tv_add);
        // Pausing the list before the editor opens and resuming it after the save drive the
        // lifecycle under which the list is expected to show the new row.
        InvoiceTemplateEditActivity add = next(list.pause().get(), InvoiceTemplateEditActivity.class);
        assertEquals("添加发票信息", text(add, R.id.tv_title));
        // rb_two selects type 2, shown as 增票, which needs all six fields that fillTemplate types.
        click(add, R.id.rb_two);
        fillTemplate(add, "钱塘物流有限公司", "91330100MA2AB3CD4E", "工商银行", "6222020200112233", "0571-88886666", "江南大道1号");
        type(add, R.id.et_remark, "月结");
        // Turning switch1 on marks the template as default.
        click(add, R.id.switch1);
        click(add, R.id.tv_save);
        await("saved", () -> add.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = held("templates").get(0);
        // type and is_default are printed as raw JSON, so they must be stored as numbers; quoted
        // strings would break the match.
        assertEquals("2 | 钱塘物流有限公司 | 工商银行 | 0571-88886666 | 江南大道1号 | 月结 | 1", saved.get("type") + " | "
                + saved.get("title").getAsString() + " | " + saved.get("bank_name").getAsString() + " | " + saved.get("taxpayer_mobile").getAsString()
                + " | " + saved.get("taxpayer_address").getAsString() + " | " + saved.get("memo").getAsString() + " | " + saved.get("is_default"));
        shows("the new template", list.resume().get().findViewById(R.id.recycleview), "钱塘物流有限公司");
    }

    @Test
    public void aTemplateIsEditedAsLoaded() {
        start("13800002013");
        // Title and license keep their defaults, so the editor must show the seeded title.
        int id = template("type", "2", "bank_name", "工商银行", "bank_account", "6222020200112233",
                "taxpayer_mobile", "0571-88886666", "taxpayer_address", "江南大道1号", "is_default", "1");
        ActivityController<InvoiceTemplateActivity> list = list(R.id.rl_template, InvoiceTemplateActivity.class);
        View rows = list.get().findViewById(R.id.recycleview);
        shows("the template", rows, "西湖科技有限公司");
        row(rows, 0).findViewById(R.id.tv_edit).performClick();
        InvoiceTemplateEditActivity edit = next(list.pause().get(), InvoiceTemplateEditActivity.class);
        assertEquals("编辑发票信息", text(edit, R.id.tv_title));
        // The editor loads the template after opening; et_bank filling in marks the load as done,
        // and then the radio and switch must reflect type 2 and the default flag.
        later("loaded", () -> text(edit, R.id.et_bank).equals("工商银行"));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_two)).isChecked() && ((Switch) edit.findViewById(R.id.switch1)).isChecked());
        assertEquals("西湖科技有限公司 | 0571-88886666 | 江南大道1号", text(edit, R.id.et_invoice_rise) + " | "
                + text(edit, R.id.et_phone) + " | " + text(edit, R.id.et_addr));
        type(edit, R.id.et_invoice_rise, "西湖数码有限公司");
        click(edit, R.id.tv_save);
        await("saved", () -> edit.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The same id with the new title proves the save updated the row instead of adding one,
        // and untouched fields such as bank_name survive.
        assertEquals(id + " 西湖数码有限公司 工商银行", held("templates").get(0).get("id") + " "
                + held("templates").get(0).get("title").getAsString() + " " + held("templates").get(0).get("bank_name").getAsString());
        shows("the new title", list.resume().get().findViewById(R.id.recycleview), "西湖数码有限公司");
    }

    @Test
    public void aTemplateIsDeletedOnceConfirmed() {
        start("13800002014");
        template();
        ActivityController<InvoiceTemplateActivity> list = list(R.id.rl_template, InvoiceTemplateActivity.class);
        // deleteFirst waits for the single row, confirms the dialog and waits for the empty view.
        deleteFirst(list.get());
        assertEquals(0, held("templates").size());
    }

    @Test
    public void theTemplateChecksAskForTheTaxpayerFieldsOfType2Only() {
        start("13800002015");
        ActivityController<InvoiceTemplateActivity> list = list(R.id.rl_template, InvoiceTemplateActivity.class);
        click(list.get(), R.id.tv_add);
        InvoiceTemplateEditActivity add = next(list.get(), InvoiceTemplateEditActivity.class);
        // Each row fills the six fields in fillTemplate order and names the expected toast. The
        // errors follow field order, so each case fills one more field than the last; with only
        // the title, the tax number is reported.
        String[][] type2 = {{"", "", "", "", "", "", "请输入发票抬头!"}, {"抬头", "", "", "", "", "", "请输入企业税号!"},
                {"抬头", "9133", "", "", "", "", "请输入开户银行!"}, {"抬头", "9133", "银行", "", "", "", "请输入银行账号!"},
                {"抬头", "9133", "银行", "6222", "", "", "请输入纳税人电话!"}, {"抬头", "9133", "银行", "6222", "0571", "", "请输入纳税人地址!"}};
        click(add, R.id.rb_two);
        // Choosing type 2 reveals the extra taxpayer fields.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_more).getVisibility());
        for (String[] c : type2) {
            fillTemplate(add, c[0], c[1], c[2], c[3], c[4], c[5]);
            click(add, R.id.tv_save);
            assertEquals(c[6], ShadowToast.getTextOfLatestToast());
        }
        // Back on type 1 the extra fields hide, and save needs only title and tax number. The
        // empty bank is stored as an empty string, and the untouched switch leaves is_default 0.
        fillTemplate(add, "抬头", "9133", "", "", "", "");
        click(add, R.id.rb_one);
        assertEquals(View.GONE, add.findViewById(R.id.ll_more).getVisibility());
        click(add, R.id.tv_save);
        await("saved", () -> add.isFinishing());
        JsonObject saved = held("templates").get(0);
        assertEquals("1 | 0 | ", saved.get("type") + " | " + saved.get("is_default") + " | " + saved.get("bank_name").getAsString());
    }

    @Test
    public void anAddressIsListedAndPicked() {
        start("13800002021");
        address();
        // The second address overrides name, city, area, street and the default flag, keeping
        // province and mobile.
        address("receiver_name", "李四", "city_id", "3302", "areas_id", "330212", "detail", "天童路8号", "is_default", "1");
        AddInvoiceActivity apply = apply("0.0 元");
        click(apply, R.id.rl_addr);
        AddrActivity addresses = next(apply, AddrActivity.class);
        assertEquals("收货地址", text(addresses, R.id.tv_title));
        View list = addresses.findViewById(R.id.recycleview);
        shows("the addresses", list, "浙江省宁波市鄞州区天童路8号");
        // The default address is row 0; its row starts with name, mobile, badge and the
        // region-plus-street text.
        assertTrue(visibleTexts(row(list, 0)).startsWith("李四 | 13900000000 | 默认 | 浙江省宁波市鄞州区天童路8号 |"));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_default).getVisibility());
        // Row 1 holds the non-default address, whose id must equal that of held's first row.
        row(list, 1).performClick();
        Intent picked = handBack(apply, addresses);
        assertEquals(held("addresses").get(0).get("id").getAsInt(), picked.getIntExtra("id", 0));
        assertEquals("张三 | 13900000000 | 浙江省杭州市西湖区文三路1号", text(apply, R.id.tv_addr) + " | "
                + text(apply, R.id.tv_mobile) + " | " + text(apply, R.id.tv_addrdetail));
    }

    @Test
    public void anAddressIsAddedWithTheRegionPicker() {
        start("13800002022");
        ActivityController<AddrActivity> list = list(R.id.rl_addr, AddrActivity.class);
        click(list.get(), R.id.tv_add);
        AddrEditActivity add = next(list.pause().get(), AddrEditActivity.class);
        assertEquals("添加快递信息", text(add, R.id.tv_title));
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13900002022");
        type(add, R.id.et_addr_detail, "中山路9号");
        // ll_region opens the picker panel ll_test. Each pick loads the next level, and confirm
        // closes the panel and writes the chosen path.
        click(add, R.id.ll_region);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_test).getVisibility());
        pick(add, "江苏省");
        pick(add, "南京市");
        pick(add, "玄武区");
        click(add, R.id.tv_confirm);
        assertEquals(View.GONE, add.findViewById(R.id.ll_test).getVisibility());
        assertEquals("江苏省南京市玄武区", text(add, R.id.tv_region));
        click(add, R.id.switch1);
        click(add, R.id.tv_save);
        await("saved", () -> add.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = held("addresses").get(0);
        // The region ids are printed as raw JSON and so must be numbers; they are stored with
        // name, mobile, street and default flag 1.
        assertEquals("32 3201 320102 王五 13900002022 中山路9号 1", saved.get("province_id") + " " + saved.get("city_id") + " "
                + saved.get("areas_id") + " " + saved.get("receiver_name").getAsString() + " " + saved.get("receiver_mobile").getAsString()
                + " " + saved.get("detail").getAsString() + " " + saved.get("is_default"));
        // The list row joins region and street into one text.
        shows("the new address", list.resume().get().findViewById(R.id.recycleview), "江苏省南京市玄武区中山路9号");
    }

    @Test
    public void anAddressIsEditedAsLoadedAndMovedToAnotherRegion() {
        start("13800002023");
        int id = address("is_default", "1");
        ActivityController<AddrActivity> list = list(R.id.rl_addr, AddrActivity.class);
        View rows = list.get().findViewById(R.id.recycleview);
        shows("the address", rows, "文三路1号");
        row(rows, 0).findViewById(R.id.tv_edit).performClick();
        AddrEditActivity edit = next(list.pause().get(), AddrEditActivity.class);
        assertEquals("编辑快递信息", text(edit, R.id.tv_title));
        // The editor fills in after a load, and the region text appearing marks it as done.
        later("loaded", () -> text(edit, R.id.tv_region).equals("浙江省杭州市西湖区"));
        assertEquals("张三 | 文三路1号", text(edit, R.id.et_name) + " | " + text(edit, R.id.et_addr_detail));
        assertTrue(((Switch) edit.findViewById(R.id.switch1)).isChecked());
        click(edit, R.id.ll_region);
        // tab 0 returns to the province level before a new path is chosen.
        tab(edit, 0);
        pick(edit, "浙江省");
        pick(edit, "宁波市");
        pick(edit, "海曙区");
        click(edit, R.id.tv_confirm);
        assertEquals("浙江省宁波市海曙区", text(edit, R.id.tv_region));
        click(edit, R.id.tv_save);
        await("saved", () -> edit.isFinishing());
        JsonObject saved = held("addresses").get(0);
        // The same id with new city and area ids, and the city name stored beside them, shows the
        // move updated the existing row.
        assertEquals(id + " 3302 330203 宁波市", saved.get("id") + " " + saved.get("city_id") + " " + saved.get("areas_id") + " " + saved.get("city_name").getAsString());
        shows("the moved address", list.resume().get().findViewById(R.id.recycleview), "浙江省宁波市海曙区文三路1号");
        // rows still refers to this activity's recycler, since resume keeps the same activity
        // instance.
        pullWhileDown(list.get().getWindow().getDecorView(), 300);
        assertEquals("no row of the cleared list", 0, ((RecyclerView) rows).getChildCount());
    }

    @Test
    public void anAddressIsDeletedOnceConfirmed() {
        start("13800002024");
        address();
        ActivityController<AddrActivity> list = list(R.id.rl_addr, AddrActivity.class);
        deleteFirst(list.get());
        assertEquals(0, held("addresses").size());
    }

    @Test
    public void theAddressChecksAndThePickerLevels() {
        start("13800002025");
        ActivityController<AddrActivity> list = list(R.id.rl_addr, AddrActivity.class);
        click(list.get(), R.id.tv_add);
        AddrEditActivity add = next(list.get(), AddrEditActivity.class);
        // Name, phone, then region are checked in that order, and each case fills one more field.
        String[][] saves = {{"", "", "请输入收件人姓名!"}, {"王五", "", "请输入手机号!"}, {"王五", "139", "请选择所在地区!"}};
        for (String[] c : saves) {
            type(add, R.id.et_name, c[0]);
            type(add, R.id.et_phone, c[1]);
            click(add, R.id.tv_save);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        click(add, R.id.ll_region);
        AddressSelector selector = (AddressSelector) add.findViewById(R.id.address);
        // Confirming at each level before a choice names the missing level: province, then city,
        // then area.
        later("the provinces", () -> choices(selector).equals("浙江省,江苏省,上海市"));
        click(add, R.id.tv_confirm);
        assertEquals("请选择省份!", ShadowToast.getTextOfLatestToast());
        pick(add, "浙江省");
        later("杭州市,宁波市", () -> choices(selector).equals("杭州市,宁波市"));
        click(add, R.id.tv_confirm);
        assertEquals("请选择城市!", ShadowToast.getTextOfLatestToast());
        pick(add, "杭州市");
        later("上城区,拱墅区,西湖区,滨江区", () -> choices(selector).equals("上城区,拱墅区,西湖区,滨江区"));
        click(add, R.id.tv_confirm);
        assertEquals("请选择地区!", ShadowToast.getTextOfLatestToast());
        tab(add, 0);
        assertEquals("浙江省,江苏省,上海市", choices(selector));
        // The tab strip keeps the picked labels plus a placeholder for the open level; replaceAll
        // strips a trailing " |" so the strings compare exactly.
        assertEquals("浙江省 | 杭州市 | 请选择", visibleTexts(selector.getChildAt(0)).replaceAll(" \\|$", ""));
        // Cancel closes the panel without applying a choice.
        click(add, R.id.tv_cancel);
        assertEquals(View.GONE, add.findViewById(R.id.ll_test).getVisibility());
        click(add, R.id.ll_region);
        pick(add, "浙江省");
        pick(add, "杭州市");
        pick(add, "西湖区");
        // another province takes back the city and the area
        tab(add, 0);
        pick(add, "江苏省");
        // With city and area cleared, confirm asks for a city again, and save, still without a
        // region, asks for the region.
        click(add, R.id.tv_confirm);
        assertEquals("请选择城市!", ShadowToast.getTextOfLatestToast());
        click(add, R.id.tv_save);
        assertEquals("请选择所在地区!", ShadowToast.getTextOfLatestToast());
        // Picking city and area without confirm is enough for save to pass the region check and
        // stop at the empty street field.
        pick(add, "南京市");
        pick(add, "玄武区");
        click(add, R.id.tv_save);
        assertEquals("请输入街道地址!", ShadowToast.getTextOfLatestToast());
        // None of the refused saves reached the server.
        assertEquals(0, held("addresses").size());
        // opened with no extras, it adds an address from the provinces too
        AddrEditActivity bare = launch(AddrEditActivity.class, new Intent());
        later("the provinces", () -> choices((AddressSelector) bare.findViewById(R.id.address)).equals("浙江省,江苏省,上海市"));
    }

    // ---------------------------------------------------------------- helpers

    private void start(String mobile) {
        // me is read from the last customers row right after logging in with this test's own
        // mobile.
        loggedIn(mobile);
        me = last("customers").get("id").getAsString();
        main = launch(MainActivity.class, new Intent());
        // Waits for BaseFragment's static login flag before any screen is used.
        await("the login is known", () -> BaseFragment.isLoggedIn);
    }

    /** 我的 → 我的发票 (once the total shows) → 开具发票. */
    private AddInvoiceActivity apply(String total) {
        invoices = mine(R.id.rl_invoice, MyInvoiceActivity.class);
        shows("the invoiceable total", invoices.findViewById(R.id.tv_total), total);
        click(invoices, R.id.ll_apply_invoice);
        return next(invoices, AddInvoiceActivity.class);
    }

    /** 开具发票 → the template or address list, as a controller to pause and resume it. */
    private <T extends Activity> ActivityController<T> list(int row, Class<T> screen) {
        // Every total text contains 元, so this waits only for the total to load, whatever its
        // value.
        AddInvoiceActivity apply = apply("元");
        click(apply, row);
        // open hands back a controller instead of the activity, so tests can pause and resume the
        // list around an editor.
        return open(apply, screen);
    }

    /** Opens a row of the 我的 tab. */
    private <T extends Activity> T mine(int row, Class<T> screen) {
        // page returns the view of the user-centre fragment on page 0 of main.
        page(main, UserCenterFragment.class, 0).findViewById(row).performClick();
        return next(main, screen);
    }

    private static View row(View page, int index) {
        // getChildAt counts attached child views, so index is a position among laid-out rows, not
        // an adapter position; it yields null when fewer rows are attached.
        return ((RecyclerView) page.findViewById(R.id.recycleview)).getChildAt(index);
    }

    private static void tap(View page, int id) {
        tap(page.findViewById(id));
    }

    /** Waits (the lists load after a pull of 500 ms) until the view shows the text. */
    private static void shows(String what, View view, String text) {
        // Matching is by substring, so text is enough to find part of a longer label.
        later(what, () -> visibleTexts(view).contains(text));
    }

    private static void later(String what, Callable<Boolean> done) {
        await(what, () -> {
            // Each check first advances the paused main looper by 100 ms so delayed work runs; a
            // list that loads 500 ms after a pull needs about five checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }

    private static void pickTemplateAndAddress(AddInvoiceActivity apply) {
        // Row 0 of each list is picked, so tests calling this need the seeded template and address
        // listed first.
        click(apply, R.id.rl_template);
        InvoiceTemplateActivity templates = next(apply, InvoiceTemplateActivity.class);
        shows("the templates", templates.getWindow().getDecorView(), "西湖科技有限公司");
        row(templates.getWindow().getDecorView(), 0).performClick();
        handBack(apply, templates);
        click(apply, R.id.rl_addr);
        AddrActivity addresses = next(apply, AddrActivity.class);
        shows("the addresses", addresses.getWindow().getDecorView(), "文三路1号");
        row(addresses.getWindow().getDecorView(), 0).performClick();
        handBack(apply, addresses);
    }

    /** The stand-in's rows of this test's customer. */
    private List<JsonObject> held(String table) {
        List<JsonObject> rows = server.rows(table);
        // removeIf alters the list that server.rows returned; ids compare as strings because me is
        // a string.
        rows.removeIf(row -> !row.get("customer_id").getAsString().equals(me));
        return rows;
    }

    private static void fillTemplate(Activity form, String... values) {
        // Values map in order to title, tax number, bank, bank account, phone and address. Fewer
        // than six throws ArrayIndexOutOfBoundsException, and empty strings clear a field.
        int[] ids = {R.id.et_invoice_rise, R.id.et_tax_no, R.id.et_bank, R.id.et_bank_account, R.id.et_phone, R.id.et_addr};
        for (int k = 0; k < ids.length; k++) type(form, ids[k], values[k]);
    }

    private static void deleteFirst(Activity screen) {
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.recycleview);
        // Requires exactly one row; rl_none turning visible after the confirmed delete shows the
        // list was emptied.
        later("the row", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        confirm("是否确认删除?").performClick();
        later("deleted", () -> screen.findViewById(R.id.rl_none).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** The names the region picker lists. */
    private static String choices(AddressSelector selector) {
        // Child 1 of the selector is the ListView of the current level's names; the names are
        // joined by commas, so an empty level gives "".
        ListAdapter items = ((ListView) selector.getChildAt(1)).getAdapter();
        StringBuilder out = new StringBuilder();
        for (int k = 0; k < items.getCount(); k++) out.append(k == 0 ? "" : ",").append(items.getItem(k));
        return out.toString();
    }

    private static void pick(Activity form, String name) {
        AddressSelector selector = (AddressSelector) form.findViewById(R.id.address);
        // Waits until the level lists the name, then clicks it, using its index as both position
        // and id; idling afterwards lets the selector load the next level.
        later("the choice " + name, () -> Arrays.asList(choices(selector).split(",")).contains(name));
        int at = Arrays.asList(choices(selector).split(",")).indexOf(name);
        ((ListView) selector.getChildAt(1)).performItemClick(null, at, at);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(Activity form, int index) {
        // Child 0 of the selector holds the level tabs: 0 for province, then city, then area.
        tap(((ViewGroup) ((AddressSelector) form.findViewById(R.id.address)).getChildAt(0)).getChildAt(index));
    }

    /** A 普票 template, or what the key, value pairs make of it. */
    private static int template(String... pairs) {
        Map<String, Object> form = new HashMap<>();
        // type defaults to the number 1. Pairs replace defaults or add keys with string values,
        // e.g. "type","2", and an odd count of arguments throws. The returned int is the new row's
        // id.
        form.put("type", 1);
        form.put("title", "西湖科技有限公司");
        form.put("license_code", "91330100MA2AB3CD4E");
        for (int k = 0; k < pairs.length; k += 2) form.put(pairs[k], pairs[k + 1]);
        return saved(api().insertInvoiceTemplate(form));
    }

    private static int address(String... pairs) {
        Map<String, String> form = new HashMap<>();
        // The defaults give 张三's address at 文三路1号 with mobile 13900000000, and pairs override
        // single fields.
        form.put("province_id", "33");
        form.put("city_id", "3301");
        form.put("areas_id", "330106");
        form.put("detail", "文三路1号");
        form.put("receiver_name", "张三");
        form.put("receiver_mobile", "13900000000");
        for (int k = 0; k < pairs.length; k += 2) form.put(pairs[k], pairs[k + 1]);
        return saved(api().insertAddress(form));
    }

    private static int invoice(int money, int template, int address) {
        // Seeds a type 2 (by-amount) application with empty oids and content 租车费 for the given
        // template and address ids; the returned id is what shipInvoice takes.
        return saved(api().addInvoice(json("{\"type\":2,\"iid\":" + template + ",\"aid\":" + address + ",\"money\":" + money
                + ",\"oids\":\"\",\"content\":\"租车费\"}")));
    }
}
