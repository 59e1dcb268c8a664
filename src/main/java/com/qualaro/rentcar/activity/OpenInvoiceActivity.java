/*
 * Shows two invoice pages, OpenInvoiceItemLFragment and then OpenInvoiceItemRFragment, under a tab
 * bar with dividers. It keeps the title in step with the selected page: "按行程" for page 0 and "按金额"
 * for the other. All setup happens in initViews, and initEvents is empty.
 */
package com.qualaro.rentcar.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.FunctionPagerAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.user.OpenInvoiceItemLFragment;
import com.qualaro.rentcar.fragment.user.OpenInvoiceItemRFragment;

import java.util.ArrayList;
import java.util.List;

public class OpenInvoiceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_tab)
    LinearLayout mLinearLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mVp;
    private FunctionPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.open_invoice_layout;
    }

    @Override
    public void initViews() {
        // Matches the title the listener below sets for tab 0. Page 0 starts selected before that
        // listener is attached, so the listener does not set it.
        tvTitle.setText("按行程");

        // The divider settings go on the TabLayout's first child, which replaces the bound ll_tab
        // view, so the dividers appear between the tabs.
        mLinearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        mLinearLayout.setDividerPadding(44);
        mLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_vertical));

        fragments.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        fragments.add(new OpenInvoiceItemLFragment());
        fragments.add(new OpenInvoiceItemRFragment());
        pagerAdapter = new FunctionPagerAdapter(getSupportFragmentManager(), fragments,
                this);
        mVp.setAdapter(pagerAdapter);
        mVp.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mVp);
        mVp.setCurrentItem(0);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                // createTabView supplies each tab's custom view. The first is set selected by hand
                // because page 0 was selected before its view existed.
                View v = pagerAdapter.createTabView(i);

                if (i == 0) {
                    v.setSelected(true);
                }

                tab.setCustomView(v);
            }
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVp.setCurrentItem(tab.getPosition());
                // Every position other than 0 gets the second title, so a third page would also
                // show "按金额".
                if (tab.getPosition() == 0) {
                    tvTitle.setText("按行程");
                } else {
                    tvTitle.setText("按金额");
                }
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

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
