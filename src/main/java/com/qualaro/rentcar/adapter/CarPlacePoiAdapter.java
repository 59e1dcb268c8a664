/*
 * Shows one place search result as a name and a detail line, with a location glyph drawn in the
 * iconfont2.ttf asset font.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.CarPlacePoiBean;

import java.util.List;

public class CarPlacePoiAdapter extends BaseListAdapter<CarPlacePoiBean> {

    private Context context;

    public CarPlacePoiAdapter(Context context, List<CarPlacePoiBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }


    @Override
    public void convert(ViewHolder holder, CarPlacePoiBean bean, int position) {
        // The font is created from assets on every bind, once for each row shown, and is not kept
        // in a field.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
        TextView localIcon = holder.getView(R.id.tv_local);
        localIcon.setTypeface(iconfont);

        // Reads the bean's public fields placeDetail and placeName directly rather than through
        // getters.
        holder.setText(R.id.tv_addr_detail, bean.placeDetail);
        holder.setText(R.id.tv_addrname, bean.placeName);
    }
}
