/*
 * Shows each city in the list as a single line holding its city_name, with no other views or click
 * handling per row.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.CityBean;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityBean> {
    private Context context;

    public CityAdapter(Context context, List<CityBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, CityBean bean, int position) {

        holder.setText(R.id.tv_city,bean.getCity_name());
    }
}
