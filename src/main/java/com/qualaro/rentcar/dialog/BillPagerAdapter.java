/*
 * Supplies two bill pages, unfinished and finished, to a ViewPager and builds tab views that pair
 * an icon-font glyph with the title. Each page is a new MyBillItemFragment made for its position,
 * and the page count comes from the titles array.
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
import com.qualaro.rentcar.fragment.user.MyBillItemFragment;

import java.util.List;

public class BillPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Index 0 is unfinished and 1 is finished; getItem positions and tab indexes follow this
	 * order.
	 */
	private String[] titles = {"未完成", "已完成"};
	private List<BaseFragment> fragments;
	private Context context;

	public BillPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context) {
		super(fm);
		this.fragments = fragments;
		this.context = context;
	}

	/**
	 * Inflates a new view and loads iconfont2.ttf from assets on every call; i must be 0 or 1,
	 * matching getCount.
	 */
	public View getTabView(int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.tablayout_layout_stroke_item, null);
		Typeface iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
		TextView name = (TextView) view.findViewById(R.id.name);
		TextView tv = (TextView) view.findViewById(R.id.img_);
		if (i == 0) {
			tv.setText(R.string.icon_bill_1);
		} else if (i == 1) {
			tv.setText(R.string.icon_bill_2);
		}
		name.setText(titles[i]);
		tv.setTypeface(iconFont);
		return view;
	}

	@Override
	public Fragment getItem(int position) {
		// The FragmentPagerAdapter calls this only when it holds no fragment for the position;
		// position 0 lists unfinished bills and 1 finished ones.
		return MyBillItemFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	/**
	 * POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged, so it
	 * rebuilds the pages instead of keeping their old positions.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
