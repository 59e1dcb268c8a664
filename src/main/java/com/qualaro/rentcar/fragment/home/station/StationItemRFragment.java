/*
 * Builds a car-booking order from a form in one fragment and posts it as JSON to the order
 * endpoint. Setup picks the first city as the default and loads its stations. The first station
 * then becomes the default, which triggers a load of car categories. The five fixed tabs choose a
 * top-level category by id, and the horizontal list below them shows that category's sub types.
 * Dialogs, a time picker and activity results fill the shared order object step by step. The
 * submit click checks the collected fields and sends the order.
 */
package com.qualaro.rentcar.fragment.home.station;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;
import com.qualaro.rentcar.MainActivity;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.CarCategoryAdapter;
import com.qualaro.rentcar.activity.CarPlaceActivity;
import com.qualaro.rentcar.activity.ChangePassengerActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.constant.CarConstants;
import com.qualaro.rentcar.dialog.SelectableStringAdapter;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CarCategoryBean;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.OrderEntity;
import com.qualaro.rentcar.entity.StationBean;
import com.qualaro.rentcar.entity.UserInfoBean;
import com.qualaro.rentcar.fragment.HomeFragment;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.AmountView;
import com.qualaro.rentcar.utils.SlideContainer;
import com.qualaro.rentcar.utils.ToastUtils;

import org.feezu.liuli.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * home-右侧-订车接送车
 */

