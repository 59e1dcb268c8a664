/*
 * Lets the user pick orders to invoice from a paged, pull-to-refresh list, keeps a running count
 * and amount of the picked orders, and hands the choice back to the hosting activity. Row taps
 * toggle one order and recount; the all-select row flips every order. Both update selectedCount,
 * selectedMoney, allSelected and their labels. loadOrders fills the shared orders list for refresh
 * and load-more, and a refresh clears the totals because it empties the list. The type row picks
 * one of two content labels. Commit puts the selected ids, the label and the amount on the
 * activity's intent, sets result 1 and finishes the activity.
 */
package com.qualaro.rentcar.fragment.user;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.dialog.SelectableStringAdapter;
import com.qualaro.rentcar.adapter.OrderSelectAdapter;
import com.qualaro.rentcar.base.BaseFragment;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.entity.OrderBaseEntity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.net.callback.HttpSubscriber;
import com.qualaro.rentcar.utils.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenInvoiceItemLFragment extends BaseFragment {
    /**
     * The hosting activity's own intent, reused as the result intent. It is set only when that
     * intent carries extras, and commit writes into it.
     */
    private Intent intent;
    @BindView(R.id.icon_down)
    TextView iconDown;
    @BindView(R.id.icon_allseleted)
    TextView iconAllseleted;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layot)
    SmartRefreshLayout mRefreshLayot;
    @BindView(R.id.tv_name)
    TextView tvName;
    private OrderSelectAdapter adapter;
    private List<OrderBaseEntity> orders;
    /**
     * The two content labels offered by the type dialog, filled in initEvents.
     */
    private List<String> typeNames = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private boolean loadingMore = false;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Other classes set this to request a reload. onResume clears it and reloads once.
     */
    public static boolean needRefresh = false;
    /**
     * True when every listed order is selected; it decides which way the all-select row toggles.
     */
    private boolean allSelected = false;
    private int selectedCount =0;
    /**
     * Sum of real money minus already-invoiced money over the selected orders, i.e. the amount
     * still to invoice.
     */
    private Double selectedMoney = 0.00;


    @Override
    protected int getLayoutId() {
        return R.layout.openinvoice_left_fragment_item;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
        if(getActivity().getIntent().getExtras()!=null){
            intent = getActivity().getIntent();
        }

        typeNames.add("租车费");
        typeNames.add("租车服务费");

        // Both icon text views draw their text in this font, loaded from the assets folder.
        Typeface iconfont = Typeface.createFromAsset(getActivity().getAssets(), "iconfont2.ttf");
        iconDown.setTypeface(iconfont);
        iconAllseleted.setTypeface(iconfont);

        LinearLayoutManager mllm = new LinearLayoutManager(getActivity());
        mRecycleview.setLayoutManager(mllm);
        orders = new ArrayList<>();
        adapter = new OrderSelectAdapter(getActivity(), orders, R.layout.open_invoice_item_layout);
        mRecycleview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Flips the tapped order, then recounts over the whole list instead of adjusting
                // by one, so the totals always match the flags.
                if (orders.get(position).is_seleted){
                    orders.get(position).is_seleted = false;
                }else {
                    orders.get(position).is_seleted = true;
                }
                selectedCount =0;
                selectedMoney = 0.00;
                if (orders != null) {
                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).is_seleted) {
                            selectedCount++;
                            // Each selected order adds the amount it still has to invoice. For
                            // example, real 100 with 30 invoiced adds 70, and real 50 with nothing
                            // invoiced adds 50, giving 120.0.
                            selectedMoney +=  orders.get(i).getReal_money() - orders.get(i).getInvoice_money();
                        }
                    }
                }
                tvCount.setText("" + selectedCount);
                tvMoney.setText("" + String.valueOf(selectedMoney));
                adapter.notifyDataSetChanged();
                // All-select shows on only when every listed order is picked. With 3 orders and 2
                // picked, it shows off.
                if (selectedCount == orders.size()){
                    allSelected = true;
                    iconAllseleted.setText(R.string.icon_all_on);
                }else {
                    allSelected = false;
                    iconAllseleted.setText(R.string.icon_all_off);
                }

            }
        });
        mRefreshLayot.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(true));
        mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Totals and the all-select state are reset here because loadOrders is
                        // about to empty the list, which drops every selection.
                        selectedCount =0;
                        selectedMoney = 0.00;
                        tvCount.setText("" + selectedCount);
                        tvMoney.setText("" + String.valueOf(selectedMoney));
                        allSelected = false;
                        iconAllseleted.setText(R.string.icon_all_off);
                        loadingMore = false;
                        loadOrders();
                        mRefreshLayot.finishRefresh();
                    }
                }, 500);

            }
        });
        mRefreshLayot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Waits one second before checking. A further page is fetched only when at least
                // pageSize orders are already listed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayot.finishLoadMore();
                        if (orders.size() >= pageSize) {
                            loadingMore = true;
                            loadOrders();
                        }

                    }
                }, 1000);
            }
        });

        mRefreshLayot.setEnableLoadMore(true);
        mRefreshLayot.autoRefresh();
    }

    /**
     * For a refresh it clears and redraws the list and starts over at page 1; for load-more it
     * moves to the next page. The request carries only page and pagesize, with no type.
     */
    private void loadOrders() {
        if (!loadingMore) {
            //下拉刷新
            orders.clear();
            adapter.notifyDataSetChanged();
            page = 1;

        } else {
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pageSize);

        RetrofitClient.getInstance().getApiService().getInvoiceOrders(map)
                .compose(schedulerTransformer())
                .subscribe(new HttpSubscriber<DataEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {

                        // Orders in a reply are appended after the current ones, so selections on
                        // earlier pages are kept during load-more.
                        List<OrderBaseEntity> orderList = parseDataList(entity, OrderBaseEntity.class);
                        for (int i = 0; i < orderList.size(); i++) {
                            orders.add(orderList.get(i));
                        }
                        // Orders of a new page come unselected, so all-select no longer holds.
                        if (orderList.size() > 0) {
                            allSelected = false;
                            iconAllseleted.setText(R.string.icon_all_off);
                        }

                        if (orders.size() > 0) {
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

    /**
     * Handles three views: the type row, the commit button and the all-select row.
     */
    @OnClick({R.id.ll_type, R.id.tv_commit, R.id.ll_allseleted})
    public void onViewClicked(View view) {
        Dialog mDialog;
        switch (view.getId()) {
            case R.id.ll_type:
                // The dialog lists the two labels and is given the current label text. On a pick
                // it writes that label into tvName and closes.
                SelectableStringAdapter typeAdapter = new SelectableStringAdapter(getActivity(), typeNames, tvName.getText().toString());
                mDialog = new AlertDialog.Builder(getActivity()).setSingleChoiceItems(typeAdapter, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tvName.setText(typeNames.get(which));
                        dialog.dismiss();
                    }
                }).create();
                mDialog.show();
                break;
            case R.id.tv_commit:
                // Commit needs at least one selected order and a positive amount. No selection and
                // a zero amount each get their own toast.
                if (selectedCount==0){
                    ToastUtils.show(getActivity(), "请选择行程！");
                }else if (selectedMoney > 0) {//开票金额大于0
                    intent.putExtra("type", 1);
                    String selectitems = "";
                    // Builds a comma list of the selected ids, e.g. ids 7 and 9 give 7,9, with the
                    // trailing comma cut off by the substring below. Because selectedCount is
                    // above 0 here, at least one id is added, so the string is never empty at that
                    // point.
                    for (int i = 0; i < orders.size(); i++) {
                        if (orders.get(i).is_seleted){
                            selectitems += orders.get(i).getId()+",";
                        }
                    }
                    intent.putExtra("oids", selectitems.substring(0,selectitems.length()-1));
                    intent.putExtra("content", tvName.getText().toString());
                    intent.putExtra("money", selectedMoney);
                    // The caller receives result code 1 with the type, oids, content and money
                    // extras; the activity then finishes.
                    getActivity().setResult(1, intent);
                    getActivity().finish();
                } else {
                    ToastUtils.show(getActivity(), "开票金额不能为0！");
                }

                break;
            case R.id.ll_allseleted:

                // Turning all-select off clears every flag and zeroes the totals. Turning it on
                // sets every flag and sums each order's remaining amount, using the same formula
                // as a row tap.
                if (allSelected) {
                    allSelected = false;
                    iconAllseleted.setText(R.string.icon_all_off);
                    selectedCount = 0;
                    selectedMoney = 0.00;
                    if (orders != null) {
                        for (int i = 0; i < orders.size(); i++) {
                            orders.get(i).is_seleted = false;
                        }
                    }
                    tvCount.setText("" + selectedCount);
                    tvMoney.setText("" + selectedMoney);
                    adapter.notifyDataSetChanged();
                } else {
                    allSelected = true;
                    iconAllseleted.setText(R.string.icon_all_on);
                    selectedCount = 0 ;
                    selectedMoney = 0.00;
                    if (orders != null) {
                        for (int i = 0; i < orders.size(); i++) {
                            orders.get(i).is_seleted = true;
                            selectedCount ++;
                            selectedMoney += orders.get(i).getReal_money() - orders.get(i).getInvoice_money();
                        }
                    }
                    tvCount.setText("" + selectedCount);
                    tvMoney.setText("" + selectedMoney);
                    adapter.notifyDataSetChanged();
                }
                break;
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
