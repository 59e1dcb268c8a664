/*
 * Collects the fields of an order (contact, boarding time, place, remark, days, car count and car
 * subtype) and posts it to the server as JSON. initEvents fills in the contact from the stored
 * user, applies icon fonts, builds five category tabs and wires up the subtype list. The screen's
 * rows open a time picker or other activities; their results arrive in onActivityResult and are
 * copied into both the views and orderEntity. Choosing a place loads that city's categories, and
 * the selected tab filters which subtypes appear. The commit button checks orderEntity, adds the
 * counters and the selected category, and submits it.
 */
package com.qualaro.rentcar.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.Gson;
import com.qualaro.rentcar.MainActivity;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.activity.CarPlaceActivity;
import com.qualaro.rentcar.activity.ChangePassengerActivity;
import com.qualaro.rentcar.adapter.CarCategoryAdapter;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.constant.CarConstants;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CarCategoryBean;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.OrderEntity;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.AmountView;
import com.qualaro.rentcar.utils.SlideContainer;
import com.qualaro.rentcar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrivingFragment extends BaseFragment {
    /**
     * This is the order being built: the click handlers and onActivityResult write into it, and
     * the commit case checks it and serialises it as a whole.
     */
    public OrderEntity orderEntity = new OrderEntity();
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.slide)
    SlideContainer mSlide;
    @BindView(R.id.tv_bustime)
    TextView tvBustime;
    @BindView(R.id.tv_Place_down)
    TextView tvPlaceDown;
    @BindView(R.id.tv_upcar_time)
    TextView tvUpcarTime;

    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_day)
    TextView tvDaycount;


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.recycleview_bus)
    RecyclerView mRecycleviewBus;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_remark_)
    TextView tvRemark_;
    @BindView(R.id.tv_downplace)
    TextView tvDownPlace;
    @BindView(R.id.amount_view_one)
    AmountView aAmountOne;
    @BindView(R.id.amount_view_two)
    AmountView aAmountTwo;
    @BindView(R.id.ll_carcategory)
    LinearLayout llCarcategory;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Holds the categories returned for the chosen city; it stays null until loadCarCategories
     * succeeds.
     */
    private List<CarCategoryBean> carCategories;
    private CarCategoryAdapter carAdapter;
    /**
     * Backing list of carAdapter. It is cleared and refilled in place rather than replaced, so the
     * adapter keeps seeing the same list after initEvents creates it.
     */
    private List<CarCategoryBean.SubBean> subBeans;
    /**
     * List index into carCategories of the category used on commit, not a category id; it starts
     * at 1 and is reassigned by tab selection and by loadCarCategories.
     */
    private int selectedCategoryIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_driving;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.tv_commit, R.id.rl_upcar_time, R.id.rl_changepassenger, R.id.rl_car_down, R.id.rl_remark,})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.rl_car_down:
                Intent intent = new Intent(getActivity(), CarPlaceActivity.class);
                intent.putExtra("select", true);
                // Request code 2 is matched in onActivityResult, which reads the place and the
                // city from the result.
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_upcar_time:
                org.feezu.liuli.timeselector.TimeSelector timeSelectFull = new org.feezu.liuli.timeselector.TimeSelector(getContext(),
                        new org.feezu.liuli.timeselector.TimeSelector.ResultHandler() {

                            @Override
                            public void handle(String time) {
                                tvUpcarTime.setText(time);
                                // The text is read back from the view, so the order stores exactly
                                // what is displayed.
                                orderEntity.setGeton_time(tvUpcarTime.getText().toString());

                            }
                        }, getDefaultTime(), defaultEndTime);
                timeSelectFull.setTitle("选择用车时间");
                timeSelectFull.show();
                break;
            case R.id.rl_changepassenger:
                Intent intent1 = new Intent(getActivity(), ChangePassengerActivity.class);
                // Type 1 asks the shared activity for contact details, with the current name and
                // mobile filled in; the result comes back as request code 3.
                intent1.putExtra("type", 1);
                intent1.putExtra("name", tvCname.getText().toString());
                intent1.putExtra("mobile", tvPhone.getText().toString());
                startActivityForResult(intent1, 3);
                break;
            case R.id.rl_remark:
                Intent intent2 = new Intent(getActivity(), ChangePassengerActivity.class);
                // Type 2 reuses the same activity for the remark; its result returns as request
                // code 4.
                intent2.putExtra("type", 2);
                intent2.putExtra("remark", tvRemark_.getText().toString());
                startActivityForResult(intent2, 4);
                break;
            case R.id.tv_commit:
                // The service type is set before the checks, so it stays on orderEntity even when
                // a check below stops the commit.
                orderEntity.setOrder_service_type(6);
                // The checks run in this order and stop at the first failure with a toast. Only
                // null counts as missing, so an empty name or mobile passes.
                if (orderEntity.getCustomer_mobile() == null) {
                    ToastUtils.show(getActivity(), "联系人号码不能为空");
                    return;
                }
                if (orderEntity.getCustomer_name() == null) {
                    ToastUtils.show(getActivity(), "联系人不能为空");
                    return;
                }
                if (orderEntity.getGeton_time() == null) {
                    ToastUtils.show(getActivity(), "上车时间不能为空");
                    return;
                }
                if (orderEntity.getServiceDriving() == null) {
                    ToastUtils.show(getActivity(), "请选择上下车地点");
                    return;
                }
                int car_category2_id = 0;
                boolean isSelected = false;
                if (subBeans != null) {
                    // Scans every subtype and keeps the id of the last selected one. The item
                    // click handler allows at most one selection, so normally a single id is
                    // found.
                    for (int i = 0; i < subBeans.size(); i++) {
                        if (subBeans.get(i).isSeleted()) {
                            car_category2_id = subBeans.get(i).getId();
                            isSelected = true;
                        }
                    }
                }
                if (!isSelected) {
                    ToastUtils.show(getActivity(), "请选择车型");
                    return;
                }
                // The counter values are read only here. Their change listeners do nothing, so the
                // amounts shown at commit time are what get sent.
                orderEntity.setCar_nums(aAmountTwo.getAmount());
                orderEntity.getServiceDriving().setDays(aAmountOne.getAmount());
                // selectedCategoryIndex is a list index, so this picks the category whose subtypes
                // are currently listed.
                orderEntity.setCar_category1_id(carCategories.get(selectedCategoryIndex).getId());
                orderEntity.setCar_category2_id(car_category2_id);
                String jsons = new Gson().toJson(orderEntity, OrderEntity.class); //将对象转换成json串
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsons);
                RetrofitClient.getInstance().getApiService().addOrder(body).compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                        if (entity.getData().getStatus() == 1) {

                            ToastUtils.show(getActivity(), "下单成功");

                            Bundle bundle = new Bundle();
                            bundle.putInt("postion", 1);
                            // On status 1 the app returns to MainActivity with "postion" 1 in the
                            // bundle; any other status shows the server's data payload as text.
                            launch(MainActivity.class, bundle, true, false);
                        } else {
                            ToastUtils.show(getActivity(), entity.getData().getData().toString());

                        }
                    }


                    @Override
                    protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                        // Any failure, network or not, shows the same toast and leaves the form
                        // unchanged, so the user can submit again.
                        ToastUtils.show(getActivity(), "失败！");
                    }
                });
                break;

        }
    }


    @Override
    protected void initEvents() {
        // With a stored user, the contact is copied into both the views and orderEntity. Without
        // one, the views are blanked and the order fields stay null, so commit is refused until a
        // contact is chosen.
        UserInfoBean userInfoBean = getUserInfo();
        if (userInfoBean != null) {
            tvPhone.setText(userInfoBean.getCustomer_mobile());
            tvCname.setText(userInfoBean.getCustomer_name());
            orderEntity.setCustomer_mobile(userInfoBean.getCustomer_mobile());
            orderEntity.setCustomer_name(userInfoBean.getCustomer_name());
        } else {
            tvPhone.setText("");
            tvCname.setText("");
        }
        mSlide.setScrollView(mScrollView);
        // There are two icon fonts from assets: Ticons for the time, contact and remark labels,
        // and Picons for the place and count labels and the tab icons.
        Typeface Ticons = Typeface.createFromAsset(getActivity().getAssets(),
                "iconfont.ttf");
        Typeface Picons = Typeface.createFromAsset(getActivity().getAssets(),
                "iconfont2.ttf");
        tvBustime.setTypeface(Ticons);
        tvPlaceDown.setTypeface(Picons);
        tvContacts.setTypeface(Ticons);
        tvRemark.setTypeface(Ticons);
        tvCount.setTypeface(Picons);
        tvDaycount.setTypeface(Picons);

        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Creates five fixed tabs, where tab position p stands for category id p + 1;
        // CarConstants.brandNames and carTypes need at least five entries each.
        for (int i = 0; i < 5; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(""));
        }
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_layout_bus_item);
            if (i == 0) {
                // Only the first custom view is marked selected, to match the tab that TabLayout
                // selects when the first tab is added to an empty strip.
                tab.getCustomView().setSelected(true);
            }
            TextView ic = (TextView) tab.getCustomView().findViewById(R.id.img_);
            TextView tabname = (TextView) tab.getCustomView().findViewById(R.id.name);
            ic.setText(CarConstants.brandNames[i]);
            tabname.setText(CarConstants.carTypes[i]);
            ic.setTypeface(Picons);

        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Empties the shared list in place; it is filled again only with subtypes of the
                // category that matches this tab.
                subBeans.clear();
                // This is the fallback if no category matches. For tab position 2 it gives 3; if
                // the loaded list has id 3 at index 0, the loop below overwrites it with 0.
                selectedCategoryIndex = tab.getPosition() + 1;
                if (carCategories != null) {
                    for (int i = 0; i < carCategories.size(); i++) {
                        if (((tab.getPosition() + 1) == carCategories.get(i).getId())) {
                            selectedCategoryIndex = i;
                            for (int j = 0; j < carCategories.get(i).getSub().size(); j++) {
                                // Clears each subtype's selection while copying it, so a subtype
                                // chosen under one tab is not still selected after switching tabs.
                                carCategories.get(i).getSub().get(j).setSeleted(false);
                                subBeans.add(carCategories.get(i).getSub().get(j));
                            }
                        }
                    }
                }

                carAdapter.notifyDataSetChanged();
                // An empty list hides the RecyclerView and shows tvMsg instead, for example before
                // any place is chosen or when the city has no subtypes for this tab.
                if (subBeans.size() > 0) {
                    mRecycleviewBus.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                } else {
                    mRecycleviewBus.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Lays the subtypes out horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleviewBus.setLayoutManager(manager);
        // Created after the tab listener is registered; the adapter below holds this same
        // instance, which is why the rest of the code only clears and refills it.
        subBeans = new ArrayList();

        carAdapter = new CarCategoryAdapter(getActivity(), subBeans, R.layout.layout_item_car);
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping the selected item deselects it; tapping another item selects it and
                    // clears all the others, so at most one subtype is ever selected.
                    if (subBeans.get(position).isSeleted()) {
                        subBeans.get(position).setSeleted(false);

                    } else {
                        for (int i = 0; i < subBeans.size(); i++) {
                            if (i == position) {
                                subBeans.get(i).setSeleted(true);
                            } else {
                                subBeans.get(i).setSeleted(false);
                            }

                        }
                    }

                    // 刷新界面
                    carAdapter.notifyDataSetChanged();
                }
            }
        );
        mRecycleviewBus.setAdapter(carAdapter);
