/*
 * Builds and submits a chartered-bus order, collecting every answer into the shared OrderEntity
 * `order` and posting it as JSON. initEvents sets the icon fonts, prefills the contact from stored
 * user info, builds five fixed tabs and the horizontal car-type list backed by busSubs. Click
 * handlers open a time picker or other activities, and onActivityResult copies their answers into
 * the labels and the order. Picking a pickup place fetches that city's car categories into
 * categories. The selected tab then decides which category's sub-types fill busSubs, with tab
 * position plus one matching a category id, and commit checks the order and the chosen sub-type
 * before sending.
 */
package com.qualaro.rentcar.fragment.home.charteredbus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import org.feezu.liuli.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusItemLFragment extends BaseFragment {


    @BindView(R.id.tv_bustime)
    TextView tvBustime;
    @BindView(R.id.tv_bus)
    TextView tvBus;
    @BindView(R.id.tv_usecar_time)
    TextView tvUsecarTime;
    @BindView(R.id.tv_Place_up)
    TextView tvPlaceUp;
    @BindView(R.id.tv_upplace)
    TextView tvUpPlace;
    @BindView(R.id.tv_Place_down)
    TextView tvPlaceDown;
    @BindView(R.id.tv_downplace)
    TextView tvDownPlace;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.recycleview_bus)
    RecyclerView mRecycleviewBus;
    @BindView(R.id.rl_car_up)
    RelativeLayout rlCarUp;
    @BindView(R.id.rl_car_down)
    RelativeLayout rlCarDown;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.amount_view_one)
    AmountView aAmountOne;
    @BindView(R.id.amount_view_two)
    AmountView aAmountTwo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_)
    TextView tvRemark_;
    @BindView(R.id.ll_carcategory)
    LinearLayout llCarcategory;
    @BindView(R.id.tv_count_day)
    TextView tvDaycount;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.slide)
    SlideContainer mSlide;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tv_content)
    TextView tvContent;




    /**
     * Server categories for the current pickup city; null until the first loadCategories succeeds,
     * read by the tab handler and by commit.
     */
    private List<CarCategoryBean> categories;
    /**
     * Backing list handed to carAdapter, so its contents are replaced in place (clear/add)
     * followed by notifyDataSetChanged rather than by assigning a new list.
     */
    private List<CarCategoryBean.SubBean> busSubs;
    /**
     * Index into categories, not a category id; set whenever a category matches the selected tab
     * and used at commit to read the category1 id.
     */
    private int selectedCategoryIndex=1;

    private CarCategoryAdapter carAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_charteredbus_item;
    }

    @Override
    protected void initViews() {


    }

    /**
     * Single order filled piecemeal: contact in initEvents, time from the picker, places,
     * passenger and remark in onActivityResult, and counts and car types at commit.
     */
    public OrderEntity order = new OrderEntity();

    @Override
    protected void initEvents() {
        tvContent.setText("日租： 8小时100公里");
        mSlide.setScrollView(mScrollView);
       // Two icon fonts: the labels show glyphs from these assets rather than plain text, so each
       // label must use the font that holds its glyph.
       Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
       Typeface iconfontcd = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");
        tvBustime.setTypeface(iconfont);
        tvBus.setTypeface(iconfont);
        tvPlaceUp.setTypeface(iconfontcd);
        tvPlaceDown.setTypeface(iconfontcd);
        tvContacts.setTypeface(iconfont);
        tvRemark.setTypeface(iconfont);
        tvCount.setTypeface(iconfontcd);
        tvDaycount.setTypeface(iconfontcd);


        final UserInfoBean userInfoBean = getUserInfo();

        // With stored user info the contact is copied into the order as well as the labels;
        // without it the order's mobile and name stay null, so commit is refused until a passenger
        // is chosen through request 3.
        if (userInfoBean != null) {
            tvPhone.setText(userInfoBean.getCustomer_mobile());

            tvCname.setText(userInfoBean.getCustomer_name());

            order.setCustomer_mobile(userInfoBean.getCustomer_mobile());
            order.setCustomer_name(userInfoBean.getCustomer_name());
        } else {
            tvPhone.setText("");

            tvCname.setText("");
        }


        // Clearing first means a repeated initEvents rebuilds the tabs instead of appending
        // another five.
        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //添加tab选项卡
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        // Five tabs, one per index 0 to 4 of CarConstants.brandNames and carTypes, so both arrays
        // need at least five entries.
        for (int i = 0; i < 5; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(""));
        }
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_layout_bus_item);
            // Marks the first tab's custom view as selected so it looks highlighted before any
            // selection event arrives.
            if (i == 0) {
                tab.getCustomView().setSelected(true);
            }
            TextView img = (TextView) tab.getCustomView().findViewById(R.id.img_);
            TextView name = (TextView) tab.getCustomView().findViewById(R.id.name);
            img.setText(CarConstants.brandNames[i]);
            name.setText(CarConstants.carTypes[i]);
            img.setTypeface(iconfontcd);
        }

        //为mTabLayout添加监听
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Rebuilds the visible car types for the new tab. Position p shows the category
                // whose id is p + 1, e.g. the third tab (position 2) shows id 3. Every sub-type is
                // reset to unselected so a choice made under another tab can't reach commit.
                // busSubs is created further down in initEvents, so this handler relies on firing
                // only after initEvents has run.
                busSubs.clear();
                // Before any pickup place is chosen categories is null, leaving the list empty and
                // showing tvMsg instead.
                if (categories != null) {
                    for (int i = 0; i < categories.size(); i++) {
                        int catId = categories.get(i).getId();

                        if (tab.getPosition() + 1 == catId) {
                            selectedCategoryIndex = i;
                            for (int j = 0; j < categories.get(i).getSub().size(); j++) {
                                CarCategoryBean.SubBean subBean = categories.get(i).getSub().get(j);
                                subBean.setSeleted(false);
                                busSubs.add(subBean);
                            }
                        }
                    }
                }


                carAdapter.notifyDataSetChanged();
                // An empty result hides the list and shows the tvMsg message view instead.
                if(busSubs.size()>0){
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


        // Horizontal so the car types scroll sideways in one row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleviewBus.setLayoutManager(manager);

        busSubs = new ArrayList<>();

        carAdapter = new CarCategoryAdapter(getActivity(),busSubs,R.layout.layout_item_car);
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
              // Single-choice toggle: tapping the selected item clears it and leaves nothing
              // chosen; tapping another selects it and clears the rest. E.g. with A selected,
              // tapping B sets A false and B true, so at most one item is ever selected.
              if(busSubs.get(position).isSeleted()){
                    busSubs.get(position).setSeleted(false);
              }
              else
              {
                  for(int i=0;i<busSubs.size();i++){
                      if(i==position){
                          busSubs.get(i).setSeleted(true);
                      }else{
                          busSubs.get(i).setSeleted(false);
                      }
                  }
              }
                carAdapter.notifyDataSetChanged();
            }
        });

        mRecycleviewBus.setAdapter(carAdapter);

        //设置日租和辆数


        aAmountOne.setGoods_storage(50);
        aAmountTwo.setGoods_storage(50);
        // Both counters always allow an increase, and their change listeners do nothing; the
        // amounts are only read through getAmount when the order is committed.
        aAmountOne.setClickChangeListener(new AmountView.ClickCheckListener() {
            @Override
            public boolean canIncrease(View view) {
                return true;
            }
        });
        aAmountTwo.setClickChangeListener(new AmountView.ClickCheckListener() {
            @Override
            public boolean canIncrease(View view) {
                return true;
            }
        });
        aAmountOne.setOnAmountChangeListener(new AmountView.AmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {

            }
        });
        aAmountTwo.setOnAmountChangeListener(new AmountView.AmountChangeListener() {
            @Override
            public void onAmountChanged(View view, int amount) {

            }
        });

    }

    /**
     * One handler for all six clickable views, dispatched by view id.
     */
    @OnClick({R.id.tv_commit, R.id.ll_seletetime, R.id.rl_car_up, R.id.rl_car_down, R.id.rl_changepassenger,R.id.rl_remark})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                //下单
                order.setOrder_service_type(1);
                // Checks run in this order and only the first failure is shown. serviceDay stays
                // null until a pickup or drop-off result arrives, hence the message asking for
                // places.
                if (order.getCustomer_mobile() == null) {
                    ToastUtils.show(getActivity(), "联系人号码不能为空");
                } else if (order.getCustomer_name() == null) {
                    ToastUtils.show(getActivity(), "联系人不能为空");
                } else if (order.getGeton_time() == null) {
                    ToastUtils.show(getActivity(), "上车时间不能为空");
                } else if (order.getServiceDay() == null) {
                    ToastUtils.show(getActivity(), "请选择上下车地点");
                } else {
                    // Keeps the id of the last selected sub-type; since the list allows at most
                    // one selection, that is the chosen one.
                    int carCategory2Id = 0;
                    boolean isSelected = false;
                    if (busSubs != null) {
                        for (int i = 0; i < busSubs.size(); i++) {
                            if (busSubs.get(i).isSeleted()) {
                                isSelected = true;
                                carCategory2Id = busSubs.get(i).getId();
                            }
                        }
                    }
                    if (!isSelected) {
                        ToastUtils.show(getActivity(), "请选择车型");
                    } else {
                        // aAmountTwo is the number of cars and aAmountOne the number of days,
                        // which goes into the serviceDay part of the order.
                        order.setCar_nums(aAmountTwo.getAmount());
                        order.getServiceDay().setDays(aAmountOne.getAmount());
                        // category1 id comes from the category matched to the current tab, and
                        // category2 id from the chosen sub-type inside it.
                        order.setCar_category1_id(categories.get(selectedCategoryIndex).getId());
                        order.setCar_category2_id(carCategory2Id);
                        Gson gson = new Gson();
                        String json = gson.toJson(order, OrderEntity.class);
                        // The whole order, including the nested serviceDay, is serialised by Gson
                        // and sent as the JSON body.
                        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
                        RetrofitClient.getInstance().getApiService().addOrder(body)
                                .compose(schedulerTransformer())
                                .subscribe(new HttpSubscriber<CommonEntity>() {
                                    @Override
                                    protected void onSuccess(BaseEntity<CommonEntity> response) throws Exception {

                                        // A data status of 1 means the order was accepted:
                                        // MainActivity is launched with "postion" set to 1. Any
                                        // other status shows the server's data payload as the
                                        // message.
                                        if (response.getData().getStatus() == 1) {
                                            ToastUtils.show(getActivity(), "下单成功");
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("postion", 1);
                                            launch(MainActivity.class, bundle, true,false);
                                        } else {
                                            ToastUtils.show(getActivity(), response.getData().getData().toString());
                                        }
                                    }

                                    @Override
                                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                        ToastUtils.show(getActivity(), "失败！");
                                    }
                                });
                    }
                }
                break;
            case R.id.ll_seletetime:
                // The picker is bounded by getDefaultTime() and defaultEndTime; the handler writes
                // the chosen time both to the label and to the order, so they stay equal.
                TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvUsecarTime.setText(time);
                        order.setGeton_time(tvUsecarTime.getText().toString());
                    }
                }, getDefaultTime(), defaultEndTime);
                timeSelector.setTitle("选择用车时间");
                timeSelector.show();
                break;
            case R.id.rl_car_up:

                // Pickup and drop-off open the same place picker and differ only in request code
                // (1 and 2), which onActivityResult uses to tell them apart.
                Intent intent_place = new Intent(getActivity(), CarPlaceActivity.class);
                intent_place.putExtra("select", true);
                startActivityForResult(intent_place, 1);
                break;
            case R.id.rl_car_down:
                Intent intent_place_d = new Intent(getActivity(), CarPlaceActivity.class);
                intent_place_d.putExtra("select", true);
                startActivityForResult(intent_place_d, 2);
                break;
            case R.id.rl_changepassenger:
                // The passenger and remark editors are the same activity, told apart by the "type"
                // extra (1 or 2) and answered under request codes 3 and 4.
                Intent intent_cp = new Intent(getActivity(), ChangePassengerActivity.class);
                intent_cp.putExtra("type", 1);
                intent_cp.putExtra("name", tvCname.getText().toString());
                intent_cp.putExtra("mobile", tvPhone.getText().toString());
                startActivityForResult(intent_cp, 3);
                break;
            case R.id.rl_remark:
                Intent intent_rk = new Intent(getActivity(), ChangePassengerActivity.class);
                intent_rk.putExtra("type", 2);
                intent_rk.putExtra("remark", tvRemark_.getText().toString());
                startActivityForResult(intent_rk, 4);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reuses the existing ServiceDayBean so pickup and drop-off answers build up in one
        // object; whichever arrives first creates it. Cases 3 and 4 create one too but never store
        // it.
        OrderEntity.ServiceDayBean serviceDayBean;
        if(order.getServiceDay() == null){
            serviceDayBean = new OrderEntity.ServiceDayBean();
        }else{
            serviceDayBean = order.getServiceDay();
        }


        // Only result code 1 is handled; any other result, such as a cancelled picker, leaves the
        // form unchanged and data is not read.
        if(resultCode == 1){
            switch (requestCode){
                case 1:
                    //上车地点 选择结果
                tvUpPlace.setText(data.getStringExtra("Address_short"));
                // The pickup city decides which car categories exist, so choosing a pickup reloads
                // them and reveals the category section. A missing "cityid" extra falls back to 0.
                loadCategories(data.getIntExtra("cityid", 0));
                llCarcategory.setVisibility(View.VISIBLE);
                // Missing coordinate extras default to 0.
                serviceDayBean.setGeton_lat(data.getDoubleExtra("Lat", 0));
                serviceDayBean.setGeton_lng(data.getDoubleExtra("Lng", 0));
                serviceDayBean.setGeton_location(data.getStringExtra("Address_detail"));
                serviceDayBean.setGeton_location_short(data.getStringExtra("Address_short"));

                // The same city id used for loading the categories is stored on the order.
                order.setCity_id(data.getIntExtra("cityid", 0));
                order.setServiceDay(serviceDayBean);
                break;
                    case 2:
                //下车地点 选择结果
                tvDownPlace.setText(data.getStringExtra("Address_short"));
                    serviceDayBean.setGetdown_lat(data.getDoubleExtra("Lat", 0));
                    serviceDayBean.setGetdown_lng(data.getDoubleExtra("Lng", 0));
                    serviceDayBean.setGetdown_location(data.getStringExtra("Address_detail"));
                    serviceDayBean.setGetdown_location_short(data.getStringExtra("Address_short"));
                // Drop-off only fills the getdown fields, so a pickup chosen earlier is kept in
                // the same bean.
                order.setServiceDay(serviceDayBean);
                break;
            case 3:
                    //更换乘车人结果
                    tvPhone.setText(data.getStringExtra("mobile"));
                    tvCname.setText(data.getStringExtra("name"));
                    order.setCustomer_name(data.getStringExtra("name"));
                    order.setCustomer_mobile(data.getStringExtra("mobile"));
                    break;
                case 4:
                    //更换备注信息结果
                    if(data.getStringExtra("remark").equals("")){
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
     * Fetches car categories for cityId and refills busSubs for the selected tab; busSubs is
     * cleared before the request so the previous city's car types vanish while it is in flight.
     */
    private void loadCategories(int cityId) {

        busSubs.clear();
        carAdapter.notifyDataSetChanged();



        Map<String, Object> requestbody = new HashMap<>();
        requestbody.put("type", 1);//包车是 1
        requestbody.put("city_id", cityId);
        RetrofitClient.getInstance().getApiService().getCarCategories(requestbody)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(BaseEntity response) throws Exception {
                        // Replaces categories wholesale with the new city's list, so the tab
                        // handler and commit then read this city's data.
                        categories = parseList(response, CarCategoryBean.class);
                        busSubs.clear();
                        if (categories != null) {
                            for (int i = 0; i < categories.size(); i++) {
                                int catId = categories.get(i).getId();

                                // After each load the selected tab's category is shown (tab
                                // position + 1 is its id), so the list follows the highlighted
                                // tab.
                                if (mTabLayout.getSelectedTabPosition() + 1 == catId) {
                                    selectedCategoryIndex = i;
                                    for (int j = 0; j < categories.get(i).getSub().size(); j++) {
                                        busSubs.add(categories.get(i).getSub().get(j));
                                    }

                                }
                            }
                        }

                        carAdapter.notifyDataSetChanged();
                        // An empty result hides the list and shows tvMsg in its place, the same
                        // rule as in the tab handler.
                        if(busSubs.size()>0){
                            mRecycleviewBus.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);
                        }else{
                            mRecycleviewBus.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        // Failures leave categories and busSubs as they were: busSubs was already
                        // cleared above, and categories still holds the previous list.
                        showNetworkError(isNetworkError);
                    }
                });

    }
}
