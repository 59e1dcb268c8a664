/*
 * Hosts the app's three main tabs in a pager with a tab bar, but only once a saved access key is
 * found. onCreate copies the token and access key from the "userinfo" preferences into NetConfig.
 * A nonzero key builds the tabs through initTabs; otherwise the login screen is started. The
 * activity registers with LQApp under "MainActivity" so other screens can finish it, and two back
 * presses within 1.5 seconds end the process.
 */
package com.qualaro.rentcar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.constant.CarConstants;
import com.qualaro.rentcar.dialog.MainTabPagerAdapter;
import com.qualaro.rentcar.fragment.HomeFragment;
import com.qualaro.rentcar.fragment.StrokeFragment;
import com.qualaro.rentcar.fragment.UserCenterFragment;
import com.qualaro.rentcar.net.NetConfig;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.ControlScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

	private ControlScrollViewPager viewPager;
	private TabLayout tabLayout;
	private List<BaseFragment> fragments = new ArrayList<>();
	private MainTabPagerAdapter pagerAdapter;
	private MainActivity mActivity;
	/**
	 * Epoch milliseconds of the last back press that showed the exit hint; it stays 0 until then,
	 * so the first press always shows the hint.
	 */
	private long lastBackPressTime;
	private int startPosition = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_main);
		this.mActivity = this;
		viewPager = (ControlScrollViewPager) findViewById(R.id.viewPager);
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		if (getIntent().getExtras() != null) {
			// The extra key is spelled "postion", and callers must use the same spelling; a
			// missing key yields 0, the first tab.
			startPosition = getIntent().getExtras().getInt("postion");

		}

		//将MainActivity注册到全局,以便于可以关闭MainActivity
		LQApp.registerActivityWithTag(this, "MainActivity");
		//1.请在这里判断Accesskey是否存在，不存在就直接跳转到登陆界面,
		SharedPreferences preferences = getSharedPreferences("userinfo", MODE_PRIVATE);
		NetConfig.cachedToken = preferences.getString("secret", "");
		NetConfig.accessKey = preferences.getInt("accesskey", 0);
		// 0 is both the default for a missing entry and the not-logged-in signal, so only a stored
		// nonzero key opens the tabs.
		if (NetConfig.accessKey != 0) {
			//2.如果有就直接初始化界面
			initTabs();
		} else {
			//跳转到登陆界面
			Intent intent = new Intent(this, LoginActivity.class);
			// CLEAR_TOP closes any activities above an existing LoginActivity in the task; this
			// activity is not finished by the launch.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}

	/**
	 * Clears the fragments and tabs first, so calling it again rebuilds them instead of adding
	 * duplicates. The fragment order must match the titles and icons in MainTabPagerAdapter,
	 * indexes 0 to 2.
	 */
	private void initTabs() {
		// Fills the shared brand-name array before any fragment is created, so the fragments can
		// read it.
		CarConstants.brandNames = getResources().getStringArray(R.array.car_icons);
		fragments.clear();
		tabLayout.removeAllTabs();
		tabLayout.setTabMode(TabLayout.MODE_FIXED);
		tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
		fragments.add(new HomeFragment());
		fragments.add(new StrokeFragment());
		fragments.add(new UserCenterFragment());
		pagerAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), fragments, mActivity);
		viewPager.setAdapter(pagerAdapter);
		//缓存两页
		viewPager.setOffscreenPageLimit(2);
		// setupWithViewPager creates the tabs from the adapter's page titles, which is why the
		// custom views are attached afterwards in the loop below.
		tabLayout.setupWithViewPager(viewPager);
		viewPager.setCurrentItem(startPosition);
		for (int i = 0; i < tabLayout.getTabCount(); i++) {

			TabLayout.Tab tabAt = tabLayout.getTabAt(i);

			if (tabAt != null) {
				View tabView = pagerAdapter.getTabView(i);
				// Only the first tab's view is marked selected, whatever startPosition chose.
				if (i == 0) {
					tabView.setSelected(true);
				}

				tabAt.setCustomView(tabView);
			}
		}

		// A tap on a tab moves the pager to that tab's page; unselect and reselect need no action.
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());

			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press is handled, so holding the key down does not count
		// as repeated presses.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			handleBackPress();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * On the first press, or on a press more than 1500 ms after the last hint, a toast is shown
	 * and the time is recorded; a second press within 1500 ms finishes the activity and kills the
	 * process. E.g. presses at 0 and 1000 ms exit, while presses at 0 and 2000 ms just show the
	 * hint again.
	 */
	public void handleBackPress() {
		if ((System.currentTimeMillis() - lastBackPressTime) > 1500) {
			ToastUtils.show(this, "再按一次退出程序!");
			lastBackPressTime = System.currentTimeMillis();
		} else {
			this.finish();
			System.exit(0);
		}
	}
}
