/*
 * Supplies four trip-status pages (before service, in service, awaiting payment, completed) to a
 * ViewPager, each a new StrokeItemFragment made for its position. Tab views pair an icon-font
 * glyph with the title, and the titles array fixes the count at four.
 */
package com.qualaro.rentcar.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.fragment.stroke.StrokeItemFragment;

import java.util.List;

public class StrokeStatusPagerAdapter extends FragmentPagerAdapter {

    /**
     * Positions 0 to 3 follow this order for the pages, titles and icons.
     */
    private String[] titles = {"服务前","服务中", "待支付", "已完成"};
    private List<BaseFragment> fragments;
    private Context context;

    public StrokeStatusPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    /**
     * Each call inflates a new view and loads iconfont2.ttf from assets; i must be 0 to 3 for the
     * title lookup.
     */
    public View getTabView(int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_layout_stroke_item, null);
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView tv = (TextView) view.findViewById(R.id.img_);
        if (i==0){
            tv.setText(R.string.icon_stroke_1);
        } else if (i==1){
            tv.setText(R.string.icon_stroke_2);
        } else if (i==2){
            tv.setText(R.string.icon_stroke_3);
        }else {
            tv.setText(R.string.icon_stroke_4);
        }
        name.setText(titles[i]);
        tv.setTypeface(iconFont);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // The FragmentPagerAdapter calls this only when it holds no fragment for the position, and
        // the position index tells the new fragment which status it shows.
        return StrokeItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat all pages as changed on notifyDataSetChanged and
        // rebuild them.
        return POSITION_NONE;
    }
}