public class StationItemRFragment extends BaseFragment {

    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_upcar_time)
    TextView tvUpcarTime;
    @BindView(R.id.tv_cityname)
    TextView tvCityName;
    @BindView(R.id.tv_station)
    TextView tvStation;
    /**
     * Stations of the current city, replaced on each station load; the station dialog's row index
     * maps straight into this list.
     */
    private List<StationBean> stations;
    @BindView(R.id.recycleview_bus)
    RecyclerView mRecycleviewBus;
    /**
     * Sub types of the selected top-level category. This same list instance backs the adapter, so
     * it is cleared and refilled in place, followed by a notify call, and is never reassigned
     * after setup.
     */
    private List<CarCategoryBean.SubBean> subCategories;
    private CarCategoryAdapter adapter;
    @BindView(R.id.tv_bus)
    TextView tvBus;
    @BindView(R.id.tv_Place_down)
    TextView tvPlaceDown;
    @BindView(R.id.tv_bustime)
    TextView tvBustime;
    @BindView(R.id.tv_downplace)
    TextView tvDownPlace;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.slide)
    SlideContainer mSlide;
    @BindView(R.id.amount_view_two)
    AmountView aAmountTwo;
    /**
     * After a category match this holds the list index of the chosen category in carCategories,
     * and submit reads the category id at that index.
     */
    private int selectedCategoryIndex = 1;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.rl_trainnumber)
    RelativeLayout rlTrainnumber;
    @BindView(R.id.tv_line)
    TextView tvLine;

    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_)
    TextView tvRemark_;

    @BindView(R.id.ll_carcategory)
    LinearLayout llCarcategory;
    @BindView(R.id.icon_city)
    TextView iconCity;
    @BindView(R.id.icon_city_down)
    TextView iconCityDown;
    @BindView(R.id.icon_station)
    TextView iconStation;
    /**
     * Latest car category response; each category carries its own list of sub types.
     */
    private List<CarCategoryBean> carCategories;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    /**
     * Both ids stay 0 until a city or station is known; with no stations, stationId is reset to 0.
     */
    private int cityId = 0;
    private int stationId = 0;
    /**
     * Built up field by field from the form and the returned activity results; submit adds the
     * remaining ids and sends it as it stands.
     */
    public OrderEntity order = new OrderEntity();

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_station_left;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // The train number row and its divider are hidden on this form, yet submit still copies
        // the edit text into the order.
        rlTrainnumber.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);
        mSlide.setScrollView(mScrollView);
        // Placeholder label shown until a pick-up place comes back from the place picker.
        tvDownPlace.setText("上车地点");

        // Takes the first city as the default. A null or empty city list skips this and loads
        // stations for city id 0, with no city name shown.
        if (HomeFragment.cityList != null && HomeFragment.cityList.size() > 0) {
            cityId = HomeFragment.cityList.get(0).getId();
            tvCityName.setText(HomeFragment.cityList.get(0).getCity_name());
        }
        loadStations(cityId);

        //获取个人中心的信息
        UserInfoBean userInfoBean = getUserInfo();
        if (userInfoBean != null) {
            tvPhone.setText(userInfoBean.getCustomer_mobile());
            tvCname.setText(userInfoBean.getCustomer_name());
            order.setCustomer_mobile(userInfoBean.getCustomer_mobile());
            order.setCustomer_name(userInfoBean.getCustomer_name());
        } else {
            tvPhone.setText("");
            tvCname.setText("");
        }

        // Two icon fonts are loaded from assets; the text in these views is rendered as glyphs
        // from these fonts.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        Typeface typefaceBus = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");
        tvBustime.setTypeface(typeface);
        tvBus.setTypeface(typefaceBus);
        tvContacts.setTypeface(typeface);
        tvRemark.setTypeface(typeface);
        tvPlaceDown.setTypeface(typefaceBus);

        iconCity.setTypeface(typefaceBus);
        iconCityDown.setTypeface(typefaceBus);
        iconStation.setTypeface(typefaceBus);

        tvCount.setTypeface(typefaceBus);

        // Tabs are rebuilt from scratch so that repeated setup does not stack extra tabs.
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Five tabs are added, and the loop below reads brandNames and carTypes by tab index, so
        // both arrays need at least five entries.
        for (int i = 0; i < 5; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(""));
        }
        // Each tab gets a custom view; the first is marked selected by hand because its default
        // selection happens before the listener exists.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) { //遍历tab
            TabLayout.Tab tab = mTabLayout.getTabAt(i); //获取Tab
            tab.setCustomView(R.layout.tablayout_layout_bus_item);
            if (i == 0) {
                tab.getCustomView().setSelected(true);//设置第一个tab为选中状态
            }
            TextView img = tab.getCustomView().findViewById(R.id.img_);
            TextView name = tab.getCustomView().findViewById(R.id.name);
            img.setText(CarConstants.brandNames[i]);
            name.setText(CarConstants.carTypes[i]);
            img.setTypeface(typefaceBus);
        }
        // The listener is attached after the tabs are added, so the automatic selection of the
        // first added tab does not reach it. subCategories and adapter are assigned further down
        // in this method, before any later selection can fire.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clearing first means a tab with no matching category shows an empty list and the
                // message view.
                subCategories.clear();
                // Tab position p maps to category id p + 1. For example, the third tab (position
                // 2) looks for the category whose id is 3.
                selectedCategoryIndex = tab.getPosition() + 1;

                // Sub types of the matched category get their selection flags reset, so a car type
                // chosen under another tab does not carry over.
                if (carCategories != null) {
                    for (int categoryIndex = 0; categoryIndex < carCategories.size(); categoryIndex++) {
                        if (tab.getPosition() + 1 == carCategories.get(categoryIndex).getId()) {
                            selectedCategoryIndex = categoryIndex;
                            for (int subIndex = 0; subIndex < carCategories.get(categoryIndex).getSub().size(); subIndex++) {
                                CarCategoryBean.SubBean subBean = carCategories.get(categoryIndex).getSub().get(subIndex);
                                subBean.setSeleted(false);
                                subCategories.add(subBean);
                            }
                        }
                    }
                }
                // The list and the message view are toggled together, so exactly one of them
                // shows.
                adapter.notifyDataSetChanged();
                if (subCategories.size() > 0) {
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

        //选择车型
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Sub types scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleviewBus.setLayoutManager(manager);
        // The list is created empty and handed to the adapter; later loads only change its
        // contents.
        subCategories = new ArrayList<>();
        adapter = new CarCategoryAdapter(getActivity(), subCategories, R.layout.layout_item_car);
        // Tapping a selected item clears it; tapping another item selects it and clears all the
        // others, so at most one sub type is flagged at a time.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The selection lives on the beans themselves, so submit finds the chosen sub type
                // by scanning the flags.
                if (subCategories.get(position).isSeleted()) {
                    subCategories.get(position).setSeleted(false);
                } else {
                    for (int index = 0; index < subCategories.size(); index++) {
                        if (index == position) {
                            subCategories.get(index).setSeleted(true);
                        } else {
                            subCategories.get(index).setSeleted(false);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        mRecycleviewBus.setAdapter(adapter);

        //选择数量
        aAmountTwo.setGoods_storage(50);
        // canIncrease always returns true, so this check never blocks an increase; the amount is
        // read only at submit through getAmount.
        aAmountTwo.setClickChangeListener(new AmountView.ClickCheckListener() {

            @Override
            public boolean canIncrease(View view) {
                return true;
            }
        });
        // Amount changes are not tracked here, because submit reads the current value directly.
        aAmountTwo.setOnAmountChangeListener(new AmountView.AmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {

            }
        });
    }


    /**
     * Names come out in cityList order, so the dialog's chosen index can index cityList directly.
     * A null list gives an empty result.
     */
    public List<String> getCityNames() {

        List<String> names = new ArrayList<>();
        if (HomeFragment.cityList != null) {
            for (int i = 0; i < HomeFragment.cityList.size(); i++) {
                names.add(HomeFragment.cityList.get(i).getCity_name());
            }
        }
        return names;
    }

    /**
     * Names come out in stations order, which the station dialog relies on to map its index back
     * to a station. With no stations loaded, the result is empty.
     */
    public List<String> getStationNames() {
        List<String> names = new ArrayList<>();
        if (stations != null) {
            for (int i = 0; i < stations.size(); i++) {
                names.add(stations.get(i).getStation_name());
            }
        }
        return names;
    }

    /**
     * The cityId argument is sent as given; callers update the field separately, before or
     * alongside this call.
     */
    private void loadStations(int cityId) {
        RetrofitClient.getInstance().getApiService().getStations(cityId)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // parseList converts the response data into station beans; the result
                        // replaces the earlier list completely.
                        stations = parseList(baseEntity, StationBean.class);
                        // The first station becomes the default and triggers the car category
                        // load. With no stations, both the station row and the car rows are
                        // hidden, and the previous station and car types are dropped.
                        if (stations != null && stations.size() > 0) {
                            stationId = stations.get(0).getId();
                            tvStation.setText(stations.get(0).getStation_name());
                            loadCarCategories();
                            llCarcategory.setVisibility(View.VISIBLE);
                            llStation.setVisibility(View.VISIBLE);
                        } else {
                            // Resetting stationId keeps a station from the previous city out of a
                            // later order.
                            stationId = 0;
                            subCategories.clear();
                            adapter.notifyDataSetChanged();
                            llCarcategory.setVisibility(View.GONE);
                            llStation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }

    /**
     * Requests the car categories for the current cityId and stationId, so both fields have to be
     * set before the call.
     */
    private void loadCarCategories() {
        // Old sub types are removed right away, so types of the previous station are not shown
        // while the request is pending.
        subCategories.clear();
        adapter.notifyDataSetChanged();
        // The request sends type 6 together with the city id and the station id (key sir_id).
        Map params = new HashMap();
        params.put("type", 6);
        params.put("city_id", cityId);
        params.put("sir_id", stationId);
        RetrofitClient.getInstance().getApiService().getCarCategories(params)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // Categories are replaced whole; the tab listener later reads from this
                        // same list.
                        carCategories = parseList(baseEntity, CarCategoryBean.class);
                        subCategories.clear();
                        if (carCategories != null) {
                            for (int i = 0; i < carCategories.size(); i++) {
                                // On each load the selected tab's category is shown (tab position
                                // + 1 is its id). Unlike the tab listener, the selection flags
                                // already on these sub beans are kept.
                                if (mTabLayout.getSelectedTabPosition() + 1 == carCategories.get(i).getId()) {
                                    // Only the category matching the selected tab is copied; for
                                    // example, with the first tab selected, the category whose id
                                    // is 1 fills the list.
                                    selectedCategoryIndex = i;
                                    for (int j = 0; j < carCategories.get(i).getSub().size(); j++) {
                                        subCategories.add(carCategories.get(i).getSub().get(j));
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if (subCategories.size() > 0) {
                            mRecycleviewBus.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);
                        } else {
                            mRecycleviewBus.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }

    /**
     * A single handler serves every clickable row, dispatching on the view id.
     */
    @OnClick({R.id.rl_upcar_time, R.id.ll_city, R.id.ll_station, R.id.rl_changepassenger, R.id.rl_car_down, R.id.rl_remark, R.id.tv_commit})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Service type 8 is set before validation, so it stays on the order even when a
                // check fails.
                order.setOrder_service_type(8);
                // Checks run in a fixed order and stop at the first empty field, showing one toast
                // per attempt.
                if (order.getCustomer_mobile() == null) {
                    ToastUtils.showToast(getActivity(), "联系人号码不能为空");
                    return;
                }
                if (order.getCustomer_name() == null) {
                    ToastUtils.showToast(getActivity(), "联系人不能为空");
                    return;
                }
                if (order.getGeton_time() == null) {
                    ToastUtils.showToast(getActivity(), "上车时间不能为空");
                    return;
                }
                if (order.getServiceUpStation() == null) {
                    ToastUtils.showToast(getActivity(), "请选择下车地点");
                    return;
                }
                // If more than one flag were set, the last flagged sub type would win; the click
                // handler keeps it to one.
                boolean selected = false;
                int subCategoryId = 0;
                if (subCategories != null) {
                    // Scans the current sub types to find the chosen one and keep its id.
                    for (int index = 0; index < subCategories.size(); index++) {
                        if (subCategories.get(index).isSeleted()) {
                            selected = true;
                            subCategoryId = subCategories.get(index).getId();
                        }
                    }
                }
                if (!selected) {
                    ToastUtils.showToast(getActivity(), "请选择车型");
                    return;
                }
                order.setCar_nums(aAmountTwo.getAmount());
                // Station id, city id and train number are written into the up-station bean only
                // now, after the pick-up place has created it.
                order.getServiceUpStation().setTrain_number(etContent.getText().toString());
                order.getServiceUpStation().setService_station_id(stationId);
                order.setCity_id(cityId);
                // The top-level id comes from carCategories at selectedCategoryIndex, and the sub
                // type id comes from the flagged bean.
                order.setCar_category1_id(carCategories.get(selectedCategoryIndex).getId());//车型
                order.setCar_category2_id(subCategoryId);

                // The whole order is serialised with Gson and sent as a UTF-8 JSON body.
                String json = new Gson().toJson(order, OrderEntity.class);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                //请求接口开始
                RetrofitClient.getInstance().getApiService().addOrder(requestBody)
                        .compose(schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                                // Status 1 counts as success; any other status shows the server's
                                // data as a toast, and the form stays as it is.
                                if (baseEntity.getData().getStatus() == 1) {
                                    ToastUtils.showToast(getActivity(), "下单成功");
                                    Bundle bundle = new Bundle();
                                    // Returns to the main activity with the key "postion" set to 1
                                    // in the bundle.
                                    bundle.putInt("postion", 1);
                                    launch(MainActivity.class, bundle, true, false);
                                } else {
                                    ToastUtils.showToast(getActivity(), baseEntity.getData().getData().toString());
                                }
                            }

                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                ToastUtils.showToast(getActivity(), "失败！");
                            }
                        });
                break;
            case R.id.rl_car_down:
                // Opens the place picker in select mode; its result arrives in onActivityResult
                // with request code 2.
                Intent intent = new Intent(getActivity(), CarPlaceActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.rl_upcar_time:
                // The picker is bounded by getDefaultTime() and defaultEndTime; the chosen string
                // is both shown and stored as the pick-up time.
                TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvUpcarTime.setText(time);
                        // Storing the time here is what lets submit pass its pick-up time check.
                        order.setGeton_time(tvUpcarTime.getText().toString());
                    }
                }, getDefaultTime(), defaultEndTime);
                timeSelector.setTitle("选择用车时间");
                timeSelector.show();
                break;
            case R.id.ll_city:

                // The adapter gets the current city name, which it uses to mark the current
                // choice; the dialog itself starts at row 0.
                SelectableStringAdapter cityAdapter = new SelectableStringAdapter(getActivity(),getCityNames(),tvCityName.getText().toString());
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(cityAdapter, 0,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The chosen row indexes cityList directly, matching the order
                                // from getCityNames. Reloading stations then resets the default
                                // station and its car types.
                                cityId = HomeFragment.cityList.get(which).getId();
                                tvCityName.setText(HomeFragment.cityList.get(which).getCity_name());
                                loadStations(HomeFragment.cityList.get(which).getId());
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.ll_station:
                // Works like the city dialog, using the station names and the current station
                // label.
                SelectableStringAdapter stationAdapter = new SelectableStringAdapter(getActivity(),getStationNames(),tvStation.getText().toString());
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(stationAdapter, 0,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Choosing a station reloads only the car categories and keeps the
                                // current city.
                                stationId = stations.get(which).getId();
                                tvStation.setText(stations.get(which).getStation_name());
                                loadCarCategories();
                                llCarcategory.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                            }
                        }).create().show();
                break;
            case R.id.rl_changepassenger:
                // Request code 3 edits the contact; type 1 tells the activity which form to show,
                // and the current name and mobile are passed in.
                Intent intent1 = new Intent(getActivity(), ChangePassengerActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("name", tvCname.getText().toString());
                intent1.putExtra("mobile", tvPhone.getText().toString());
                startActivityForResult(intent1, 3);
                break;
            case R.id.rl_remark:
                // Request code 4 reuses the same activity with type 2, passing the current remark
                // label text.
                Intent intent2 = new Intent(getActivity(), ChangePassengerActivity.class);
                intent2.putExtra("type", 2);
                intent2.putExtra("remark", tvRemark_.getText().toString());
                startActivityForResult(intent2, 4);
                break;
        }
    }

    /**
     * Handles the results of the place picker (2), the contact editor (3) and the remark editor
     * (4).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A new bean is created when the order's down-station is null; otherwise the existing
        // up-station bean is reused.
        OrderEntity.ServiceUpStationBean item;
        if (order.getServiceDownStation() == null) {
            item = new OrderEntity.ServiceUpStationBean();
        } else {
            item = order.getServiceUpStation();
        }
        // Only result code 1 is handled; any other code leaves the form and the order untouched.
        if (resultCode == 1) {
            switch (requestCode) {
                case 2:
                    tvDownPlace.setText(data.getStringExtra("Address_short"));
                    // Coordinates default to 0.0 when the picker returns no Lat or Lng extra.
                    item.setGeton_lat(data.getDoubleExtra("Lat", 0.00));
                    item.setGeton_lng(data.getDoubleExtra("Lng", 0.00));
                    item.setGeton_location(data.getStringExtra("Address_detail"));
                    item.setGeton_location_short(data.getStringExtra("Address_short"));
                    order.setServiceUpStation(item);
                    // The city is captured when the pick-up place is chosen, and again at submit
                    // beside the station.
                    order.setCity_id(cityId);
                    break;
                case 3:
                    tvPhone.setText(data.getStringExtra("mobile"));
                    tvCname.setText(data.getStringExtra("name"));
                    order.setCustomer_name(data.getStringExtra("name"));
                    order.setCustomer_mobile(data.getStringExtra("mobile"));
                    break;
                case 4:
                    // An empty remark brings back the placeholder label, so the row never shows
                    // blank.
                    if (data.getStringExtra("remark").equals("")) {
                        tvRemark_.setText("行程备注");
                    } else {
                        tvRemark_.setText(data.getStringExtra("remark"));
                    }
                    // The raw remark is stored even when it is empty, so an earlier remark is
                    // replaced by the empty string.
                    order.setRequire_content(data.getStringExtra("remark"));
                    break;
            }
        }
    }

}
