/*
 * Shows one tab of the user's bill list as a paged, pull-to-refresh list, with the tab position
 * choosing the bill type sent to the server. initEvents creates the list and adapter and hooks up
 * the refresh layout. Pull-to-refresh and load-more both go through loadBills, which shares page,
 * loadingMore and the bills list with them. Tapping an order inside a bill row opens the stroke
 * detail page for that order id. The fragment has no result or resume hook, so it reloads only on
 * a pull or when first shown.
 */
package com.qualaro.rentcar.fragment.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.activity.StrokeDetailActivity;
import com.qualaro.rentcar.adapter.BillAdapter;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.BillBean;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBillItemFragment extends BaseFragment {
    /**
     * Set in initEvents before the first load: 1 for tab position 0, 2 for any other position.
     */
    private int billType = 0;
    private BillAdapter adapter;
    private List<BillBean> bills;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layot)
    SmartRefreshLayout mRefreshLayot;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    private int page = 1;
    private int pageSize = 10;
    /**
     * In loadBills, chooses between appending the next page (true) and restarting at page 1
     * (false).
     */
    private boolean loadingMore = false;

    public static MyBillItemFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        MyBillItemFragment fragment = new MyBillItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.bill_fragment_item;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

        billType = getArguments().getInt("position",0)==0?1:2;
        LinearLayoutManager mllm = new LinearLayoutManager(getActivity());
        mRecycleview.setLayoutManager(mllm);
        bills = new ArrayList<>();
        // Shares the bills list with loadBills, so changes to that list appear once
        // notifyDataSetChanged runs.
        adapter = new BillAdapter(getActivity(), bills, R.layout.layout_item_bill);
        mRecycleview.setAdapter(adapter);
        adapter.setListener(new BillAdapter.BillActionListener() {
            @Override
            public void onOrderClick(Integer id) {
                // The detail page receives type 1 and the tapped order id under the keys type and
                // id.
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putInt("id",id);
                launch(StrokeDetailActivity.class, bundle, false,true);
            }
        });
        mRefreshLayot.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload waits 500 ms. The refresh header is closed right after the request is
                // sent, not when the reply comes back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = false;
                        loadBills();
                        mRefreshLayot.finishRefresh();
                    }
                }, 500);

            }
        });
        mRefreshLayot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayot.finishLoadMore();
                        // A further page is requested only when at least pageSize bills are
                        // already listed. With fewer, load-more simply closes.
                        if (bills.size() >= pageSize) {
                            loadingMore = true;
                            loadBills();
                        }

                    }
                }, 500);
            }
        });

        mRefreshLayot.setEnableLoadMore(true);
        // The first fetch goes through the refresh callback, so it starts from a cleared list at
        // page 1.
        mRefreshLayot.autoRefresh();
    }

    /**
     * Resets or advances the page, then fetches and appends. A refresh empties the list and
     * redraws it first, so old rows disappear while waiting. Each load-more turns page 1 into 2, 2
     * into 3, and so on.
     */
    private void loadBills() {
        if (!loadingMore) {
            //下拉刷新
            bills.clear();
            adapter.notifyDataSetChanged();
            page = 1;

        } else {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", billType);
        map.put("page", page);
        map.put("pagesize", pageSize);

        RetrofitClient.getInstance().getApiService().getArapList(map)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<DataEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {

                        // Each reply's bills are appended to the end, leaving earlier pages in
                        // place.
                        List<BillBean> pageBills = parseDataList(entity, BillBean.class);
                        for (int i = 0; i < pageBills.size(); i++) {
                            bills.add(pageBills.get(i));
                        }

                        // The visibility choice uses the whole list, so the empty view shows only
                        // when no page has returned any bills.
                        if (bills != null && bills.size() > 0) {
                            mRecycleview.setVisibility(View.VISIBLE);
                            rlNone.setVisibility(View.GONE);
                        } else {
                            rlNone.setVisibility(View.VISIBLE);
                            mRecycleview.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                        // A failed page is asked for again by the next load-more.
                        if (loadingMore) {
                            page--;
                        }
                        showNetworkError(isNetworkError);
                    }
                });
    }
}
