/*
 * Shows the list of service cities and lets the user pick one. initViews builds an empty list, the
 * adapter that displays it, and the click handler. initEvents copies the cities from
 * HomeFragment's static list into that list and refreshes the adapter. A tap stores the chosen
 * city in CarPlaceActivity's static fields and closes the screen.
 */
package com.qualaro.rentcar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.CityAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.entity.CityBean;
import com.qualaro.rentcar.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    private CityAdapter cityAdapter;
    private List<CityBean> cityList;

    @Override
    public int getLayoutId() {
        return R.layout.layout_city;
    }

    @Override
    public void initViews() {
        tvTitle.setText("服务城市");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(manager);
        // The adapter is given this same list object. Entries added later in initEvents appear
        // once the adapter is told the data changed.
        cityList = new ArrayList<>();
        cityAdapter = new CityAdapter(this, cityList, R.layout.layout_city_item);
        mRecycleview.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The flag is set together with the chosen city, so code reading these statics can
                // tell a new choice has been made.
                CarPlaceActivity.cityChanged = true;
                CarPlaceActivity.currentCity = cityList.get(position);
                finish();
            }
        });
    }

    @Override
    public void initEvents() {
        // A null source list leaves the screen with an empty list instead of failing.
        if(HomeFragment.cityList!=null){
            // Entries are copied one by one into the local list, so later changes to
            // HomeFragment's list do not alter what is shown here.
            for(int i=0;i<HomeFragment.cityList.size();i++){
                cityList.add(HomeFragment.cityList.get(i));
            }
        }
        // Needed because the adapter was created while the list was still empty.
        cityAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
