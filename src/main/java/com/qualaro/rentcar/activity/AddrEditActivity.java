/*
 * Lets a user add or edit a delivery address: receiver name, phone, a province/city/area region
 * picked through a three-tab AddressSelector, a street detail and a default flag. initViews reads
 * the "type" and "id" extras, starts the province load and wires the selector listeners.
 * initEvents then uses type and addrId, so it must run after initViews; in edit mode it fetches
 * the stored address and fills the form and the selection fields. Picking a province or city
 * clears the lower picks and loads the next level into shared lists. Save validates the form and
 * sends a parameter map to insert or update, then marks AddrActivity for refresh and closes.
 */
package com.qualaro.rentcar.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.entity.AddrBean;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CitiesBean;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.ProvincesBean;
import com.qualaro.rentcar.entity.AreasBean;
import com.qualaro.rentcar.module.cityaddrseleter.AddressSelectListener;
import com.qualaro.rentcar.module.cityaddrseleter.AddressSelector;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收货地址编辑界面
 */
public class AddrEditActivity extends BaseActivity {

    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.ll_test)
    LinearLayout llRegionPanel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.switch1)
    Switch sWitch;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_addr_detail)
    EditText etAddrDetail;
    @BindView(R.id.v_bg)
    View vBg;
    /**
     * Prefix of the header text; becomes "编辑" only in edit mode and is then written to tvTitle
     * again.
     */
    private String title = "添加";
    /**
     * Stays 1 when no extras arrive; submitAddress inserts only for 1 and sends every other value
     * as an update.
     */
    private int type = 1; //1-add ; 2-edit
    /**
     * Replaced from the "id" extra only in edit mode; used to fetch the stored address and sent as
     * "id" on update.
     */
    private int addrId = 1; //地址id

    private Animation animation ; //地区选择布局的弹出动画
    private AddressSelector addressSelector;  //三级联动控件

    //地址数据缓存
    private ArrayList<ProvincesBean> provinces = new ArrayList<>();
    /**
     * Each level list is cleared when its load starts and filled when the response arrives, so
     * after a failed request it stays empty; the tab listener hands these same lists back to the
     * selector.
     */
    private ArrayList<CitiesBean> cities = new ArrayList<>();
    private ArrayList<AreasBean> areas = new ArrayList<>();

    //选中的地址缓存
    private ProvincesBean selectedProvince = null;
    /**
     * Null means nothing picked at that level; save and confirm both refuse to go on while any of
     * the three is null.
     */
    private CitiesBean selectedCity = null;
    private AreasBean selectedArea = null;

    @Override
    public int getLayoutId() {
        return R.layout.user_addr_edit_layout;
    }

    @Override
    public void initViews() {
        tvTitle.setText(title+"快递信息");
        animation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
        addressSelector = (AddressSelector) findViewById(R.id.address);
        // Three tabs: index 0 provinces, 1 cities, 2 areas, matching the switch in the tab
        // listener.
        addressSelector.setTabAmount(3);
        //获取参数
        if (getIntent().getExtras()!=null){
            // Bundle.getInt gives 0 for a missing key, and 0 takes the add branch below.
            type = getIntent().getExtras().getInt("type");
            if (type == 2){
                //编辑
                title = "编辑";
                tvTitle.setText(title+"快递信息");
                addrId = getIntent().getExtras().getInt("id");
                // Edit mode also loads provinces so the first tab has data; the saved city and
                // area lists come later from initEvents.
                loadProvinces(addressSelector);
            }else {
                loadProvinces(addressSelector);
                //强制让输入框获取焦点
                focusEditText(this, etName);
            }
        } else {
            // No extras: type keeps 1, a new address.
            loadProvinces(addressSelector);
        }
        //三级联动监听
        addressSelector.setOnItemClickListener(new AddressSelectListener() {

            @Override
            public void onProvinceSelected(AddressSelector selector, ProvincesBean province, int position) {
                // Each pick overwrites the cache even while the panel is later cancelled, so
                // cancel does not undo a choice made here.
                selectedProvince = province;
                // A new province takes back the city and area picked under the old one.
                selectedCity = null;
                selectedArea = null;
                // Replaces the city list for the new province; the area list keeps its old entries
                // until a city is chosen.
                loadCities(selector,province.getId());
            }

            @Override
            public void onCitySelected(AddressSelector selector, CitiesBean city, int position) {
                selectedCity = city;
                selectedArea = null;
                loadAreas(selector,city.getId());
            }

            @Override
            public void onAreaSelected(AddressSelector selector, AreasBean area, int position) {
                // Area is the last level, so nothing more is loaded.
                selectedArea = area;
            }
        });

        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Going back to a tab shows the cached list for that level again instead of
                // requesting it anew.
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(provinces);
                        break;

                    case 1:
                        selector.setCities(cities);
                        break;

                    case 2:
                        selector.setCities(areas);
                        break;
                }
            }

            @Override
            public void onTabUnselected(AddressSelector selector, AddressSelector.Tab tab) {
            }
        });
    }

    /**
     * 获取所有的省
     * @param selector 联动控件
     */
    private void loadProvinces(final AddressSelector selector) {
        // The list is emptied before the request, so the first tab shows nothing new until the
        // response arrives.
        provinces.clear();
        RetrofitClient.getInstance().getApiService().getProvinces()
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        List<ProvincesBean> list = parseList(baseEntity, ProvincesBean.class);
                        for (int i = 0; i < list.size(); i++) {
                            provinces.add(list.get(i));
                        }
                        // The same setCities call feeds every level; which level it fills is up to
                        // AddressSelector.
                        selector.setCities(provinces);
                    }

                    @Override
                    protected void onException(Throwable exception, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }

    /**
     * 根据省id获取相应的城市
     * @param selector 联动控件
     * @param id 省id
     */
    private void loadCities(final AddressSelector selector, int id) {
        // Clearing first drops the previous province's cities at once, even if this request then
        // fails.
        cities.clear();
        RetrofitClient.getInstance().getApiService().getCitiesByProvince(id)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        List<CitiesBean> list = parseList(baseEntity, CitiesBean.class);
                        for (int i = 0; i < list.size(); i++) {
                            cities.add(list.get(i));
                        }
                        selector.setCities(cities);
                    }
                    @Override
                    protected void onException(Throwable exception, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });
    }

    /**
     * 根据城市id获取相应地区
     * @param selector 联动控件
     * @param id 城市id
     */
    private void loadAreas(final AddressSelector selector, int id) {
        // Same pattern as loadCities: clear, request, append the parsed items, then show them.
        areas.clear();
        RetrofitClient.getInstance().getApiService().getAreas(id)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber() {

                    @Override
                    protected void onSuccess(BaseEntity baseEntity) throws Exception {
                        List<AreasBean> list = parseList(baseEntity, AreasBean.class);
                        for (int i = 0; i < list.size(); i++) {
                            areas.add(list.get(i));
                        }
                        selector.setCities(areas);
                    }

                    @Override
                    protected void onException(Throwable exception, boolean isNetworkError) throws Exception {
                        showNetworkError(isNetworkError);
                    }
                });

    }

    @Override
    public void initEvents() {
        // Only edit mode needs the stored address; add mode starts from empty fields.
        if (type == 2){
            //获取收货地址详情
            RetrofitClient.getInstance().getApiService().getAddressDetail(addrId)
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                            AddrBean addrBean = parseEntity(baseEntity,AddrBean.class,"");
                            if (addrBean!= null){
                                etName.setText(addrBean.getReceiver_name());
                                etPhone.setText(addrBean.getReceiver_mobile());
                                // The three names are joined with no separator, the same way
                                // tv_confirm builds the text.
                                tvRegion.setText(addrBean.getProvince_name()+addrBean.getCity_name()+addrBean.getAreas_name());
                                // Both loads start one after the other; each success calls
                                // setCities, so the selector ends up showing whichever list was
                                // handled last.
                                loadCities(addressSelector, addrBean.getProvince_id());
                                loadAreas(addressSelector, addrBean.getCity_id());
                                addressSelector.setSelectedNames(addrBean.getProvince_name(),addrBean.getCity_name(),addrBean.getAreas_name());
                                etAddrDetail.setText(addrBean.getDetail());
                                // Any non-zero flag counts as default; a zero leaves the switch
                                // unchanged.
                                if (addrBean.getIs_default() != 0 ){
                                    sWitch.setChecked(true);
                                }
                                // These beans carry only ids, which is all the save map needs; the
                                // name checks under tv_confirm reject beans that carry only an id,
                                // so confirming the panel without picking again shows the prompt.
                                selectedProvince = new ProvincesBean();
                                selectedProvince.setId(addrBean.getProvince_id());

                                selectedCity = new CitiesBean();
                                selectedCity.setId(addrBean.getCity_id());

                                selectedArea = new AreasBean();
                                selectedArea.setId(addrBean.getAreas_id());
                            }else {
                                // A null parse result leaves the form empty and the selection
                                // fields still null.
                                ToastUtils.showToast(AddrEditActivity.this,"初始化失败！");
                            }
                        }

                        @Override
                        protected void onException(Throwable exception, boolean isNetworkError) throws Exception {
                            showNetworkError(isNetworkError);
                        }
                    });
        }
    }


    @OnClick({R.id.ll_back,R.id.tv_save,R.id.tv_cancel,R.id.tv_confirm,R.id.ll_region})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_region:
                // Opening the panel shows the backdrop and disables the region row and the three
                // inputs, so they can't be edited behind it.
                vBg.setVisibility(View.VISIBLE);
                vBg.setEnabled(false);
                llRegion.setEnabled(false);
                etName.setEnabled(false);
                etPhone.setEnabled(false);
                etAddrDetail.setEnabled(false);
                llRegionPanel.startAnimation(animation);
                llRegionPanel.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // Cancel only hides the panel and re-enables the inputs; tvRegion keeps its old
                // text while the cached picks keep whatever was last selected.
                vBg.setVisibility(View.GONE);
                llRegionPanel.setVisibility(View.GONE);
                llRegion.setEnabled(true);
                etName.setEnabled(true);
                etPhone.setEnabled(true);
                etAddrDetail.setEnabled(true);
                break;
            case R.id.tv_save:
                // Checks run in order: name, phone, province, city, area, detail; the first
                // failure shows a toast and returns without sending. Only an exactly empty string
                // fails, so text made of spaces passes.
                Map<String,Object> map = new HashMap<>();
                //提交收货地址保存
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String detail = etAddrDetail.getText().toString();
                if (name.equals("")){
                    ToastUtils.showToast(this,"请输入收件人姓名!");
                    return;
                }
                if (phone.equals("")){
                    ToastUtils.showToast(this,"请输入手机号!");
                    return;
                }
                if (selectedProvince == null){
                    ToastUtils.showToast(this,"请选择所在地区!");
                    return;
                }
                if (selectedCity == null){
                    ToastUtils.showToast(this,"请选择所在地区!");
                    return;
                }
                if (selectedArea == null){
                    ToastUtils.showToast(this,"请选择所在地区!");
                    return;
                }
                if (detail.equals("")){
                    ToastUtils.showToast(this,"请输入街道地址!");
                    return;
                }

                map.put("province_id",selectedProvince.getId());
                map.put("city_id",selectedCity.getId());
                map.put("areas_id",selectedArea.getId());
                map.put("detail",detail);
                map.put("receiver_name",name);
                map.put("receiver_mobile",phone);
                //是否是默认地址
                if (sWitch.isChecked()){
                    map.put("is_default",1);
                }
                submitAddress(map);
                break;
            case R.id.tv_confirm:
                // Each level must be picked and have a name; with a name set, the text becomes for
                // example province + city + area names joined directly, and the panel closes as on
                // cancel.
                if (selectedProvince == null){
                    ToastUtils.showToast(this,"请选择省份!");
                    return;
                }else if (selectedProvince.getProvince_name() == null){
                        ToastUtils.showToast(this,"请选择省份!");
                        return;
                }
                if (selectedCity == null){
                    ToastUtils.showToast(this,"请选择城市!");
                    return;
                }else if (selectedCity.getCity_name() == null){
                    ToastUtils.showToast(this,"请选择城市!");
                    return;
                }
                if (selectedArea == null){
                    ToastUtils.showToast(this,"请选择地区!");
                    return;
                }else if (selectedArea.getAreas_name() == null){
                    ToastUtils.showToast(this,"请选择地区!");
                    return;
                }

                tvRegion.setText(selectedProvince.getProvince_name()+selectedCity.getCity_name()+selectedArea.getAreas_name());
                vBg.setVisibility(View.GONE);
                llRegionPanel.setVisibility(View.GONE);
                llRegion.setEnabled(true);
                etName.setEnabled(true);
                etPhone.setEnabled(true);
                etAddrDetail.setEnabled(true);
                break;
        }
    }

    /**
     * Insert for type 1, update otherwise. A status of 1 sets AddrActivity.needRefreshOnResume,
     * shows "保存成功" and finishes; any other status shows the toString of the response's inner data.
     * Any exception shows only "失败！" and keeps the screen open.
     */
    private void submitAddress(Map map) {
        if (type == 1){
            RetrofitClient.getInstance().getApiService().insertAddress(map)
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                            if (baseEntity.getData().getStatus()==1){
                                AddrActivity.needRefreshOnResume = true;
                                ToastUtils.showToast(AddrEditActivity.this,"保存成功");
                                AddrEditActivity.this.finish();
                            }else {
                                ToastUtils.showToast(AddrEditActivity.this,baseEntity.getData().getData().toString());
                            }
                        }
                        @Override
                        protected void onException(Throwable exception, boolean isNetworkError) throws Exception {
                            ToastUtils.showToast(AddrEditActivity.this,"失败！");
                        }
                    });
        }else {
            // The update call is the only one that needs the address id in the map.
            map.put("id",addrId);
            RetrofitClient.getInstance().getApiService().updateAddress(map)
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                            if (baseEntity.getData().getStatus()==1){
                                AddrActivity.needRefreshOnResume = true;
                                ToastUtils.showToast(AddrEditActivity.this,"保存成功");
                                AddrEditActivity.this.finish();
                            }else {
                                ToastUtils.showToast(AddrEditActivity.this,baseEntity.getData().getData().toString());
                            }
                        }
                        @Override
                        protected void onException(Throwable exception, boolean isNetworkError) throws Exception {
                            ToastUtils.showToast(AddrEditActivity.this,"失败！");
                        }
                    });
        }
    }
}
