/*
 * Hosts five booking forms as fragments in a tabbed pager and keeps the toolbar title in step with
 * the selected tab. initViews reads the starting index from the extras and builds the fragment
 * list. It then wires the pager to the tab layout and replaces each tab's label with a custom view
 * from the adapter. setTitle is called directly and is also registered as an EventBus subscriber
 * method. The registration made in initViews is undone in onDestroy.
 */
package com.qualaro.rentcar.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.constant.CarConstants;
import com.qualaro.rentcar.dialog.ServicePagerAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.home.CharteredBusFragment;
import com.qualaro.rentcar.fragment.home.DrivingFragment;
import com.qualaro.rentcar.fragment.home.FixedPriceFragment;
import com.qualaro.rentcar.fragment.home.PlaneFragment;
import com.qualaro.rentcar.fragment.home.StationFragment;
import com.qualaro.rentcar.widget.ControlScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFunctionActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.viewPager)
    ControlScrollViewPager mVp;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Holds this activity so the pager adapter receives it as its context argument.
     */
    private HomeFunctionActivity activity;
    private ServicePagerAdapter pagerAdapter;

    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Index of the tab to open first; stays 0 when the activity is started without extras.
     */
    private int position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_function;
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null)
        {
            // The key is spelled "postion", so callers must use that same spelling; a missing key
            // makes getInt return 0.
            position = bundle.getInt("postion");
        }
        activity = this;
        // The forms' car tabs read the brand icons that MainActivity sets; a screen the system
        // restores without MainActivity sets them here.
        CarConstants.brandNames = getResources().getStringArray(R.array.car_icons);

        // Clearing first keeps a repeated initViews call from stacking a second set of fragments
        // and tabs.
        fragments.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The order of these adds fixes each tab's index and must match the case numbers in
        // setTitle, so index 1 is the pick-up and drop-off at the airport form.
        fragments.add(new CharteredBusFragment());
        fragments.add(new PlaneFragment());
        fragments.add(new StationFragment());
        fragments.add(new DrivingFragment());
        fragments.add(new FixedPriceFragment());


        pagerAdapter =new ServicePagerAdapter(getSupportFragmentManager(), fragments,activity);
        mVp.setAdapter(pagerAdapter);
        // With five pages and a limit of 3, the middle page (index 2) keeps all others alive,
        // while page 0 keeps pages 1 to 3 and page 4 may be destroyed.
        mVp.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mVp);
        // The title is set for the starting index here because the listener below is attached only
        // after the pager moves.
        setTitle(position);
        mVp.setCurrentItem(position);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // The adapter builds the custom view for each index; it replaces the tab's default
                // text label.
                View view = pagerAdapter.getTabView(i);
                if (i==0) view.setSelected(true);
                tab.setCustomView(view);
            }
        }

        // Each selection moves the pager to the chosen index and updates the title; reselecting or
        // leaving a tab does nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition());
                setTitle(tab.getPosition());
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
    public void initEvents() {
    }

    @Override
    @Subscribe(threadMode  = ThreadMode.MAIN)
    public void setTitle(int index) {
        // An index outside 0 to 4 matches no case and leaves the current title unchanged.
        switch (index){
            case 0:
                tvTitle.setText("日租");
                break;
            case 1:
                tvTitle.setText("接送机");
                break;
            case 2:
                tvTitle.setText("接送站");
                break;
            case 3:
                tvTitle.setText("自驾");
                break;
            case 4:
                tvTitle.setText("一口价");
                break;
        }

    }
    @OnClick({R.id.ll_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
