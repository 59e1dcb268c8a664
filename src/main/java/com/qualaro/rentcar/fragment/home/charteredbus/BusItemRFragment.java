/*
 * Lets a user build a chartered-bus order and submit it as JSON. initEvents fills the contact
 * fields from the stored user info, builds five fixed category tabs and a horizontal car list, and
 * caps both counters at 50. Onclick opens pickers for time, places, passenger and remark, and
 * onActivityResult writes each picked value into both the screen and orderEntity. The pick-up
 * result also starts loadCarCategories, which fills categoryList for that city. On commit, the
 * order is checked, completed from the car list and counters, and posted.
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

/**
 * The Chinese text below is shown to the user: prompts, the half-day package label, and error and
 * success toasts.
 */
public class BusItemRFragment extends BaseFragment{

    @BindView(R.id.tv_bustime)
    TextView tvBustime;
    @BindView(R.id.tv_bus)
    TextView tvBus;

    @BindView(R.id.tv_usecar_time)
    TextView tvUsecarTime;
    @BindView(R.id.tv_Place_up)
    TextView tvPlaceUp;
    @BindView(R.id.tv_Place_down)
    TextView tvPlaceDown;
    @BindView(R.id.tv_upplace)
    TextView tvUpPlace;
    @BindView(R.id.tv_downplace)
    TextView tvDownPlace;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cname)
    TextView tvCname;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_remark_)
    TextView tvRemark_;
    @BindView(R.id.tv_count_day)
    TextView tvDaycount;
    @BindView(R.id.slide)
    SlideContainer mSlide;
    @BindView(R.id.amount_view_one)
    AmountView aAmountOne;
    @BindView(R.id.amount_view_two)
    AmountView aAmountTwo;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_car_up)
    RelativeLayout rlCarUp;
    @BindView(R.id.rl_car_down)
    RelativeLayout rlCarDown;
    @BindView(R.id.ll_carcategory)
    LinearLayout llCarcategory;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.recycleview_bus)
    RecyclerView mRecycleviewBus;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * Collects the order across several callbacks. It is serialized whole with Gson on commit, so
     * any field left unset goes out in whatever form Gson gives it.
     */
    public OrderEntity orderEntity = new OrderEntity();

    /**
     * Backing list for carAdapter. It is always cleared and refilled in place and never reassigned
     * after initEvents creates it.
     */
    private List<CarCategoryBean.SubBean> carSubList;
    /**
     * Categories returned by the last successful loadCarCategories call. It stays null until a
     * pick-up place has been chosen and the request succeeds.
     */
    private List<CarCategoryBean> categoryList;

    /**
     * Index into categoryList, not a category id. It is set whenever a category's id matches the
     * selected tab, and commit reads categoryList at this index.
     */
    private int selectedCategoryIndex = 1; //选中一级分类在列表中的下标
    private CarCategoryAdapter carAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_charteredbus_item;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Only the half-day package text is set. Nothing here changes it later.
        tvContent.setText("半日租： 4小时50公里");
        // Gives the slide container the scroll view it works with.
        mSlide.setScrollView(mScrollView);

        // Icon glyph fonts from the app assets. The icon TextViews show glyphs from these files
        // rather than readable text.
        Typeface iconfont= Typeface.createFromAsset(getActivity().getAssets(),"iconfont.ttf");
        Typeface iconfont2= Typeface.createFromAsset(getActivity().getAssets(),"iconfont2.ttf");
        tvBustime.setTypeface(iconfont);
        tvBus.setTypeface(iconfont);
        tvPlaceUp.setTypeface(iconfont2);
        tvPlaceDown.setTypeface(iconfont2);
        tvContacts.setTypeface(iconfont);
        tvRemark.setTypeface(iconfont);
        tvCount.setTypeface(iconfont2);
        tvDaycount.setTypeface(iconfont2);

        // If stored user info exists, the contact fields are prefilled on screen and in the order.
        // Otherwise the order's name and mobile stay null, and commit refuses until a passenger is
        // entered through the change-passenger screen.
        UserInfoBean bean=getUserInfo();
        if(bean!=null) {
            tvPhone.setText(bean.getCustomer_mobile());
            tvCname.setText(bean.getCustomer_name());

            orderEntity.setCustomer_mobile(bean.getCustomer_mobile());
            orderEntity.setCustomer_name(bean.getCustomer_name());
        }else{
            tvPhone.setText("");
            tvCname.setText("");
        }

        mTabLayout.removeAllTabs();
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));


        // Exactly five tabs are made. The loop below reads CarConstants.brandNames and carTypes at
        // indexes 0 to 4, so both arrays need at least five entries.
        for (int i = 0; i < 5; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(""));
        }

        for (int i=0;i<mTabLayout.getTabCount();i++) {
            TabLayout.Tab tab=mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tablayout_layout_bus_item);
            // The first tab's custom view is marked selected so it looks active from the start.
            // The selection listener is attached only after this loop.
            if (i==0) tab.getCustomView().setSelected(true);

            TextView imgTab=(TextView) tab.getCustomView().findViewById(R.id.img_);
            TextView tvTab=(TextView) tab.getCustomView().findViewById(R.id.name);
            imgTab.setText(CarConstants.brandNames[i]);
            tvTab.setText(CarConstants.carTypes[i]);
            imgTab.setTypeface(iconfont2);

        }
        // Tab position maps to category id by adding one, so position 2 shows the category whose
        // id is 3. If no loaded category has that id, the list is emptied and the "no cars"
        // message is shown instead.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // carSubList is created further down in initEvents, before any tap can reach this
                // listener.
                carSubList.clear();
                if(categoryList!=null) {
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (tab.getPosition()+1 == categoryList.get(i).getId()) {
                            selectedCategoryIndex = i;
                            for (int j = 0; j < categoryList.get(i).getSub().size(); j++) {
                                CarCategoryBean.SubBean bean = categoryList.get(i).getSub().get(j);
                                // Car selections are cleared whenever the tab changes, so a car
                                // picked under another category can't carry over to commit.
                                bean.setSeleted(false);
                                carSubList.add(bean);
                            }
                        }
                    }
                }
                carAdapter.notifyDataSetChanged();
                // The car list and the message view are toggled so that only one of them is
                // visible at a time.
                if(carSubList.size()>0){
                    mRecycleviewBus.setVisibility(View.VISIBLE);
                    tvMsg.setVisibility(View.GONE);
                }else {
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


        //车型
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleviewBus.setLayoutManager(layoutManager);

        carSubList = new ArrayList<>();
        carAdapter=new CarCategoryAdapter(getActivity(),carSubList,R.layout.layout_item_car);
        // Makes the car list single-select. Tapping the selected car deselects it, so nothing is
        // selected. Tapping another car selects it and clears the flag on every other car.
        carAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if(carSubList.get(position).isSeleted()){
                    carSubList.get(position).setSeleted(false);
                }else {
                    for (int i=0;i<carSubList.size();i++){
                        if(i==position){
                            carSubList.get(i).setSeleted(true);
                        }else {
                            carSubList.get(i).setSeleted(false);
                        }
                    }
                }
                carAdapter.notifyDataSetChanged();
            }
        });
        mRecycleviewBus.setAdapter(carAdapter);


        //天数, 设置可购买的最大数量
        aAmountOne.setGoods_storage(50);
        //辆数, 设置可购买的最大数量
        aAmountTwo.setGoods_storage(50);

        // Both counters accept every increase request. Only the limit of 50 set above caps them.
        aAmountOne.setClickChangeListener(new AmountView.ClickCheckListener()
        {
            @Override
            public boolean canIncrease(View v)
            {
                return true;
            }
        });
        aAmountTwo.setClickChangeListener(new AmountView.ClickCheckListener()
        {
            @Override
            public boolean canIncrease(View v)
            {
                return true;
            }
        });
        // The counters' values are not tracked as they change. Commit reads them directly with
        // getAmount.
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
     * Each picker screen uses its own request code (1 pick-up, 2 drop-off, 3 passenger, 4 remark),
     * which onActivityResult uses to tell the results apart.
     */
    @OnClick({R.id.ll_seletetime,R.id.rl_car_up, R.id.rl_car_down, R.id.rl_changepassenger,R.id.rl_remark,R.id.tv_commit})
    public void Onclick(View view){
        switch (view.getId()){
            case R.id.ll_seletetime:
                //时间选择器
                org.feezu.liuli.timeselector.TimeSelector timeSelector = new org.feezu.liuli.timeselector.TimeSelector(getContext(), new org.feezu.liuli.timeselector.TimeSelector.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        tvUsecarTime.setText(time);
                        // The picked time is stored as the display text exactly as the selector
                        // returned it.
                        orderEntity.setGeton_time(tvUsecarTime.getText().toString());
                    }
                }, getDefaultTime(), defaultEndTime);
                timeSelector.setTitle("选择用车时间");
                timeSelector.show();

                break;
            case R.id.rl_car_up:
                //选择上车地点
                Intent intent=new Intent(getActivity(), CarPlaceActivity.class);
                // The "select" extra is passed to the place screen, whose result comes back with
                // address, coordinates and city id.
                intent.putExtra("select",true);
                startActivityForResult(intent,1);
                break;
            case R.id.rl_car_down:
                //选择下车地点
                Intent intent1=new Intent(getActivity(), CarPlaceActivity.class);
                intent1.putExtra("select",true);
                startActivityForResult(intent1,2);
                break;
            case R.id.rl_changepassenger:
                //更改乘客
                Intent intent2=new Intent(getActivity(), ChangePassengerActivity.class);
                // Type 1 asks the shared edit screen for name and mobile, and type 2 asks it for a
                // remark. The current values are passed in so the screen starts from them.
                intent2.putExtra("type",1);
                intent2.putExtra("name",tvCname.getText().toString());
                intent2.putExtra("mobile",tvPhone.getText().toString());
                startActivityForResult(intent2,3);
                break;
            case R.id.rl_remark:
                //更改备注
                Intent intent3=new Intent(getActivity(), ChangePassengerActivity.class);
                intent3.putExtra("type",2);
                intent3.putExtra("remark",tvRemark_.getText().toString());
                startActivityForResult(intent3,4);
                break;
            case R.id.tv_commit:
                // The service type is set before validation, so it stays set on orderEntity even
                // when a check below returns early.
                orderEntity.setOrder_service_type(2);
                //提交订单
                if(orderEntity.getCustomer_mobile()==null) {
                    // The checks run in a fixed order, and the first missing value shows a toast
                    // and stops the commit. Places are checked only through ServiceHalf being
                    // non-null, so picking just one of pick-up or drop-off already passes this
                    // check.
                    ToastUtils.show(getActivity(),"联系人号码不能为空");
                    return;
                }
                if(orderEntity.getCustomer_name()==null) {
                    ToastUtils.show(getActivity(),"联系人不能为空");
                    return;
                }
                if (orderEntity.getGeton_time()==null){
                    ToastUtils.show(getActivity(),"上车时间不能为空");
                    return;
                }
                if (orderEntity.getServiceHalf()==null){
                    ToastUtils.show(getActivity(),"请选择上下车地点");
                    return;
                }

                // Scans every car and keeps the id of the last one flagged. The click handler
                // allows at most one flag, so this is the single selected car.
                int carkind=0;
                boolean isSelected=false;
                if(carSubList!=null){
                    for (int i=0;i<carSubList.size();i++){
                        if(carSubList.get(i).isSeleted()){
                            carkind=carSubList.get(i).getId();
                            isSelected=true;
                        }
                    }
                 }
                if(!isSelected) {
                    ToastUtils.show(getActivity(), "请选择车型");
                    return;
                }
                // The second counter is the number of cars and the first is the number of days.
                // Days go into the ServiceHalf bean, not onto the order itself.
                orderEntity.setCar_nums(aAmountTwo.getAmount());
                orderEntity.getServiceHalf().setDays(aAmountOne.getAmount());

                // The first-level id comes from categoryList at selectedCategoryIndex, and the
                // second-level id is the selected car's id.
                orderEntity.setCar_category1_id(categoryList.get(selectedCategoryIndex).getId());
                orderEntity.setCar_category2_id(carkind);

                Gson gson=new Gson();
                String json= gson.toJson(orderEntity,OrderEntity.class);
                // The order is posted as a raw JSON body with a UTF-8 charset.
                RequestBody requestBody= RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),json);
                RetrofitClient.getInstance().getApiService().addOrder(requestBody)
                        .compose(schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                                // A status of 1 means the order was placed, and MainActivity is
                                // launched with "postion" set to 1. Any other status shows the
                                // server's returned data as a toast.
                                if(entity.getData().getStatus()==1){
                                    ToastUtils.show(getActivity(),"下单成功");
                                   Bundle bundle=new Bundle();
                                    bundle.putInt("postion",1);
                                    launch(MainActivity.class, bundle,true,false);
                                }else{
                                    ToastUtils.show(getActivity(),entity.getData().getData().toString());
                                }
                            }

                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                // Network and server failures both show the same generic failure
                                // toast.
                                ToastUtils.show(getActivity(),"失败！");
                            }
                        });
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {


        // The existing ServiceHalf bean is reused when there is one. That way pick-up and drop-off
        // results build up in the same object: whichever is picked first creates it, and the other
        // then fills its own fields.
        OrderEntity.ServiceHalfBean serviceHalfBean;
        if(orderEntity.getServiceHalf()==null){
            serviceHalfBean=new OrderEntity.ServiceHalfBean();
        }else {
            serviceHalfBean=orderEntity.getServiceHalf();
        }


        // Only a result code of 1 is handled. Any other result, such as a cancelled screen, leaves
        // the screen and orderEntity unchanged.
        if(resCode==1){
            switch (reqCode){
                case 1:
                    tvUpPlace.setText(data.getStringExtra("Address_short"));
                    // A new pick-up place reloads the car categories for its city. The categories
                    // section is made visible even before the load finishes.
                    loadCarCategories(data.getIntExtra("cityid",0));
                    llCarcategory.setVisibility(View.VISIBLE);
                    serviceHalfBean.setGeton_lat(data.getDoubleExtra("Lat",0));
                    serviceHalfBean.setGeton_lng(data.getDoubleExtra("Lng",0));
                    serviceHalfBean.setGeton_location(data.getStringExtra("Address_detail"));
                    serviceHalfBean.setGeton_location_short(data.getStringExtra("Address_short"));

                    // The city comes only from the pick-up result. A missing "cityid" extra
                    // becomes 0, both here and in the category request.
                    orderEntity.setCity_id(data.getIntExtra("cityid",0));
                    orderEntity.setServiceHalf(serviceHalfBean);
                    break;
                case 2:
                    tvDownPlace.setText(data.getStringExtra("Address_short"));
                    serviceHalfBean.setGetdown_lat(data.getDoubleExtra("Lat",0));
                    serviceHalfBean.setGetdown_lng(data.getDoubleExtra("Lng",0));
                    serviceHalfBean.setGetdown_location(data.getStringExtra("Address_detail"));
                    serviceHalfBean.setGetdown_location_short(data.getStringExtra("Address_short"));

                    orderEntity.setServiceHalf(serviceHalfBean);
                    break;
                case 3:
                    tvPhone.setText(data.getStringExtra("mobile"));
                    tvCname.setText(data.getStringExtra("name"));

                    orderEntity.setCustomer_name(data.getStringExtra("name"));
                    orderEntity.setCustomer_mobile(data.getStringExtra("mobile"));
                    break;
                case 4:
                    // An empty remark puts the placeholder label back on screen, but the empty
                    // string is still stored in the order.
                    if(data.getStringExtra("remark").equals("")){
                        tvRemark_.setText("行程备注");
                    }else {
                        tvRemark_.setText(data.getStringExtra("remark"));
                    }
                    orderEntity.setRequire_content(data.getStringExtra("remark"));
                    break;

            }
        }
    }


    /**
     * Called for each new pick-up city. The old cars are cleared from the list at once, so they
     * don't stay visible while the request is running.
     */
    private void loadCarCategories(int id) {

        carSubList.clear();
        carAdapter.notifyDataSetChanged();
        Map<String,Object> params=new HashMap<>();
        // Type 2 is sent together with the city id.
        params.put("type",2);
        params.put("city_id",id);
        RetrofitClient.getInstance().getApiService().getCarCategories(params)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        // categoryList is replaced even when the car list is refilled from the
                        // currently selected tab. A later tab change then reads this new list.
                        categoryList= parseList(baseEntity, CarCategoryBean.class);
                        carSubList.clear();

                        if(categoryList!=null) {
                            for (int i = 0; i < categoryList.size(); i++) {
                                // After a new city loads, the selected tab's category is shown
                                // (tab position + 1 is its id).
                                if (mTabLayout.getSelectedTabPosition() + 1 == categoryList.get(i).getId()) {
                                    selectedCategoryIndex = i;
                                    for (int j = 0; j < categoryList.get(i).getSub().size(); j++) {
                                        carSubList.add(categoryList.get(i).getSub().get(j));
                                    }
                                }
                            }
                        }
                        carAdapter.notifyDataSetChanged();
                        if(carSubList.size()>0){
                            mRecycleviewBus.setVisibility(View.VISIBLE);
                            tvMsg.setVisibility(View.GONE);
                        }else {
                            mRecycleviewBus.setVisibility(View.GONE);
                            tvMsg.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        // On failure categoryList keeps its previous value, and the car list stays
                        // empty from the clear at the start.
                        showNetworkError(isNetworkError);
                    }
                });
    }
}
