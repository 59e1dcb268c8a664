/*
 * Collects a fixed-price car order on one screen and posts it to the server. The order is built up
 * in the shared order field from several sources. The user's profile fills it at start. Result
 * screens for the pickup place, drop-off place, passenger and remark fill it through
 * onActivityResult, and the time picker fills it in Onclick. A pickup place result reloads the car
 * categories for that city. The tab strip then chooses which category's sub-types fill the
 * horizontal list. On commit, Onclick validates the order, copies in the chosen sub-type and the
 * two counter values, and sends the order as JSON.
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

public class FixedPriceFragment extends BaseFragment {

  @BindView(R.id.tv_bustime)
  TextView tvBustime;
  @BindView(R.id.tv_Place_down)
  TextView tvPlaceDown;
  @BindView(R.id.tv_contacts)
  TextView tvContacts;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.tv_count_day)
  TextView tvDaycount;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_remark_)
  TextView tvRemark_;
  @BindView(R.id.tabLayout)
  TabLayout mTabLayout;
  @BindView(R.id.scrollView)
  ScrollView mScrollView;
  @BindView(R.id.slide)
  SlideContainer mSlide;
  @BindView(R.id.recycleview_bus)
  RecyclerView mRecycleviewBus;
  @BindView(R.id.amount_view_one)
  AmountView aAmountOne;
  @BindView(R.id.amount_view_two)
  AmountView aAmountTwo;
  @BindView(R.id.tv_Place_up)
  TextView tvPlaceUp;
  @BindView(R.id.tv_upcar_time)
  TextView tvUpcarTime;
  @BindView(R.id.ll_carcategory)
  LinearLayout llCarcategory;
  @BindView(R.id.tv_msg)
  TextView tvMsg;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_cname)
  TextView tvCname;

  /**
   * subCategories is created once in initEvents and afterwards only cleared and refilled in place,
   * each time followed by notifyDataSetChanged on this adapter.
   */
  private CarCategoryAdapter carAdapter;//车型适配器
  private List<CarCategoryBean.SubBean> subCategories;//子类
  /**
   * Stays null until the first successful category load, and is replaced on every load.
   */
  private List<CarCategoryBean> carCategories;

  /**
   * Every user choice is written here, and the whole object is serialized at commit.
   */
  public OrderEntity order = new OrderEntity();
  /**
   * Read at commit as an index into carCategories; the loaders set it to the list position of the
   * category whose id matches the selected tab.
   */
  private int selectedIndex=1;
  @BindView(R.id.tv_upplace)
  TextView tvUpPlace;
  @BindView(R.id.tv_downplace)
  TextView tvDownPlace;

  @Override
  protected int getLayoutId() {
    return R.layout.home_fragment_fixedprice;
  }

  @Override
  protected void initViews() {

  }

  @Override
  protected void initEvents() {
    // Without stored user info the order's customer fields stay null, and commit refuses the order
    // until the passenger screen returns a name and mobile.
    UserInfoBean userInfo = getUserInfo();
    if (userInfo != null) {
      tvPhone.setText(userInfo.getCustomer_mobile());
      tvCname.setText(userInfo.getCustomer_name());
      order.setCustomer_mobile(userInfo.getCustomer_mobile());
      order.setCustomer_name(userInfo.getCustomer_name());
    }else{
      tvPhone.setText("");
      tvCname.setText("");
    }

    mSlide.setScrollView(mScrollView);//一定要设置ScrollView
    Typeface typeFace = Typeface.createFromAsset(
        getActivity().getAssets(), "iconfont.ttf");
    Typeface typeFace2 = Typeface.createFromAsset(
        getActivity().getAssets(), "iconfont2.ttf");

    tvBustime.setTypeface(typeFace);
    tvContacts.setTypeface(typeFace);
    tvRemark.setTypeface(typeFace);
    tvPlaceUp.setTypeface(typeFace2);
    tvPlaceDown.setTypeface(typeFace2);
    tvCount.setTypeface(typeFace2);
    tvDaycount.setTypeface(typeFace2);

    // The tab strip is filled with exactly five tabs, so CarConstants.brandNames and carTypes need at
    // least five entries each.
    mTabLayout.removeAllTabs();
    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

    for (int i = 0; i < 5; i++) {
      mTabLayout.addTab(mTabLayout.newTab().setText(""));
    }
    // Each tab gets a custom view, and its two labels come from the same index i of both constant
    // arrays; the first view is marked selected so the initial tab looks highlighted.
    for (int i = 0; i < mTabLayout.getTabCount(); i++) { //遍历tab
      TabLayout.Tab tab = mTabLayout.getTabAt(i);
      tab.setCustomView(R.layout.tablayout_layout_bus_item);//设置Tab布局
      if (i == 0) { //选中第一个Tab
        tab.getCustomView().setSelected(true);
      }
      TextView textView = (TextView) tab.getCustomView().findViewById(R.id.img_);
      TextView tv = (TextView) tab.getCustomView().findViewById(R.id.name);
      textView.setText(CarConstants.brandNames[i]);
      tv.setText(CarConstants.carTypes[i]);
      textView.setTypeface(typeFace2);
    }

    // Rebuilds the sub-type list from the cached categories for the category whose id is tab
    // position + 1. For example, the third tab (position 2) shows the category with id 3, with
    // every sub-type deselected. If nothing has been loaded yet, the list stays empty and tvMsg is
    // shown instead.
    mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        subCategories.clear();
        // If no loaded category has the matching id, selectedIndex keeps this value of position +
        // 1.
        selectedIndex=tab.getPosition()+1;
        if (carCategories != null) {
          for (int j = 0; j < carCategories.size(); j++) {
            if ((tab.getPosition()+1)==carCategories.get(j).getId()) {
              selectedIndex=j;
              for(int k=0;k<carCategories.get(j).getSub().size();k++){
                CarCategoryBean.SubBean subBean=carCategories.get(j).getSub().get(k);
                subBean.setSeleted(false);
                subCategories.add(subBean);
              }
            }
          }
        }
        carAdapter.notifyDataSetChanged();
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

    /*车型数据*/
    LinearLayoutManager layout = new LinearLayoutManager(getActivity());
    layout.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRecycleviewBus.setLayoutManager(layout);
    subCategories = new ArrayList<>();
    carAdapter = new CarCategoryAdapter(getActivity(), subCategories, R.layout.layout_item_car);
    // Tapping the selected item deselects it; tapping any other item selects it alone. So at most
    // one sub-type is selected, which is the one commit looks for.
    carAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        if (subCategories.get(position).isSeleted()) {
          subCategories.get(position).setSeleted(false);
        } else {
          for (int j = 0; j < subCategories.size(); j++) {
            if (j == position) {
              subCategories.get(j).setSeleted(true);
            } else {
              subCategories.get(j).setSeleted(false);
            }
          }
        }
        carAdapter.notifyDataSetChanged();
      }
    });

    mRecycleviewBus.setAdapter(carAdapter);

    aAmountOne.setGoods_storage(50);
    aAmountTwo.setGoods_storage(50);

    // Both checks always return true, so no extra rule blocks an increase from here.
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

    // The amounts are not tracked as they change; commit reads them with getAmount.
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
   * Request codes 1 to 4 below match the cases handled in onActivityResult.
   */
  @OnClick({R.id.rl_car_up, R.id.rl_car_down, R.id.rl_upcar_time, R.id.rl_changepassenger, R.id.rl_remark, R.id.tv_commit})
  public void Onclick(View view) {
    switch (view.getId()) {
      case R.id.rl_car_up:
        // Request code 1 returns the pickup place, and code 2 below returns the drop-off place;
        // both ask the place screen to select a place.
        Intent intent = new Intent(getActivity(), CarPlaceActivity.class);
        intent.putExtra("select", true);
        startActivityForResult(intent, 1);
        break;
      case R.id.rl_car_down:
        Intent intent_ = new Intent(getActivity(), CarPlaceActivity.class);
        intent_.putExtra("select", true);
        startActivityForResult(intent_, 2);

        break;
      case R.id.rl_upcar_time:
        // The picker's range runs from getDefaultTime() to defaultEndTime, both taken from the
        // base fragment. The chosen string goes to the label and, read back from it, to the order.
        TimeSelector timeSelector = new TimeSelector(getContext(), new TimeSelector.ResultHandler() {
          @Override
          public void handle(String time) {
            tvUpcarTime.setText(time);
            order.setGeton_time(tvUpcarTime.getText().toString());
          }
        }, getDefaultTime(), defaultEndTime);
        timeSelector.setTitle("选择用车时间");
        timeSelector.show();
        break;

      case R.id.rl_changepassenger:
        // Type 1 opens the shared screen for passenger editing, prefilled with the shown name and
        // mobile.
        Intent changePassengerIntent = new Intent(getActivity(), ChangePassengerActivity.class);
        changePassengerIntent.putExtra("type",1);
        changePassengerIntent.putExtra("name",tvCname.getText().toString());
        changePassengerIntent.putExtra("mobile",tvPhone.getText().toString());
        startActivityForResult(changePassengerIntent, 3);
        break;

      case R.id.rl_remark:
        // Type 2 opens the same screen for the remark; its result returns as request code 4.
        Intent changeRemarkIntent = new Intent(getActivity(), ChangePassengerActivity.class);
        changeRemarkIntent.putExtra("type",2);
        changeRemarkIntent.putExtra("remark",tvRemark_.getText().toString());
        startActivityForResult(changeRemarkIntent, 4);
        break;

      case R.id.tv_commit:
        // The service type is set before validation, so it is already on the order even when a
        // check below stops the commit.
        order.setOrder_service_type(5);
         // Each failed check shows its toast and breaks out of the switch, so no request is sent
         // until every field is present.
         if(order.getCustomer_mobile()==null){
          ToastUtils.show(getActivity(), "联系人号码不能为空");
          break;
        }if(order.getCustomer_name()==null){
          ToastUtils.show(getActivity(), "联系人不能为空" );
          break;
        }
        if(order.getGeton_time()==null){
          ToastUtils.show(getActivity(), "上车时间不能为空");
          break;
        }
        // The service part is created by either place result, so both of its places are checked.
        if(order.getServiceFixed()==null || order.getServiceFixed().getGeton_location()==null
            || order.getServiceFixed().getGetdown_location()==null){
          ToastUtils.show(getActivity(), "请选择上下车地点");
          break;
        }

        // The chosen sub-type's id is kept. The item click handler allows only one selection, but
        // if several were set, the last one in the list would win.
        int id=0;
        boolean isSeleted=false;
        if (subCategories!=null){
            for (int i=0;i<subCategories.size();i++){
              if (subCategories.get(i).isSeleted()){
                id=subCategories.get(i).getId();
                isSeleted=true;
              }
            }
        }

        if(!isSeleted){
          ToastUtils.show(getActivity(), "请选择车型");
          break;
        }

        // Both counter values are copied only at this point, after all checks have passed.
        order.setCar_nums(aAmountTwo.getAmount());//车辆数
        order.getServiceFixed().setDays(aAmountOne.getAmount());//天数
        // Relies on carCategories having been loaded; the sub-type check above can pass only after
        // a load has filled subCategories.
        order.setCar_category1_id(carCategories.get(selectedIndex).getId());//车型大类id
        order.setCar_category2_id(id);//车型小类id
        Gson gson = new Gson();
        String json = gson.toJson(order, OrderEntity.class);
        // The request body is the Gson JSON of the whole order, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        RetrofitClient.getInstance().getApiService().addOrder(body).compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
          @Override
          protected void onSuccess(BaseEntity<CommonEntity> response) throws Exception {
            // Status 1 means the order was accepted, and the app returns to MainActivity with the
            // "postion" key set to 1. Any other status shows the server's data object, as text, as
            // the message.
            if (response.getData().getStatus()==1){
              ToastUtils.show(getActivity(), "下单成功");
              Bundle bundle = new Bundle();
              bundle.putInt("postion", 1);
              launch(MainActivity.class,bundle, true, false);
            }else{
              ToastUtils.show(getActivity(),response.getData().getData().toString());
            }
          }
          @Override
          protected void onException(Throwable ex, boolean isNetworkError) throws Exception {
            // Every failure, network or not, shows the same short toast.
            ToastUtils.show(getActivity(), "失败！");
          }
        });

        break;
    }
  }


  /**
   * Only resultCode 1 is handled; any other result leaves the order and the labels untouched.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    OrderEntity.ServiceFixedBean s;
    // A fresh service part is attached to the order only by the two place cases. In cases 3 and 4
    // it is created and then dropped.
    if(order.getServiceFixed()==null){
      s=new OrderEntity.ServiceFixedBean();
    }else{
      s=order.getServiceFixed();
    }
    if (resultCode == 1) {
      switch (requestCode) {
        case 1://定点接送上车地点
          tvUpPlace.setText(data.getStringExtra("Address_short"));
          // Picking a pickup place reloads the categories for its city and shows the category row.
          // A missing cityid becomes 0, both here and in the order.
          loadCarCategories(data.getIntExtra("cityid", 0));
          llCarcategory.setVisibility(View.VISIBLE);
          s.setGeton_lat(data.getDoubleExtra("Lat", 0));
          s.setGeton_lng(data.getDoubleExtra("Lng", 0));
          s.setGeton_location(data.getStringExtra("Address_detail"));
          s.setGeton_location_short(data.getStringExtra("Address_short"));
          order.setCity_id(data.getIntExtra("cityid", 0));
          order.setServiceFixed(s);
          break;
        case 2://定点接送下车地点
          tvDownPlace.setText(data.getStringExtra("Address_short"));
          s.setGetdown_lat(data.getDoubleExtra("Lat", 0));
          s.setGetdown_lng(data.getDoubleExtra("Lng", 0));
          s.setGetdown_location(data.getStringExtra("Address_detail"));
          s.setGetdown_location_short(data.getStringExtra("Address_short"));
          order.setServiceFixed(s);
          break;
        case 3://修改乘车人信息
          tvPhone.setText(data.getStringExtra("mobile"));
          tvCname.setText(data.getStringExtra("name"));
          order.setCustomer_name(data.getStringExtra("name"));
          order.setCustomer_mobile(data.getStringExtra("mobile"));
          break;
        case 4://修改备注信息
          // An empty remark shows the placeholder label, but the empty string is still stored in
          // the order.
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
   * Empties the list before the request, so the previous city's sub-types disappear while the new
   * ones load. Type 7 and the city id are sent as query parameters.
   */
  private void loadCarCategories(int cityId) {
    subCategories.clear();
    carAdapter.notifyDataSetChanged();
    Map<String,Object> params = new HashMap<>();
    params.put("type",7);
    params.put("city_id",cityId);
    RetrofitClient.getInstance().getApiService().getCarCategories(params).compose(schedulerTransformer())
        .subscribe(new HttpSubscriber() {
          @Override
          protected void onSuccess(BaseEntity response) throws Exception {
            // parseList turns the response into category objects, and the resulting list replaces
            // the cached categories used by tab selection and commit.
            carCategories = parseList(response, CarCategoryBean.class);
            subCategories.clear();
            if (carCategories!= null) {
              for (int i = 0; i < carCategories.size(); i++) {
                // Only the selected tab's category is loaded (tab position + 1 is its id).
                if (mTabLayout.getSelectedTabPosition()+1==carCategories.get(i).getId()) {
                  selectedIndex=i;
                  for(int j=0;j<carCategories.get(i).getSub().size();j++){
                    subCategories.add(carCategories.get(i).getSub().get(j));
                  }
                }
              }
            }
            carAdapter.notifyDataSetChanged();
            // Either the list or the empty message is shown, never both, depending on whether the
            // selected tab's category had sub-types.
            if (subCategories.size() > 0) {
              mRecycleviewBus.setVisibility(View.VISIBLE);
              tvMsg.setVisibility(View.GONE);
            } else {
              mRecycleviewBus.setVisibility(View.GONE);
              tvMsg.setVisibility(View.VISIBLE);
            }
          }

          @Override
          protected void onException(Throwable ex, boolean isNetworkError) throws Exception {
            // A failed load leaves the list empty and hands the error display to the base
            // fragment, telling it whether it was a network error.
            showNetworkError(isNetworkError);
          }
    });
  }

}
