/*
 * Binds each invoice template row. It fills the title and taxpayer code, picks the type label,
 * decides whether the extra address, phone, bank and remark block is shown, marks the default
 * template, and hides the memo row when the memo is empty. Edit and delete taps pass the
 * template's id to an optional listener, and the screen owning the list does the actual work.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.InvoiceTemplateBean;

import java.util.List;

public class InvoiceTemplateAdapter extends BaseListAdapter<InvoiceTemplateBean> {
    private Context context;
    public void setListener(InvoiceActionListener listener) {
        this.listener = listener;
    }

    //定义接口
    public interface InvoiceActionListener{
        void onDelete(Integer id);
        void onEdit(Integer id);
    }

    /**
     * Optional; while it is null, edit and delete taps do nothing.
     */
    private InvoiceActionListener listener;

    public InvoiceTemplateAdapter(Context context, List<InvoiceTemplateBean> list, int itemLayoutID) {
        super(context, list, itemLayoutID);
        this.context = context;

    }

    @Override
    public void convert(ViewHolder holder,final InvoiceTemplateBean bean, int position) {
        // The title icon view is drawn in the iconfont2.ttf asset font, which is loaded again on
        // every bind.
        Typeface mTypeFace = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
        TextView titleIconView = holder.getView(R.id.tv_icon_title);
        titleIconView.setTypeface(mTypeFace);
        LinearLayout ll_more = holder.getView(R.id.ll_more);
        LinearLayout ll_memo = holder.getView(R.id.ll_memo);
        TextView tv_type = holder.getView(R.id.tv_type);
        TextView tv_default = holder.getView(R.id.tv_default);
        holder.setText(R.id.tv_title, bean.getTitle())
                .setText(R.id.tv_taxpayer_identifyno, bean.getLicense_code());

        // Type 1 hides ll_more without filling its fields. Type 2 shows ll_more and fills address,
        // phone, remark, and bank name joined to the account by two spaces.
        if(bean.getType()==1){
            ll_more.setVisibility(View.GONE);
            tv_type.setText("普票");
        }else  if(bean.getType()==2){
            ll_more.setVisibility(View.VISIBLE);
            tv_type.setText("增票");
            holder.setText(R.id.tv_addr, bean.getTaxpayer_address()).setText(R.id.tv_phone, bean.getTaxpayer_mobile());
            holder.setText(R.id.tv_bank_account, bean.getBank_name() + "  " + bean.getBank_account());
            holder.setText(R.id.tv_remark, bean.getMemo());
        }

        // Both branches set visibility so that a reused row view cannot keep the previous
        // template's default badge.
        if(bean.getIs_default()==1){
            tv_default.setVisibility(View.VISIBLE);
        }else {
            tv_default.setVisibility(View.GONE);
        }

        // Only an exactly empty memo hides the memo row; a memo of spaces still shows it.
        if(bean.getMemo().equals("")){
            ll_memo.setVisibility(View.GONE);
        }else {
            ll_memo.setVisibility(View.VISIBLE);
        }


        // Both listeners capture this row's bean and are set again on every bind, so a reused row
        // reports the id of the template it currently shows.
        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onEdit(bean.getId());
                }
            }
        });

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onDelete(bean.getId());
                }
            }
        });
    }
}
