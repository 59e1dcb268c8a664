/*
 * Shows one tab of trips as a paged, pull-to-refresh list of orders. The tab position given to
 * newInstance becomes orderType, which picks one of two list/adapter pairs and endpoints: -1 uses
 * orders with UpcomingOrderAdapter and getOrderList, and any other value uses baseOrders with
 * OrderAdapter and getBaseOrderList filtered by type. initEvents wires the adapters, confirm
 * dialogs and refresh listeners, then starts an automatic refresh, and every refresh or load-more
 * runs loadOrders. Detail and comment screens open through startActivityForResult, and the shared
 * needRefresh flag decides whether coming back reloads the list.
 */
package com.qualaro.rentcar.fragment.stroke;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.activity.AddCommentActivity;
import com.qualaro.rentcar.activity.StrokeDetailActivity;
import com.qualaro.rentcar.adapter.OrderAdapter;
import com.qualaro.rentcar.adapter.UpcomingOrderAdapter;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.entity.OrderBaseEntity;
import com.qualaro.rentcar.entity.OrderEntity;
import com.qualaro.rentcar.widget.ConfirmDialog;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程
 */

public class StrokeItemFragment extends BaseFragment {

    /**
     * Filled from the layout by the matching _ViewBinding class. rlNone replaces the list when it
     * is empty, and llAllmoney with tvExt shows a total only on the tab whose orderType is 1.
     */
    @BindView(R.id.recycleview_stroke)
    RecyclerView mRecycleview;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.refresh_layot)
    SmartRefreshLayout mRefreshLayot;
    @BindView(R.id.tv_ext)
    TextView tvExt;
    @BindView(R.id.ll_allmoney)
    LinearLayout llAllmoney;


    /**
     * page is the last page requested; every refresh sets it back to 1 and each load-more raises
     * it by one.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Read both when loadOrders starts and later in its failure callbacks, so a failed request can
     * tell whether to undo the page increment.
     */
    private boolean isLoadMore = false;

    /**
     * initEvents creates only one of the two list/adapter pairs, chosen by orderType; the other
     * stays null for the life of this fragment.
     */
    private UpcomingOrderAdapter orderAdapter;
    private List<OrderEntity> orders;

    private OrderAdapter baseOrderAdapter;
    private List<OrderBaseEntity> baseOrders;

    /**
     * -1 marks the upcoming tab; 0, 1 and 2 are sent to the server as the type parameter for the
     * other tabs.
     */
    private int orderType = -1;

    /**
     * Static, so every instance of this fragment shares it. onActivityResult reloads only while it
     * is true, and each launch of another screen from here clears it first.
     */
    public static boolean needRefresh = false;

    /**
     * The position goes into the arguments so it is still there if the fragment is recreated;
     * initEvents maps it to orderType.
     */
    public static StrokeItemFragment newInstance(int i) {
        Bundle args = new Bundle();
        args.putInt("position", i);
        StrokeItemFragment fragment = new StrokeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stroke_fragment_item;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {
        // Requires the arguments that newInstance sets. Positions map 0 to -1, 1 to 0, 2 to 1 and
        // 3 to 2; for example, newInstance(2) gives orderType 1, the tab that can show a total.
        // Any other position keeps the default of -1.
        if (getArguments().getInt("position", 0) == 0) {
            orderType = -1;
        } else if (getArguments().getInt("position", 0) == 1) {
            orderType = 0;
        } else if (getArguments().getInt("position", 0) == 2) {
            orderType = 1;
        } else if (getArguments().getInt("position", 0) == 3) {
            orderType = 2;
        }


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecycleview.setLayoutManager(manager);

        // The upcoming tab opens detail with type 0 and request code 1; the other tabs use type 1,
        // request code 3 and an iscomment extra.
        if (orderType == -1) {
            orders = new ArrayList<>();
            orderAdapter = new UpcomingOrderAdapter(getActivity(), orders, R.layout.layout_item_stroke);
            mRecycleview.setAdapter(orderAdapter);

            //点击取消的事件
            orderAdapter.setListener(new UpcomingOrderAdapter.OnOrderActionListener() {
                @Override
                public void onCancel(Integer id) {

                    // The cancel request is sent only after the user confirms; passing true sends
                    // it to the upcoming endpoint.
                    new ConfirmDialog(getActivity(), "确认取消订单?") {
                        @Override
                        public void onConfirm() {
                            cancelOrder(id, true);
                        }
                    }.show();
                }
            });

            orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    needRefresh = false;
                    Intent intent = new Intent(getActivity(), StrokeDetailActivity.class);
                    intent.putExtra("type", 0);
                    // The bounds check ignores a tap on a row the list no longer holds, for
                    // example just after a refresh has cleared it.
                    if (position < orders.size()) {
                        intent.putExtra("id", orders.get(position).getId());
                        startActivityForResult(intent, 1);
                    }
                }
            });
        } else {
            baseOrders = new ArrayList<>();
            baseOrderAdapter = new OrderAdapter(getActivity(), baseOrders, R.layout.layout_item_stroke_two, orderType);
            mRecycleview.setAdapter(baseOrderAdapter);

            baseOrderAdapter.setListener(new OrderAdapter.OrderActionListener() {
                @Override
                public void onCallDriver(String phone) {
                    callPhone(phone);
                }

                @Override
                public void onEvaluate(int id) {
                    needRefresh = false;
                    Intent intent = new Intent(getActivity(), AddCommentActivity.class);
                    intent.putExtra("id", id);
                    // Request code 2 marks a return from the comment screen, but onActivityResult
                    // ignores the code and looks only at needRefresh.
                    startActivityForResult(intent, 2);
                }

                @Override
                public void onCancel(int id) {
                    new ConfirmDialog(getActivity(), "确认取消订单?") {
                        @Override
                        public void onConfirm() {
                            cancelOrder(id, false);
                        }
                    }.show();
                }
            });

            baseOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    needRefresh = false;
                    Intent intent = new Intent(getActivity(), StrokeDetailActivity.class);
                    intent.putExtra("type", 1);
                    // orderType 1 and 2 (tab positions 2 and 3) send iscomment as true; orderType
                    // 0 sends false.
                    if (orderType > 0) {
                        intent.putExtra("iscomment", true);
                    } else {
                        intent.putExtra("iscomment", false);
                    }
                    if (baseOrders.size() > 0) {
                        intent.putExtra("id", baseOrders.get(i).getId());
                        startActivityForResult(intent, 3);
                    }
                }
            });
        }

        mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later. finishRefresh is called as soon as loadOrders
                // returns, not from the request's callbacks.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        loadOrders();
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
                        // Load-more asks for the next page only when the active list holds at
                        // least pageSize items. With 7 items after the first page, nothing is
                        // requested and the footer just closes.
                        mRefreshLayot.finishLoadMore();
                        if (orderType == -1) {
                            if (orders.size() >= pageSize) {
                                isLoadMore = true;
                                loadOrders();
                            }
                        } else {
                            if (baseOrders.size() >= pageSize) {
                                isLoadMore = true;
                                loadOrders();
                            }
                        }
                    }
                }, 500);
            }
        });
        mRefreshLayot.setEnableLoadMore(true);
        // autoRefresh fires the refresh listener set above, so the first page loads 500 ms after
        // the views are set up.
        mRefreshLayot.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode, resultCode and data are not read; the flag alone decides. It is cleared
        // before the reload, so one result causes one refresh.
        if (needRefresh) {
            needRefresh = false;
            mRefreshLayot.autoRefresh();
        }
    }

    /**
     * isUpcoming picks the endpoint. True uses cancelOrder for the list of the tab with orderType
     * -1; false uses cancelBaseOrder for the other tabs. Status 1 means success and reloads the
     * list. Any other status shows the server's message.
     */
    private void cancelOrder(int id, boolean isUpcoming) {

        if (isUpcoming) {
            // Both branches handle the response the same way and differ only in the endpoint. On
            // failure, showNetworkError reports it and the list is left unchanged.
            RetrofitClient.getInstance().getApiService().cancelOrder(id)
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>(getActivity()) {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                            if (entity.getData().getStatus() == 1) {
                                ToastUtils.show(getActivity(), "订单已取消");
                                mRefreshLayot.autoRefresh();
                            } else {
                                ToastUtils.show(getActivity(), entity.getData().getData().toString());
                            }
                        }

                        @Override
                        protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                            showNetworkError(isNetworkError);
                        }
                    });
        } else {

            RetrofitClient.getInstance().getApiService().cancelBaseOrder(id)
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<CommonEntity>(getActivity()) {
                        @Override
                        protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                            if (entity.getData().getStatus() == 1) {
                                ToastUtils.show(getActivity(), "订单已取消");
                                mRefreshLayot.autoRefresh();
                            } else {
                                ToastUtils.show(getActivity(), entity.getData().getData().toString());
                            }
                        }

                        @Override
                        protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                            showNetworkError(isNetworkError);
                        }
                    });
        }

    }

    /**
     * A refresh empties the active list and resets page to 1. Load more raises page and appends,
     * so the list grows in pages: 10, then 20, and so on. The page counter goes up before the
     * request and back down when it fails, so the next load-more asks for that page again.
     */
    private void loadOrders() {
        // A refresh empties the list and notifies the adapter before the request is sent, so the
        // old rows disappear at once even if the request then fails.
        if (!isLoadMore) {
            if (orderType == -1) {
                orders.clear();
                orderAdapter.notifyDataSetChanged();
            } else {
                baseOrders.clear();
                baseOrderAdapter.notifyDataSetChanged();
            }
            page = 1;
        } else {
            page++;
        }

        // For example, a refresh sends page 1 with pagesize 10, and two successful load-mores
        // after it send page 2 and then page 3.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pageSize);

        if (orderType == -1) {
            RetrofitClient.getInstance().getApiService().getOrderList(map)
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<DataEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {
                            // Rows are appended after those already held; on a refresh the list
                            // was emptied above, so it ends up holding only this page.
                            List<OrderEntity> pageOrders = parseDataList(entity, OrderEntity.class);
                            for (int i = 0; i < pageOrders.size(); i++) {
                                orders.add(pageOrders.get(i));
                            }
                            // Visibility depends on the whole list, not this page, so a load-more
                            // that returns nothing keeps the list on screen.
                            if (orders != null && orders.size() > 0) {
                                mRecycleview.setVisibility(View.VISIBLE);
                                rlNone.setVisibility(View.GONE);
                            } else {
                                rlNone.setVisibility(View.VISIBLE);
                                mRecycleview.setVisibility(View.GONE);
                            }
                            orderAdapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                            // Only a load-more moved page forward, so only then is it stepped
                            // back; a failed refresh leaves page at 1.
                            if (isLoadMore) {
                                page--;
                            }
                            showNetworkError(isNetworkError);
                        }
                    });
        } else {
            // The tab type goes only to getBaseOrderList; the upcoming request carries just page
            // and pagesize.
            map.put("type", orderType);

            RetrofitClient.getInstance().getApiService().getBaseOrderList(map)
                    .compose(schedulerTransformer())
                    .subscribe(new HttpSubscriber<DataEntity>() {
                        @Override
                        protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {

                            // Only tab type 1 shows the total amount, and only when ext is
                            // positive; a load whose ext is 0 hides it again.
                            if (orderType == 1) {
                                if (entity.getData().getExt() > 0) {
                                    llAllmoney.setVisibility(View.VISIBLE);
                                    tvExt.setText("￥" + entity.getData().getExt());
                                } else {
                                    llAllmoney.setVisibility(View.GONE);
                                }
                            }

                            List<OrderBaseEntity> pageOrders = parseDataList(entity, OrderBaseEntity.class);
                            for (int i = 0; i < pageOrders.size(); i++) {
                                baseOrders.add(pageOrders.get(i));
                            }
                            if (baseOrders != null && baseOrders.size() > 0) {
                                mRecycleview.setVisibility(View.VISIBLE);
                                rlNone.setVisibility(View.GONE);
                            } else {
                                rlNone.setVisibility(View.VISIBLE);
                                mRecycleview.setVisibility(View.GONE);
                            }
                            baseOrderAdapter.notifyDataSetChanged();
                        }

                        @Override
                        protected void onException(Throwable throwable, boolean isNetworkError) throws Exception {
                            // Same rollback as in the upcoming branch, so page keeps pointing at
                            // the last page that actually loaded.
                            if (isLoadMore) {
                                page--;
                            }
                            showNetworkError(isNetworkError);
                        }
                    });
        }
    }
}
