/*
 * Hosts a two-page pager with a fixed tab strip and opens it on a page chosen by the launching
 * activity's extras. initEvents creates both child fragments and hands them to
 * RentTypePagerAdapter. It then links the tabs to the pager and replaces each tab's content with
 * the adapter's custom tab view. The fragment list and the tabs are cleared first, so calling
 * initEvents again rebuilds the pager instead of appending pages.
 */
package com.qualaro.rentcar.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.dialog.RentTypePagerAdapter;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.home.charteredbus.BusItemLFragment;
import com.qualaro.rentcar.fragment.home.charteredbus.BusItemRFragment;

import java.util.ArrayList;
import java.util.List;

public class CharteredBusFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager mVp;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    private RentTypePagerAdapter adapter;
    /**
     * Page order matters: index 0 is BusItemLFragment and index 1 is BusItemRFragment, and both
     * tab positions and initialPosition index into this list.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    private int initialPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_charteredbus;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        Bundle bundle = getActivity().getIntent().getExtras();
        //判断Bundle中是否有数据
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without this key still
            // opens the first page; the value is used unchanged as a page index.
            initialPosition = bundle.getInt("bus-postion");
        }
        fragments.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        fragments.add(new BusItemLFragment());
        fragments.add(new BusItemRFragment());
        adapter = new RentTypePagerAdapter(getChildFragmentManager(), fragments, getContext());

        mVp.setAdapter(adapter);
        // With a limit of 2 and only two pages, neither page is destroyed when swiping between
        // them.
        mVp.setOffscreenPageLimit(2);
        mTabLayout.setupWithViewPager(mVp);
        // The custom tab views are attached after this call, so the loop below sets the selected
        // state of the starting tab's view by hand.
        mVp.setCurrentItem(initialPosition);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            //给每个Tab设置布局

            TabLayout.Tab tab = mTabLayout.getTabAt(i);

            if (tab != null) {
                View view = adapter.getTabView(i);
                // Marks the tab of the starting page selected.
                if (i == initialPosition) {
                    view.setSelected(true);
                }
                tab.setCustomView(view);
            }
        }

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
}
