/*
 * Lets the user add or edit a saved address: it sets up the form from intent extras, may load an
 * existing address from the server, takes an icon from a picker dialog and a location picked in
 * CarPlaceActivity, then validates the form and inserts or updates the address. initViews decides
 * the mode, placeType and title, and initEvents then loads the address for an editable edit,
 * relying on the mode and isClickable values initViews has already set. The picked location
 * travels through the static placePoi: onResume copies its names into the address row when is_show
 * is set, and the save reads its lat and lng.
 */
package com.qualaro.rentcar.activity;

import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CarPlaceBean;
import com.qualaro.rentcar.entity.CarPlacePoiBean;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.IconPickerDialog;

import java.util.HashMap;
import java.util.Map;

public class AddCarPlaceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.icon_name)
    TextView iconName;
    @BindView(R.id.icon_local)
    TextView iconLocal;
    @BindView(R.id.tv_seleted)
    SimpleDraweeView tvSeleted;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_addrname)
    TextView tvAddrname;
    @BindView(R.id.tv_addr_detail)
    TextView tvAddrDetail;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;

    /**
     * Index of the chosen icon; -1 means none is chosen yet and blocks saving. On save it becomes
     * a file name, e.g. 4 gives address_4.png.
     */
    private int selectedIcon = -1;
    /**
     * Server id of the address being edited, read from the id extra and sent as id on update;
     * stays 0 when adding.
     */
    private int placeId = 0;

    /**
     * From the type extra: 1 inserts a new address on save and any other value updates placeId; 2
     * with an editable form also triggers the load in initEvents.
     */
    private int mode = 1;
    /**
     * Sent as type on save: 1 for an ordinary address, 2 for locked slot 0 and 3 for locked slot
     * 1.
     */
    private int placeType = 1;
    private String titlePrefix = "添加";
    /**
     * Static, so a location picked in CarPlaceActivity is still here when this screen resumes; it
     * holds the names shown in the address row and the lat and lng that get saved.
     */
    public static CarPlacePoiBean placePoi = new CarPlacePoiBean();
    /**
     * From the isclick extra; false locks the icon and name to a preset slot given by the position
     * extra.
     */
    private Boolean isClickable = true;
    private Integer position = 0;

    @Override
    public int getLayoutId() {
        return R.layout.user_addcarplace_layout;
    }

    @Override
    public void initViews() {
        // Both label views draw their glyphs from the bundled icon font.
        Typeface iconFont = Typeface.createFromAsset(this.getAssets(), "iconfont2.ttf");
        iconName.setTypeface(iconFont);
        iconLocal.setTypeface(iconFont);

        // Without extras the defaults stay: insert mode, an editable form and the add title.
        if (getIntent().getExtras() != null) {
            isClickable = getIntent().getExtras().getBoolean("isclick");
            mode = getIntent().getExtras().getInt("type");
            // Locked form: the icon index equals position, and positions 0 and 1 also fix the name
            // and placeType; any other position keeps placeType 1.
            if (!isClickable) {
                tvSeleted.setEnabled(false);
                etName.setEnabled(false);
                position = getIntent().getExtras().getInt("position");
                selectedIcon = position;
                Uri uri = Uri.parse("http://cdn.example/img/icons/address_" + position + ".png");
                tvSeleted.setImageURI(uri);
                if (position == 0) {
                    etName.setText("家");
                    placeType = 2;
                } else if (position == 1) {
                    etName.setText("公司");
                    placeType = 3;
                }
                // A locked form that is not inserting loads the stored address here, because
                // initEvents only loads for an editable form.
                if (mode != 1) {
                    placeId = getIntent().getExtras().getInt("id");
                    RetrofitClient.getInstance().getApiService().getMapAddressDetail(placeId)
                            .compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                            CarPlaceBean beanPlace = parseEntity(entity, CarPlaceBean.class, "");
                            if (beanPlace != null) {
                                etName.setText(beanPlace.getAddress_name());
                                etName.setSelection(beanPlace.getAddress_name().length());
                                tvAddrname.setText(beanPlace.getAddress_short());
                                tvAddrDetail.setText(beanPlace.getAddress_detail());
                                // Copies the loaded location into placePoi, so a save without a
                                // new pick sends the stored lat and lng.
                                placePoi.placeName = beanPlace.getAddress_name();
                                placePoi.placeDetail = beanPlace.getAddress_detail();
                                placePoi.lat = beanPlace.getLat();
                                placePoi.lng = beanPlace.getLng();
                                llAddr.setVisibility(View.VISIBLE);
                                // Keeps the loaded icon (address_N.png) chosen, so saving is
                                // allowed and sends it back unless another is picked.
                                selectedIcon = Integer.parseInt(beanPlace.getIcon().replaceAll("\\D", ""));
                                Uri uri = Uri.parse("http://cdn.example/img/icons/" + beanPlace.getIcon());
                                tvSeleted.setImageURI(uri);
                            } else {
                                ToastUtils.showToast(AddCarPlaceActivity.this, "初始化失败！");
                            }
                        }

                        @Override
                        protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                            ToastUtils.showToast(AddCarPlaceActivity.this, "初始化异常！");
                        }
                    });
                }
            } else {
                // Editable form: mode 2 switches the title to the edit prefix and remembers the
                // id; otherwise the icon shows the add placeholder until one is picked.
                if (mode == 2) {
                    titlePrefix = "编辑";
                    placeId = getIntent().getExtras().getInt("id");
                } else {
                    Uri uri = Uri.parse("http://cdn.example/img/icons/address_add.png");
                    tvSeleted.setImageURI(uri);
                }
            }
        }
        tvTitle.setText(titlePrefix + "常用地址");
        tvBtn.setText("保存");

        // Unless a picked location is waiting to be shown, this starts from an empty placePoi and
        // hides the address row, so a location left from an earlier visit is not reused.
        if (!placePoi.is_show) {
            placePoi = new CarPlacePoiBean();
            llAddr.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        // Editable edit: placeType is reset to 1 and the stored address fills the form, the same
        // way as the locked-form load in initViews.
        if (mode == 2 && isClickable) {
            placeType = 1;
            RetrofitClient.getInstance().getApiService().getMapAddressDetail(placeId)
                    .compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                @Override
                protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                    CarPlaceBean beanPlace = parseEntity(entity, CarPlaceBean.class, "");
                    if (beanPlace != null) {
                        etName.setText(beanPlace.getAddress_name());
                        etName.setSelection(beanPlace.getAddress_name().length());
                        tvAddrname.setText(beanPlace.getAddress_short());
                        tvAddrDetail.setText(beanPlace.getAddress_detail());
                        placePoi.placeName = beanPlace.getAddress_name();
                        placePoi.placeDetail = beanPlace.getAddress_detail();
                        placePoi.lat = beanPlace.getLat();
                        placePoi.lng = beanPlace.getLng();
                        llAddr.setVisibility(View.VISIBLE);
                        // Keeps only the digits of the icon file name, e.g. address_3.png gives 3,
                        // which the save turns back into address_3.png.
                        selectedIcon = Integer.parseInt(beanPlace.getIcon().replaceAll("\\D", ""));
                        Uri uri = Uri.parse("http://cdn.example/img/icons/" + beanPlace.getIcon());
                        tvSeleted.setImageURI(uri);
                    } else {
                        ToastUtils.showToast(AddCarPlaceActivity.this, "初始化失败！");
                    }
                }

                @Override
                protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                    ToastUtils.showToast(AddCarPlaceActivity.this, "初始化异常！");
                }
            });
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_seleted, R.id.tv_btn,R.id.tv_addr,R.id.ll_addr})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_seleted:
                showIconPicker();
                break;
            case R.id.tv_addr:
            case R.id.ll_addr:
                // These static flags configure CarPlaceActivity before it opens; the location
                // picked there comes back through placePoi and onResume.
                CarPlaceActivity.selectMode = 1;
                CarPlaceActivity.cityFixed = true;
                openPage(CarPlaceActivity.class);
                break;
            case R.id.tv_btn:
                // The checks run in the order icon, name, address, and only the first failure is
                // shown.
                if (selectedIcon == -1) {
                    ToastUtils.showToast(this, "请选择一个地址图标！");
                } else if (etName.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "名字不能为空！");
                } else if (tvAddrname.getText().toString().equals("") || tvAddrDetail.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "地址不能为空！");
                } else {
                    Map map = new HashMap();
                    // city_id comes from CarPlaceActivity's current city, not from the picked
                    // location.
                    map.put("city_id", CarPlaceActivity.currentCity.getId());
                    map.put("icon", "address_" + selectedIcon + ".png");
                    map.put("address_name", etName.getText().toString());
                    map.put("address_short", tvAddrname.getText().toString());
                    map.put("address_detail", tvAddrDetail.getText().toString());
                    // lat and lng come from placePoi, so they belong to the last picked or loaded
                    // location.
                    map.put("lng", placePoi.lng);
                    map.put("lat", placePoi.lat);
                    map.put("type", placeType);

                    saveAddress(map);
                }
                break;
        }
    }

    private void showIconPicker() {
        // The choice is applied on the UI thread because it updates the image view.
        IconPickerDialog iconPickerDialog = new IconPickerDialog(this) {
            @Override
            public void onIconSelected(final int index) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectedIcon = index;
                        Uri uri = Uri.parse("http://cdn.example/img/icons/address_" + index + ".png");
                        tvSeleted.setImageURI(uri);
                    }
                });
            }
        };
        iconPickerDialog.show();
    }

    private void saveAddress(Map map) {
        // Mode 1 inserts; every other mode updates the address, with placeId added to the map as
        // id.
        if (mode == 1) {
            RetrofitClient.getInstance().getApiService().insertMapAddress(map)
                    .compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                @Override
                protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                    // Status 1 marks the lists in CarPlaceActivity and PlaceManageActivity for
                    // reload and closes this screen; any other status shows the server's data as
                    // the message.
                    if (entity.getData().getStatus() == 1) {
                        CarPlaceActivity.needReloadList = true;
                        PlaceManageActivity.needsRefresh = true;
                        ToastUtils.showToast(AddCarPlaceActivity.this, "保存成功");
                        finish();
                    } else {
                        ToastUtils.showToast(AddCarPlaceActivity.this, entity.getData().getData().toString());
                    }
                }

                @Override
                protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                    showNetworkError(isNetworkError);
                }
            });
        } else {
            map.put("id", placeId);
            RetrofitClient.getInstance().getApiService().updateMapAddress(map)
                    .compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
                @Override
                protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                    // Handles the outcome the same way as the insert.
                    if (entity.getData().getStatus() == 1) {
                        CarPlaceActivity.needReloadList = true;
                        PlaceManageActivity.needsRefresh = true;
                        ToastUtils.showToast(AddCarPlaceActivity.this, "保存成功");
                        finish();
                    } else {
                        ToastUtils.showToast(AddCarPlaceActivity.this, entity.getData().getData().toString());
                    }
                }

                @Override
                protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                    showNetworkError(isNetworkError);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a picked location only once: clearing the flag means later resumes keep whatever
        // the row already shows.
        if (placePoi.is_show) {
            llAddr.setVisibility(View.VISIBLE);
            placePoi.is_show = false;
            tvAddrname.setText(placePoi.placeName);
            tvAddrDetail.setText(placePoi.placeDetail);
        }
    }
}
