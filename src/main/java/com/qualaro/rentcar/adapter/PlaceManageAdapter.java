/*
 * Binds saved places with name, detail and a remote icon, and shows a delete button only from the
 * third row on. Delete taps report the place id and row taps report the row position, both to an
 * optional listener. For item clicks, callers must look the bean up by position.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.CarPlaceBean;

import java.util.List;

public class PlaceManageAdapter extends BaseListAdapter<CarPlaceBean> {
    private Context context;

    public void setListener(OnPlaceActionListener listener) {
        this.listener = listener;
    }

    //定义接口
    public interface OnPlaceActionListener{
        void onDelete(Integer id);
        void onItemClick(Integer position);
    }

    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnPlaceActionListener listener;

    public PlaceManageAdapter(Context context, List<CarPlaceBean> list, int itemLayoutID) {
        super(context, list, itemLayoutID);
        this.context = context;

    }

    @Override
    public void convert(ViewHolder holder,final CarPlaceBean bean,final int position) {
        holder.setText(R.id.tv_addr_detail, bean.getAddress_detail());
        holder.setText(R.id.tv_addrname, bean.getAddress_name());
        SimpleDraweeView placeIcon = holder.getView(R.id.iv_addrpic);
        // The bean's icon name is appended to a fixed remote base path, and SimpleDraweeView loads
        // the result.
        placeIcon.setImageURI(Uri.parse("http://images.example/img/icons/" + bean.getIcon()));
        // Rows 0 and 1 never get a delete button; with four places, only positions 2 and 3 show
        // one.
        if(position>1){
            holder.getView(R.id.btn_delete).setVisibility(View.VISIBLE);
            holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.onDelete(bean.getId());
                    }
                }
            });
        }else {
            holder.getView(R.id.btn_delete).setVisibility(View.GONE);
        }

        // Reports the row position captured at bind time, not the place id.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(position);
                }
            }
        });
    }
}
