/*
 * Shows a bills screen with two MyBillItemFragment pages under a fixed tab bar, plus a back
 * control that closes the activity. All pager and tab setup happens in initEvents, which the base
 * class calls; initViews does nothing. setupWithViewPager creates the tabs from the pager adapter,
 * and each tab then gets a custom view from BillPagerAdapter.getTabView.
 */
package com.qualaro.rentcar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.dialog.BillPagerAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.user.MyBillItemFragment;

import java.util.ArrayList;
import java.util.List;

public class MyBillActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mVp;
    private List<BaseFragment> fragments = new ArrayList<>();
    private BillPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.user_mybill_layout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        // The list and the tabs are cleared first, so running this again rebuilds two pages rather
        // than four.
        fragments.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        fragments.add(new MyBillItemFragment());
        fragments.add(new MyBillItemFragment());
        pagerAdapter = new BillPagerAdapter(getSupportFragmentManager(), fragments,
                this);
        mVp.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mVp.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mVp);
        mVp.setCurrentItem(0);

        // Each tab that setupWithViewPager created gets a custom view. The first view is marked
        // selected by hand because page 0 was selected before that view existed.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View v = pagerAdapter.getTabView(i);

                if(i == 0)
                {
                    v.setSelected(true);
                }

                tab.setCustomView(v);
            }
        }
        // Selecting a tab moves the pager to the same position.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
