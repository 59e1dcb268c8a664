/*
 * Builds an airport ride order: the user picks a city, one of the airports loaded for it, a car
 * category tab and one sub-type, a pickup time, a drop-off place, contact details and a remark,
 * then submits. initEvents sets up the views and starts the chain loadAirports, then
 * loadCarCategories, each of which replaces the shared airports, categories and subCategories
 * lists that the dialogs, the tab listener and the submit step read. The public order object
 * collects values from the time picker and from the result screens handled in onActivityResult. At
 * submit it is checked, completed with city, airport, category and car count, and sent as JSON;
 * when the reply has status 1 the user is taken to MainActivity.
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

import okhttp3.RequestBody;
import okhttp3.MediaType;

import com.google.gson.Gson;
import com.qualaro.rentcar.MainActivity;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.dialog.SelectableStringAdapter;
import com.qualaro.rentcar.adapter.CarCategoryAdapter;
import com.qualaro.rentcar.activity.CarPlaceActivity;
import com.qualaro.rentcar.activity.ChangePassengerActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.constant.CarConstants;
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

import org.feezu.liuli.timeselector.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaneItemLFragment extends BaseFragment {
	@BindView(R.id.tv_cityname)
	TextView tvCityName;
	@BindView(R.id.amount_view_two)
	AmountView aAmountTwo;
	@BindView(R.id.et_content)
	EditText etContent;
	@BindView(R.id.tv_upcar_time)
	TextView tvUpcarTime;
	@BindView(R.id.recycleview_bus)
	RecyclerView mRecycleviewBus;
	@BindView(R.id.tabLayout)
	TabLayout mTabLayout;


	@BindView(R.id.tv_bustime)
	TextView tvBustime;
	@BindView(R.id.tv_contacts)
	TextView tvContacts;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.tv_cname)
	TextView tvCname;
	@BindView(R.id.scrollView)
	ScrollView mScrollView;
	@BindView(R.id.slide)
	SlideContainer mSlide;
	@BindView(R.id.icon_city)
	TextView iconCity;
	@BindView(R.id.icon_city_down)
	TextView iconCityDown;
	@BindView(R.id.icon_airport)
	TextView iconAirport;
	@BindView(R.id.tv_count)
	TextView tvCount;
	@BindView(R.id.tv_airport)
	TextView tvAirport;
	@BindView(R.id.tv_downplace)
	TextView tvDownPlace;
	@BindView(R.id.tv_Place_down)
	TextView tvPlaceDown;
	@BindView(R.id.tv_fight)
	TextView tvFight;
	@BindView(R.id.rl_fight)
	RelativeLayout rlFight;
	@BindView(R.id.tv_remark_)
	TextView tvRemark_;
	@BindView(R.id.tv_line)
	TextView tvLine;
	@BindView(R.id.ll_airport)
	LinearLayout llAirport;
	@BindView(R.id.ll_carcategory)
	LinearLayout llCarcategory;
	@BindView(R.id.tv_msg)
	TextView tvMsg;
	private CarCategoryAdapter carAdapter;
	/**
	 * Sub-types of the category on the selected tab, shared by reference with carAdapter, so it is
	 * cleared and refilled in place, never replaced. Each item's selected flag is what the submit
	 * step scans to find the chosen sub-type.
	 */
	private List<CarCategoryBean.SubBean> subCategories;
	/**
	 * Index into categories of the category on the selected tab, found by matching its id to tab
	 * position + 1. Submit reads categories.get(selectedCategoryIndex) for car_category1_id.
	 */
	private int selectedCategoryIndex = 1;
	/**
	 * Full category list from the last loadCarCategories response; null until one succeeds.
	 */
	private List<CarCategoryBean> categories;
	/**
	 * Airports of the current city in server order. The airport dialog's row index is used
	 * directly against this list, so its order must match getAirportNames.
	 */
	private List<AirportBean> airports;
	/**
	 * Both stay 0 until a city or an airport is known; 0 is then sent as-is in the airport and
	 * category requests.
	 */
	private int cityId = 0, airportId = 0;
	/**
	 * Collects the order fields as they are chosen; at submit it is validated, completed and
	 * serialized to JSON with Gson.
	 */
	public OrderEntity order = new OrderEntity();

	@Override
	protected int getLayoutId() {
		return R.layout.home_fragment_plane_left;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initEvents() {

		// The first city in the shared list is the default until the user picks another in the
		// city dialog; while the list is still empty, city id 0 is used and no name is shown.
		if (HomeFragment.cityList != null && HomeFragment.cityList.size() > 0) {
			cityId = HomeFragment.cityList.get(0).getId();
			tvCityName.setText(HomeFragment.cityList.get(0).getCity_name());
		}
		loadAirports(cityId);
		mSlide.setScrollView(mScrollView);
		// Placeholder label, replaced by the short address when the place screen returns request
		// code 2.
		tvDownPlace.setText("下车地点");

		// Prefills the contact from the stored user, so submit passes the contact checks without a
		// visit to the passenger screen; with no user the order's contact fields stay null and
		// submit stops at the phone check.
		UserInfoBean bean = getUserInfo();
		if (bean != null) {
			tvPhone.setText(bean.getCustomer_mobile());
			tvCname.setText(bean.getCustomer_name());
			order.setCustomer_mobile(bean.getCustomer_mobile());
			order.setCustomer_name(bean.getCustomer_name());
		} else {
			tvPhone.setText("");
			tvCname.setText("");
		}
		Typeface fromAsset = Typeface.createFromAsset(getActivity().getAssets(), "iconfont.ttf");
		Typeface ty2 = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");
		tvBustime.setTypeface(fromAsset);
		tvFight.setTypeface(ty2);
		tvPlaceDown.setTypeface(ty2);
		tvContacts.setTypeface(fromAsset);
		tvRemark.setTypeface(fromAsset);
		iconCity.setTypeface(ty2);
		iconCityDown.setTypeface(ty2);
		iconAirport.setTypeface(ty2);
		tvCount.setTypeface(ty2);

		// Builds a fixed row of five tabs. CarConstants.brandNames and carTypes must each hold at
		// least five entries, because tab i reads entry i of both. Tab i stands for the category
		// whose id is i + 1.
		mTabLayout.removeAllTabs();
		mTabLayout.setTabMode(TabLayout.MODE_FIXED);
		mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
		for (int i = 0; i < 5; i++) {
			mTabLayout.addTab(mTabLayout.newTab().setText(""));
		}
		for (int i = 0; i < mTabLayout.getTabCount(); i++) {
			TabLayout.Tab tab = mTabLayout.getTabAt(i);
			tab.setCustomView(R.layout.tablayout_layout_bus_item);
			// Only the first tab's custom view is marked selected here, so the styling matches the
			// position TabLayout selects by default.
			if (i == 0) {
				tab.getCustomView().setSelected(true);
			}
			TextView img = (TextView) tab.getCustomView().findViewById(R.id.img_);
			TextView name = (TextView) tab.getCustomView().findViewById(R.id.name);
			img.setText(CarConstants.brandNames[i]);
			name.setText(CarConstants.carTypes[i]);
			img.setTypeface(ty2);
		}
		// subCategories and carAdapter are created further down in this method; the listener only
		// reads them once a tab is actually chosen.
		mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Rebuilds the sub-type list from the cached categories, with no new request.
				// Example: picking the third tab (position 2) looks for the category with id 3
				// and, if it sits at index 0 of categories, sets selectedCategoryIndex to 0. If no
				// category matches, the index keeps position + 1.
				subCategories.clear();
				selectedCategoryIndex = 1 + tab.getPosition();
				if (categories != null) {
					for (int i = 0; i < categories.size(); i++) {
						if (tab.getPosition() + 1 == categories.get(i).getId()) {
							selectedCategoryIndex = i;
							for (int j = 0; j < categories.get(i).getSub().size(); j++) {
								CarCategoryBean.SubBean bean = categories.get(i).getSub().get(j);
								// Every selection flag is cleared when the tab changes, so a
								// sub-type chosen under an earlier tab is never counted at submit.
								bean.setSeleted(false);
								subCategories.add(bean);
							}

						}
					}
				}
				carAdapter.notifyDataSetChanged();
				// An empty list hides the car row and shows the tvMsg view in its place.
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
		// Must exist before any airport response arrives, since loadCarCategories, reached from
		// that response, clears it and notifies carAdapter.
		subCategories = new ArrayList<>();
		carAdapter = new CarCategoryAdapter(getActivity(), subCategories, R.layout.layout_item_car);
		carAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Single-choice toggle: tapping the selected item clears it and leaves none
				// chosen; tapping another item selects it and clears all the rest. At most one
				// flag is therefore true at submit.
				if (subCategories.get(position).isSeleted()) {
					subCategories.get(position).setSeleted(false);
				} else {
					for (int i = 0; i < subCategories.size(); i++) {
						if (i == position) {
							subCategories.get(i).setSeleted(true);
						} else {
							subCategories.get(i).setSeleted(false);
						}
					}
				}
				carAdapter.notifyDataSetChanged();
			}
		});

		mRecycleviewBus.setAdapter(carAdapter);
		// The listeners below put no limit of their own on increases and ignore amount changes;
		// the count is read only at submit through getAmount.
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
	 * Loads the airports of the given city. On a non-empty reply the first airport becomes the
	 * default and the categories are fetched for it. On an empty reply the airport and car
	 * sections are hidden, which blocks those steps for that city.
	 */
	private void loadAirports(int cityId) {
		RetrofitClient.getInstance()
				.getApiService()
				.getAirports(cityId)
				.compose(this.<BaseEntity>schedulerTransformer())
				.subscribe(new HttpSubscriber() {
					@Override
					protected void onSuccess(BaseEntity responseData) throws Exception {
						airports = PlaneItemLFragment.this.parseList(responseData, AirportBean.class);
						if (airports != null && airports.size() > 0) {
							airportId = airports.get(0).getId();
							tvAirport.setText(airports.get(0).getAirport_name());
							loadCarCategories();
							llCarcategory.setVisibility(View.VISIBLE);
							llAirport.setVisibility(View.VISIBLE);
						} else {
							llCarcategory.setVisibility(View.GONE);
							llAirport.setVisibility(View.GONE);
						}
					}

					@Override
					protected void onException(Throwable e, boolean isNetworkError) throws Exception {
						showNetworkError(isNetworkError);
					}
				});
	}


	/**
	 * Clears the car row at once, so sub-types of the previous airport can't be picked while the
	 * request is pending. Then it fetches the categories for the current cityId and airportId.
	 * type 3 is the same value that submit sets as order_service_type.
	 */
	private void loadCarCategories() {
		subCategories.clear();
		carAdapter.notifyDataSetChanged();
		Map<String, Object> params = new HashMap<>();
		params.put("type", 3);
		params.put("city_id", cityId);
		params.put("air_id", airportId);
		RetrofitClient.getInstance()
				.getApiService()
				.getCarCategories(params)
				.compose(this.<BaseEntity>schedulerTransformer())
				.subscribe(new HttpSubscriber() {
					@Override
					protected void onSuccess(BaseEntity responseData) throws Exception {
						categories = PlaneItemLFragment.this.parseList(responseData, CarCategoryBean.class);
						// Cleared again on the reply, so a response from an earlier request can't
						// leave duplicate entries.
						subCategories.clear();
						if (categories != null) {
							for (int i = 0; i < categories.size(); i++) {
								// After a load, the selected tab's category is the one shown (tab
								// position + 1 is its id).
								if (mTabLayout.getSelectedTabPosition() + 1 == categories.get(i).getId()) {
									selectedCategoryIndex = i;
									// Unlike the tab listener, this path keeps the selection flags
									// the server sent on each sub-type.
									for (int j = 0; j < categories.get(i).getSub().size(); j++) {
										subCategories.add(categories.get(i).getSub().get(j));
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
					protected void onException(Throwable e, boolean isNetworkError) throws Exception {
						showNetworkError(isNetworkError);
					}
				});

	}


	/**
	 * Row order follows HomeFragment.cityList, which lets the city dialog map the tapped row
	 * straight back into that list.
	 */
	public List<String> getCityNames() {
		List<String> data = new ArrayList<>();
		if (HomeFragment.cityList != null) {
			for (int i = 0; i < HomeFragment.cityList.size(); i++) {
				data.add(HomeFragment.cityList.get(i).getCity_name());
			}
		}
		return data;
	}

	public List<String> getAirportNames() {
		List<String> data = new ArrayList<>();
		if (airports != null) {
			for (int i = 0; i < airports.size(); i++) {
				data.add(airports.get(i).getAirport_name());
			}
		}
		return data;
	}

	@OnClick({R.id.ll_city, R.id.tv_commit, R.id.rl_upcar_time, R.id.rl_car_down, R.id.ll_airport, R.id.rl_changepassenger, R.id.rl_remark})
	public void Onclick(View view) {
		switch (view.getId()) {
			case R.id.ll_city:
				// The adapter gets the current city name, and the dialog starts with row 0
				// checked. Picking a city also reloads its airports, which in turn resets the
				// airport and the car categories.
				SelectableStringAdapter cityAdapter = new SelectableStringAdapter(getActivity(), getCityNames(), tvCityName.getText().toString());
				new AlertDialog.Builder(getActivity())
						.setSingleChoiceItems(cityAdapter, 0, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								cityId = HomeFragment.cityList.get(which).getId();
								tvCityName.setText(HomeFragment.cityList.get(which).getCity_name());
								loadAirports(HomeFragment.cityList.get(which).getId());
								dialog.dismiss();
							}
						})
						.create()
						.show();
				break;
			case R.id.ll_airport:
				SelectableStringAdapter airportAdapter = new SelectableStringAdapter(getActivity(), getAirportNames(), tvAirport.getText().toString());
				new AlertDialog.Builder(getActivity())
						.setSingleChoiceItems(airportAdapter, 0, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// which is a row index into getAirportNames, and therefore also
								// into airports, since both follow the same order.
								airportId = airports.get(which).getId();
								tvAirport.setText(airports.get(which).getAirport_name());
								loadCarCategories();
								llCarcategory.setVisibility(View.VISIBLE);
								dialog.dismiss();
							}
						})
						.create()
						.show();
				break;
			case R.id.tv_commit:
				// The checks run in a fixed order and stop at the first failure, each with its own
				// toast: flight number, contact phone, contact name, pickup time, drop-off place,
				// then car sub-type.
				order.setOrder_service_type(3);
				if (etContent.getText().toString().equals("")) {
					ToastUtils.show(getActivity(), "航班号不能为空");
					return;
				}
				if (order.getCustomer_mobile() == null) {
					ToastUtils.show(getActivity(), "联系人号码不能为空");
					return;
				}
				if (order.getCustomer_name() == null) {
					ToastUtils.show(getActivity(), "联系人不能为空");
					return;
				}
				if (order.getGeton_time() == null) {
					ToastUtils.show(getActivity(), "上车时间不能为空");
					return;
				}

				// The drop-off holder is created only in onActivityResult, so this check also
				// guarantees that the setFlight_number and setService_airport_id calls below have
				// an object to write to.
				if (order.getServiceDownHall() == null) {
					ToastUtils.show(getActivity(), "请选择下车地点");
					return;
				}

				boolean isSelected = false;
				int car_category2_id = 0;
				// Takes the id of a flagged sub-type; the single-choice click handler leaves at
				// most one flagged.
				if (subCategories != null) {
					for (int i = 0; i < subCategories.size(); i++) {
						if (subCategories.get(i).isSeleted()) {
							car_category2_id = subCategories.get(i).getId();
							isSelected = true;
						}
					}
				}
				if (!isSelected) {
					ToastUtils.show(getActivity(), "请选择车型");
					return;
				}
				order.setCar_nums(aAmountTwo.getAmount());
				order.getServiceDownHall().setFlight_number(etContent.getText().toString());
				order.getServiceDownHall().setService_airport_id(airportId);
				order.setCity_id(cityId);

				// The main category comes from the selected tab's match and the sub-type from the
				// flagged item, so the two belong to the same category.
				order.setCar_category1_id(categories.get(selectedCategoryIndex).getId());
				order.setCar_category2_id(car_category2_id);

				String orderToJson = new Gson().toJson(order, OrderEntity.class);
				RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), orderToJson);
				RetrofitClient.getInstance()
						.getApiService()
						.addOrder(requestBody)
						.compose(this.<BaseEntity<CommonEntity>>schedulerTransformer())
						.subscribe(new HttpSubscriber<CommonEntity>() {
							@Override
							protected void onSuccess(BaseEntity<CommonEntity> responseData) throws Exception {
								// Success depends on status 1 inside the reply's data, not on the
								// HTTP call alone. On success MainActivity is launched with
								// "postion" set to 1. Any other status shows the nested data as
								// the message.
								if (responseData.getData().getStatus() == 1) {
									ToastUtils.show(getActivity(), "下单成功");
									Bundle bundle = new Bundle();
									bundle.putInt("postion", 1);
									launch(MainActivity.class, bundle, true, false);
								} else {
									ToastUtils.show(getActivity(), responseData.getData().getData().toString());
								}
							}

							@Override
							protected void onException(Throwable e, boolean isNetworkError) throws Exception {
								ToastUtils.show(getActivity(), "失败！");
							}
						});
				break;
			case R.id.rl_car_down:
				// Request code 2 ties this screen's reply to the drop-off case in
				// onActivityResult.
				Intent intent0 = new Intent(getActivity(), CarPlaceActivity.class);
				intent0.putExtra("select", true);//true代表目的地  false代表上车地点
				startActivityForResult(intent0, 2);
				break;
			case R.id.rl_upcar_time:
				// The picked time is written both to the label and to order, and the pickup-time
				// check at submit reads order.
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
				// Type 1 opens the contact editor prefilled with the shown name and phone; the
				// reply comes back under request code 3.
				Intent intent = new Intent(getActivity(), ChangePassengerActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("name", tvCname.getText().toString());
				intent.putExtra("mobile", tvPhone.getText().toString());
				startActivityForResult(intent, 3);
				break;
			case R.id.rl_remark:
				// Type 2 opens the same screen as a remark editor; the reply comes back under
				// request code 4.
				Intent intent1 = new Intent(getActivity(), ChangePassengerActivity.class);
				intent1.putExtra("type", 2);
				intent1.putExtra("remark", tvRemark_.getText().toString());
				startActivityForResult(intent1, 4);
				break;
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reuses an existing drop-off holder so earlier values survive; a new holder is attached
		// to order only in the drop-off case.
		OrderEntity.ServiceDownHallBean bean;
		if (order.getServiceDownHall() == null) {
			bean = new OrderEntity.ServiceDownHallBean();
		} else {
			bean = order.getServiceDownHall();
		}
		// Only result code 1 is handled; any other result leaves the labels and order unchanged.
		if (resultCode == 1) {
			switch (requestCode) {
				case 2:
					tvDownPlace.setText(data.getStringExtra("Address_short"));
					bean.setGetdown_lat(data.getDoubleExtra("Lat", 0));
					bean.setGetdown_lng(data.getDoubleExtra("Lng", 0));
					bean.setGetdown_location(data.getStringExtra("Address_detail"));
					bean.setGetdown_location_short(data.getStringExtra("Address_short"));
					order.setServiceDownHall(bean);
					// The city is stamped onto the order when a drop-off place is chosen, and
					// again at submit beside the airport.
					order.setCity_id(cityId);
					break;
				case 3:
					tvPhone.setText(data.getStringExtra("mobile"));
					tvCname.setText(data.getStringExtra("name"));
					order.setCustomer_name(data.getStringExtra("name"));
					order.setCustomer_mobile(data.getStringExtra("mobile"));
					break;
				case 4:
					// An empty remark brings back the placeholder label while order still stores
					// the empty string.
					if (data.getStringExtra("remark").equals("")) {
						tvRemark_.setText("行程备注");
					} else {
						tvRemark_.setText(data.getStringExtra("remark"));
					}
					order.setRequire_content(data.getStringExtra("remark"));
					break;
			}
		}
	}

}
