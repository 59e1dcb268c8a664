/*
 * Fills one order card in three parts. First come the service name, boarding time, price and
 * category. Second, status_id decides between the driver part (7 and up) and the waiting part with
 * a top status and, except for service type 9, a cancel button. Third, a switch on the service
 * type shows only the place and time rows that type uses and reads them from that type's
 * sub-object. Taps to call, evaluate or cancel go to the OrderActionListener, if one is set.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.OrderBaseEntity;

import java.util.List;

/**
 * Describe: 订单页List适配器
 */
public class OrderAdapter extends BaseListAdapter<OrderBaseEntity> {

    /**
     * Fixed at construction. It only matters once status_id is 7 or more, where 0 picks the
     * driver-contact layout.
     */
    private int orderType;
    private OrderActionListener listener;

    /**
     * Each callback gets data from the tapped row: the driver's mobile, or the order's id.
     */
    public interface OrderActionListener{

        void onCallDriver(String phone);

        void onEvaluate(int order_id);

        void onCancel(int order_id);
    }

    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    /**
     * Used only to open the icon font from assets.
     */
    private Context context;
    public OrderAdapter(Context context, List<OrderBaseEntity> list, int layoutId, int orderType) {
        super(context, list, layoutId);
        this.context = context;
        this.orderType = orderType;
    }

