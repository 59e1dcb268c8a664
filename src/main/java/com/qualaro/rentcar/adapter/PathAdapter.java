/*
 * Binds a list of path points; each row shows a way name and its detail text beside a location
 * icon.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.PathEntity;

import java.util.List;

public class PathAdapter extends BaseListAdapter<PathEntity> {
    private Context context;




    public PathAdapter(Context context, List<PathEntity> list, int itemLayoutID) {
        super(context, list, itemLayoutID);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, PathEntity entity, int position) {
        Typeface mTypeFace = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
        // tv_local is drawn in the iconfont2.ttf asset font, loaded again on every bind; the
        // adapter sets no text on it.
        TextView localIcon = holder.getView(R.id.tv_local);
        localIcon.setTypeface(mTypeFace);

        holder.setText(R.id.tv_addr_detail,entity.getWay_name_detail());
        holder.setText(R.id.tv_addrname,entity.getWay_name());

    }
}
