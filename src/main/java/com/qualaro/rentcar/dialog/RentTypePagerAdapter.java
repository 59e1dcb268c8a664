/*
 * Shows two caller-supplied fragments, daily rental and half-day rental, in a ViewPager and builds
 * text-only tab views from the titles. getCount reports two, so the fragments list must hold at
 * least two entries in title order.
 */
package com.qualaro.rentcar.dialog;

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

public class RentTypePagerAdapter extends FragmentPagerAdapter {

    /**
     * Index 0 is daily rental and 1 is half-day rental; getItem and getTabView both index by this
     * order.
     */
    private String[] titles = {"日租", "半日租"};
    private List<BaseFragment> fragments;
    private Context context;

    public RentTypePagerAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    public View getTabView(int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_homefunction_item, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_name);
        textView.setText(titles[i]);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list entry itself; a list shorter than two fails when the second page is
        // created.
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

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat all pages as changed on notifyDataSetChanged and
        // rebuild them.
        return POSITION_NONE;
    }
}
