/*
 * Fills one address row with the receiver's name and phone, the province, city, area and detail
 * joined into one line, and a default tag. The tag shows only when is_default is 1. Taps on edit
 * and delete pass the row's address id to the AddrActionListener given through setListener. With
 * no listener set, those taps do nothing.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.AddrBean;

import java.util.List;

/**
 * Describe: 我的地址适配器
 */

public class AddrAdapter extends BaseListAdapter<AddrBean> {


    /**
     * Callback for the two row actions. Each method receives the id of the address whose row was
     * tapped.
     */
    public interface AddrActionListener{
        void onDelete(Integer id);
        void onEdit(Integer id);
    }

    private AddrActionListener listener;
    public void setListener(AddrActionListener listener){
        this.listener=listener;
    }

    private Context context;
    public AddrAdapter(Context context, List<AddrBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder holder, final AddrBean addr, int position) {
        holder.setText(R.id.tv_name,addr.getReceiver_name());
        holder.setText(R.id.tv_phone,addr.getReceiver_mobile());
        // The four parts are joined with no separator, e.g. province A, city B, area C and detail
        // D read as "ABCD".
        holder.setText(R.id.tv_addrdetail,addr.getProvince_name()+addr.getCity_name()+addr.getAreas_name()+addr.getDetail());
        TextView defaultTag= holder.getView(R.id.tv_default);
        // Both branches set the tag's visibility, so a reused row never keeps the tag of an
        // earlier default address.
        if(addr.getIs_default()==1) {
            defaultTag.setVisibility(View.VISIBLE);
        }
        else {defaultTag.setVisibility(View.GONE);}
        // The listener is read when the click happens, not at bind time, so a listener set after
        // binding still gets taps.
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onEdit(addr.getId());
                }
            }
        });

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onDelete(addr.getId());
                }
            }
        });
    }
}
