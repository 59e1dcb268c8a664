/*
 * Lists strings for a dialog and marks the one equal to a selected value by tinting its text with
 * the theme color and showing an icon-font mark. getView reuses rows through a ViewHolder kept in
 * the row's tag, and getItem hands off to getStringItem.
 */
package com.qualaro.rentcar.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualaro.rentcar.R;

import java.util.List;

public class SelectableStringAdapter extends BaseAdapter {
    public List<String> items;

    Context context;
    /**
     * Set once in the constructor and compared with equals against each item; if no item matches,
     * or the value is null, no row is marked.
     */
    String selectedValue;
    LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getStringItem(position);
    }

    public SelectableStringAdapter(Context context, List<String> items, String checkedValue) {
        this.items = items;
        this.context = context;
        this.selectedValue = checkedValue;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return items.size();
    }

    public String getStringItem(int id) {
        // A position equal to getCount yields null instead of an item.
        if (id != getCount() && items != null) {
            return items.get(id);
        }
        return null;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    public static class ViewHolder {
        public TextView titleView;
        public TextView iconView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.dialog_item, null);

            viewHolder.titleView = (TextView) convertView.findViewById(R.id.typeTextview);
            viewHolder.iconView = (TextView) convertView.findViewById(R.id.icon);

            convertView.setTag(viewHolder);
            // The font is loaded from assets only when a new row is inflated; recycled rows keep
            // the typeface already set on their icon view.
            Typeface iconFont = Typeface.createFromAsset(this.context.getAssets(), "iconfont2.ttf");

            viewHolder.iconView.setTypeface(iconFont);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set the text color and the icon visibility, so a recycled row never keeps
        // the mark from its earlier item.
        if (getStringItem(position).equals(selectedValue)) {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.color_theme));
            viewHolder.iconView.setVisibility(View.VISIBLE);

        } else {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.black));
            viewHolder.iconView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(getStringItem(position));

        return convertView;
    }

}
