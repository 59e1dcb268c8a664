/*
 * Lists the user's invoice templates page by page, with pull-to-refresh and load-more, and lets
 * the user delete, edit or add a template. When started with any extras, it also acts as a picker:
 * tapping a row copies that template's fields into the launching intent, sets result code 1 and
 * finishes. The refresh and load-more listeners and loadTemplates share invoiceTemplates,
 * pageIndex and isLoadMore. A refresh restarts at page 1, while load-more moves to the next page.
 * Other screens can set the static needRefresh flag to force a reload on the next onResume.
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
import com.qualaro.rentcar.adapter.InvoiceTemplateAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.base.adapter.OnItemClickListener;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;
import com.qualaro.rentcar.entity.InvoiceTemplateBean;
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

public class InvoiceTemplateActivity extends BaseActivity {


	@BindView(R.id.refresh_layot)
	SmartRefreshLayout mRefreshLayot;
	@BindView(R.id.recycleview)
	RecyclerView mRecycleview;
	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.rl_none)
	RelativeLayout rlNone;

	private InvoiceTemplateAdapter adapter;
	/**
	 * The adapter is built on this same list, so rows are added or cleared here and then announced
	 * with notifyDataSetChanged.
	 */
	private List<InvoiceTemplateBean> invoiceTemplates;
	/**
	 * The intent that started this activity, reused to carry the picked template back as the
	 * result.
	 */
	private Intent resultIntent;
	private boolean fromResult = false;

	/**
	 * Pages are 1-based; a refresh resets this to 1 and each load-more increments it before the
	 * request.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	private boolean isLoadMore = false;
	public static Boolean needRefresh = false; //为 true 时在 onResume 中重新加载列表

	@Override
	public int getLayoutId() {
		return R.layout.user_invoicetemplate_layout;
	}

	@Override
	public void initViews() {
		tvTitle.setText("发票模版");
	}

	@Override
	public void initEvents() {
		// Any extras at all switch on picker mode; their contents are not read.
		if (getIntent().getExtras() != null){
			resultIntent = getIntent();
			fromResult = true;
		}
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecycleview.setLayoutManager(layoutManager);
		invoiceTemplates = new ArrayList<InvoiceTemplateBean>();
		adapter = new InvoiceTemplateAdapter(this, invoiceTemplates, R.layout.layout_item_invoucetemplate);
		mRecycleview.setAdapter(adapter);

		if (fromResult){
			adapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// These four extras are set for every template type; the taxpayer and bank
					// extras below are added only for type 2.
					resultIntent.putExtra("type", invoiceTemplates.get(position).getType());
					resultIntent.putExtra("id", invoiceTemplates.get(position).getId());
					resultIntent.putExtra("Title", invoiceTemplates.get(position).getTitle());
					resultIntent.putExtra("License_code", invoiceTemplates.get(position).getLicense_code());
					
					if (invoiceTemplates.get(position).getType() == 2){
						resultIntent.putExtra("Taxpayer_address", invoiceTemplates.get(position).getTaxpayer_address());
						resultIntent.putExtra("Taxpayer_mobile", invoiceTemplates.get(position).getTaxpayer_mobile());
						// The bank name and account are joined with no separator; for example, "B"
						// and "123" give "B123".
						resultIntent.putExtra("Bank", invoiceTemplates.get(position).getBank_name() + invoiceTemplates.get(position).getBank_account());
					}
					// Result code 1 equals Activity.RESULT_FIRST_USER, so the caller must check
					// for 1 rather than RESULT_OK.
					setResult(1, resultIntent);
					finish();
				}
			});
		}
		adapter.setListener(new InvoiceTemplateAdapter.InvoiceActionListener() {
			@Override
			public void onDelete(final Integer id) {
				// The delete request is sent only after the user confirms in the dialog.
				new ConfirmDialog(InvoiceTemplateActivity.this, "是否确认删除?"){
					@Override
					public void onConfirm() {
							deleteInvoiceTemplate(id);
					}
				}.show();
			}

			@Override
			public void onEdit(Integer id) {
				openEditPage(id);
			}
		});
		mRefreshLayot.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
		mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// After a 500 ms delay, the list reloads from page 1; finishRefresh runs as soon
				// as the request starts, so the header closes before the data arrives.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						isLoadMore = false;
						loadTemplates();
						mRefreshLayot.finishRefresh();//结束刷新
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
						mRefreshLayot.finishLoadMore();//结束加载更多
						// For example, with pageSize 10, 13 rows already loaded lead to a request
						// for the next page, while 7 rows lead to no request.
						if (invoiceTemplates.size() >= pageSize){ //已加载数量不少于每页数量时才加载下一页
							isLoadMore = true;
							loadTemplates();
						}
					}
				}, 500);
			}
		});
		mRefreshLayot.setEnableLoadMore(true);
		// autoRefresh triggers the refresh listener above, which makes the first page request.
		mRefreshLayot.autoRefresh();		//自动刷新
	}

	private void deleteInvoiceTemplate(int id) {
		RetrofitClient.getInstance().getApiService()
				.deleteInvoiceTemplate(id)
				.compose(schedulerTransformer())
				.subscribe(new HttpSubscriber<CommonEntity>() {
					@Override
					protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
						// Data status 1 means the server removed the template; the list then
						// reloads from page 1.
						if (entity.getData().getStatus() == 1){
							ToastUtils.showToast(InvoiceTemplateActivity.this, "删除成功");
							mRefreshLayot.autoRefresh();
						}else {
							ToastUtils.showToast(InvoiceTemplateActivity.this, "删除失败！");
						}
					}

					@Override
					protected void onException(Throwable e, boolean isNetworkError) throws Exception {
						showNetworkError(isNetworkError);
					}
				});
	}

	private void loadTemplates() {
		// A refresh empties the list and notifies the adapter before the request, so the old rows
		// vanish right away.
		if (!isLoadMore){
			invoiceTemplates.clear();
			adapter.notifyDataSetChanged();
			pageIndex = 1;
		}else {
			pageIndex++;
		}

		Map<String, Object> params = new HashMap<>();
		params.put("page", pageIndex);
		params.put("pagesize", pageSize);
		RetrofitClient.getInstance().getApiService()
				.getInvoiceTemplateList(params)
				.compose(schedulerTransformer())
				.subscribe(new HttpSubscriber<DataEntity>() {
					@Override
					protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {
						// New rows are appended, so a load-more adds to the pages already shown.
						List<InvoiceTemplateBean> temps = parseDataList(entity, InvoiceTemplateBean.class);
						for (int i=0; i < temps.size(); i++){
							invoiceTemplates.add(temps.get(i));
						}
						// The empty-state view shows only when the list ends up with no rows;
						// otherwise the list shows.
						if (invoiceTemplates != null && invoiceTemplates.size() > 0){
							mRecycleview.setVisibility(View.VISIBLE);
							rlNone.setVisibility(View.GONE);
						}else {
							rlNone.setVisibility(View.VISIBLE);
							mRecycleview.setVisibility(View.GONE);
						}
						adapter.notifyDataSetChanged();
					}

					@Override
					protected void onException(Throwable e, boolean isNetworkError) throws Exception {
						// A failed page is asked for again by the next load-more.
						if (isLoadMore){
							pageIndex--;
						}
						ToastUtils.showToast(InvoiceTemplateActivity.this, "服务器异常！");
					}
				});
	}

	@OnClick({R.id.ll_back, R.id.tv_add})
	public void onclick(View view) {
		switch (view.getId()) {
			case R.id.ll_back:
				finish();
				break;
			case R.id.tv_add:
				openEditPage(0);
				break;
		}
	}

	private void openEditPage(int invoice_id) {
		Bundle bundle = new Bundle();
		// Id 0 means a new template and sends type 1; any other id sends type 2 with that id for
		// editing.
		if (invoice_id != 0){
			bundle.putInt("type", 2);
			bundle.putInt("id", invoice_id);
		}else {
			bundle.putInt("type", 1);
		}
		launch(InvoiceTemplateEditActivity.class, bundle, false, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset before reloading, so one request to refresh causes only one reload.
		if (needRefresh){
			needRefresh = false;
			mRefreshLayot.autoRefresh();
		}
	}
}
