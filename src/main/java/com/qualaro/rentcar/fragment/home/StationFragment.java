/*
 * Shows two child pages, StationItemLFragment and StationItemRFragment, in a ViewPager with
 * matching TabLayout tabs. Once mTabLayout and mVp are bound, initEvents rebuilds the page list,
 * attaches StationPagerAdapter, and links tabs and pager both ways. It also replaces each tab's
 * default view with the view the adapter builds for that index.
 */
package com.qualaro.rentcar.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.dialog.StationPagerAdapter;
import com.qualaro.rentcar.fragment.home.station.StationItemLFragment;
import com.qualaro.rentcar.fragment.home.station.StationItemRFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-TabLayout+ViewPager
 */

public class StationFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mVp;

    private StationPagerAdapter pagerAdapter;
    /**
     * The order of fragments here decides which tab shows which page.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * This is the starting page. Nothing in this class changes it, so it stays 0, in step with the
     * first custom tab view being marked selected.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_station;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

        // Resetting both the list and the tabs lets initEvents run again without duplicating pages
        // or tabs.
        fragments.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        fragments.add(new StationItemLFragment());
        fragments.add(new StationItemRFragment());

        pagerAdapter = new StationPagerAdapter(getChildFragmentManager(), fragments, getContext());
        mVp.setAdapter(pagerAdapter);
        // Passing the page count, two, keeps every page in memory while the user moves between
        // tabs.
        mVp.setOffscreenPageLimit(fragments.size());
        mTabLayout.setupWithViewPager(mVp);

        mVp.setCurrentItem(currentPage);

        // Replace each tab's content with the adapter's custom view, first tab selected
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View customView = pagerAdapter.getTabView(i);
                if (i==0){
                    // The first tab is marked selected by hand, assuming the pager opens on page
                    // 0.
                    customView.setSelected(true);
                }
                tab.setCustomView(customView);
            }
        }

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager to that tab; swipes already update the tab through
                // setupWithViewPager.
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

}
