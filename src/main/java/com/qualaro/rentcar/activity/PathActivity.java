/*
 * Lists the entries of StrokeDetailActivity.paths in a RecyclerView through PathAdapter, under the
 * title "实际路线", with a back control that finishes the activity.
 */
package com.qualaro.rentcar.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.PathAdapter;
import com.qualaro.rentcar.base.BaseActivity;

public class PathActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    private PathAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_path;
    }

    @Override
    public void initViews() {
        tvTitle.setText("实际路线");
        //设置样式
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(manager);
        // The adapter is given the static StrokeDetailActivity.paths, so the rows come from
        // whatever that list holds when this activity opens.
        adapter = new PathAdapter(this, StrokeDetailActivity.paths, R.layout.layout_placepoi_item);
        mRecycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initEvents() {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
