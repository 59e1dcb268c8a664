/*
 * Binds rows of a selectable order list. Each row shows the boarding time, short pick-up and
 * drop-off places, an amount, and a selected or unselected icon. The icon only reflects the
 * entity's is_seleted flag; nothing here changes that flag.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;
import com.qualaro.rentcar.entity.OrderBaseEntity;

import java.util.List;

public class OrderSelectAdapter extends BaseListAdapter<OrderBaseEntity> {
    private Context context;
    public OrderSelectAdapter(Context context, List<OrderBaseEntity> list, int itemLayoutID) {
        super(context, list, itemLayoutID);
        this.context = context;
    }



    @Override
    public void convert(ViewHolder holder, OrderBaseEntity entity, int position) {
        Typeface mTypeFace = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
        TextView tv_price= holder.getView(R.id.tv_price);
        TextView selectedView= holder.getView(R.id.icon_seleted);
        // The parentheses make the subtraction numeric before it is joined to the text. For
        // example, real money 120 with invoice money 20 shows as ￥ followed by 100.
        tv_price.setText("￥"+(entity.getReal_money()-entity.getInvoice_money()));

        holder.setText(R.id.tv_time, entity.getReal_geton_time()).
                setText(R.id.tv_addr_up, entity.getGeton_location_short()).
                setText(R.id.tv_addr_down, entity.getGetdown_location_short());
        selectedView.setTypeface(mTypeFace);

        // Both branches set the icon text, so a reused row always shows this entity's own
        // selection state.
        if(entity.is_seleted){
            selectedView.setText(context.getResources().getString(R.string.icon_all_on));
        }else {
            selectedView.setText(context.getResources().getString(R.string.icon_all_off));
        }

    }


}
