/*
 * Shows the user's receiving addresses as a paged list with pull-to-refresh and load-more, backed
 * by a list that the adapter shares. A refresh clears the list and requests page 1, and a
 * load-more appends the next page. When the activity is started with any extras it also acts as a
 * picker: tapping a row returns that address to the caller and closes the screen. Rows can be
 * deleted after a confirm dialog, or opened in AddrEditActivity for editing, and new ones can be
 * added there too. The static needRefreshOnResume flag asks for a reload the next time the screen
 * resumes.
 */
package com.qualaro.rentcar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.AddrAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.entity.AddrBean;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.qualaro.rentcar.widget.ConfirmDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddrActivity extends BaseActivity {
    /**
     * These fields are filled by AddrActivity_ViewBinding, so they must stay non-private.
     */
    @BindView(R.id.refresh_layot)
    SmartRefreshLayout mRefreshLayot;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @Override
    public int getLayoutId() {
        return R.layout.user_addr_layout;
    }

    @Override
    public void initViews() {
        tvTitle.setText("收货地址");
    }

    /**
     * This is the same list object the adapter was given, so adding or clearing items and then
     * calling notifyDataSetChanged updates the rows.
     */
    private List<AddrBean> addrList;
    private AddrAdapter adapter;
    /**
     * This is true when the launching intent carries any extras at all, whatever their keys; it
     * switches row taps into picking mode.
     */
    private boolean hasResultIntent = false;
    /**
     * The page number starts at 1. Load-more raises it and a refresh resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The refresh and load-more listeners set this before each call, and loadAddrList reads it to
     * choose between replacing the list and appending to it.
     */
    private boolean loadingMore = false;
    private Intent resultIntent;

    /**
     * Because the field is static it is shared across instances; onResume reads it and resets it,
     * so one set triggers a single reload.
     */
    public static Boolean needRefreshOnResume = false;

    @Override
    public void initEvents() {
        if (getIntent().getExtras() != null) {
            // The launching intent itself is reused as the result, so its original extras travel
            // back along with the picked address.
            resultIntent = getIntent();
            hasResultIntent = true;
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(manager);
        addrList = new ArrayList<>();
        adapter = new AddrAdapter(this, addrList, R.layout.layout_item_addr);
        mRecycleview.setAdapter(adapter);

        if (hasResultIntent) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //选择地址时，将所选地址返回给调用方
                    resultIntent.putExtra("id", addrList.get(position).getId());
                    resultIntent.putExtra("name", addrList.get(position).getReceiver_name());
                    resultIntent.putExtra("mobile", addrList.get(position).getReceiver_mobile());
                    // The four parts are joined with no separator, so province "A", city "B", area
                    // "C" and detail "D" give "ABCD".
                    resultIntent.putExtra("addr_detail", addrList.get(position).getProvince_name() + addrList.get(position).getCity_name() + addrList.get(position).getAreas_name() + addrList.get(position).getDetail());

                    // The result code is 1, and the caller has to test for that value to read the
                    // extras.
                    AddrActivity.this.setResult(1, resultIntent);
                    AddrActivity.this.finish();
                }
            });
        }
        adapter.setListener(new AddrAdapter.AddrActionListener() {
            @Override
            public void onDelete(final Integer id) {
                // The delete request is sent only from onConfirm, so dismissing the dialog leaves
                // the address in place.
                new ConfirmDialog(AddrActivity.this, "是否确认删除?") {
                    @Override
                    public void onConfirm() {
                        deleteAddr(id);
                    }
                }.show();
            }

            @Override
            public void onEdit(Integer id) {
                openAddrEdit(id);
            }
        });
        //下拉刷新
        mRefreshLayot.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After 500 ms the list is reloaded from page 1. finishRefresh runs as soon as the
                // request is started, so the spinner stops before the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = false;
                        loadAddrList();
                        mRefreshLayot.finishRefresh();
                    }
                }, 500);
            }
        });

        //上拉加载
        mRefreshLayot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // No request is made while the list holds fewer than pageSize items. With
                        // 7 items nothing loads, but with 13 (10 on page 1 and 3 on page 2) page 3
                        // is still requested, because the check uses the total size.
                        mRefreshLayot.finishLoadMore();
                        if (addrList.size() >= pageSize) {
                            loadingMore = true;
                            loadAddrList();
                        }
                    }
                }, 500);
            }
        });

        mRefreshLayot.setEnableLoadMore(true);
        //自动刷新
        mRefreshLayot.autoRefresh();
    }

    private void deleteAddr(int id) {
        RetrofitClient.getInstance().getApiService().deleteAddress(id).compose(schedulerTransformer()).subscribe(new HttpSubscriber<CommonEntity>() {
            @Override
            protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                // Only a status of 1 counts as a deletion. A reload then rebuilds the list from
                // page 1 rather than removing the row locally.
                if (entity.getData().getStatus() == 1) {
                    ToastUtils.show(AddrActivity.this, "删除成功");
                    mRefreshLayot.autoRefresh(); //刷新列表
                } else {
                    ToastUtils.show(AddrActivity.this, "删除失败！");
                }
            }

            @Override
            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                showNetworkError(isNetworkError);
            }
        });
    }

    private void loadAddrList() {

        if (!loadingMore) {
            // The list is cleared before the request returns, so it stays empty if the request
            // fails; the adapter is told at once, so no row of the old list stays on screen.
            addrList.clear();
            adapter.notifyDataSetChanged();
            // A refresh always restarts at page 1, even after several pages have been loaded.
            pageNum = 1;
        } else {
            // The page number is raised before the request; if the request fails, onException
            // lowers it again.
            pageNum++;
        }
        // The request parameters are page and pagesize, for example page 2 with pagesize 10.
        Map map = new HashMap<>();
        map.put("page", pageNum);
        map.put("pagesize", pageSize);

        RetrofitClient.getInstance().getApiService().getAddressList(map).compose(schedulerTransformer()).subscribe(new HttpSubscriber<DataEntity>() {
            @Override
            protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {
                // The parsed items are added to the end of the list, so the order of each page is
                // kept after the earlier pages.
                List<AddrBean> list = parseDataList(entity, AddrBean.class);
                for (int i = 0; i < list.size(); i++) {
                    addrList.add(list.get(i));
                }
                // The empty placeholder appears only when no address is loaded at all; addrList is
                // created in initEvents and is not null here.
                if (addrList == null || addrList.size() <= 0) {
                    rlNone.setVisibility(View.VISIBLE);
                    mRecycleview.setVisibility(View.GONE);
                } else {
                    mRecycleview.setVisibility(View.VISIBLE);
                    rlNone.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                // A failed page is asked for again by the next load-more.
                if (loadingMore) {
                    pageNum--;
                }
                showNetworkError(isNetworkError);
            }
        });

    }

    /**
     * One handler serves both ids and branches on the clicked view's id.
     */
    @OnClick({R.id.ll_back, R.id.tv_add})
    public void onclick(View v) {

        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add:  //新增收货地址
                // An id of 0 means "no address yet", which openAddrEdit treats as adding a new
                // one.
                openAddrEdit(0);
                break;
            default:
                break;
        }
    }

    /**
     * An id of 0 sends type 1 with no id, and any other id sends type 2 along with that id, so an
     * address whose id is 0 can only be added, never edited.
     */
    private void openAddrEdit(int id) {
        Bundle bundle = new Bundle();
        if (id == 0) {
            bundle.putInt("type", 1);//新增
        } else {
            bundle.putInt("type", 2);//编辑
            bundle.putInt("id", id);
        }
        launch(AddrEditActivity.class, bundle, false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before the refresh starts, so a later resume does not reload again
        // unless the flag is set once more.
        if (needRefreshOnResume) {
            needRefreshOnResume = false;
            mRefreshLayot.autoRefresh();
        }
    }
}
