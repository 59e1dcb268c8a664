/*
 * Shows one invoice record: its title, its amount behind a yuan sign, its memo and a carrier line.
 * A single statusFlag given at construction applies to every row. A value of 1 labels all rows as
 * in progress and hides the address block, and any other value labels them done and shows it.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.view.View;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.InvoiceEntity;

import java.util.List;

/**
 * Describe:发票记录 适配器
 */

public class InvoiceAdapter extends BaseListAdapter<InvoiceEntity> {
    private Context context;
    /**
     * Has no setter, so one adapter always shows one state, and a list in the other state needs
     * another adapter instance.
     */
    private int statusFlag;

    public InvoiceAdapter(Context context, List<InvoiceEntity> list, int layoutId, int statusFlag) {
        super(context, list, layoutId);
        this.context = context;
        this.statusFlag = statusFlag;
    }

    @Override
    public void convert(ViewHolder holder, InvoiceEntity entity, int position) {
        // Each setText returns an object that accepts the next setText, which lets the three calls
        // chain.
        holder.setText(R.id.tv_title, entity.getTitle())
                .setText(R.id.tv_money, "￥" + entity.getMoney())
                .setText(R.id.tv_content, entity.getMemo());
        // Logistics text is set only when both the name and code are non-empty. Otherwise it is
        // emptied, so a recycled row shows no carrier of the previous invoice.
        if (!entity.getLogistical_name().equals("") && !entity.getLogistical_code().equals("")) {
            // For example, name X and code 123 show as "X:  123", with a colon and two spaces.
            holder.setText(R.id.tv_no, entity.getLogistical_name() + ":  " + entity.getLogistical_code());
        } else {
            holder.setText(R.id.tv_no, "");
        }

        if (statusFlag == 1) {
            holder.setText(R.id.tv_status, "处理中");
            holder.getView(R.id.ll_addr).setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_status, "已完成");
            holder.getView(R.id.ll_addr).setVisibility(View.VISIBLE);
        }
    }
}
