/*
 * Checks the two ways the start can go. With no saved key, MainActivity hands over to
 * LoginActivity. After loggedIn, it shows three tabs, six service tiles and, once loaded, the
 * provider's name.
 */
package com.qualaro.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.qualaro.rentcar.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppHarness {

    @Test
    public void withoutASavedKeyTheStartOpensLogin() {
        // Guards that the run uses an LQApp (TestLQApp is one), so the app's own start-up code
        // runs before MainActivity.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LQApp);
        MainActivity main = launch(MainActivity.class, new Intent());
        next(main, LoginActivity.class);
    }

    @Test
    public void withASavedKeyTheStartShowsTheThreeTabsAndTheServices() {
        loggedIn("13800000001");
        MainActivity main = launch(MainActivity.class, new Intent());
        TabLayout tabs = tabs(main);
        assertEquals(3, tabs.getTabCount());
        String shown = visibleTexts(tabs);
        assertTrue(shown, shown.contains("首页") && shown.contains("行程") && shown.contains("我的"));
        // All six tiles of the home page must be visible, not merely present in the layout.
        for (int tile : new int[]{R.id.ll_rz, R.id.ll_brz, R.id.ll_jj, R.id.ll_sj, R.id.ll_zj, R.id.ll_ykj}) {
            assertEquals(View.VISIBLE, main.findViewById(tile).getVisibility());
        }
        // The name is awaited rather than read at once, as it shows in the title only after a
        // reply.
        await("the provider's name in the home title", () -> visibleTexts(main.getWindow().getDecorView()).contains("西湖汽车租赁有限公司"));
    }
}
