/*
 * Fills one bill row with its serial number, time, subject, driver, plate and four amounts, and
 * turns a status code into a label. Tapping the order view hands the bill's order id to the
 * BillActionListener, if one has been set.
 */
package com.qualaro.rentcar.adapter;

import android.app.Activity;
import android.view.View;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.BillBean;

import java.util.List;

public class BillAdapter extends BaseListAdapter<BillBean> {

    /**
     * Read only at click time, so it may be set or replaced after rows are bound.
     */
    private BillActionListener listener;

    public void setListener(BillActionListener listener) {
        this.listener = listener;
    }

    private Activity activity;

    public BillAdapter(Activity activity, List<BillBean> list, int layoutId) {
        super(activity, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, final BillBean bill, int position) {
        holder.setText(R.id.tv_sn, bill.getAr_sn());
        holder.setText(R.id.tv_time, bill.getAdd_time());
        holder.setText(R.id.tv_subject, bill.getSubject());
        holder.setText(R.id.tv_driver_name, bill.getDriver_name());
        holder.setText(R.id.tv_carplate_number, bill.getCar_plate_number());
        // Concatenating with "" turns each amount into its string form before it reaches setText.
        holder.setText(R.id.tv_amount, "" + bill.getAmount());
        holder.setText(R.id.tv_real_amount, "" + bill.getReal_amount());
        holder.setText(R.id.tv_remainder_amount, "" + bill.getRemainder_amount());
        holder.setText(R.id.tv_bed_amount, "" + bill.getBed_amount());

        // Only codes 1, 2, 3 and -1 set a label. Any other code has no default branch, so
        // tv_status keeps the text it already had, either from a reused row or from the layout.
        switch (bill.getStatus()) {
            case 1:
                holder.setText(R.id.tv_status, "待结算");
                break;
            case 2:
                holder.setText(R.id.tv_status, "部分结算");
                break;
            case 3:
                holder.setText(R.id.tv_status, "已结算");
                break;
            case -1:
                holder.setText(R.id.tv_status, "已作废");
                break;
        }

        holder.getView(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, the tap is ignored. Otherwise the order id of the bill
                // captured for this row is passed on.
                if (listener != null) {
                    listener.onOrderClick(bill.getOrder_id());
                }
            }
        });
    }

    /**
     * Receives the order id of the bill whose order view was tapped.
     */
    public interface BillActionListener {
        void onOrderClick(Integer orderId);
    }

}
