/*
 * Trip-status tab that fills a ViewPager with four StrokeItemFragment pages and links a fixed-mode
 * TabLayout to it. initEvents rebuilds everything from scratch: it empties the page list and the
 * tabs, then creates the adapter on the child fragment manager and links the tabs to the pager.
 * Finally it replaces each tab's view with one from the adapter's getTabView and marks the first
 * as selected.
 */
package com.qualaro.rentcar.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.dialog.StrokeStatusPagerAdapter;
import com.qualaro.rentcar.fragment.stroke.StrokeItemFragment;
import com.statusbar.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class StrokeFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.viewPager)
    ViewPager mVp;

    private StrokeStatusPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();
    private String tag = StrokeFragment.class.getName();

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_item_2;
    }

    @Override
    protected void initEvents() {

        // Clearing first keeps a repeated initEvents call from adding extra pages or tabs on top
        // of the old ones.
        fragments.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        fragments.add(new StrokeItemFragment());
        fragments.add(new StrokeItemFragment());
        fragments.add(new StrokeItemFragment());
        fragments.add(new StrokeItemFragment());

        pagerAdapter = new StrokeStatusPagerAdapter(getChildFragmentManager(), fragments, getContext());

        mVp.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not destroy
        // a page.
        mVp.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mVp);

        mVp.setCurrentItem(0);// 初始化显示第一个页面


        // This loop must run after setupWithViewPager, because that call creates the tabs it
        // decorates. Right after removeAllTabs the tab count is zero.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View tabView = pagerAdapter.getTabView(i);
                if (i == 0) {
                    tabView.setSelected(true);
                }
                tab.setCustomView(tabView);
            }
        }

        // Selecting a tab moves the pager to the same index. Unselecting or reselecting a tab does
        // nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition());
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void afterViewInit() {
        StatusBarUtil.setLightMode(getActivity(), 0, null);
    }

    @Override
    protected void onUserInvisible() {
        Log.i("result", "stop:" + tag);
    }

}
