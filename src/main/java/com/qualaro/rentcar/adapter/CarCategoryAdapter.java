/*
 * Shows one vehicle category card: its name, three fee texts from the optional extra parameters, a
 * picture loaded by Fresco's SimpleDraweeView, and a selected or plain look. The look follows the
 * bean's isSeleted flag, so a selection shows once that flag is set on the data and the row is
 * bound again. The picture URL is a fixed image host path with the category's pic_url appended.
 */
package com.qualaro.rentcar.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.CarCategoryBean;

import java.util.List;

/**
 * Describe:车辆分类适配器
 */
public class CarCategoryAdapter extends BaseListAdapter<CarCategoryBean.SubBean> {

    /**
     * Used only to fetch the two background drawables.
     */
    private Context context;

    public CarCategoryAdapter(Context context, List<CarCategoryBean.SubBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    /**
     * setBackground and setElevation come from newer API levels than lint assumes here, and this
     * annotation silences that check.
     */
    @SuppressLint("NewApi")
    @Override
    public void convert(ViewHolder holder, CarCategoryBean.SubBean bean, int position) {
        holder.setText(R.id.tv_cartitle,bean.getCategory_name());
        // Fee texts are set only when the extra parameters exist. Otherwise they are emptied, so a
        // recycled card shows no prices of the previous category.
        if (bean.getExt_param1()!=null) {
            // For example, base fee 200, km fee 2 and hour fee 30 show as "￥200", "2元/公里" and
            // "30元/小时".
            holder.setText(R.id.tv_rentprice, "￥" + bean.getExt_param1().getBase_fee());
            holder.setText(R.id.tv_exceedkilometer, bean.getExt_param1().getKm_fee() + "元/公里");
            holder.setText(R.id.tv_exceedtime, bean.getExt_param1().getHour_fee() + "元/小时");
        } else {
            holder.setText(R.id.tv_rentprice, "");
            holder.setText(R.id.tv_exceedkilometer, "");
            holder.setText(R.id.tv_exceedtime, "");
        }

        SimpleDraweeView iv_carpic = holder.getView(R.id.iv_carpic);
        // The name is appended as is, e.g. pic_url "a.png" loads from the host's img/a.png.
        iv_carpic.setImageURI(Uri.parse("http://images.example/img/"+bean.getPic_url()));

        // A selected card gets the bordered background and elevation 15, an unselected one the
        // plain background and elevation 5. Both branches set both values, so a reused card never
        // keeps the other state.
        if (bean.isSeleted()){
            holder.getView(R.id.ll_item_car).setBackground(context.getResources()
                    .getDrawable(R.drawable.layout_solid_white_three_border));
            holder.getView(R.id.ll_item_car).setElevation(15.0f);
        }else {
            holder.getView(R.id.ll_item_car).setBackground(context.getResources()
                    .getDrawable(R.drawable.layout_solid_white_three));
            holder.getView(R.id.ll_item_car).setElevation(5.0f);
        }

    }


}
