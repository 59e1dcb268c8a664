/*
 * Displays the detail of one trip order and lets the user act on it. initEvents reads the "type"
 * and "id" extras, then loads the order from one of two endpoints: getOrderDetail for type 0,
 * getBaseOrderDetail for type 1. The success callback fills the bound views and shows or hides
 * rows by service type and, for type 1, by status_id. The callbacks also store carId, driverPhone,
 * orderStatus, isCollected and the static paths list, which onViewClicked later reads to call the
 * driver, edit the remark, toggle the favorite, cancel or evaluate. onActivityResult applies what
 * the remark and evaluation screens send back.
 */
package com.qualaro.rentcar.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.OrderBaseEntity;
import com.qualaro.rentcar.entity.OrderEntity;
import com.qualaro.rentcar.entity.PathEntity;
import com.qualaro.rentcar.fragment.stroke.StrokeItemFragment;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.ConfirmDialog;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 行程详情页
 */
public class StrokeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_driver_mobile)
    TextView tvDriverMobile;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.iv_driver_face)
    SimpleDraweeView ivDriverFace;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    /**
     * Shows a glyph from the icon font set in initEvents. Its text and color switch between
     * icon_collect_ and icon_collect to mirror isCollected.
     */
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    /**
     * Drop-off time row, made visible only for service type 9, where both times pass through
     * formatDate.
     */
    @BindView(R.id.ll_Down_time)
    LinearLayout llDownTime;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Single-location row used only by service type 6; every other handled type hides it.
     */
    @BindView(R.id.ll_PlaceQ)
    LinearLayout llPlaceQ;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    @BindView(R.id.tv_licence)
    TextView tvLicence;
    @BindView(R.id.iv_carpic)
    SimpleDraweeView ivCarpic;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_storetype)
    TextView tvStoretype;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_placeQ)
    TextView tvPlaceQ;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.iv_jt)
    ImageView ivJt;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_down_time)
    TextView tvDowntime;
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.tv_passing)
    TextView tvPassing;
    @BindView(R.id.tv_Admission)
    TextView tvAdmission;
    @BindView(R.id.tv_rentprice)
    TextView tvRentprice;
    /**
     * Clicking opens the remark editor. It is enabled for type 0 orders and for type 1 orders
     * whose status_id is below 7.
     */
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.tv_upplace)
    TextView tvUpplace;
    /**
     * Airport or station row. Types 3 and 7 fill it with the pickup location, and types 4 and 8
     * fill it with the drop-off location.
     */
    @BindView(R.id.ll_stand)
    LinearLayout llStand;
    @BindView(R.id.tv_downplace)
    TextView tvDownplace;
    @BindView(R.id.tv_uptime)
    TextView tvUptime;

    /**
     * The car and driver blocks are hidden for type 0 orders. For type 1 they are shown only once
     * status_id reaches 5.
     */
    @BindView(R.id.ll_cardetail)
    LinearLayout llCardetail;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.ll_PlaceS)
    LinearLayout llPlaceS;
    @BindView(R.id.ll_PlaceX)
    LinearLayout llPlaceX;

    @BindView(R.id.tv_stand)
    TextView tvStand;
    @BindView(R.id.tv_standname)
    TextView tvStandname;
    @BindView(R.id.tv_noname)
    TextView tvNoname;
    @BindView(R.id.tv_ltime)
    TextView tvLtime;

    /**
     * Serves as the cancel button and, when isComment is set and the order is not yet evaluated,
     * as the evaluation button labelled "评价".
     */
    @BindView(R.id.tv_cancelorder)
    TextView tvCancelorder;
    @BindView(R.id.tv_path)
    TextView tvPath;
    @BindView(R.id.tv_table_money)
    TextView tvTableMoney;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_adjust)
    TextView tvAdjust;
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Shown only when a type 1 order with status_id of 6 or more carries at least one path entry.
     */
    @BindView(R.id.ll_path)
    LinearLayout llPath;

    /**
     * Taken from the "type" extra. In initEvents, 0 and 1 each pick a detail endpoint and any
     * other value loads nothing. In cancelOrder, any value other than 0 goes to cancelBaseOrder.
     */
    private int orderType = 0;
    /**
     * Taken from the "id" extra. 0, which also results from missing extras or a missing key, means
     * no request is made and the page keeps its layout defaults.
     */
    private int orderId = 0;
    /**
     * Set from the type 1 response and sent to toggleCollect; it stays 0 until that response
     * arrives.
     */
    private int carId=0;
    /**
     * 0 before any load, 1 after a type 0 order loads, 2 after a type 1 order loads. It is passed
     * as the "status" extra to the remark editor.
     */
    private int orderStatus=0;
    /**
     * Driver mobile from the type 1 response, used by the phone icon; it stays empty for type 0
     * and before loading.
     */
    private String driverPhone="";
    /**
     * Read from the "iscomment" extra only for type 1 orders. When true, a click on tvCancelorder
     * opens the evaluation screen instead of the cancel dialog.
     */
    private boolean isComment = false;
    /**
     * Local copy of the favorite flag. It is set from ext_param2 on load and flipped after each
     * toggle the server answers with status 1.
     */
    private boolean isCollected=false;

    /**
     * Static, so the path entries parsed for the last loaded type 1 order are shared across
     * instances and outlive this activity. Each load where ext_param3 is present replaces the
     * list.
     */
    public static List<PathEntity> paths=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.stroke_detail_layout;
    }

    @Override
    public void initViews() {
        // The title is the same for both order types.
        tvTitle.setText("行程详情");
    }

    @Override
    public void initEvents() {
        // createFromAsset reads the icon font each time initEvents runs, so that the icon strings
        // on tvDriverPhone and tvCollect render as glyphs.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont2.ttf");
        tvDriverPhone.setTypeface(iconfont);
        tvCollect.setTypeface(iconfont);
        // Extras may be absent. Then orderType and orderId keep their defaults of 0 and the
        // orderId check below skips loading.
        if (getIntent().getExtras() != null) {
            orderType = getIntent().getExtras().getInt("type");
            orderId = getIntent().getExtras().getInt("id");
        }
        if (orderId != 0) {
            if (orderType == 0) {
                // For type 0, remark editing and the cancel button are switched on, and the driver
                // and car blocks are hidden, before the request returns. Nothing later in this
                // branch turns the driver and car blocks back on.
                rlRemark.setEnabled(true);
                tvCancelorder.setVisibility(View.VISIBLE);
                llDriver.setVisibility(View.GONE);
                llCardetail.setVisibility(View.GONE);
                RetrofitClient.getInstance().getApiService().getOrderDetail(orderId)
                        .compose(this.schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>(StrokeDetailActivity.this) {
                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                                // parseEntity converts the generic response data into an
                                // OrderEntity. A null result leaves every view at its layout
                                // default.
                                OrderEntity noOrder = parseEntity(baseEntity, OrderEntity.class,"");
                                if (noOrder != null) {
                                    orderStatus=1;
                                    tvStoretype.setText(noOrder.getService_name());
                                    // The status label for type 0 is a fixed string rather than a
                                    // value from the response.
                                    tvStatus.setText("待审核");
                                    tvUptime.setText(noOrder.getGeton_time());
                                    tvUpplace.setText(noOrder.getGeton_location_short());
                                    tvDownplace.setText(noOrder.getGetdown_location_short());
                                    tvRemark.setText(noOrder.getRequire_content());
                                    // The service type decides which location rows appear. Types
                                    // 1, 2 and 5 show both the pickup and drop-off rows. Type 3
                                    // shows the stand row labelled "机场" with the pickup location,
                                    // hides the pickup row and keeps the drop-off row; type 4 is
                                    // the mirror image using the drop-off location. Unknown types
                                    // change nothing.
                                    switch (noOrder.getOrder_service_type()) {
                                        case 1:
                                        case 2:
                                        case 5:
                                            llPlaceS.setVisibility(View.VISIBLE);
                                            llPlaceX.setVisibility(View.VISIBLE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 3:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("机场");
                                            tvStand.setText(noOrder.getGeton_location_short());
                                            llPlaceS.setVisibility(View.GONE);
                                            llPlaceX.setVisibility(View.VISIBLE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 4:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("机场");
                                            tvStand.setText(noOrder.getGetdown_location_short());
                                            llPlaceS.setVisibility(View.VISIBLE);
                                            llPlaceX.setVisibility(View.GONE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        // Type 6 hides both location rows, shows only llPlaceQ
                                        // with the pickup location and relabels the time row
                                        // "取车时间".
                                        case 6:
                                            tvLtime.setText("取车时间");
                                            tvPlaceQ.setText(noOrder.getGeton_location_short());
                                            llPlaceS.setVisibility(View.GONE);
                                            llPlaceX.setVisibility(View.GONE);
                                            llPlaceQ.setVisibility(View.VISIBLE);
                                            break;
                                        // Types 7 and 8 follow the same layout as 3 and 4, but
                                        // label the stand row "车站".
                                        case 7:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("车站");
                                            tvStand.setText(noOrder.getGeton_location_short());
                                            llPlaceS.setVisibility(View.GONE);
                                            llPlaceX.setVisibility(View.VISIBLE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 8:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("车站");
                                            tvStand.setText(noOrder.getGetdown_location_short());
                                            llPlaceS.setVisibility(View.VISIBLE);
                                            llPlaceX.setVisibility(View.GONE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        // Type 9 overwrites the raw geton_time set above with its
                                        // formatted form and shows an end time built from
                                        // ext_param1 converted to a string. It also hides the
                                        // cancel button that was shown before the request.
                                        case 9:
                                            llDownTime.setVisibility(View.VISIBLE);
                                            tvUptime.setText(formatDate(noOrder.getGeton_time()));
                                            tvDowntime.setText(formatDate(noOrder.getExt_param1().toString()));
                                            tvCancelorder.setVisibility(View.GONE);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            // Any failure is only reported through showNetworkError, and the views
                            // keep whatever they showed before.
                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                showNetworkError(isNetworkError);
                            }
                        });
            } else if (orderType == 1) {
                // The extras are present here, because orderId can only be non-zero after being
                // read from them.
                isComment=getIntent().getExtras().getBoolean("iscomment");
                RetrofitClient.getInstance().getApiService().getBaseOrderDetail(orderId)
                        .compose(this.schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>(StrokeDetailActivity.this) {
                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> baseEntity) throws Exception {
                                // A null parse result leaves the page at its layout defaults and
                                // carId at 0, so a later favorite toggle would send 0.
                                OrderBaseEntity orderCenter = parseEntity(baseEntity, OrderBaseEntity.class,"");
                                if (orderCenter != null) {
                                    orderStatus=2;
                                    carId=orderCenter.getCar_id();
                                    // A status_id below 7 keeps the order editable: the arrow,
                                    // remark click and cancel button are all on. For example,
                                    // status 6 is editable and status 7 is not.
                                    if (orderCenter.getStatus_id() < 7) {
                                        ivJt.setVisibility(View.VISIBLE);
                                        rlRemark.setEnabled(true);
                                        tvCancelorder.setVisibility(View.VISIBLE);
                                    } else {
                                        ivJt.setVisibility(View.GONE);
                                        rlRemark.setEnabled(false);
                                        tvCancelorder.setVisibility(View.GONE);
                                    }
                                    tvStoretype.setText(orderCenter.getB_service_name());
                                    // Unlike type 0, the status text here comes from the server.
                                    tvStatus.setText(orderCenter.getStatus_customer());
                                    tvUptime.setText(orderCenter.getGeton_time());
                                    tvUpplace.setText(orderCenter.getGeton_location_short());

                                    tvDownplace.setText(orderCenter.getGetdown_location_short());
                                    tvRemark.setText(orderCenter.getRequire_content());
                                    // Stored for the phone click, in addition to being displayed
                                    // below.
                                    driverPhone=orderCenter.getDriver_mobile();
                                    tvDriverName.setText(orderCenter.getDriver_name());
                                    tvDriverMobile.setText(orderCenter.getDriver_mobile());
                                    // Uses the same service-type layout as the type 0 branch,
                                    // except that type 9 takes its end time from
                                    // expect_finish_time.
                                    switch (orderCenter.getB_order_service_type()) {
                                        case 1:
                                        case 2:
                                        case 5:
                                            llPlaceS.setVisibility(View.VISIBLE);
                                            llPlaceX.setVisibility(View.VISIBLE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 3:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("机场");
                                            tvStand.setText(orderCenter.getGeton_location_short());
                                            llPlaceS.setVisibility(View.GONE);
                                            llPlaceX.setVisibility(View.VISIBLE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 4:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("机场");
                                            tvStand.setText(orderCenter.getGetdown_location_short());
                                            llPlaceS.setVisibility(View.VISIBLE);
                                            llPlaceX.setVisibility(View.GONE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 6:
                                            tvLtime.setText("取车时间");
                                            tvPlaceQ.setText(orderCenter.getGeton_location_short());
                                            llPlaceS.setVisibility(View.GONE);
                                            llPlaceX.setVisibility(View.GONE);
                                            llPlaceQ.setVisibility(View.VISIBLE);
                                            break;
                                        case 7:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("车站");
                                            tvStand.setText(orderCenter.getGeton_location_short());
                                            llPlaceS.setVisibility(View.GONE);
                                            llPlaceX.setVisibility(View.VISIBLE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 8:
                                            llStand.setVisibility(View.VISIBLE);
                                            tvStandname.setText("车站");
                                            tvStand.setText(orderCenter.getGetdown_location_short());
                                            llPlaceS.setVisibility(View.VISIBLE);
                                            llPlaceX.setVisibility(View.GONE);
                                            llPlaceQ.setVisibility(View.GONE);
                                            break;
                                        case 9:
                                            llDownTime.setVisibility(View.VISIBLE);
                                            tvUptime.setText(formatDate(orderCenter.getGeton_time()));
                                            tvDowntime.setText(formatDate(orderCenter.getExpect_finish_time()));
                                            tvCancelorder.setVisibility(View.GONE);
                                            break;
                                        default:
                                            break;
                                    }
                                    // Path entries are read only from status 6 on. Below that,
                                    // llPath keeps its layout default.
                                    if(orderCenter.getStatus_id()>=6) {
                                        Gson gson=new Gson();
                                        if(orderCenter.getExt_param3()!=null) {
                                            // Gson first turns ext_param3 back into JSON, then
                                            // reads that JSON as ArrayList<PathEntity>. This round
                                            // trip turns whatever object the response gave into a
                                            // typed list of path entries.
                                            paths = gson.fromJson(gson.toJson(orderCenter.getExt_param3()),
                                                    $Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, new Type[]{PathEntity.class}));
                                            // Joins the way names with " - " and then drops the
                                            // last two characters. For example, names A and B
                                            // build "A - B - ", which becomes "A - B ". An empty
                                            // list leaves llPath and tvPath untouched.
                                            String pathStr="";
                                            if(paths.size()>0){
                                                llPath.setVisibility(View.VISIBLE);
                                                for(int i=0;i<paths.size();i++){
                                                    pathStr+=paths.get(i).getWay_name()+" - ";
                                                }
                                                tvPath.setText(pathStr.substring(0,pathStr.length()-2));
                                            }
                                        }
                                    }
                                    // For example, status 4 hides the driver and car blocks, while
                                    // status 5 shows them with the data filled in below.
                                    if(orderCenter.getStatus_id()>=5){
                                        llDriver.setVisibility(View.VISIBLE);
                                        llCardetail.setVisibility(View.VISIBLE);
                                    }else{
                                        llDriver.setVisibility(View.GONE);
                                        llCardetail.setVisibility(View.GONE);
                                    }
                                    // Runs after the status and type 9 checks so that, for an
                                    // unevaluated order opened with iscomment, it shows the button
                                    // again even if those checks hid it, and relabels it. Clicks
                                    // then reach AddCommentActivity through isComment.
                                    if(isComment&&orderCenter.getIs_evaluated()==0){
                                        tvCancelorder.setVisibility(View.VISIBLE);
                                        tvCancelorder.setText("评价");
                                    }
                                    // ext_param2 carries the favorite flag. The star glyph and
                                    // color follow it, using the same pair that the toggle
                                    // callback sets.
                                    isCollected=orderCenter.isExt_param2();
                                    if(isCollected){
                                        tvCollect.setTextColor(getResources().getColor(R.color.color_xx));
                                        tvCollect.setText(getResources().getString(R.string.icon_collect_));
                                    }else{
                                        tvCollect.setTextColor(getResources().getColor(R.color.gray));
                                        tvCollect.setText(getResources().getString(R.string.icon_collect));
                                    }

                                    if(!orderCenter.getDriver_pic_url().equals("")){
                                        Uri faceurl =Uri.parse("http://images.example/img/"+orderCenter.getDriver_pic_url());
                                        ivDriverFace.setImageURI(faceurl);
                                    }else {
                                        ivDriverFace.setImageURI(Uri.parse("res://com.qualaro.rentcar/" + R.mipmap.default_face));
                                    }

                                    tvLicence.setText(orderCenter.getCar_plate_number());
                                    // Unlike the driver face, the car picture has no fallback: the
                                    // prefix plus car_pic_url is used as is.
                                    Uri url =Uri.parse("http://images.example/img/"+orderCenter.getCar_pic_url());
                                    ivCarpic.setImageURI(url);
                                    tvCarname.setText(orderCenter.getCar_describe());
                                    // real_money goes to tvRentPrice, which is separate from the
                                    // index-0 fee written to tvRentprice below.
                                    tvRentPrice.setText("￥"+orderCenter.getReal_money());

                                    // 费用明细按下标依次填入各项费用
                                    if(( orderCenter.getExt_param1())!=null&& orderCenter.getExt_param1().size()>0){
                                        // Each list index feeds a fixed view: 0 tvRentprice, 1
                                        // tvKm, 2 tvTime, 3 tvPark, 4 tvTableMoney, 5 tvPassing, 6
                                        // tvAdmission, 7 tvOther, 8 tvAdjust. Entries past index 8
                                        // are ignored, and a shorter list leaves the remaining
                                        // views unchanged, so the server's order has to match this
                                        // mapping.
                                        for(int i=0;i< orderCenter.getExt_param1().size();i++){
                                            switch (i){
                                                case 0:
                                                    tvRentprice.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 1:
                                                    tvKm.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 2:
                                                    tvTime.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 3:
                                                    tvPark.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 4:
                                                    tvTableMoney.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 5:
                                                    tvPassing.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 6:
                                                    tvAdmission.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 7:
                                                    tvOther.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                                case 8:
                                                    tvAdjust.setText("￥ "+orderCenter.getExt_param1().get(i).getMoney());
                                                    break;
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                                // Same failure handling as the type 0 request.
                                showNetworkError(isNetworkError);
                            }
                        });
            }
        }
    }

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * One handler serves all six clickable views; ButterKnife.bind wires it in onCreate.
     */
    @OnClick({R.id.ll_back,R.id.tv_driver_phone,R.id.rl_remark,R.id.ll_path,R.id.tv_collect,R.id.tv_cancelorder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_driver_phone:
                // Passes driverPhone, which is empty for type 0 orders and before a type 1 order
                // has loaded.
                callPhone(driverPhone);
                break;
            case R.id.rl_remark:
                // Opens the remark editor with request code 4. It sends a fixed "type" of 3, the
                // order id, orderStatus and the current remark text. onActivityResult writes the
                // returned "remark" back into tvRemark.
                Intent intent = new Intent(this, ChangePassengerActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("orderid", orderId);
                intent.putExtra("status", orderStatus);
                intent.putExtra("remark",tvRemark.getText().toString());
                startActivityForResult(intent, 4);
                break;
            case R.id.ll_path:
                // The parsed path entries are held in the static paths field, not passed in this
                // call.
                openPage(PathActivity.class);
                break;
            case R.id.tv_collect:
                // The server response does not carry the new state. On status 1 the local flag is
                // simply flipped, so isCollected stays in step only if it matched the server
                // before the call.
                RetrofitClient.getInstance().getApiService().toggleCollect(carId)
                        .compose(this.schedulerTransformer())
                        .subscribe(new HttpSubscriber<CommonEntity>() {
                            @Override
                            protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                                if(data.getData().getStatus()==1){
                                    isCollected=!isCollected;
                                    if(isCollected){
                                        tvCollect.setTextColor(getResources().getColor(R.color.color_xx));
                                        tvCollect.setText(getResources().getString(R.string.icon_collect_));
                                        ToastUtils.show(StrokeDetailActivity.this,"已收藏");
                                    }else{
                                        tvCollect.setTextColor(getResources().getColor(R.color.gray));
                                        tvCollect.setText(getResources().getString(R.string.icon_collect));
                                        ToastUtils.show(StrokeDetailActivity.this,"已取消");
                                    }
                                }else{
                                    // For any status other than 1, the response's inner data is
                                    // shown as the toast text and the flag is left unchanged.
                                    ToastUtils.show(StrokeDetailActivity.this, data.getData().getData().toString());
                                }
                            }
                            @Override
                            protected void onException(Throwable error, boolean isNetworkError) throws Exception {
                                showNetworkError(isNetworkError);
                            }
                        });
                break;
            case R.id.tv_cancelorder:
                // When the page was opened for evaluation, this button goes to AddCommentActivity
                // with request code 2 and never shows the cancel dialog.
                if (isComment) {
                    Intent comment = new Intent(this, AddCommentActivity.class);
                    comment.putExtra("id", orderId);
                    startActivityForResult(comment, 2);
                    return;
                }
                // Cancelling needs confirmation; only onConfirm calls cancelOrder.
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "确认取消订单?") {
                    @Override
                    public void onConfirm() {
                        cancelOrder();
                    }
                };
                confirmDialog.show();
                break;
        }
    }

    /**
     * 页面结果回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 is handled. Request 2, after an evaluation, hides the evaluation
        // button. Request 4 shows the remark returned by the editor.
        if (resultCode == 1) {
            switch (requestCode) {
                case 2:
                    tvCancelorder.setVisibility(View.GONE);
                    break;
                case 4:
                    tvRemark.setText(data.getStringExtra("remark"));
                    break;
            }
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // The endpoint follows orderType: 0 calls cancelOrder, and every other value calls
        // cancelBaseOrder.
        if (orderType == 0) {
            RetrofitClient.getInstance().getApiService().cancelOrder(orderId)
                    .compose(this.schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>(this) {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                            if(data.getData().getStatus()==1){
                                ToastUtils.show(StrokeDetailActivity.this, "订单已取消");
                                // Sets the static needRefresh flag on StrokeItemFragment before
                                // closing this page.
                                StrokeItemFragment.needRefresh = true;
                                finish();
                            }else{
                                // For any status other than 1, the response's inner data is shown
                                // as the toast text and the page stays open.
                                ToastUtils.show(StrokeDetailActivity.this, data.getData().getData().toString());
                            }
                        }
                        @Override
                        protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                            // Failures leave the activity open with its current content.
                            showNetworkError(isNetworkError);
                        }
                    });
        } else {
            RetrofitClient.getInstance().getApiService().cancelBaseOrder(orderId)
                    .compose(this.schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>(this) {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> data) throws Exception {
                            if(data.getData().getStatus()==1){
                                ToastUtils.show(StrokeDetailActivity.this, "订单已取消");
                                // Same success handling as the type 0 branch.
                                StrokeItemFragment.needRefresh = true;
                                finish();
                            }else{
                                ToastUtils.show(StrokeDetailActivity.this, data.getData().getData().toString());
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
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first. ButterKnife.bind then fills every @BindView field and wires
        // onViewClicked to the six listed ids.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
