/*
 * Drives a station car-booking form: the user picks a city, then a station from a server list,
 * then a car category by one of five tabs and a car type from a horizontal list, and fills in
 * train number, pick-up time, drop-off place, passenger, remark and car count before submitting.
 * initEvents picks the first city and calls loadStations, whose success selects the first station
 * and calls loadCarCategories, which fills subCategories for the currently selected tab. The
 * fields cityId, stationId, carCategories, subCategories and selectedCategory are shared by these
 * loaders, the tab listener, the dialogs and the submit branch. The order object collects values
 * from the time picker, from onActivityResult (request codes 2 to 4) and at submit, where it is
 * sent as JSON.
 */
package com.qualaro.rentcar.fragment.home.station;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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

import okhttp3.RequestBody;
import okhttp3.MediaType;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationItemLFragment extends BaseFragment {

    @BindView(R.id.tv_bus)
    TextView tvBus;
    @BindView(R.id.tv_bustime)
    TextView tvBustime;
    @BindView(R.id.tv_upcar_time)
    TextView tvUpcarTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_)
    TextView tvRemark_;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_Place_down)
    TextView tvPlaceDown;
    @BindView(R.id.tv_downplace)
    TextView tvDownPlace;
    @BindView(R.id.slide)
    SlideContainer mSlide;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.recycleview_bus)
    RecyclerView mRecycleviewBus;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.rl_trainnumber)
    RelativeLayout rlTrainnumber;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.amount_view_two)
    AmountView aAmountTwo;
    @BindView(R.id.icon_city)
    TextView iconCity;
    @BindView(R.id.icon_city_down)
    TextView iconCityDown;
    @BindView(R.id.icon_station)
    TextView iconStation;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.ll_station)
    LinearLayout llStation;
    @BindView(R.id.tv_cityname)
    TextView tvCityName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    // index into carCategories of the currently selected category
    private int selectedCategory = 1;
    /**
     * Id of the city whose stations are shown; stays 0 until a city is known, and is sent both as
     * city_id in the category request and in the submitted order.
     */
    private int cityId = 0;
    /**
     * Id of the chosen station: the first loaded station by default, or one picked in the dialog,
     * and 0 when the city has no stations; sent as sir_id and as the drop-off service_station_id.
     */
    private int stationId = 0;
    /**
     * Same list instance the adapter was built with; it is cleared and refilled, never replaced,
     * so adapter.notifyDataSetChanged() sees the changes.
     */
    private List<CarCategoryBean.SubBean> subCategories;
    private CarCategoryAdapter adapter;
    /**
     * Last list parsed by loadCarCategories, null before its first success; at submit it is
     * indexed by selectedCategory to get the category id.
     */
    private List<CarCategoryBean> carCategories;
    /**
     * Last station list for the current city; getStationNames keeps its order, so an index chosen
     * in the station dialog picks the same entry here.
     */
    private List<StationBean> stations;

    /**
     * Built up across the form: customer from the user info or the passenger screen, pick-up time
     * from the selector, drop-off from the place screen, and the rest at submit.
     */
    public OrderEntity order = new OrderEntity();

    @BindView(R.id.ll_carcategory)
    LinearLayout llCarcategory;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_station_left;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        rlTrainnumber.setVisibility(View.VISIBLE);
        tvLine.setVisibility(View.VISIBLE);
        mSlide.setScrollView(mScrollView);
        tvDownPlace.setText("下车地点");
        // A null or empty city list leaves city id 0 and no city name.
        if (HomeFragment.cityList != null && HomeFragment.cityList.size() > 0) {
            cityId = HomeFragment.cityList.get(0).getId();
            tvCityName.setText(HomeFragment.cityList.get(0).getCity_name());
        }
        // Only starts the request; the response is handled in loadStations' callback, which picks
        // the first station and then requests car categories.
        loadStations(cityId);

        // Without user info both labels are blank and the order's customer fields stay unset, so
        // submit stops at the contact check until the passenger screen returns values.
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

        // Two icon fonts from assets; the glyph text in the views below only shows correctly with
        // these faces set.
        Typeface mtypeface = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        Typeface mtypeface2 = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");
        tvBustime.setTypeface(mtypeface);
        tvBus.setTypeface(mtypeface2);

        tvContacts.setTypeface(mtypeface);
        tvRemark.setTypeface(mtypeface);
        tvPlaceDown.setTypeface(mtypeface2);

        iconCity.setTypeface(mtypeface2);
        iconCityDown.setTypeface(mtypeface2);
        iconStation.setTypeface(mtypeface2);
        tvCount.setTypeface(mtypeface2);

        // Builds five fixed tabs; tab i is labelled from brandNames[i] and carTypes[i], so both
        // arrays need at least five entries.
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        for (int i = 0; i < 5; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(""));
        }
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_layout_bus_item);
            // Marks the first custom view as selected. TabLayout selects the first tab added on
            // its own, and the listener is attached only afterwards, so no onTabSelected runs for
            // it; the first list comes from loadCarCategories reading getSelectedTabPosition.
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            }
            TextView img_ = (TextView) tab.getCustomView().findViewById(R.id.img_);
            TextView name = (TextView) tab.getCustomView().findViewById(R.id.name);
            img_.setText(CarConstants.brandNames[i]);
            name.setText(CarConstants.carTypes[i]);
            img_.setTypeface(mtypeface2);
        }
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // subCategories is the adapter's list, so it is cleared and refilled in place
                // rather than replaced.
                subCategories.clear();
                // Fallback for when carCategories is null or no id matches; a match replaces it
                // with a list index. Example: tab position 2 looks for id 3; with ids [1, 3, 5]
                // the loop sets selectedCategory to 1. Without a match the list stays empty, so
                // submit stops at the car-type check.
                selectedCategory = tab.getPosition() + 1;
                if (carCategories != null) {
                    // tab position + 1 is the category id
                    for (int i = 0; i < carCategories.size(); i++) {
                        if ((tab.getPosition() + 1) == carCategories.get(i).getId()) {
                            selectedCategory = i;
                            for (int j = 0; j < carCategories.get(i).getSub().size(); j++) {
                                CarCategoryBean.SubBean item = carCategories.get(i).getSub().get(j);
                                // Clearing the flag here means a car type chosen on another tab is
                                // not carried over when the user switches back.
                                item.setSeleted(false);
                                subCategories.add(item);
                            }
                        }

                    }
                }
                adapter.notifyDataSetChanged();
                // An empty category shows the message view in place of the list.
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

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleviewBus.setLayoutManager(manager);
        // Created after the tab listener is attached; that listener only runs on later user tab
        // changes, when these fields are already set.
        subCategories = new ArrayList<>();
        adapter = new CarCategoryAdapter(getActivity(), subCategories, R.layout.layout_item_car);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // toggles the clicked item, keeping at most one selected
                if (subCategories.get(position).isSeleted()) {
                    subCategories.get(position).setSeleted(false);
                } else {
                    // Example: items A, B, C with B selected; clicking C sets C and clears A and
                    // B; clicking C again clears it and leaves nothing selected.
                    for (int i = 0; i < subCategories.size(); i++) {
                        if (i == position) {
                            subCategories.get(position).setSeleted(true);
                        } else {
                            subCategories.get(i).setSeleted(false);
                        }
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
        mRecycleviewBus.setAdapter(adapter);

        // The car count is read from this view with getAmount at submit; canIncrease returns true,
        // so this fragment adds no check of its own, and the change listener does nothing.
        aAmountTwo.setGoods_storage(50);
        aAmountTwo.setClickChangeListener(new AmountView.ClickCheckListener() {
            @Override
            public boolean canIncrease(View v) {
                return true;
            }
        });
        aAmountTwo.setOnAmountChangeListener(new AmountView.AmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {
            }
        });
    }

    /**
     * Names follow cityList order, so a dialog index maps back to cityList.get(i); returns an
     * empty list when cityList is null.
     */
    public List<String> getCityNames() {
        List<String> list = new ArrayList<>();
        if (HomeFragment.cityList != null) {
            for (int i = 0; i < HomeFragment.cityList.size(); i++) {
                list.add(HomeFragment.cityList.get(i).getCity_name());
            }
        }
        return list;
    }

    /**
     * Names follow the stations order for index lookup in the station dialog; empty when no
     * stations are loaded.
     */
    public List<String> getStationNames() {
        List<String> list = new ArrayList<>();
        if (stations != null) {
            for (int i = 0; i < stations.size(); i++) {
                list.add(stations.get(i).getStation_name());
            }
        }
        return list;
    }

    /**
     * The request uses the argument, but loadCarCategories reads the cityId field, so callers set
     * that field before calling this.
     */
    private void loadStations(int cityId){
        RetrofitClient.getInstance()
                .getApiService()
                .getStations(cityId)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        stations = parseList(baseEntity,StationBean.class);
                        // With no stations both sections are hidden and categories are not
                        // requested; the previous station and car types are dropped.
                        if(stations != null && stations.size() > 0){
                            stationId = stations.get(0).getId();
                            tvStation.setText(stations.get(0).getStation_name());
                            // Called before the sections are shown; loadCarCategories clears the
                            // old car types at once, then fills them when its own response
                            // arrives.
                            loadCarCategories();
                            llCarcategory.setVisibility(View.VISIBLE);
                            llStation.setVisibility(View.VISIBLE);
                        }else{
                            stationId = 0;
                            subCategories.clear();
                            adapter.notifyDataSetChanged();
                            llCarcategory.setVisibility(View.GONE);
                            llStation.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }

    /**
     * Clears the current car types first so stale ones are not shown or submitted while the
     * request runs; the request sends type 5 with the current cityId and stationId.
     */
    private void loadCarCategories() {
        subCategories.clear();
        adapter.notifyDataSetChanged();
        Map<String,Object> map = new HashMap<>();
        map.put("type",5);
        map.put("city_id",cityId);
        map.put("sir_id",stationId);
        RetrofitClient.getInstance()
                .getApiService()
                .getCarCategories(map)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        carCategories = parseList(baseEntity,CarCategoryBean.class);
                        subCategories.clear();
                        // A null parse leaves the list empty, which shows the message view below.
                        if (carCategories != null) {
                            for(int i = 0;i < carCategories.size();i++){
                                // The selected tab's category (tab position + 1 is its id);
                                // selectedCategory becomes its list index.
                                if(mTabLayout.getSelectedTabPosition() + 1 == carCategories.get(i).getId()){
                                    selectedCategory = i ;
                                    for(int j = 0;j < carCategories.get(i).getSub().size();j++) {
                                        subCategories.add(carCategories.get(i).getSub().get(j));
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                        if(subCategories.size() > 0){
                            mRecycleviewBus.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);
                        }else{
                            mRecycleviewBus.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }


    /**
     * One handler for the seven views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.rl_upcar_time, R.id.tv_commit, R.id.rl_changepassenger, R.id.rl_car_down, R.id.rl_remark,R.id.ll_city,R.id.ll_station})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_upcar_time:
                // The picker's range runs from getDefaultTime() to defaultEndTime; its handler
                // writes the picked string into the label and into geton_time, the value submit
                // checks.
                org.feezu.liuli.timeselector.TimeSelector timeSelector =
                        new org.feezu.liuli.timeselector.TimeSelector(getContext(), new org.feezu.liuli.timeselector.TimeSelector.ResultHandler() {
                            @Override
                            public void handle(String time) {
                                tvUpcarTime.setText(time);
                                order.setGeton_time(tvUpcarTime.getText().toString());
                            }
                        }, getDefaultTime(), defaultEndTime);
                timeSelector.setTitle("选择用车时间");
                timeSelector.show();
                break;
            case R.id.tv_commit:
                // Set on every submit attempt, before the checks.
                order.setOrder_service_type(7);
                // Checks run in this order and the first failure shows its toast and stops: empty
                // train number, then null contact mobile, null contact name, null pick-up time and
                // a missing drop-off bean.
                if (etContent.getText().toString().equals("")) {
                    ToastUtils.show(getActivity(), "车次不能为空");
                } else if (order.getCustomer_mobile() == null){
                    ToastUtils.show(getActivity(), "联系人号码不能为空");
                }else if(order.getCustomer_name() == null){
                    ToastUtils.show(getActivity(), "联系人不能为空");
                }else if (order.getGeton_time() == null) {
                    ToastUtils.show(getActivity(), "上车时间不能为空");
                } else if (order.getServiceDownStation() == null) {
                    ToastUtils.show(getActivity(), "请选择下车地点");
                } else {
                    // The click handler keeps at most one item selected, so count ends as 0 or 1
                    // and carCategory2Id is the id of the selected car type.
                    int carCategory2Id = 0;
                    int count = 0;

                    if(subCategories != null){
                        for (int i = 0; i < subCategories.size(); i++) {
                            if (subCategories.get(i).isSeleted()) {
                                count++;
                                carCategory2Id = subCategories.get(i).getId();
                            }
                        }
                    }

                    if(count == 0){
                        ToastUtils.show(getActivity(),"请选择车型");
                        return;
                    }
                    // Car count, train number and station id are copied only now; the train number
                    // and station id go into the drop-off bean, which the checks above guarantee
                    // exists.
                    order.setCar_nums(aAmountTwo.getAmount());
                    order.getServiceDownStation().setTrain_number(etContent.getText().toString());
                    order.getServiceDownStation().setService_station_id(stationId);
                    order.setCity_id(cityId);
                    // subCategories only gets items in loops that also set selectedCategory to the
                    // matching index of carCategories, so a selected item means this index points
                    // at that category.
                    order.setCar_category1_id(carCategories.get(selectedCategory).getId());
                    order.setCar_category2_id(carCategory2Id);
                    // Gson serializes the whole order, and it is posted as a JSON request body.
                    String orderjson = new Gson().toJson(order, OrderEntity.class);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), orderjson);
                    RetrofitClient.getInstance()
                            .getApiService()
                            .addOrder(requestBody)
                            .compose(schedulerTransformer())
                            .subscribe(new HttpSubscriber<CommonEntity>() {

                                @Override
                                protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                                    // Status 1 means success: a toast, then MainActivity is
                                    // launched with "postion" set to 1. Any other status shows the
                                    // toString of the response's inner data as a toast.
                                    if (baseEntity.getData().getStatus() == 1) {
                                        ToastUtils.show(getActivity(), "下单成功");
                                       Bundle bundle = new Bundle();
                                       bundle.putInt("postion",1);
                                       launch(MainActivity.class,bundle,true,false);
                                    } else {
                                        ToastUtils.show(getActivity(), baseEntity.getData().getData().toString());
                                    }
                                }

                                @Override
                                protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                                    // Any failure shows a generic toast and leaves the form
                                    // unchanged, so the user can submit again.
                                    ToastUtils.show(getActivity(), "失败！");
                                }
                            });
                }
                break;
            case R.id.rl_car_down:
                // Opens the place picker in select mode; its result comes back with request code 2
                // in onActivityResult.
                Intent intent = new Intent(getActivity(), CarPlaceActivity.class);
                intent.putExtra("select", true);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_city:
                // Lists the city names, with the current name passed to the adapter; the checked
                // index given to the dialog is always 0.
                SelectableStringAdapter cityAdapter = new SelectableStringAdapter(getActivity(),getCityNames(),tvCityName.getText().toString());
                new android.support.v7.app.AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(cityAdapter, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // cityId is set before loadStations because the category request
                                // that follows reads this field; i is a valid cityList index since
                                // the names were built from that list.
                                cityId = HomeFragment.cityList.get(i).getId();
                                tvCityName.setText(HomeFragment.cityList.get(i).getCity_name());
                                loadStations(HomeFragment.cityList.get(i).getId());
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
            case R.id.ll_station:
                SelectableStringAdapter stationAdapter = new SelectableStringAdapter(getActivity(),getStationNames(),tvStation.getText().toString());

                new android.support.v7.app.AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(stationAdapter, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // stationId is set before loadCarCategories because the request
                                // reads this field.
                                stationId = stations.get(i).getId();
                                tvStation.setText(stations.get(i).getStation_name());
                                loadCarCategories();
                                llCarcategory.setVisibility(View.VISIBLE);
                                dialog.dismiss();
                            }
                        })
                        .create().show();
                break;
            case R.id.rl_changepassenger:
                // Passenger screen in type 1 with the current name and mobile; the result returns
                // with request code 3.
                Intent changepintent = new Intent(getActivity(), ChangePassengerActivity.class);
                changepintent.putExtra("type", 1);
                changepintent.putExtra("name", tvCname.getText().toString());
                changepintent.putExtra("mobile", tvPhone.getText().toString());
                startActivityForResult(changepintent, 3);
                break;
            case R.id.rl_remark:
                // The same screen in type 2 edits the remark; the result returns with request code
                // 4.
                Intent remarkintent = new Intent(getActivity(), ChangePassengerActivity.class);
                remarkintent.putExtra("type", 2);
                remarkintent.putExtra("remark", tvRemark_.getText().toString());
                startActivityForResult(remarkintent, 4);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reuses an existing drop-off bean so earlier fields are kept; a new bean is attached to
        // the order only by the place-picker case.
        OrderEntity.ServiceDownStationBean serviceDownStationBean;
        if (order.getServiceDownStation() == null) {
            serviceDownStationBean = new OrderEntity.ServiceDownStationBean();
        } else {
            serviceDownStationBean = order.getServiceDownStation();
        }


        // Only result code 1 is handled; any other code, such as a cancelled screen's, leaves the
        // form as it was.
        switch (resultCode) {
            case 1:
                switch (requestCode) {
                    //选择下车地点返回
                    case 2:
                        // Copies the picked place into the label and the bean; latitude and
                        // longitude fall back to 0 when the extras are missing.
                        tvDownPlace.setText(data.getStringExtra("Address_short"));
                        serviceDownStationBean.setGetdown_lat(data.getDoubleExtra("Lat", 0));
                        serviceDownStationBean.setGetdown_lng(data.getDoubleExtra("Lng", 0));
                        serviceDownStationBean.setGetdown_location(data.getStringExtra("Address_detail"));
                        serviceDownStationBean.setGetdown_location_short(data.getStringExtra("Address_short"));
                        order.setServiceDownStation(serviceDownStationBean);
                        // City is recorded when the drop-off place is set, and again at submit
                        // beside the station.
                        order.setCity_id(cityId);
                        break;
                    //乘车人返回
                    case 3:
                        // Values from the passenger screen replace the defaults taken from the
                        // user info.
                        tvPhone.setText(data.getStringExtra("mobile"));
                        tvCname.setText(data.getStringExtra("name"));
                        order.setCustomer_name(data.getStringExtra("name"));
                        order.setCustomer_mobile(data.getStringExtra("mobile"));
                        break;
                    //备注
                    case 4:
                        // An empty remark shows the placeholder label, while the order still
                        // receives the empty string.
                        if (data.getStringExtra("remark").equals("")) {
                            tvRemark_.setText("行程备注");
                        } else {
                            tvRemark_.setText(data.getStringExtra("remark"));
                        }

                        order.setRequire_content(data.getStringExtra("remark"));
                        break;
                }
                break;
        }
    }
}
