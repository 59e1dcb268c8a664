/*
 * Robolectric tests of logging in against a test server seeded with customers. The tests cover
 * starting logged out, the input checks and a refused password, one phone known to two providers,
 * a guarded page that opens after login, and the double back press that exits. Login state is
 * checked in two places: the "userinfo" preferences, which hold accesskey and secret, and the
 * static BaseFragment.isLoggedIn flag. Each test uses its own phone number, so the customer rows
 * one test adds never match another test's login.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.activity.MyBillActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppHarness {

    @Test
    public void loginFromTheStartOpensMyTabWithTheCustomer() {
        server.addCustomer("13800000011", PASSWORD, INVITE);
        // With no saved key, the main screen hands over to the login screen, which the test takes
        // from it.
        LoginActivity login = next(launch(MainActivity.class, new Intent()), LoginActivity.class);
        logIn(login, "13800000011", PASSWORD);
        SharedPreferences prefs = login.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // An accesskey of 0 means no key is stored, so any other value shows that login saved one.
        assertTrue(prefs.getInt("accesskey", 0) != 0);
        assertFalse(prefs.getString("secret", "").isEmpty());
        assertTrue(BaseFragment.isLoggedIn);

        MainActivity main = next(login, MainActivity.class);
        View mine = page(main, UserCenterFragment.class, 0);
        // The view's visible texts are joined by " | ", so the phone, provider and manager must
        // appear next to each other in that order.
        await("my tab shows the customer", () -> visibleTexts(mine).contains("13800000011 | 西湖汽车租赁有限公司 | 李经理"));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        // After login the pager sits on its third page, index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void loginChecksTheInputAndShowsTheServersRefusal() {
        server.addCustomer("13800000012", PASSWORD, INVITE);
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Each case is a phone, a password and the expected toast: an empty phone, ten digits
        // instead of eleven, and an empty password. These checks toast before any request is sent,
        // so the toast is read right after the click without waiting.
        String[][] cases = {{"", "", "手机号不能为空!"}, {"1380000001", PASSWORD, "手机号格式有误!"},
                {"13800000012", "", "密码不能为空"}};
        for (String[] c : cases) {
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_pwd, c[1]);
            click(login, R.id.tv_commit);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        type(login, R.id.et_phone, "13800000012");
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.tv_commit);
        // The server's refusal arrives later, so the toast is polled instead of read at once.
        await("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A refused login leaves the screen open and stores no key, so accesskey keeps its default
        // of 0.
        assertEquals(0, login.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getInt("accesskey", 0));
    }

    @Test
    public void aPhoneOfTwoProvidersLogsInWithTheChosenOne() {
        server.addCustomer("13800000013", PASSWORD, INVITE);
        // The same phone and password under a second invite code give this customer two providers,
        // so login must ask which one to use.
        server.addCustomer("13800000013", PASSWORD, "PJ2024");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, "13800000013");
        type(login, R.id.et_pwd, PASSWORD);
        click(login, R.id.tv_commit);
        await("the provider dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.recycleview) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String listed = visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(listed, listed.contains("请选择服务商 | 西湖汽车租赁有限公司 | 浦江汽车服务有限公司"));
        RecyclerView rows = (RecyclerView) dialog.findViewById(R.id.recycleview);
        // Row index 1 is the second provider listed, 浦江; logging in under it must show its manager
        // on the my tab.
        tap(rows.getChildAt(1));
        assertFalse(dialog.isShowing());
        await("login", login::isFinishing);
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());

        MainActivity main = next(login, MainActivity.class);
        View mine = page(main, UserCenterFragment.class, 0);
        await("my tab shows the chosen provider", () -> visibleTexts(mine).contains("13800000013 | 浦江汽车服务有限公司 | 王经理"));
    }

    @Test
    public void aPageThatNeedsLoginOpensAfterLogin() {
        // a saved key the server no longer knows: the start finds the customer logged out
        server.addCustomer("13800000014", PASSWORD, INVITE);
        // An accesskey of 1 is stored before the start, so the app begins with a key that the
        // server refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putInt("accesskey", 1).commit();
        MainActivity main = launch(MainActivity.class, new Intent());
        await("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(BaseFragment.isLoggedIn);
        // Tapping the bill row while logged out opens the login screen instead of the bill page.
        tap(page(main, UserCenterFragment.class, 0).findViewById(R.id.rl_bill));
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, "13800000014", PASSWORD);
        // After login, the page that asked for it starts next, not the main screen.
        assertEquals(MyBillActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsExits() {
        loggedIn("13800000015");
        MainActivity main = launch(MainActivity.class, new Intent());
        await("the start's reply", () -> text(main, R.id.tv_title).equals("西湖汽车租赁有限公司"));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only toasts; the activity stays open.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // the second press ends the process: the exit is stopped here so that the test JVM lives on
        // (a JDK that no longer lets a security manager in runs only the first press)
        SecurityManager before = System.getSecurityManager();
        try {
            // checkPermission allows everything, so restoring the old manager and all other calls
            // still pass; only checkExit throws, which turns System.exit into an exception the
            // test can catch.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException newerJdk) {
            return;
        }
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            // The message carries the exit status, so this shows the second press called
            // System.exit(0).
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored even when the assertion fails, so later tests do
            // not run with exits blocked.
            System.setSecurityManager(before);
        }
        // The activity is already finishing, so finish ran before the exit call that was stopped.
        assertTrue(main.isFinishing());
    }
}
