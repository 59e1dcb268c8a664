/*
 * Shows a pick-up or drop-off place as its name and an icon. SimpleDraweeView loads the icon from
 * the image host's icons folder plus the bean's icon name.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.CarPlaceBean;

import java.util.List;

/**
 * Describe: 上下车地址选择
 */

public class CarPlaceAdapter extends BaseListAdapter<CarPlaceBean> {


    private Context context;
    public CarPlaceAdapter(Context context, List<CarPlaceBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CarPlaceBean bean, int position) {
        holder.setText(R.id.tv_addrname,bean.getAddress_name());
        SimpleDraweeView iv_addrpic= holder.getView(R.id.iv_addrpic);
        // The icon folder differs from the plain img folder used for car pictures, e.g. icon
        // "x.png" loads from img/icons/x.png.
        iv_addrpic.setImageURI(Uri.parse("http://images.example/img/icons/"+bean.getIcon()));

    }
}
