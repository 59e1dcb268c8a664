/*
 * Feeds a two-page fragment pager. The page count and titles come from the fixed titles array, and
 * the pages come from the caller's fragment list at the same index. createTabView builds a custom
 * tab label from the same titles, so tabs and pages stay paired by position.
 */
package com.qualaro.rentcar.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.base.BaseFragment;

import java.util.List;

public class FunctionPagerAdapter extends FragmentPagerAdapter {
    /**
     * Its length drives getCount, so the fragments list must hold at least two entries or getItem
     * will throw.
     */
    private String[] titles = new String[]{"按行程","按金额"};
    private List<BaseFragment> fragments;
    private Context context;

    public FunctionPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    /**
     * 指定Tab视图
     */
    public View createTabView(int position) {
        // Inflated with no parent, so the caller has to attach the returned view; a position other
        // than 0 or 1 throws at titles[position].
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_homefunction_item, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_name);
        tv.setText(titles[position]);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    // No stored position: pages are always rebuilt
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE reports every page as gone, so the pager rebuilds them on each data change.
        return POSITION_NONE;
    }
}
