/*
 * Lets the user pick a pickup or drop-off place from two lists: saved addresses loaded from the
 * server for the current city, and Baidu POI search results for a keyword in that city. On start,
 * a one-shot location fix picks currentCity from HomeFragment.cityList and runs the default POI
 * search. On the first fix only, it also loads the address list. Typing in the search box reruns
 * the POI search, whose results come back through onGetPoiResult. The public static flags and
 * fields are shared with other screens and consumed in initViews, initEvents and onResume. A
 * chosen place is either returned through setResult or handed to AddCarPlaceActivity.placePoi.
 */
package com.qualaro.rentcar.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.CarPlaceAdapter;
import com.qualaro.rentcar.adapter.CarPlacePoiAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CarPlaceBean;
import com.qualaro.rentcar.entity.CarPlacePoiBean;
import com.qualaro.rentcar.entity.CityBean;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.fragment.HomeFragment;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.DialogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPlaceActivity extends BaseActivity implements OnGetPoiSearchResultListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.tv_cityname)
    TextView tvCityname;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.recycleview_poi)
    RecyclerView mRecycleviewPoi;

    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.tv_del)
    TextView tvDel;

    /**
     * Backing lists for the two adapters; the code changes them in place and then calls
     * notifyDataSetChanged on the matching adapter.
     */
    private List<CarPlaceBean> carPlaces;
    private CarPlaceAdapter carPlaceAdapter;
    private List<CarPlacePoiBean> poiList;
    private CarPlacePoiAdapter poiAdapter;

    /**
     * Both are created in initViews and released in onDestroy; poiSearch delivers its results to
     * this activity's onGetPoiResult.
     */
    public LocationClient locationClient = null;
    public PoiSearch poiSearch = null;
    /**
     * Holds the launching intent only when it has extras; the pick listeners reuse it as the
     * result data, so it stays null otherwise.
     */
    private Intent intent;

    /**
     * True when the launching extras carry select=true; the list click handlers then return the
     * chosen place with result code 1 and finish.
     */
    private boolean selectForResult=false;


    /**
     * Public static flags that onResume clears before acting on them, so each request runs once
     * per time it is set.
     */
    public static boolean needReloadList = false;
    public static boolean cityChanged = false;
    public static boolean cityFixed = false;
    /**
     * When 1, this screen only picks a POI for AddCarPlaceActivity: initViews hides the address
     * list and the manage button, and initEvents resets it to 0 after wiring the POI click.
     */
    public static Integer selectMode=0;

    /**
     * Static, so it outlives this activity and is shared with other screens; it is replaced by the
     * located city or, if no name matches, by the first entry of HomeFragment.cityList.
     */
    public static CityBean currentCity=new CityBean();

    /**
     * Counts location callbacks so only the first one loads the saved addresses.
     */
    private int locateCount=0;

    @Override
    public int getLayoutId() {
        return R.layout.user_carplace_layout;
    }

    @Override
    public void initViews() {

        tvTitle.setText("选择上下车地点");
        tvBtn.setText("地址管理");

        etSearch.addTextChangedListener(new SearchTextWatcher());

        // Icon glyphs in tvMore and tvDel come from this asset font.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont2.ttf");
        tvMore.setTypeface(iconfont);
        tvDel.setTypeface(iconfont);

        //初始化搜索引擎
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        //初始化当前定位城市
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new LocationListener());


        // With a fixed city no fix is requested, so the location callback never runs: the POI
        // search is left to onResume, and loadCarPlaces is not called from here.
        if (!cityFixed) {
            startLocation();
        }

        if(selectMode==1){
            mRecycleview.setVisibility(View.GONE);
            tvBtn.setVisibility(View.GONE);
        }

        // Any extras switch on pick-for-result mode from the select flag and show the manage
        // button again, even after selectMode has hidden it.
        if (getIntent().getExtras() != null) {
            intent = getIntent();
            selectForResult = getIntent().getExtras().getBoolean("select");
            tvBtn.setVisibility(View.VISIBLE);
        }
    }


    private void startLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);//设置0，1次
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setNeedDeviceDirect(false);
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(true);
        option.setIsNeedLocationPoiList(true);
        option.SetIgnoreCacheException(false);
        option.setIsNeedAltitude(false);
        locationClient.setLocOption(option);
        // With a scan span of 0, each start asks for a single fix, delivered to
        // LocationListener.onReceiveLocation.
        locationClient.start();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {//搜索结果

        // On error the previous results stay in poiList, unless afterTextChanged has already
        // cleared it and told the adapter.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> infoList = poiResult.getAllPoi();
            poiList.clear();

            // A successful search can still return no POIs; the adapter then shows the empty list.
            if (infoList!=null){
                for (int i = 0; i < infoList.size(); i++) {
                    // Each PoiInfo becomes a bean with its name, address and coordinates, in
                    // result order.
                    poiList.add(new CarPlacePoiBean(
                            infoList.get(i).name,
                            infoList.get(i).address,
                            infoList.get(i).location.latitude,
                            infoList.get(i).location.longitude
                    ));

                }
            }
            poiAdapter.notifyDataSetChanged();

        } else {
            ToastUtils.show(this, "未找到结果");
        }

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    private void searchPoi(String keyword) {
        // Searches in whatever city currentCity holds at call time; each successful result
        // replaces poiList in onGetPoiResult.
        poiSearch.searchInCity(new PoiCitySearchOption()
                .city(currentCity.getCity_name())
                .keyword(keyword)
                .scope(1)
        );
    }

    @Override
    public void initEvents() {

        // Saved addresses scroll horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleview.setLayoutManager(manager);
        carPlaces = new ArrayList<CarPlaceBean>();
//开始我的地址管理的列表
        carPlaceAdapter = new CarPlaceAdapter(this, carPlaces, R.layout.layout_carplace_item);
        mRecycleview.setAdapter(carPlaceAdapter);
        // The last tile is the 添加 entry that loadCarPlaces appends after the server data.
        carPlaceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
//地址的点击事件
                if (selectForResult) {
                    // In pick mode, any tile but the last returns its address unless its id is 0,
                    // which marks an unfilled 家 or 公司 placeholder. Example: the server returns one
                    // type-2 and one type-4 address, giving [type-2 address, 公司 placeholder,
                    // type-4 address, 添加]. Tapping index 1 shows the not-set toast, and index 3
                    // opens the add page.
                    if (carPlaces.size() - 1 != position) {
                        if (carPlaces.get(position).getId()!=0) {
                            intent.putExtra("cityid", currentCity.getId());
                            intent.putExtra("Lat", carPlaces.get(position).getLat());
                            intent.putExtra("Lng", carPlaces.get(position).getLng());
                            intent.putExtra("Address_detail", carPlaces.get(position).getAddress_detail());
                            intent.putExtra("Address_short", carPlaces.get(position).getAddress_short());
                            setResult(1, intent);
                            finish();
                        }else {
                            ToastUtils.show(CarPlaceActivity.this,"该地址未设置！");
                        }

                    }
                }
                // The 添加 tile opens AddCarPlaceActivity whether or not this screen is in pick
                // mode.
                if (carPlaces.size() - 1 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putBoolean("isclick",true);
                    openPage(AddCarPlaceActivity.class, bundle);
                }
            }
        });
