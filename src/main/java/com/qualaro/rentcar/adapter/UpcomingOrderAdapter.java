/*
 * Binds upcoming orders. Common fields are written first: service name, boarding time, base price
 * and category names. The order_service_type value then picks which time, place, flight, airport,
 * train and station sections are visible and which fields fill them. Types 1 to 8 read their
 * details from a nested service object matching the type, some also using the order's own short
 * locations. Type 9 replaces the times and hides every place section and the cancel button. Cancel
 * taps hand the order id to an optional listener.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.OrderEntity;

import java.util.List;

public class UpcomingOrderAdapter extends BaseListAdapter<OrderEntity> {
    private Context context;


    public UpcomingOrderAdapter(Context context, List<OrderEntity> list, int itemLayoutID) {
        super(context, list, itemLayoutID);
        this.context = context;
    }

    public void setListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    //定义接口
    public interface OnOrderActionListener{
        void onCancel(Integer id);
    }

    /**
     * Optional; with no listener set, the cancel button does nothing.
     */
    private OnOrderActionListener listener;

    @Override
    public void convert(ViewHolder holder, final OrderEntity bean, int position) {
        holder.setText(R.id.server_name,bean.getService_name());
         // Set on every bind and capturing this row's bean, so the id sent always belongs to the
         // order currently shown.
         holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onCancel(bean.getId());
                }
            }
        });
        // Case 9 overwrites this with the formatted begin time from getServiceLong().
        holder.setText(R.id.tv_upcar_time, bean.getGeton_time());
        // Appending an empty string turns the base money into text.
        holder.setText(R.id.tv_price, bean.getBase_money()+"");
        // Both views get the same bracketed text; for example, categories A and B give [A B].
        holder.setText(R.id.tv_cap_type,"["+bean.getCategory1_name() + " " + bean.getCategory2_name()+"]");
        holder.setText(R.id.tv_carname, "["+bean.getCategory1_name() + " " + bean.getCategory2_name()+"]");

        // Each case sets every section's visibility, since rows are recycled and would keep the
        // last order's layout; the captions that 代驾 relabels and the button that 长租 hides are
        // set back here.
        holder.setText(R.id.tv_timeup, "上车时间 :");
        holder.setText(R.id.tv_down, "下车地点 :");
        holder.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
        // Values outside 1 to 9 fall to default and change no section's visibility.
        switch (bean.getOrder_service_type()) {
            // Case 1 shows only the two place rows, filled from getServiceDay(), which must be
            // non-null for this type.
            case 1:
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_Place_up, bean.getServiceDay().getGeton_location_short());
                holder.setText(R.id.tv_Place_down, bean.getServiceDay().getGetdown_location_short());
                break;
            // Same layout as case 1, filled from getServiceHalf().
            case 2:
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_Place_up, bean.getServiceHalf().getGeton_location_short());
                holder.setText(R.id.tv_Place_down, bean.getServiceHalf().getGetdown_location_short());
                break;
            // Case 3 shows flight, airport and drop-off place. The flight number and drop-off come
            // from getServiceDownHall(), while the airport is the order's own pick-up short
            // location.
            case 3:
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_airport).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_flight, bean.getServiceDownHall().getFlight_number());
                holder.setText(R.id.tv_airport, bean.getGeton_location_short());
                holder.setText(R.id.tv_Place_down, bean.getServiceDownHall().getGetdown_location_short());
                break;
            // Case 4 mirrors case 3. The airport is the order's own drop-off short location, the
            // pick-up place comes from getServiceUpHall(), and the flight and drop-off rows are
            // hidden.
            case 4:
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_down).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_airport, bean.getGetdown_location_short());
                holder.setText(R.id.tv_Place_up, bean.getServiceUpHall().getGeton_location_short());
                break;
            // Same layout as case 1, filled from getServiceFixed().
            case 5:
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_Place_up, bean.getServiceFixed().getGeton_location_short());
                holder.setText(R.id.tv_Place_down, bean.getServiceFixed().getGetdown_location_short());
                break;
            // 代驾
            case 6:
                // Only the drop-off row stays. Its caption and the time caption get the 取车 labels,
                // and it is filled with the boarding location of getServiceDriving().
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_timeup, "取车时间 :");
                holder.setText(R.id.tv_down, "取车地点 :");
                holder.setText(R.id.tv_Place_down, bean.getServiceDriving().getGeton_location_short());
                break;
            //接站
            case 7:
                // Case 7 shows train number, station and drop-off place. The station is the
                // order's own pick-up short location; the train number and drop-off come from
                // getServiceDownStation().
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_station).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_down).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_train_number, bean.getServiceDownStation().getTrain_number());
                holder.setText(R.id.tv_station, bean.getGeton_location_short());
                holder.setText(R.id.tv_Place_down, bean.getServiceDownStation().getGetdown_location_short());
                break;
            //送站
            case 8:
                // Case 8 mirrors case 7. The station is the order's own drop-off short location,
                // the pick-up place comes from getServiceUpStation(), and the train and drop-off
                // rows are hidden.
                holder.getView(R.id.rl_downtime).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_down).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_place_up).setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_station, bean.getGetdown_location_short());
                holder.setText(R.id.tv_Place_up, bean.getServiceUpStation().getGeton_location_short());
                break;
            //长租
            case 9:
                // Both times come from getServiceLong() through BaseActivity.formatDate, replacing
                // the boarding time written above; the end-time row is the only section left
                // visible.
                holder.setText(R.id.tv_upcar_time, BaseActivity.formatDate(bean.getServiceLong().getBegin_time()));
                holder.setText(R.id.tv_downcar_time, BaseActivity.formatDate(bean.getServiceLong().getEnd_time()));
                holder.getView(R.id.rl_downtime).setVisibility(View.VISIBLE);

                // This type offers no cancel action, so its button is hidden.
                holder.getView(R.id.tv_btn).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_up).setVisibility(View.GONE);
                holder.getView(R.id.ll_place_down).setVisibility(View.GONE);
                holder.getView(R.id.ll_flight).setVisibility(View.GONE);
                holder.getView(R.id.ll_airport).setVisibility(View.GONE);
                holder.getView(R.id.ll_train_number).setVisibility(View.GONE);
                holder.getView(R.id.ll_station).setVisibility(View.GONE);
                break;
          default:
               break;
        }

    }
}
