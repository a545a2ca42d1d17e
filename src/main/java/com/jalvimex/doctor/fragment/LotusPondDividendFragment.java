/*
 * Pages through dividend records with pull-to-refresh and load-more, using the inherited loadCount
 * as the page counter. initData wires the listeners, load helper and DividendRecordLoader, then
 * initRecyclerView makes the first request through loadData. The loader answers through
 * showDividendRecords or showError. An empty result, a page of fewer than 10 records or any error
 * turns hasMore off. After that, load-more only stops the indicator until the next refresh or
 * reload.
 */
package com.jalvimex.doctor.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.MyAssignDetailActivity;
import com.jalvimex.doctor.bean.AssignBean;
import com.jalvimex.doctor.bean.DividendRecordBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.DividendRecordAdapter;
import app.base.LifecycleFragment;
import app.doctor.request.DividendRecordLoader;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Shows dividend records in pages of up to 10, counted by loadCount.
 */
public class LotusPondDividendFragment extends LifecycleFragment implements DividendRecordLoader.DividendRecordView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;

    /**
     * Cleared by an empty or short page and by any error; set again by onRefresh and onReload.
     */
    public boolean hasMore = true;
    public LoadDataHelper loadHelper;

    public DividendRecordAdapter adapter;
    public DividendRecordLoader presenter;

    public static LotusPondDividendFragment newInstance() {
        return new LotusPondDividendFragment();
    }

    public final void initListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Record rows are not AssignBean rows and have no detail screen: a tap opens nothing.
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.rv_list_withtitle_layout;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    /**
     * Sends the first request, as the other lists do.
     */
    public final void initRecyclerView() {
        adapter = new DividendRecordAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
        loadData();
    }

    /**
     * Starts MyAssignDetailActivity with the item under the extra key "data". putExtra accepts it
     * only because DataBean is Serializable or Parcelable.
     */
    public final void openDetail(AssignBean.DataBean data) {
        Intent intent = new Intent(activity, MyAssignDetailActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * Without user info or a stored token, only the refresh indicator stops; otherwise loadCount
     * is sent as the page.
     */
    public final void loadData() {
        SpUtils spUtils = new SpUtils();
        String token = (String) spUtils.get("token", "");
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefresh(refreshLayout);
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            finishRefresh(refreshLayout);
            return;
        }
        presenter.loadDividendRecords(loadCount, token);
    }

    /**
     * loadCount is raised before the request, and a failure does not lower it. showError then
     * turns hasMore off, so no further page is asked for until a refresh.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            incrementLoadCount();
            loadData();
        } else {
            finishRefresh(this.refreshLayout);
        }
    }

    /**
     * Shows the error view only when loadCount is 1. A failed later page keeps the rows already
     * shown.
     */
    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        hasMore = false;
        if (loadCount == 1) {
            loadHelper.showError("加载错误");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        resetLoadCount();
        hasMore = true;
        loadData();
    }

    @Override
    public void onReload(View view, int errorCode) {
        resetLoadCount();
        hasMore = true;
        loadData();
    }

    /**
     * Example: if the first load returns 10 records, they replace the rows and hasMore stays true.
     * If the second load returns 4, they are appended and hasMore turns false.
     */
    @Override
    public void showDividendRecords(DividendRecordBean result) {
        finishRefresh(refreshLayout);
        loadHelper.showContent();
        // An empty result or empty data list ends paging without touching the rows already shown.
        if (EmptyUtils.isEmpty(result)) {
            hasMore = false;
            return;
        }
        if (EmptyUtils.isEmpty(result.data)) {
            hasMore = false;
            return;
        }
        if (result.data.size() <= 0) {
            hasMore = false;
            return;
        }
        // A short page is the last one, but its records are still shown
        if (result.data.size() < 10) {
            hasMore = false;
        }
        if (loadCount == 1) {
            adapter.setNewData(result.data);
        } else {
            adapter.addData(result.data);
        }
    }

    /**
     * loadHelper and presenter must exist before initRecyclerView's first request, and the adapter
     * must exist before initListeners.
     */
    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadHelper = new LoadDataHelper(loaddataLayout, this);
        presenter = new DividendRecordLoader(this);
        initRecyclerView();
        initListeners();
    }
}
