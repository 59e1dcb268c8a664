/*
 * Serves the main screen's fragments from the list that MainActivity builds, and makes tab views
 * that pair an icon-font glyph with a title. The page count comes from the three titles, not from
 * the list size, so the list must hold at least three fragments in the same order as the titles
 * and icons.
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

import java.util.List;

public class MainTabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Home, trips, mine: this order must match the fragment list and the icon choice in
     * getTabView.
     */
    private String[] titles = {"首页", "行程", "我的"};
    private List<BaseFragment> fragments;
    private Context context;

    public MainTabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    /**
     * Each call inflates a new view and loads iconfont.ttf from assets again.
     */
    public View getTabView(int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.tablayout_layout_item, null);
        Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        TextView name = (TextView) view.findViewById(R.id.name);
        TextView tv = (TextView) view.findViewById(R.id.img_);
        if (i==0){
            tv.setText(R.string.icon_shouye);
        } else if (i==1){
            tv.setText(R.string.icon_hangcheng);
        } else {
            // Any index above 1 gets the third icon.
            tv.setText(R.string.icon_xiazai4);
        }
        name.setText(titles[i]);
        tv.setTypeface(iconFont);
        return view;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own fragment object, so page state is shared with whoever built the
        // list.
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
        return POSITION_NONE;
    }
}
