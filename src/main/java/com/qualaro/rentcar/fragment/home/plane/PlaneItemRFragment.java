/*
 * Builds an airport-service booking form: the user picks a city, then an airport from that city's
 * list, then a car category tab and one car model, along with a pickup time, pickup place, contact
 * and remark. Each choice is written into the shared order object, either straight from dialog and
 * selector callbacks or from onActivityResult when a child screen returns. Choosing a city reloads
 * its airports, and a loaded or chosen airport reloads the car categories, which the five tabs
 * then filter by id. Submit checks the order's required fields in a fixed order, serializes the
 * order with Gson and posts it as JSON.
 */
package com.qualaro.rentcar.fragment.home.plane;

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

import org.feezu.liuli.timeselector.TimeSelector;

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
import com.qualaro.rentcar.entity.AirportBean;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CarCategoryBean;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.OrderEntity;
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

/**
 * Views are injected by ButterKnife from the annotated ids, so a required id missing from the
 * layout makes binding fail for the whole fragment.
 */
public class PlaneItemRFragment extends BaseFragment {

    /**
     * Horizontal list of the car models belonging to the category of the selected tab.
     */
    @BindView(R.id.recycleview_bus)
    RecyclerView mRecycleviewBus;

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_upcar_time)
    TextView tvUpcarTime;
    @BindView(R.id.tv_Place_down)
    TextView tvPlaceDown;
    @BindView(R.id.tv_downplace)
    TextView tvDownPlace;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_)
    TextView tvRemark_;
    /**
     * Car count whose current amount becomes car_nums on submit; it is given 50 through
     * setGoods_storage in initEvents.
     */
    @BindView(R.id.amount_view_two)
    AmountView aAmountTwo;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.slide)
    SlideContainer mSlide;
    @BindView(R.id.tv_cityname)
    TextView tvCityName;

    /**
     * Index into carCategories, not an id: the tab listener first sets it to position + 1 and
     * replaces it with the list index only on a match. Example: ids [1, 3, 5] and the second tab
     * (position 1) give no match, so it stays 2 while carSubs stays empty.
     */
    private int categoryIndex = 1;
    /**
     * Chosen city id; stays 0 when HomeFragment.cityList is empty, and that 0 is then sent when
     * loading airports.
     */
    private int cityId = 0;
    /**
     * Chosen airport id, set to the first loaded airport or to the one picked in the dialog, and
     * sent both in the category request and on the order.
     */
    private int airportId = 0;
    /**
     * Car category area, shown once an airport is known and hidden when a city has no airports.
     */
    @BindView(R.id.ll_carcategory)
    LinearLayout llCarcategory;
    @BindView(R.id.rl_fight)
    RelativeLayout rlFight;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_plane_left;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Both are hidden here, and nothing else in this class makes them visible again.
        rlFight.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);
        mSlide.setScrollView(mScrollView);

        tvDownPlace.setText("上车地点");
        // Defaults to the first city of the list HomeFragment holds statically; without that list
        // cityId stays 0 and the city text is left unchanged.
        if (HomeFragment.cityList!=null && HomeFragment.cityList.size()>0){
            cityId = HomeFragment.cityList.get(0).getId();
            tvCityName.setText(HomeFragment.cityList.get(0).getCity_name());
        }
        // Starts the loading chain: a successful airport load picks the first airport, which in
        // turn requests the car categories.
        loadAirports(cityId);
        // Contact values go into the order as well as the views because submit validates the
        // order, not the text views.
        UserInfoBean mUserInfo = getUserInfo();
        if (mUserInfo!=null){
            tvPhone.setText(mUserInfo.getCustomer_mobile());
            tvCname.setText(mUserInfo.getCustomer_name());
            order.setCustomer_mobile(mUserInfo.getCustomer_mobile());
            order.setCustomer_name(mUserInfo.getCustomer_name());
        }else{
            tvPhone.setText("");
            tvCname.setText("");
        }
        // Icon fonts from the app assets, applied to the glyph views so their text renders as
        // icons.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
        Typeface typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");
        tvBustime.setTypeface(typeface);
        tvFight.setTypeface(typeface1);
        tvPlaceDown.setTypeface(typeface1);
        tvContacts.setTypeface(typeface);
        tvRemark.setTypeface(typeface);
        iconCity.setTypeface(typeface1);
        iconCityDown.setTypeface(typeface1);
        iconAirport.setTypeface(typeface1);
        tvCount.setTypeface(typeface1);
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Exactly five tabs are built, so CarConstants.brandNames and carTypes need at least five
        // entries; tab position p stands for the category whose id is p + 1.
        for (int i = 0; i < 5; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(""));
        }
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_layout_bus_item);
            if (i == 0) {
                // The first tab's custom view is flagged selected directly so it shows as chosen
                // from the start.
                tab.getCustomView().setSelected(true);
            }
            TextView img = tab.getCustomView().findViewById(R.id.img_);
            TextView name = tab.getCustomView().findViewById(R.id.name);
            img.setText(CarConstants.brandNames[i]);
            name.setText(CarConstants.carTypes[i]);
            img.setTypeface(typeface1);

        }
        // Switching tabs refilters the already loaded categories without a new request and
        // unselects every sub, so no car choice carries over between tabs. If categories have not
        // loaded or no id matches, the list stays empty and the message view replaces it.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                carSubs.clear();
                categoryIndex = tab.getPosition()+1;
                if (carCategories != null) {
                    for (int i = 0; i < carCategories.size(); i++) {
                        if (tab.getPosition() + 1 == carCategories.get(i).getId()) {
                            // From here on categoryIndex is the position of the matching category
                            // in carCategories.
                            categoryIndex = i;
                            for (int j = 0; j < carCategories.get(i).getSub().size(); j++) {
                                CarCategoryBean.SubBean subBean = carCategories.get(i).getSub().get(j);
                                subBean.setSeleted(false);
                                carSubs.add(subBean);
                            }
                        }
                    }
                }
                carAdapter.notifyDataSetChanged();
                if (carSubs.size()>0){
                    mRecycleviewBus.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                }else{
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
        // carSubs is the adapter's backing list, so everywhere else it is cleared and refilled in
        // place rather than replaced.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleviewBus.setLayoutManager(linearLayoutManager);
        carSubs = new ArrayList<>();
        carAdapter = new CarCategoryAdapter(getActivity(), carSubs, R.layout.layout_item_car);
        // Tapping a selected car unselects it; tapping another selects it and clears all others,
        // so at most one sub is selected. Example: subs A, B, C with B selected; tapping A leaves
        // only A selected, and tapping A again leaves none.
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (carSubs.get(position).isSeleted()){
                    carSubs.get(position).setSeleted(false);
                }else {
                    for (int i = 0; i < carSubs.size(); i++) {
                        if (i == position) {
                            carSubs.get(i).setSeleted(true);
                        }else{
                            carSubs.get(i).setSeleted(false);
                        }
                    }
                }
                carAdapter.notifyDataSetChanged();
            }
        });
        mRecycleviewBus.setAdapter(carAdapter);
        // Increases are never refused by the check listener, and amount changes need no handling
        // because submit reads the amount directly.
        aAmountTwo.setGoods_storage(50);
        aAmountTwo.setClickChangeListener(new AmountView.ClickCheckListener() {
            @Override
            public boolean canIncrease(View view) {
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
     * Names keep HomeFragment.cityList order, so the index a dialog returns addresses the same
     * city entry; an empty list comes back when there are no cities.
     */
    public List<String> getCityNames() {
        List<String> nameList = new ArrayList<>();
        if(HomeFragment.cityList!=null){
            for (int i=0;i<HomeFragment.cityList.size();i++){
                nameList.add(HomeFragment.cityList.get(i).getCity_name());
            }
        }
        return nameList;
    }

    /**
     * Same order as airports, so a dialog index maps back to it; empty until an airport load has
     * succeeded.
     */
    public List<String> getAirportNames(){
        List<String> nameList = new ArrayList<>();
        if(airports!=null){
            for (int i=0;i<airports.size();i++){
                nameList.add(airports.get(i).getAirport_name());
            }
        }
        return nameList;
    }

    /**
     * One handler for all form rows: each case either writes to the order at once or starts a
     * child screen whose result onActivityResult writes in. Request codes are 2 for the pickup
     * place, 3 for the passenger and 4 for the remark.
     */
    @OnClick({R.id.tv_commit,R.id.rl_car_down,R.id.rl_upcar_time,R.id.ll_city,R.id.ll_airport,R.id.rl_changepassenger,R.id.rl_remark})
    public void Onclick(View view){
        switch (view.getId()) {
            case R.id.tv_commit://立即预订

                // The same value 4 is sent as type in the car category request.
                order.setOrder_service_type(4);
                // Checks run in this order and stop at the first missing value with a toast;
                // serviceUpHall exists only after a place came back under request code 2.
                if (order.getCustomer_mobile()==null){
                    ToastUtils.showToast(getActivity(),"联系人号码不能为空");
                    break;
                }
                if (order.getCustomer_name()==null){
                    ToastUtils.showToast(getActivity(),"联系人不能为空");
                    break;
                }
                if (order.getGeton_time()==null){
                    ToastUtils.showToast(getActivity(),"上车时间不能为空");
                    break;
                }
                if (order.getServiceUpHall()==null){
                    ToastUtils.showToast(getActivity(),"请选择下车地点");
                    break;
                }
                // The item click handler allows at most one selected sub; the loop keeps the id of
                // the last selected one it finds.
                boolean selectCar = false;
                int categoryId2 = 0;
                if (carSubs!=null){
                    for (int i=0;i<carSubs.size();i++){
                        if (carSubs.get(i).isSeleted()){
                            categoryId2 = carSubs.get(i).getId();
                            selectCar = true;
                        }
                    }
                }
                if (!selectCar){
                    ToastUtils.showToast(getActivity(),"请选择车型");
                    break;
                }
                // Reached only after every check passed, so serviceUpHall is non-null for the two
                // calls below.
                order.setCar_nums(aAmountTwo.getAmount());
                order.getServiceUpHall().setFlight_number(etContent.getText().toString());
                order.getServiceUpHall().setService_airport_id(airportId);
                order.setCity_id(cityId);
                // A selected car can only come from a category that matched the tab, and that
                // match set categoryIndex to its list position, so this index points at that
                // category.
                order.setCar_category1_id(carCategories.get(categoryIndex).getId());
                order.setCar_category2_id(categoryId2);
                Gson gson=new Gson();
                String jsonStr = gson.toJson(order, OrderEntity.class);
                // The whole order, including fields set by earlier handlers, goes out as one JSON
                // body.
                RequestBody requestBody=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
                RetrofitClient.getInstance().getApiService().addOrder(requestBody)
                        .compose(this.schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>(){
                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                                // Status 1 counts as accepted and returns to MainActivity with 1
                                // under the bundle key used there; any other status shows the
                                // server's data as the toast text.
                                if (baseEntity.getData().getStatus() == 1) {
                                    ToastUtils.showToast(getActivity(),"下单成功");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("postion",1);
                                    launch(MainActivity.class,bundle,true,false);
                                } else {
                                    ToastUtils.showToast(getActivity(), baseEntity.getData().getData().toString());
                                }
                            }

                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                ToastUtils.showToast(getActivity(),"失败！");
                            }
                        });
                break;
            case R.id.rl_upcar_time://选择用车时间
                // The selectable range comes from getDefaultTime() and defaultEndTime of the base
                // class; the picked text is stored as geton_time, which the submit check reads.
                TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvUpcarTime.setText(time);
                        order.setGeton_time(tvUpcarTime.getText().toString());
                    }
                }, getDefaultTime(),defaultEndTime);
                timeSelector.setTitle("选择用车时间");
                timeSelector.show();
                break;
            case R.id.rl_car_down://选择下车地点
                // The place screen is expected to answer under request code 2 with resultCode 1,
                // which fills the order's pickup place.
                Intent intent = new Intent(getActivity(), CarPlaceActivity.class);
                intent.putExtra("select",true);
                startActivityForResult(intent,2);
                break;
            case R.id.ll_city://选择城市
                // The dialog's which indexes HomeFragment.cityList directly because getCityNames
                // keeps its order; a chosen city reloads airports, which resets the airport and
                // categories.
                SelectableStringAdapter cityAdapter = new SelectableStringAdapter(getActivity(), getCityNames(), tvCityName.getText().toString());
                new AlertDialog.Builder(getActivity()).setSingleChoiceItems(cityAdapter, 0, new DialogInterface.OnClickListener() {                        @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cityId = HomeFragment.cityList.get(which).getId();
                        tvCityName.setText(HomeFragment.cityList.get(which).getCity_name());
                        loadAirports(HomeFragment.cityList.get(which).getId());
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.ll_airport://选择机场
                // The index maps straight into airports; a new airport reloads categories for the
                // current cityId and this airportId.
                SelectableStringAdapter airportAdapter = new SelectableStringAdapter(getActivity(), getAirportNames(), tvAirport.getText().toString());
                new AlertDialog.Builder(getActivity()).setSingleChoiceItems(airportAdapter, 0, new DialogInterface.OnClickListener() {                        @Override
                    public void onClick(DialogInterface dialog, int which) {
                        airportId = airports.get(which).getId();
                        tvAirport.setText(airports.get(which).getAirport_name());
                        loadCarCategories();
                        llCarcategory.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                }).create().show();
                break;
            case R.id.rl_changepassenger:
                // With type 1 the screen gets the current name and mobile, and its answer under
                // request code 3 replaces both in the views and in the order.
                Intent intent2 = new Intent(getActivity(), ChangePassengerActivity.class);
                intent2.putExtra("type",1);
                intent2.putExtra("name",tvCname.getText().toString());
                intent2.putExtra("mobile",tvPhone.getText().toString());
                startActivityForResult(intent2,3);
                break;
            case R.id.rl_remark:
                Intent intent3 = new Intent(getActivity(), ChangePassengerActivity.class);
                intent3.putExtra("type",2);
                intent3.putExtra("remark",tvRemark_.getText().toString());
                startActivityForResult(intent3,4);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A bean is prepared on every result, but it is attached to the order only for the place
        // result; other results leave the order's place as it was.
        OrderEntity.ServiceUpHallBean serviceUpHall;
        if (order.getServiceUpHall()==null){
            serviceUpHall = new OrderEntity.ServiceUpHallBean();
        }else{
            serviceUpHall = order.getServiceUpHall();
        }
        // Only resultCode 1 is handled; any other code changes nothing, so the extras are read
        // only when a child screen reports a result.
        if (resultCode == 1){
            switch (requestCode){
                case 2:
                    tvDownPlace.setText(data.getStringExtra("Address_short"));
                    // Coordinates fall back to 0 when the extras are absent.
                    serviceUpHall.setGeton_lat(data.getDoubleExtra("Lat",0));
                    serviceUpHall.setGeton_lng(data.getDoubleExtra("Lng",0));
                    serviceUpHall.setGeton_location(data.getStringExtra("Address_detail"));
                    serviceUpHall.setGeton_location_short(data.getStringExtra("Address_short"));
                    order.setServiceUpHall(serviceUpHall);
                    // The city id is stamped on the order when the place is chosen, and again at
                    // submit beside the airport.
                    order.setCity_id(cityId);
                    break;
                case 3:
                    tvPhone.setText(data.getStringExtra("mobile"));
                    tvCname.setText(data.getStringExtra("name"));
                    order.setCustomer_name(data.getStringExtra("name"));
                    order.setCustomer_mobile(data.getStringExtra("mobile"));
                    break;
                case 4:
                    // An empty remark shows the placeholder text in the view, while the order
                    // still receives the empty string.
                    if (data.getStringExtra("remark").equals("")){
                        tvRemark_.setText("行程备注");
                    }else{
                        tvRemark_.setText(data.getStringExtra("remark"));
                    }
                    order.setRequire_content(data.getStringExtra("remark"));
                    break;
            }
        }
    }

    /**
     * Replaces airports with the list for the given city. A non-empty list selects the first
     * airport and loads its categories; an empty list hides the airport and category rows, leaving
     * airportId and the airport text unchanged.
     */
    private void loadAirports(int cityId){
        RetrofitClient.getInstance().getApiService().getAirports(cityId)
                .compose(this.schedulerTransformer())
                .subscribe(new HttpSubscriber(){
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        airports = parseList(baseEntity,AirportBean.class);
                        if (airports!=null&&airports.size()>0){
                            airportId = airports.get(0).getId();
                            tvAirport.setText(airports.get(0).getAirport_name());
                            loadCarCategories();
                            llCarcategory.setVisibility(View.VISIBLE);
                            llAirport.setVisibility(View.VISIBLE);
                        }else{
                            llCarcategory.setVisibility(View.GONE);
                            llAirport.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        // Failures are reported through the base class, with the flag telling
                        // whether the network was at fault.
                        showNetworkError(isNetworkError);
                    }
                });
    }

    private void loadCarCategories(){
        // Clears the current models before the request, so none from the previous city or airport
        // remain selectable while loading.
        carSubs.clear();
        carAdapter.notifyDataSetChanged();
        // Sent with the current cityId and airportId, which is why both callers assign airportId
        // before calling this method.
        Map params = new HashMap();
        params.put("type",4);
        params.put("city_id",cityId);
        params.put("air_id",airportId);
        RetrofitClient.getInstance().getApiService().getCarCategories(params)
                .compose(this.schedulerTransformer())
                .subscribe(new HttpSubscriber(){
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        carCategories = parseList(baseEntity,CarCategoryBean.class);
                        // Cleared again because the list is rebuilt from the fresh categories;
                        // these subs come straight from parsing, so their selection flag is not
                        // reset as in the tab listener.
                        carSubs.clear();
                        if (carCategories != null) {
                            for (int i=0;i<carCategories.size();i++){
                                // After a load, the selected tab's category is shown (tab
                                // position + 1 is its id).
                                if (mTabLayout.getSelectedTabPosition()+1==carCategories.get(i).getId()){
                                    categoryIndex = i;
                                    for (int j=0;j<carCategories.get(i).getSub().size();j++){
                                        carSubs.add(carCategories.get(i).getSub().get(j));
                                    }
                                }
                            }
                        }
                        carAdapter.notifyDataSetChanged();
                        // Either the list or the empty message is visible, never both.
                        if (carSubs.size()>0){
                            mRecycleviewBus.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);
                        }else{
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

    @BindView(R.id.ll_airport)
    LinearLayout llAirport;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_fight)
    TextView tvFight;
    @BindView(R.id.tv_airport)
    TextView tvAirport;
    @BindView(R.id.icon_city_down)
    TextView iconCityDown;
    @BindView(R.id.icon_city)
    TextView iconCity;
    @BindView(R.id.icon_airport)
    TextView iconAirport;
    @BindView(R.id.tv_bustime)
    TextView tvBustime;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Airports from the latest successful load, index-aligned with getAirportNames and the airport
     * dialog.
     */
    private List<AirportBean> airports;
    /**
     * Adapter over carSubs; each change to that list is followed by notifyDataSetChanged.
     */
    private CarCategoryAdapter carAdapter;

    /**
     * Subs of the category whose id matches the selected tab; the list the adapter shows and the
     * submit loop searches.
     */
    private List<CarCategoryBean.SubBean> carSubs;
    /**
     * Latest parsed categories, kept so a tab switch can refilter them without a request.
     */
    private List<CarCategoryBean> carCategories;

    /**
     * Order built up across handlers and results and serialized whole on submit; created once per
     * fragment instance, so earlier choices persist until overwritten.
     */
    public OrderEntity order = new OrderEntity();
}