//结束我的地址管理列表


//开始附近停车点
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mRecycleviewPoi.setLayoutManager(manager1);
        poiList = new ArrayList<CarPlacePoiBean>();
        poiAdapter = new CarPlacePoiAdapter(this, poiList, R.layout.layout_placepoi_item);
        mRecycleviewPoi.setAdapter(poiAdapter);

        // Relies on selectForResult having been set from the extras in initViews before this runs;
        // otherwise no pick listener is attached here.
        if(selectForResult) {
            poiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    intent.putExtra("cityid", currentCity.getId());
                    intent.putExtra("Lat", poiList.get(position).lat);
                    intent.putExtra("Lng", poiList.get(position).lng);
                    intent.putExtra("Address_detail", poiList.get(position).placeDetail);
                    intent.putExtra("Address_short", poiList.get(position).placeName);
                    setResult(1, intent);
                    finish();

                }
            });

        }

        // When picking for AddCarPlaceActivity, the chosen POI is stored in its static placePoi
        // with is_show set, and this screen closes without a result.
        if(selectMode==1){
            poiAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    AddCarPlaceActivity.placePoi=poiList.get(position);
                    AddCarPlaceActivity.placePoi.is_show=true;
                    finish();
                }
            });
            // Reset so the next opening of this screen behaves normally.
            selectMode=0;
        }


