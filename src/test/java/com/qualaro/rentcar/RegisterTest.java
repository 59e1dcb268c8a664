/*
 * Tests of registering and of resetting a password with an SMS code, against a test server that
 * keeps each code it sends, readable through server.smsCode. For both screens the tests check that
 * the input checks run in a fixed order and that the server's refusals are shown. They also check
 * that a new account or a reset password then logs in through the login screen to the main screen.
 * sendCode, fill and logsInToMain are the steps the tests share.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.qualaro.rentcar.activity.FindPwdActivity;
import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppHarness {

    @Test
    public void registerWithTheSmsCodeThenLogIn() {
        // Starting logged out passes from the main screen to the login screen, and from there the
        // register screen opens.
        LoginActivity login = next(launch(MainActivity.class, new Intent()), LoginActivity.class);
        click(login, R.id.tv_toregister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13800000021");
        sendCode(register);
        // After a code is sent, the button is disabled and counts down from 60 seconds.
        assertFalse(register.findViewById(R.id.tv_sendcode).isEnabled());
        assertEquals("60秒后重发", text(register, R.id.tv_sendcode));
        // Running the main looper 60 seconds ahead ends the countdown, which restores the label
        // and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals("获取验证码", text(register, R.id.tv_sendcode));
        assertTrue(register.findViewById(R.id.tv_sendcode).isEnabled());

        // The invite code PJ2024 ties the new customer to provider 2, 浦江.
        fill(register, "13800000021", server.smsCode("13800000021"), "abc123", "abc123", "PJ2024");
        click(register, R.id.tv_commit);
        await("registered", () -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject customer = customer("13800000021");
        assertEquals(2, customer.get("boss_id").getAsInt());
        assertEquals("浦江汽车服务有限公司", customer.get("boss_name").getAsString());

        logsInToMain(next(register, LoginActivity.class), "13800000021", "abc123");
    }

    @Test
    public void registerChecksInOrderAndShowsTheServersRefusals() {
        RegisterActivity register = launch(RegisterActivity.class, new Intent());
        type(register, R.id.et_phone, "");
        // Sending a code checks the phone first: an empty phone, then nine digits instead of
        // eleven.
        click(register, R.id.tv_sendcode);
        assertEquals("手机号不能为空!", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_phone, "138000000");
        click(register, R.id.tv_sendcode);
        assertEquals("手机号格式有误!", ShadowToast.getTextOfLatestToast());

        // Each case is phone, code, password, confirmation, invite code and the expected toast.
        // Each case breaks only the first field still to be checked, so the cases show the checks
        // run in this order, ending with the invite code.
        String[][] cases = {
                {"", "1", "p", "p", "XH2024", "手机号不能为空!"},
                {"1380000002", "1", "p", "p", "XH2024", "手机号格式有误!"},
                {"13800000022", "", "p", "p", "XH2024", "验证码不能为空"},
                {"13800000022", "1", "", "p", "XH2024", "密码不能为空"},
                {"13800000022", "1", "p", "", "XH2024", "确认密码不能为空"},
                {"13800000022", "1", "p", "q", "XH2024", "确认密码不一致"},
                {"13800000022", "1", "p", "p", "", "邀请码不能为空"}};
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3], c[4]);
            click(register, R.id.tv_commit);
            assertEquals(c[5], ShadowToast.getTextOfLatestToast());
        }

        type(register, R.id.et_phone, "13800000022");
        sendCode(register);
        String code = server.smsCode("13800000022");
        // The wrong code always differs from the sent one: 000001 when the real code is 000000,
        // otherwise 000000.
        fill(register, "13800000022", code.equals("000000") ? "000001" : "000000", "p", "p", "XH2024");
        toast(register, R.id.tv_commit, "验证码错误");
        fill(register, "13800000022", code, "p", "p", "NO2024");
        toast(register, R.id.tv_commit, "邀请码无效");
        // Neither refusal may create a customer row for this phone.
        for (JsonObject c : server.rows("customers")) assertFalse(c.toString(), c.get("customer_mobile").getAsString().equals("13800000022"));
    }

    @Test
    public void resetThePasswordWithTheSmsCodeThenLogIn() {
        server.addCustomer("13800000023", PASSWORD, INVITE);
        LoginActivity login = next(launch(MainActivity.class, new Intent()), LoginActivity.class);
        click(login, R.id.tv_tofindpwd);
        FindPwdActivity find = next(login, FindPwdActivity.class);
        type(find, R.id.et_phone, "13800000023");
        sendCode(find);
        assertEquals("60秒后重发", text(find, R.id.tv_sendcode));

        type(find, R.id.et_code, server.smsCode("13800000023"));
        type(find, R.id.et_newpwd, "new456");
        type(find, R.id.et_cnewpwd, "new456");
        click(find, R.id.tv_commit);
        await("reset", () -> "密码更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server row holds the new password exactly as typed.
        assertEquals("new456", customer("13800000023").get("pwd").getAsString());

        logsInToMain(next(find, LoginActivity.class), "13800000023", "new456");
    }

    @Test
    public void resetChecksInOrderAndShowsTheServersRefusals() {
        server.addCustomer("13800000024", PASSWORD, INVITE);
        FindPwdActivity find = launch(FindPwdActivity.class, new Intent());
        String[][] sendCases = {{"", "手机号不能为空!"}, {"138000000", "手机号格式有误!"}};
        for (String[] c : sendCases) {
            type(find, R.id.et_phone, c[0]);
            click(find, R.id.tv_sendcode);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // 13800000025 was never added, so the server refuses to send a code to it.
        type(find, R.id.et_phone, "13800000025");
        click(find, R.id.tv_sendcode);
        await("the refusal", () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));

        // Same shape as the register cases but without the invite code. No code was sent to
        // 13800000024, so the last case passes every local check and the server refuses the code
        // 1.
        String[][] cases = {
                {"", "1", "p", "p", "手机号不能为空!"},
                {"1380000002", "1", "p", "p", "手机号格式有误!"},
                {"13800000024", "", "p", "p", "验证码不能为空"},
                {"13800000024", "1", "", "p", "新密码不能为空"},
                {"13800000024", "1", "p", "", "确认新密码"},
                {"13800000024", "1", "p", "q", "确认密码不一致"},
                {"13800000024", "1", "p", "p", "验证码错误"}};
        for (String[] c : cases) {
            type(find, R.id.et_phone, c[0]);
            type(find, R.id.et_code, c[1]);
            type(find, R.id.et_newpwd, c[2]);
            type(find, R.id.et_cnewpwd, c[3]);
            toast(find, R.id.tv_commit, c[4]);
        }
        // After all the refusals the password is still the one the customer was added with.
        assertEquals(PASSWORD, customer("13800000024").get("pwd").getAsString());
    }

    /**
     * Clicks send and waits for the server's confirmation toast, after which the code can be read
     * from the server.
     */
    private static void sendCode(Activity screen) {
        click(screen, R.id.tv_sendcode);
        await("the code is sent", () -> "验证码已发送,请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void fill(RegisterActivity register, String phone, String code, String pwd, String confirm, String invite) {
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_code, code);
        type(register, R.id.et_pwd, pwd);
        type(register, R.id.et_cpwd, confirm);
        type(register, R.id.et_invitecode, invite);
    }

    /**
     * After login the next activity started must be the main screen.
     */
    private static void logsInToMain(LoginActivity login, String phone, String pwd) {
        logIn(login, phone, pwd);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
