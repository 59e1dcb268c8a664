/*
 * Binds a list of LoginActivity.ProviderItem entries to rows of the given layout, putting each
 * item's name in the tv_boosname view. Row inflation and reuse are left to BaseListAdapter, which
 * calls convert for each position.
 */
package com.qualaro.rentcar.dialog;

import android.content.Context;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.activity.LoginActivity;
import com.qualaro.rentcar.base.adapter.BaseListAdapter;
import com.qualaro.rentcar.base.adapter.ViewHolder;

import java.util.List;

public class BossListAdapter extends BaseListAdapter<LoginActivity.ProviderItem> {
    private Context context;

    public BossListAdapter(Context context, List<LoginActivity.ProviderItem> items, int layoutRes) {
        super(context, items, layoutRes);
        this.context = context;
    }

    @Override
    public void convert(ViewHolder helper, LoginActivity.ProviderItem item, int position) {
        helper.setText(R.id.tv_boosname, item.getName());
    }
}
