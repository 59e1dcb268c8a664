/*
 * Drives the account screens the way a user would: the 我的 tab, the profile screen, renaming,
 * avatar upload and logout. Each test starts logged in through loggedIn and checks visible text,
 * toasts and the server's customer rows. The helpers below carry the steps several tests share.
 * profile keeps the main and profile controllers in fields, so a test can pause and resume those
 * screens later.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.qualaro.rentcar.activity.ChangeNameActivity;
import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.activity.UserInfoActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.net.NetConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppHarness {
    /**
     * Set by profile; changeTheName pauses and resumes it so the 我的 tab reloads the customer.
     */
    private ActivityController<MainActivity> home;
    /**
     * Set by profile, so a test can pause and resume the profile screen and check what it shows
     * afterwards.
     */
    private ActivityController<UserInfoActivity> profile;

    /**
     * Native graphics mode makes text be measured for real, which the width check on the phone
     * view relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myTabShowsTheStoredCustomerAndDialsTheManager() {
        loggedIn("13800000031");
        // the first start stores the customer the server sends; the next start shows it at once
        launch(MainActivity.class, new Intent());
        // Polls the userobj preferences until they hold userbean; only then can the second start
        // find the customer there.
        await("the customer is stored", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("userobj", Context.MODE_PRIVATE).contains("userbean"));
        MainActivity main = launch(MainActivity.class, new Intent());
        String shown = visibleTexts(page(main, UserCenterFragment.class, 0));
        // visibleTexts joins texts as "a | b" in layout order, so this checks that mobile,
        // provider and manager appear side by side.
        assertTrue(shown, shown.contains("13800000031 | 西湖汽车租赁有限公司 | 李经理"));
        // The login prompt is hidden once logged in.
        assertEquals(View.GONE, page(main, UserCenterFragment.class, 0).findViewById(R.id.tv_login).getVisibility());
        // Waits for this start's own reply to set the title before tapping.
        await("the reply of this start", () -> text(main, R.id.tv_title).equals("西湖汽车租赁有限公司"));

        // the ☎ gets room for its glyph beside the manager's name at the default 320 dp screen (text measured for real)
        View phone = page(main, UserCenterFragment.class, 0).findViewById(R.id.tv_server_phone);
        assertTrue(phone.getWidth() - phone.getPaddingLeft() - phone.getPaddingRight() > 0);
        tap(phone);
        // The tap must start a dial intent carrying the manager's number as a tel: Uri.
        dialed(main, "tel:13900000001");
    }

    @Test
    public void profileShowsTheStoredCustomer() {
        // profile logs in, starts MainActivity and taps the face on 我的 to reach this screen.
        UserInfoActivity info = profile("13800000032");
        String shown = visibleTexts(info.getWindow().getDecorView());
        // Each label and its value show up next to each other, as "label | value".
        assertTrue(shown, shown.contains("我的信息") && shown.contains("手机号 | 13800000032")
                && shown.contains("服务商 | 西湖汽车租赁有限公司") && shown.contains("结算方式 | 现付"));
        // the screen asked for its permissions when it opened: the user's answer arrives
        grantWhatWasAsked(info);
    }

    @Test
    public void changeTheName() {
        UserInfoActivity info = profile("13800000033");
        click(info, R.id.ll_name);
        ChangeNameActivity change = next(info, ChangeNameActivity.class);
        assertEquals("修改姓名", text(change, R.id.tv_title));
        type(change, R.id.et_name, "");
        click(change, R.id.tv_btn);
        // The empty name is refused with its toast right after the click.
        assertEquals("姓名不能为空！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_name, "  ");
        click(change, R.id.tv_btn);
        // A whitespace-only name is refused later and with another text, so the test waits for
        // that toast.
        await("the refusal", () -> "姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after a refusal.
        assertFalse(change.isFinishing());

        type(change, R.id.et_name, "张三");
        click(change, R.id.tv_btn);
        // Finishing marks success; the toast is checked after it.
        await("saved", change::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Both the server's customer row and the profile's in-memory customer hold the new name.
        assertEquals("张三", customer("13800000033").get("customer_name").getAsString());
        assertEquals("张三", info.getUserInfo().getCustomer_name());
        // Pausing and resuming the profile screen makes it show the new name.
        profile.pause().resume();
        assertEquals("张三", text(info, R.id.tv_name));
        // back on 我的, the tab reloads the customer
        home.pause().resume();
        await("my tab shows the new name", () -> visibleTexts(page(home.get(), UserCenterFragment.class, 0)).contains("13800000033 | 张三 | 西湖汽车租赁有限公司"));
        // with no customer stored the name is saved all the same
        info.saveUserInfo(null);
        // Started directly with an empty intent, the rename screen still saves.
        ChangeNameActivity bare = launch(ChangeNameActivity.class, new Intent());
        type(bare, R.id.et_name, "李四");
        click(bare, R.id.tv_btn);
        await("saved without a stored customer", bare::isFinishing);
        // The server row changes even though the app had no customer saved.
        assertEquals("李四", customer("13800000033").get("customer_name").getAsString());
    }

    @Test
    public void changeTheAvatarWithTheCameraOrFromTheGallery() throws IOException {
        UserInfoActivity info = profile("13800000034");
        // Permissions are answered before either choice is picked.
        grantWhatWasAsked(info);
        // camera: the photo is taken into the file the picker names
        choose(info, "拍照");
        // The camera choice starts an activity for a result, and its output extra names the photo
        // file.
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The folder may not exist yet. The test writes a small PNG where the camera would.
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png());
        }
        // A null answer, as for the camera the photo is already in the named file.
        uploads(info, camera, null);

        // gallery: the picked picture comes back as a content Uri
        choose(info, "从相册选择");
        ShadowActivity.IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // The shadow content resolver serves this Uri with the PNG bytes.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png()));
        // The gallery result carries the picked Uri as its data.
        uploads(info, gallery, new Intent().setData(picked));
    }

    @Test
    public void logOutThenLogInAgain() {
        UserInfoActivity info = profile("13800000035");
        click(info, R.id.tv_logout);
        // Taps 确定 on the dialog that asks about logging out.
        tap(confirm("确认退出登录?"));
        SharedPreferences prefs = info.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // Logout resets the saved key to 0 and the secret to empty, and also the in-memory key and
        // login flag.
        assertEquals(0, prefs.getInt("accesskey", -1));
        assertEquals("", prefs.getString("secret", null));
        assertEquals(0, NetConfig.accessKey);
        assertFalse(BaseFragment.isLoggedIn);
        // The profile's customer no longer has a mobile.
        assertNull(info.getUserInfo().getCustomer_mobile());

        // Logout opens the login screen and closes the profile.
        LoginActivity login = next(info, LoginActivity.class);
        assertTrue(info.isFinishing());
        // Logging in again with the same mobile leads to MainActivity, whose tab shows the
        // customer again.
        logIn(login, "13800000035", PASSWORD);
        MainActivity main = next(login, MainActivity.class);
        await("my tab shows the customer", () -> visibleTexts(page(main, UserCenterFragment.class, 0)).contains("13800000035 | 西湖汽车租赁有限公司 | 李经理"));
    }

    /** Logged in from the start, 我的 → the face: the profile screen. */
    private UserInfoActivity profile(String mobile) {
        // The access key is saved before MainActivity starts, so the app begins logged in.
        loggedIn(mobile);
        home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = home.get();
        // Waits for the login state before tapping the face.
        await("logged in", () -> BaseFragment.isLoggedIn);
        tap(page(main, UserCenterFragment.class, 0).findViewById(R.id.my_face));
        // open skips the permission requests that the tap may start and returns the profile
        // screen's controller.
        profile = open(main, UserInfoActivity.class);
        return profile.get();
    }

    /** The system's permission screen answers: the user grants all that the screen asked for. */
    private static void grantWhatWasAsked(Activity screen) {
        // The permissions named in the screen's last request.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        // Granted in the application first, so later permission checks see them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric records the request as a started activity carrying the system's
        // request-permissions action.
        ShadowActivity.IntentForResult ask = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.intent.getAction());
        // Replies as the permission screen would: the names asked and a results array of zeros,
        // zero being PERMISSION_GRANTED.
        shadowOf(screen).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]));
        // The screen must not close on the answer.
        assertFalse(screen.isFinishing());
    }

    private static void choose(Activity screen, String choice) {
        // Tapping the face row opens the choice dialog; the first view whose text matches is
        // tapped.
        click(screen, R.id.ll_face);
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, choice, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    private static void uploads(UserInfoActivity info, ShadowActivity.IntentForResult asked, Intent answer) {
        // Clears earlier toasts, so the wait below sees only this upload's toast.
        ShadowToast.reset();
        // Delivers the picker's result to the screen as RESULT_OK with the given data, which may
        // be null.
        shadowOf(info).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        await("uploaded", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The pic_url the server stored for this customer must start with avatar/ and match the
        // profile's copy.
        String stored = customer(info.getUserInfo().getCustomer_mobile()).get("pic_url").getAsString();
        assertTrue(stored, stored.startsWith("avatar/"));
        assertEquals(stored, info.getUserInfo().getPic_url());
        // A successful upload flags the 我的 tab for reload.
        assertTrue(UserCenterFragment.needRefresh);
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An 8 by 8 blank ARGB bitmap compressed to PNG gives real image bytes for both the camera
        // and the gallery route.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
