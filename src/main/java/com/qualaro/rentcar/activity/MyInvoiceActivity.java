/*
 * Shows two InvoiceItemFragment pages under a tab bar with dividers, plus a total amount fetched
 * from the server into tvTotal. initViews builds the tabs and pager, and initEvents requests the
 * total. Tapping apply opens AddInvoiceActivity for a result. When it returns with result code 1,
 * the pager is notified and the total is fetched again.
 */
package com.qualaro.rentcar.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.dialog.InvoicePagerAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.fragment.user.InvoiceItemFragment;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

public class MyInvoiceActivity extends BaseActivity {

    /**
     * Being static, the last fetched total stays readable from other classes after this activity
     * is gone. It is null until the first response.
     */
    public static Double total;
    @BindView(R.id.tv_fp)
    TextView tvFp;
    @BindView(R.id.ll_tab)
    LinearLayout mLinearLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mVp;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private List<BaseFragment> fragments = new ArrayList<>();
    private InvoicePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.myinvoice_layout;
    }

    @Override
    public void initViews() {
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont.ttf");
        tvFp.setTypeface(iconFont);

        // Replaces the bound ll_tab view with the TabLayout's first child, so the divider settings
        // below apply inside the tab bar, between the tabs.
        mLinearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        mLinearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Divider padding is given in pixels, so the gap does not scale with screen density.
        mLinearLayout.setDividerPadding(44);
        mLinearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_vertical));

        fragments.clear();
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        fragments.add(new InvoiceItemFragment());
        fragments.add(new InvoiceItemFragment());
        pagerAdapter = new InvoicePagerAdapter(getSupportFragmentManager(), fragments,
                this);
        mVp.setAdapter(pagerAdapter);
        // Only two pages exist, so a limit of 4 keeps both fragments alive.
        mVp.setOffscreenPageLimit(4);
        mTabLayout.setupWithViewPager(mVp);
        mVp.setCurrentItem(0);

        // Each tab created by setupWithViewPager gets a custom view from the adapter. The first is
        // marked selected by hand because page 0 was already selected when its view was attached.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                View v = pagerAdapter.getTabView(i);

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

        RetrofitClient.getInstance().getApiService().getOrderTotal().compose(schedulerTransformer()).subscribe(new HttpSubscriber() {
            @Override
            protected void onSuccess(BaseEntity baseEntity) throws Exception {
                // The response data is turned into text and parsed as a Double. A value of 128.5
                // shows as "128.5 元", and a whole 200 shows as "200.0 元".
                total = Double.parseDouble(baseEntity.getData().toString()) ;
                tvTotal.setText(total+" 元");
            }

            @Override
            protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                showNetworkError(isNetworkError);
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.ll_apply_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_apply_invoice:
                Intent intent1 = new Intent(this, AddInvoiceActivity.class);
                // The extra "code" = 1 goes to AddInvoiceActivity. Request code 1 is the value
                // onActivityResult matches on.
                intent1.putExtra("code", 1);
                startActivityForResult(intent1, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 triggers the refresh. Activity.RESULT_OK is -1, so a returning screen
        // that sets RESULT_OK is ignored here.
        if (resultCode == 1) {
            switch (requestCode) {
                case 1:
                    // After the pager adapter is notified, the same total request as in initEvents
                    // runs again.
                    pagerAdapter.notifyDataSetChanged();
                    RetrofitClient.getInstance().getApiService().getOrderTotal().compose(schedulerTransformer()).subscribe(new HttpSubscriber() {
                        @Override
                        protected void onSuccess(BaseEntity baseEntity) throws Exception {
                            total = Double.parseDouble(baseEntity.getData().toString());
                            tvTotal.setText(total + "元");
                        }

                        @Override
                        protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                            showNetworkError(isNetworkError);
                        }
                    });
                    break;
            }
        }
    }

}
