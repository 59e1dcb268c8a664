/*
 * Shows one evaluation: a star bar set to its score, plus the order serial, time, driver name,
 * content and car plate.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.CommentBean;
import com.qualaro.rentcar.widget.BaseRatingBarmin;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<CommentBean> {

    private Context context;

    public CommentAdapter(Context context, List<CommentBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CommentBean bean, int position) {
        BaseRatingBarmin baseRatingBarmin= holder.getView(R.id.Starsbar);
        // Touch is switched off so the stars only display the stored score and cannot be changed
        // from the list.
        baseRatingBarmin.setTouchable(false);
        baseRatingBarmin.setRating(bean.getScore());
        holder.setText(R.id.tv_order_sn,bean.getOrder_sn());
        holder.setText(R.id.tv_time,bean.getAdd_time());
        holder.setText(R.id.tv_driver_name,bean.getDriver_name());
        holder.setText(R.id.tv_content,bean.getContent());
        // Concatenating with "" turns the plate into its string form before setText receives it.
        holder.setText(R.id.tv_car_number,""+bean.getCar_plate_number());
    }


}
