/*
 * Lists the user's comments in a paged RecyclerView inside a SmartRefreshLayout, and shows an
 * empty-state view when nothing comes back. Pull-down and pull-up both wait 500 ms, set
 * loadingMore and call loadComments. loadComments either resets to page 1 or moves to the next
 * page, then appends the server's CommentBean list to comments. The adapter holds that same list
 * object, so every change is followed by notifyDataSetChanged. initEvents ends with autoRefresh,
 * which starts the first load.
 */
package com.qualaro.rentcar.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualaro.rentcar.R;
import com.qualaro.rentcar.adapter.CommentAdapter;
import com.qualaro.rentcar.base.BaseActivity;
import com.qualaro.rentcar.entity.BaseEntity;
import com.qualaro.rentcar.entity.CommentBean;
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

public class MyCommentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;
    @BindView(R.id.refresh_layot)
    SmartRefreshLayout mRefreshLayot;
    @BindView(R.id.rl_none)
    RelativeLayout rlNone;
    private List<CommentBean> comments;
    private CommentAdapter adapter;
    /**
     * The page number last requested. It starts at 1 and drops back by one when a load-more
     * request fails.
     */
    private int page = 1;
    /**
     * Sent to the server as pagesize, and also used as the threshold that allows load-more.
     */
    private int pageSize = 10;
    /**
     * Decides whether loadComments resets (false) or appends the next page (true), and whether a
     * failure rolls page back.
     */
    private boolean loadingMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.user_mycomment_layout;
    }

    @Override
    public void initViews() {
        tvTitle.setText("我的评论");
    }

    @Override
    public void initEvents() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleview.setLayoutManager(manager);
        comments = new ArrayList<>();
        // The adapter is given this list itself, so anything added to comments shows up after a
        // notify.
        adapter = new CommentAdapter(this, comments, R.layout.layout_item_comment);
        mRecycleview.setAdapter(adapter);
        mRefreshLayot.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(true));
        //下拉刷新
        mRefreshLayot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingMore = false;
                        loadComments();
                        mRefreshLayot.finishRefresh();
                    }
                }, 500);
            }
        });
        //上拉加载
        mRefreshLayot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayot.finishLoadMore();
                        // Load-more asks the server only when the list holds at least one page's
                        // worth. With 7 comments nothing is requested; with 10, page 2 is
                        // requested. The check uses the total, so 15 comments after two pages
                        // still requests page 3.
                        if (comments.size() >= pageSize) {
                            loadingMore = true;
                            loadComments();
                        }
                    }
                }, 500);
            }
        });
        mRefreshLayot.setEnableLoadMore(true);
        mRefreshLayot.autoRefresh();
    }

    private void loadComments() {
        if (!loadingMore) {
            // The list is emptied before the request, so it stays empty until a response arrives;
            // the adapter is told at once.
            comments.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        } else {
            // Example: after a refresh page is 1, so the first load-more requests page 2.
            page++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pagesize", pageSize);
        RetrofitClient.getInstance().getApiService().getCommentList(map).compose(schedulerTransformer()).subscribe(new HttpSubscriber<DataEntity>() {
            @Override
            protected void onSuccess(BaseEntity<DataEntity> baseEntity) throws Exception {
                List<CommentBean> commentBeans = parseDataList(baseEntity, CommentBean.class);
                for (int i = 0; i < commentBeans.size(); i++) {
                    comments.add(commentBeans.get(i));
                }
                // An empty result on a refresh shows rl_none and hides the list. An empty
                // load-more result keeps the earlier comments visible, since the list still holds
                // them.
                if (comments != null && comments.size() > 0) {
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

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