//结束附近停车点

    }

    /**
     * Rebuilds the saved-address list for currentCity from page 1 only, with at most 10 server
     * items.
     */
    private void loadCarPlaces() {
        // Emptied and redrawn before the request, so addresses of a previous city are not shown
        // while it is pending or if it fails.
        carPlaces.clear();
        carPlaceAdapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", 1);
        params.put("pagesize",10);
        params.put("city_id",currentCity.getId());


        //地址列表
        RetrofitClient.getInstance().getApiService().getMapAddressList(params)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<DataEntity>(this) {
                    @Override
                    protected void onSuccess(BaseEntity<DataEntity> result) throws Exception {
                        DialogManager.dismiss();

                        // Two placeholder slots with id 0 come first. Server entries of type 2
                        // overwrite slot 0 and those of type 3 overwrite slot 1, with a later
                        // entry of the same type winning. All other types are appended in server
                        // order.
                        carPlaces.add(new CarPlaceBean(0,"address_0.png", "家"));
                        carPlaces.add(new CarPlaceBean(0,"address_1.png", "公司"));
                        List<CarPlaceBean> list = parseDataList(result,CarPlaceBean.class);
                        for (int i=0;i<list.size();i++){
                            if (list.get(i).getType()==2){
                                carPlaces.set(0,list.get(i));
                            }else if(list.get(i).getType()==3){
                                carPlaces.set(1,list.get(i));
                            }else {
                                carPlaces.add(list.get(i));
                            }
                        }
                        // The add tile goes last, which the click handler's last-position check
                        // relies on.
                        carPlaces.add(new CarPlaceBean(0,"address_add.png", "添加"));
                        carPlaceAdapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });

    }

    @OnClick({
            R.id.ll_back,
            R.id.tv_btn,
            R.id.ll_city,
            R.id.ll_del
    })
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_btn:
                openPageRequireLogin(PlaceManageActivity.class);
                break;
            case R.id.ll_del:
                // Setting empty text also fires afterTextChanged, which reruns the default search.
                etSearch.setText("");
                llDel.setVisibility(View.GONE);
                break;
            case R.id.ll_city:
                openPage(CityActivity.class);
                break;
        }
    }

    /**
     * Receives the fix started in startLocation. For each callback it toasts for the listed
     * location types, picks currentCity, reruns the default POI search, and loads addresses only
     * after the first fix.
     */
    class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            locateCount++;

            switch (location.getLocType()) {
                case 61:
                    location.getSpeed();//获取宿主机移动的速度
                    location.getSatelliteNumber();//获取GPS定位结果时获取的卫星数；
                    location.getAltitude();//获取GPS定位结果时获取的海拔高度，单位米；
                    location.getGpsAccuracyStatus();//获取卫星状态
                    ToastUtils.show(CarPlaceActivity.this, "gps定位成功");

                    break;
                case 62:
                    ToastUtils.show(CarPlaceActivity.this, "法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果,可以试着重启手机");
                    break;
                case 63:
                    ToastUtils.show(CarPlaceActivity.this, "网络不通导致定位失败，请检查网络是否通畅");
                    break;
                case 66:
                    ToastUtils.show(CarPlaceActivity.this, "离线定位成功，离线定位结果也是有效的");
                    break;
                case 167:
                    ToastUtils.show(CarPlaceActivity.this, "服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    break;
            }
            location.getLatitude();//获取纬度
            location.getLongitude();//获取经度
            location.getDirection();//获取手机方向
            location.getRadius();//获取定位精度
            location.getCoorType();//获取经纬度坐标类型
            location.getLocType();//获取定位类型
            location.getLocTypeDescription();//获取定位类型描述
            location.getTime();//获取定位时间
            location.getUserIndoorState();//用户是否在室内

            // The located city name is matched exactly against HomeFragment.cityList. If several
            // entries match, the last one wins; with no match, the first entry is used.
            String cityNow = location.getCity();
            boolean found=false;
            for (int i=0;i<HomeFragment.cityList.size();i++){
                if (HomeFragment.cityList.get(i).getCity_name().equals(cityNow)) {
                    currentCity=HomeFragment.cityList.get(i);
                    tvCityname.setText(currentCity.getCity_name());
                    found=true;
                }
            }
            if(!found){
                currentCity=HomeFragment.cityList.get(0);
                tvCityname.setText(currentCity.getCity_name());
            }

            // The same default keyword is searched when the search box is emptied.
            searchPoi("火车");

            //只在首次定位后加载地址列表
            if(locateCount<=1) {
                loadCarPlaces();
            }


        }
    }

    /**
     * Reruns the POI search after every edit; the before and on hooks only log.
     */
    class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d("TAG", "beforeTextChanged--------------->");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("TAG", "onTextChanged--------------->");
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d("TAG", "afterTextChanged--------------->");

            // The list is cleared before the new search, so if that search fails the list stays
            // empty.
            poiList.clear();
            poiAdapter.notifyDataSetChanged();

            // Empty text falls back to the default keyword and hides the clear button; any other
            // text, including spaces only, is searched as typed.
            if (etSearch.getText().toString().equals("")) {
                searchPoi("火车");
                llDel.setVisibility(View.GONE);
            } else {
                llDel.setVisibility(View.VISIBLE);
                searchPoi(etSearch.getText().toString());
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needReloadList) {
            needReloadList = false;
            loadCarPlaces();
        }

        // After a city change, the name label, POI search and address list all follow the new
        // currentCity.
        if (cityChanged) {
            cityChanged = false;
            tvCityname.setText(currentCity.getCity_name());
            searchPoi("火车");
            loadCarPlaces();
        }

        // initViews skipped locating for a fixed city. Here the city row is hidden and the default
        // search runs in currentCity; clearing the flag lets a later opening locate again.
        if (cityFixed) {
            cityFixed = false;
            llCity.setVisibility(View.GONE);
            searchPoi("火车");
        }

    }


    @Override
    protected void onDestroy() {
        // Releases the search instance and stops the location client before the activity is torn
        // down.
        poiSearch.destroy();
        locationClient.stop();
        super.onDestroy();
    }

}