    @Override
    public void convert(ViewHolder holder, final OrderBaseEntity order, int position) {
        //一部分======================================================
               holder.setText(R.id.server_name, order.getB_service_name());
               holder.setText(R.id.tv_upcar_time, order.getGeton_time() );
                // Statuses above 9 show real_money, lower ones the booked base money, e.g. status
                // 10 shows the real charge while status 9 still shows the base price.
                if(order.getStatus_id() > 9) {
                    holder.setText(R.id.tv_price,  ""+order.getReal_money());
                }
                else {holder.setText(R.id.tv_price, ""+order.getB_base_money());}
               // The same bracketed text goes to two views, e.g. category names A and B give "[A
               // B]".
               holder.setText(R.id.tv_cap_type, "[" + order.getB_category1_name()  + " " + order.getB_category2_name() + "]");
               holder.setText(R.id.tv_carname, "[" + order.getB_category1_name()  + " " + order.getB_category2_name() + "]");
               //二部分=======================================================
                SimpleDraweeView iv_head= holder.getView(R.id.iv_driver_face);
               //电话图标使用图标字体
           Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
           // The font is created from assets on every bind, and the phone glyph gets it whatever
           // branch follows.
           TextView phone_icon = holder.getView(R.id.tv_driver_phone);
           phone_icon.setTypeface(iconfont);
                        //司机状态，   车牌次出现,   电话图标出现
          if (order.getStatus_id() >= 7){
            // From status 7 on, the cancel button is always hidden and the status moves from the
            // top line to the bottom one, before the orderType branch below adjusts them.
            holder.getView(R.id.ll_driver).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_top_status).setVisibility(View.GONE);
            //隐藏取消按钮
            holder.getView(R.id.tv_btn).setVisibility(View.GONE);
              holder.setText(R.id.tv_status, order.getStatus_customer());
              // The plate text is set for every orderType, even though only type 0 leaves its view
              // visible.
              holder.setText(R.id.tv_car_no,order.getCar_plate_number());

              // Order type 0 shows the plate and driver block with a tap-to-call icon. Any other type
              // hides them and shows the evaluate state instead.
              if (orderType == 0) {
                  holder.getView(R.id.tv_car_no).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_driver).setVisibility(View.VISIBLE);
                  // The call listener is attached only in this branch and reads the mobile from
                  // the order captured at bind time.
                  phone_icon.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          if (listener!=null){
                              listener.onCallDriver(order.getDriver_mobile());
                          }
                      }
                  });
              }
              else {
                   holder.getView(R.id.tv_car_no).setVisibility(View.GONE);
                holder.getView(R.id.ll_driver).setVisibility(View.GONE);
                holder.getView(R.id.tv_top_status).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_top_status,order.getStatus_customer());
                // A value of 1 shows the evaluated label with no button, and 0 shows the evaluate
                // button instead. Any other value touches neither view, so tv_status stays visible
                // with status_customer from above and tv_btn stays hidden.
                int is_evaluated = order.getIs_evaluated();
                //判断是否已评价
                  if(is_evaluated == 1){//是否评价, 影响两个按钮显示
                      holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                      holder.getView(R.id.tv_btn).setVisibility(View.GONE);
                      holder.setText(R.id.tv_status, "订单已评价");
                  }
                   else if(is_evaluated == 0) {
                      holder.getView(R.id.tv_status).setVisibility(View.GONE);
                      holder.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
                      holder.setText(R.id.tv_btn, "评价订单");
                      // onEvaluate receives this order's id.
                      holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              if (listener!=null){
                                  listener.onEvaluate(order.getId());
                              }
                          }
                      });
                  }
              }
               //司机姓名
              holder.setText(R.id.tv_driver_name, order.getDriver_name());
              //司机头像
              if(!order.getDriver_pic_url( ).equals("")){
                  // A non-empty name is appended to the image host path, e.g. driver_pic_url
                  // "d.jpg" loads img/d.jpg.
                  iv_head.setImageURI(Uri.parse("http://images.example/img/"+ order.getDriver_pic_url()));
              }
              else {
                  // An empty picture name falls back to the app's bundled face.
                  iv_head.setImageURI(Uri.parse("res://com.qualaro.rentcar/" + R.mipmap.default_face));
              }
              holder.setText(R.id.tv_driver_name, order.getDriver_name());

          }
          else{
            // Below status 7 the driver part and bottom status are hidden, and status_customer
            // shows on the top line.
            holder.getView(R.id.ll_driver).setVisibility(View.GONE);
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
            holder.getView(R.id.tv_top_status).setVisibility(View.VISIBLE);
              holder.setText(R.id.tv_top_status, order.getStatus_customer());
              // Service type 9 never gets the cancel button (hidden again on a recycled row). Other
              // types show it and bind onCancel to this order's id.
              if (order.getB_order_service_type()!= 9){
                  holder.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
                  // The listener is set again on each bind, so a reused button always cancels the
                  // order now shown.
                  holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View view) {
                          if (listener!=null){
                              listener.onCancel(order.getId());
                          }
                      }
                  });
              } else {
                  holder.getView(R.id.tv_btn).setVisibility(View.GONE);
              }

          }
        //三部分==========================================================================
        holder.setText(R.id.tv_timeup, "上车时间 :");
        holder.setText(R.id.tv_down, "下车地点 :");
        // Every case from 1 to 9 sets all seven optional rows (downtime, flight, airport, train
        // number, station, upper place and lower place), so no row keeps its visibility from an
        // earlier order. A type outside 1 to 9 changes none of them and keeps whatever the reused
        // card showed.
        switch (order.getB_order_service_type()){

            case 1://------------日租, 上下车两个地点---------------
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                // Day rent reads both places from its day sub-object rather than from the order's
                // own location fields.
                holder.setText(R.id.tv_Place_up, order.getOrderDay().getGeton_location_short());
                holder.setText(R.id.tv_Place_down, order.getOrderDay().getGetdown_location_short());
                break ;
            case 2 ://-----------------半日租, 上下车两个地点-----------------
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                // Half-day rent reads its places from the half-day sub-object, laid out the same
                // as type 1.
                holder.setText(R.id.tv_Place_up, order.getOrderHalf().getGeton_location_short());
                holder.setText(R.id.tv_Place_down,order.getOrderHalf().getGetdown_location_short());
                break;
           case 3 :// FlightNumber-----------有落地接机(机场接)-------------------
               holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
               holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
               holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
               holder.getView(R.id.ll_station).setVisibility(View.GONE);
               holder.getView(R.id.ll_flight).setVisibility(View.VISIBLE);
               holder.getView(R.id.ll_airport).setVisibility(View.VISIBLE);
               holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
               holder.setText(R.id.tv_flight, order.getOrderDownHall().getFlight_number());
               // The airport row shows the order's own boarding place, while flight number and
               // destination come from the down-hall sub-object.
               holder.setText(R.id.tv_airport, order.getGeton_location_short());
               holder.setText(R.id.tv_Place_down, order.getOrderDownHall().getGetdown_location_short());
               break;
           case 4 ://------------送机-两个地点------------------
               holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
               holder.getView(R.id.ll_place_down).setVisibility(View.GONE);
               holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
               holder.getView(R.id.ll_station).setVisibility(View.GONE);
               holder.getView(R.id.ll_flight).setVisibility(View.GONE);
               holder.getView(R.id.ll_airport).setVisibility(View.VISIBLE);
               holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
               // Drop-off at the airport puts the order's own get-down place in the airport row
               // and its boarding place in the upper place row.
               holder.setText( R.id.tv_airport, order.getGetdown_location_short());
               holder.setText( R.id.tv_Place_up, order.getGeton_location_short());
               break ;
            case 5 ://-----------------固定订单, 上下车两个地点-------------
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                // Fixed orders read both places from the fixed sub-object, with the same layout as
                // types 1 and 2.
                holder.setText(R.id.tv_Place_up, order.getOrderFixed().getGeton_location_short());
                holder.setText(R.id.tv_Place_down, order.getOrderFixed().getGetdown_location_short());
                break;
           case 6 ://--------取车------------一个地点---------
               holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
               holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
               holder.getView(R.id.ll_flight).setVisibility(View.GONE);
               holder.getView(R.id.ll_airport).setVisibility(View.GONE );
               holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
               holder.getView(R.id.ll_station).setVisibility(View.GONE);
               holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
               // Pick-up relabels the shared time and place captions; the other types get the
               // layout's captions back before the switch.
               holder.setText(R.id.tv_timeup, "取车时间 :");
               holder.setText(R.id.tv_down, "取车地点 :");
               // The only place row shows the driving sub-object's boarding place under the
               // pick-up caption.
               holder.setText(R.id.tv_Place_down, order.getOrderDriving().getGeton_location_short());
               break ;
            case 7 ://-----------------接站--车次, 两个地点-----------------
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_station).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_train_number, order.getOrderDownStation().getTrain_number());
                // The station row shows the order's own boarding place, while train number and
                // destination come from the station sub-object.
                holder.setText(R.id.tv_station, order.getGeton_location_short());
                holder.setText(R.id.tv_Place_down, order.getOrderDownStation().getGetdown_location_short());
                break;
           case 8 ://--------送站----两个地点-----------
               holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
               holder.getView(R.id.ll_place_down).setVisibility(View.GONE);
               holder.getView(R.id.ll_flight).setVisibility(View.GONE);
               holder.getView(R.id.ll_airport).setVisibility(View.GONE);
               holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
               holder.getView(R.id.ll_station).setVisibility(View.VISIBLE);
               holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
               // Mirrors type 4 for trains: the station row gets the order's own get-down place.
               holder.setText( R.id.tv_station, order.getGetdown_location_short());
               holder.setText( R.id.tv_Place_up, order.getGeton_location_short());
               break;
           case 9 ://----------------中长途-有头有尾时间--------------------
               // Type 9 replaces the boarding time set at the top with the formatted begin time,
               // shows the end time in the downtime row, and hides both place rows.
               holder.setText(R.id.tv_upcar_time, BaseActivity.formatDate(order.getOrderLong().getBegin_time() ));
               holder.setText(R.id.tv_downcar_time, BaseActivity.formatDate(order.getOrderLong().getEnd_time()));
               holder.getView(R.id.rl_downtime).setVisibility(View.VISIBLE);
               holder.getView(R.id.ll_flight).setVisibility(View.GONE);
               holder.getView(R.id.ll_airport).setVisibility(View.GONE);
               holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
               holder.getView(R.id.ll_station).setVisibility(View.GONE);
               holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
               holder.getView(R.id.ll_place_down).setVisibility(View.GONE);
               break ;

        }
    }
}