//        此处是设置货品总的库存数量
        aAmountOne.setGoods_storage(50);
        aAmountTwo.setGoods_storage(50);

        aAmountOne.setClickChangeListener(
            new AmountView.ClickCheckListener() {
                @Override
                public boolean canIncrease(View view) {
                    // This listener never blocks the counter from increasing.
                    return true;
                }
            });
        aAmountTwo.setClickChangeListener(
            new AmountView.ClickCheckListener() {
                @Override
                public boolean canIncrease(View view) {
                    return true;
                }
            });
        aAmountOne.setOnAmountChangeListener(
            new AmountView.AmountChangeListener() {
                @Override
                public void onAmountChanged(View view, int amount) {
                }
            });
        aAmountTwo.setOnAmountChangeListener(
            new AmountView.AmountChangeListener() {
                @Override
                public void onAmountChanged(View view, int amount) {

                }
            });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reuses the order's existing place object when there is one, so a later place pick
        // overwrites its fields; a new object is attached to the order only in case 2.
        OrderEntity.ServiceDrivingBean serviceDrivingBean;
        if (orderEntity.getServiceDriving() == null) {
            serviceDrivingBean = new OrderEntity.ServiceDrivingBean();
        } else {
            serviceDrivingBean = orderEntity.getServiceDriving();
        }
        switch (requestCode) {
            case 2:
                // resultCode 1 is treated as success for every request; any other code leaves the
                // views and the order untouched.
                if (resultCode == 1) {
                    tvDownPlace.setText(data. getStringExtra("Address_short"));
                    // Reloads the categories for the returned city. A missing cityid extra becomes
                    // 0, and 0 is also what gets stored as the order's city below.
                    loadCarCategories(data.getIntExtra("cityid", 0));
                    llCarcategory.setVisibility(View.VISIBLE);
                    // Missing coordinates default to 0.
                    serviceDrivingBean.setGeton_lat(data.getDoubleExtra("Lat", 0));
                    serviceDrivingBean.setGeton_lng(data.getDoubleExtra("Lng", 0));
                    serviceDrivingBean.setGeton_location(data.getStringExtra("Address_detail"));
                    serviceDrivingBean.setGeton_location_short(data.getStringExtra("Address_short"));
                    orderEntity.setServiceDriving(serviceDrivingBean);
                    orderEntity.setCity_id(data.getIntExtra("cityid", 0));

                }
                break;
            case 3:
                if (resultCode == 1) {
                    tvPhone.setText(data. getStringExtra("mobile"));
                    tvCname.setText(data.getStringExtra("name"));
                    orderEntity.setCustomer_name(data.getStringExtra("name"));
                    orderEntity.setCustomer_mobile(data.getStringExtra("mobile"));
                }
                break;
            case 4:
                if (resultCode == 1) {
                    // An empty remark shows the placeholder text, but the empty string is still
                    // stored on the order.
                    if (data.getStringExtra("remark").equals("")) {
                        tvRemark_.setText("行程备注");
                    } else
                        tvRemark_.setText(data.getStringExtra("remark"));
                    orderEntity.setRequire_content(data.getStringExtra("remark"));
                }
                break;
        }
    }

    /**
     * Fetches type-7 categories for the city and shows the subtypes of the selected tab's category
     * (tab position + 1 is its id).
     */
    private void loadCarCategories(int cityid) {
        // Clears the old city's subtypes at once, so none of them can be chosen while the request
        // is in flight.
        subBeans.clear();
        carAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        params.put("type", 7);
        params.put("city_id", cityid);
        RetrofitClient.getInstance().getApiService().getCarCategories(params).compose(schedulerTransformer()).subscribe(new HttpSubscriber() {
            @Override
            protected void onSuccess(BaseEntity entity) throws Exception {
                // Replaces carCategories as a whole with the new city's list; unlike the tab
                // listener, this path does not reset the subtypes' selection flags.
                carCategories = parseList(entity, CarCategoryBean.class);
                subBeans.clear();
                if (carCategories != null)
                    for (int i = 0; i < carCategories.size(); i++) {
                        // The selected tab's category; selectedCategoryIndex becomes that
                        // category's list index.
                        if (mTabLayout.getSelectedTabPosition() + 1 == carCategories.get(i).getId()) {
                            selectedCategoryIndex = i;
                            for (int j = 0; j < carCategories.get(i).getSub().size(); j++) {
                                subBeans.add(carCategories.get(i).getSub().get(j));
                            }
                        }
                    }
                carAdapter.notifyDataSetChanged();
                // The same empty-list rule as in the tab listener decides which of the list and
                // tvMsg is shown.
                if (subBeans.size() > 0) {
                    mRecycleviewBus.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                } else {
                    mRecycleviewBus.setVisibility(View.GONE);
                    tvMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                // On failure carCategories keeps its previous value, while the subtype list stays
                // empty because it was cleared before the request.
                showNetworkError(isNetworkError);
            }
        });
    }
}
