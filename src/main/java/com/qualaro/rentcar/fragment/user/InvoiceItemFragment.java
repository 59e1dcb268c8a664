/*
 * Shows one tab of the user's invoice records as a paged, pull-to-refresh list, with the tab
 * position choosing which record type is requested. initEvents builds the list and its adapter and
 * wires the refresh layout, whose refresh and load-more callbacks both end in loadInvoices. That
 * method shares page, loadingMore and the invoices list with those callbacks: it resets or
 * advances the page before each request and appends each reply. Tapping a row stores that invoice
 * in the static selectedInvoice and opens the detail page. A reload is also started by result 1
 * for request 1, or by needRefresh having been set while the fragment was away.
 */
package com.qualaro.rentcar.fragment.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.InvoiceAdapter;
import com.qualaro.rentcar.activity.InvoiceDetailActivity;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.entity.InvoiceEntity;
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

public class InvoiceItemFragment extends BaseFragment {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layot)
    SmartRefreshLayout mRefreshLayot;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    private InvoiceAdapter adapter;
    private List<InvoiceEntity> invoices;
    /**
     * Public and static, so the tapped invoice can be read outside this fragment after the detail
     * page opens. It holds only the last invoice tapped, not one per tab.
     */
    public static InvoiceEntity selectedInvoice = new InvoiceEntity();
    /**
     * Other classes set this to ask for a reload. onResume clears it before reloading, so one
     * request gives one reload.
     */
    public static boolean needRefresh = false;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Tells loadInvoices whether to append the next page (true) or start over from page 1 (false).
     * The two callbacks set it just before they call.
     */
    private boolean loadingMore = false;
    /**
     * Either 1 or 2, sent as the type parameter and derived from the tab position in initEvents.
     */
    private int invoiceType = 0;

    /**
     * The position is kept in the arguments bundle so it survives the fragment being recreated.
     * initEvents reads it back.
     */
    public static InvoiceItemFragment newInstance(int position) {
        Bundle args = new Bundle();
        args.putInt("position",position);
        InvoiceItemFragment fragment = new InvoiceItemFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.invoice_fragment_item;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        // Position 0 maps to type 1 and every other position to type 2, so tab 0 gives 1 and tab 1
        // gives 2.
        invoiceType = getArguments().getInt("position",0)==0?1:2;

        LinearLayoutManager mllm = new LinearLayoutManager(getActivity());
        mRecycleview.setLayoutManager(mllm);
        invoices = new ArrayList<>();
        // The adapter is handed the same list object that loadInvoices fills. Clearing or
        // appending to invoices and then calling notifyDataSetChanged is all a reload needs.
        adapter = new InvoiceAdapter(getActivity(), invoices, R.layout.layout_item_invoice,invoiceType);
        mRecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list index matches the adapter position, because the adapter reads from this
                // same list.
                selectedInvoice = invoices.get(position);
                openPage(InvoiceDetailActivity.class);
            }
        });
        mRefreshLayot.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs half a second after the pull; finishing the refresh right after
                // loadInvoices closes the header before the network reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = false;
                        loadInvoices();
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
                        // Another page is asked for only once the list already holds at least
                        // pageSize items. With 7 items nothing is requested; with 10, page 2 is
                        // requested. The load-more indicator is closed first either way.
                        if (invoices.size() >= pageSize) {
                            loadingMore = true;
                            loadInvoices();
                        }

                    }
                }, 500);
            }
        });

        mRefreshLayot.setEnableLoadMore(true);
        // Starts the first load through the refresh callback, so the first fetch takes the same
        // reset path as a pull.
        mRefreshLayot.autoRefresh();
    }

    /**
     * Builds the request from the page state and fills the shared list from the reply. For a
     * refresh it empties the list and redraws it at once, so old rows vanish before the reply
     * arrives, then asks for page 1. For load-more it advances the page, for example from 1 to 2.
     */
    private void loadInvoices() {

        if (!loadingMore) {
            //下拉刷新
            invoices.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        } else {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type",invoiceType);
        map.put("page", page);
        map.put("pagesize", pageSize);

        RetrofitClient.getInstance().getApiService().getInvoiceRecords(map)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<DataEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {

                        List<InvoiceEntity> pageInvoices = parseDataList(entity, InvoiceEntity.class);
                        for (int i = 0; i < pageInvoices.size(); i++) {
                            invoices.add(pageInvoices.get(i));
                        }

                        // The empty view is shown only when the whole list is empty, not just this
                        // page. A short or empty later page keeps the list visible.
                        if (invoices != null && invoices.size() > 0) {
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
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 together with request code 1 starts a reload; any other pair is
        // ignored.
        if (resultCode == 1) {
            switch (requestCode) {
                case 1:
                    mRefreshLayot.autoRefresh();
                    break;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            mRefreshLayot.autoRefresh();
        }
    }

}
