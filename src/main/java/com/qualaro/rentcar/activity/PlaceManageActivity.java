/*
 * Shows the user's saved addresses for the current city as a paged list with pull-to-refresh and
 * load-more, with a home slot and a company slot kept at the top. initEvents builds the list and
 * adapter and starts a refresh. Refresh and load-more both go through loadPlaces: it uses
 * loadingMore to choose between restarting at page 1 and asking for the next page, and its
 * callback fills the shared places list that the adapter shows. A delete, or a return with
 * needsRefresh set, comes back here through autoRefresh.
 */
package com.qualaro.rentcar.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.PlaceManageAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.net.RetrofitClient;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CarPlaceBean;
import com.qualaro.rentcar.entity.CommonEntity;
import com.qualaro.rentcar.entity.DataEntity;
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

/**
 * Description: 常用地址管理
 */
public class PlaceManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.refresh_layot)
    SmartRefreshLayout mRefreshLayot;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;

    /**
     * The adapter and this activity share one List instance, so every change to places is followed
     * by notifyDataSetChanged.
     */
    private PlaceManageAdapter adapter;
    private List<CarPlaceBean> places;

    /**
     * page is the last page asked for. pageSize is sent as pagesize and is also the row count
     * places must reach before load-more fetches anything.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * True while the next load should append the following page instead of restarting at page 1;
     * only the refresh listener sets it back to false.
     */
    private boolean loadingMore = false;
    /**
     * Public static, so it can be set without a reference to this activity; onResume consumes it.
     */
    public static boolean needsRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.user_placemanage_layout;
    }

    @Override
    public void initViews() {
        tvTitle.setText("常用地址管理");
        tvBtn.setText("新增");
    }

    @Override
    public void initEvents() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);

        mRecycleview.setLayoutManager(mLayoutManager);

        places = new ArrayList<>();

        adapter = new PlaceManageAdapter(this, places, R.layout.layout_placemanage_item);

        adapter.setListener(new PlaceManageAdapter.OnPlaceActionListener() {
            @Override
            public void onDelete(Integer id) {
                deleteCarPlace(id);
            }

            @Override
            public void onItemClick(Integer position) {
                Bundle bundle = new Bundle();
                // Rows 0 and 1 are the home and company slots. A slot still holding its
                // placeholder has id 0 and opens the editor with type 1. A filled slot passes its
                // id with type 2. Both slots send isclick false, while every other row passes its
                // id with type 2 and isclick true.
                if (position < 2) {
                    bundle.putBoolean("isclick", false);
                    bundle.putInt("position", position);
                    if (places.get(position).getId() == 0) {
                        bundle.putInt("type", 1);
                    } else {
                        bundle.putInt("type", 2);
                        bundle.putInt("id", places.get(position).getId());
                    }
                } else {
                    bundle.putInt("id", places.get(position).getId());
                    bundle.putInt("type", 2);
                    bundle.putBoolean("isclick", true);
                }
                openPage(AddCarPlaceActivity.class, bundle);
            }
        });

        mRecycleview.setAdapter(adapter);

        loadPlaces();

        mRefreshLayot.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 500 ms later on the Handler's thread. finishRefresh is called
                // right after loadPlaces sends the request, so the header stops before the
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = false;
                        loadPlaces();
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
                        // places also counts the two slots. With pageSize 10, a first page of 8
                        // server rows with no home or company entry gives 10 rows and allows
                        // load-more, while 7 rows give 9 and block it.
                        if (places.size() >= pageSize) {
                            loadingMore = true;
                            loadPlaces();
                        }

                    }
                }, 500);
            }
        });

        mRefreshLayot.setEnableLoadMore(true);
        // autoRefresh shows the header and runs the refresh listener, which means a page-1 reload
        // after 500 ms.
        mRefreshLayot.autoRefresh();
    }

    private void deleteCarPlace(int id){
        RetrofitClient.getInstance().getApiService()
                .deleteMapAddress(id)
                .compose(this.schedulerTransformer())
                .subscribe(new HttpSubscriber<CommonEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<CommonEntity> entity) throws Exception {
                        // Only status 1 counts as a delete. The refresh then rebuilds the list
                        // from page 1, and CarPlaceActivity's static flag is set to mark its list
                        // for reloading.
                        if(entity.getData().getStatus() == 1) {
                            ToastUtils.showToast(PlaceManageActivity.this, "删除成功");
                            CarPlaceActivity.needReloadList = true;
                            mRefreshLayot.autoRefresh(); //刷新
                        }else{
                            ToastUtils.showToast(PlaceManageActivity.this, "删除失败！");
                        }

                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        ToastUtils.showToast(PlaceManageActivity.this, "失败！");
                    }
                });
    }
    private void loadPlaces() {
        // On a fresh load the list is emptied and shown empty before the request is sent. The
        // response handler clears it again and adds the two slots, so rows reappear only once the
        // reply arrives.
        if(!loadingMore) {
            places.clear();
            adapter.notifyDataSetChanged();
            page = 1; //加载第一页
        } else {
            page++;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pagesize", pageSize);
        // CarPlaceActivity.currentCity must already be set, or getId() throws a
        // NullPointerException before any request is sent.
        params.put("city_id", CarPlaceActivity.currentCity.getId());

        RetrofitClient.getInstance().getApiService()
                .getMapAddressList(params)
                .compose(this.schedulerTransformer())
                .subscribe(new HttpSubscriber<DataEntity>() {
                    @Override
                    protected void onSuccess(BaseEntity<DataEntity> entity) throws Exception {

                        // The first page rebuilds the list from the two placeholders; later pages
                        // are appended to the rows already loaded.
                        if (page == 1) {
                            places.clear();
                            places.add(new CarPlaceBean(0,"address_0.png","家","设置家的地址"));
                            places.add(new CarPlaceBean(0,"address_1.png","公司","设置公司的地址"));
                        }

                        // Because set() is used for type 2 and 3 rows on any page, those entries
                        // stay in the top two positions instead of being appended.
                        List<CarPlaceBean> placeList = parseDataList(entity, CarPlaceBean.class);
                        //type 2 替换家的占位项，type 3 替换公司的占位项
                        for(int i=0;i<placeList.size();i++){
                            if(placeList.get(i).getType() == 2){
                                places.set(0,placeList.get(i));
                            }
                            else if(placeList.get(i).getType() == 3){
                                places.set(1,placeList.get(i));
                            }
                            else
                                places.add(placeList.get(i));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void onException(Throwable e, boolean isNetworkError) throws Exception {
                        // A failed page is asked for again by the next load-more.
                        if (loadingMore) {
                            page--;
                        }
                        showNetworkError(isNetworkError);
                    }
                });
    }

    @OnClick({R.id.ll_back, R.id.tv_btn})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_btn:
                Bundle bundle = new Bundle();
                bundle.putInt("type",1);
                bundle.putBoolean("isclick",true);
                openPage(AddCarPlaceActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared before refreshing, so one reload request causes one refresh even if
        // onResume runs again.
        if (needsRefresh) {
            needsRefresh = false;
            mRefreshLayot.autoRefresh();
        }
    }
}
