/*
 * Pages through lotus records with pull-to-refresh and load-more, counting requests with the
 * inherited loadCount. initData wires the listeners, load helper and LotusRecordLoader before
 * initRecyclerView asks for the first page. showLotusRecords replaces rows when loadCount is 1 and
 * appends them otherwise. showError turns hasMore off, after which load-more only stops the
 * indicator until a refresh or reload.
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
import com.jalvimex.doctor.bean.LotusRecordBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.LotusRecordAdapter;
import app.base.LifecycleFragment;
import app.doctor.request.LotusRecordLoader;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Shows lotus records, counted by loadCount.
 */
public class LotusRecordFragment extends LifecycleFragment
        implements LotusRecordLoader.LotusRecordView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;

    /**
     * Only showError clears it, and onRefresh and onReload set it again; a successful page never
     * changes it.
     */
    public boolean hasMore = true;
    public LoadDataHelper loadHelper;

    public LotusRecordAdapter adapter;
    public LotusRecordLoader presenter;

    public static LotusRecordFragment newInstance() {
        return new LotusRecordFragment();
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

    public final void initRecyclerView() {
        adapter = new LotusRecordAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);

        loadData();
    }

    /**
     * Starts MyAssignDetailActivity with the item under the extra key "data"; DataBean must be
     * Serializable or Parcelable for putExtra to accept it.
     */
    public final void openDetail(AssignBean.DataBean data) {
        Intent intent = new Intent(activity, MyAssignDetailActivity.class);
        intent.putExtra("data", data);
        startActivity(intent);
    }

    /**
     * Without user info or a stored token, only the refresh indicator stops; otherwise loadCount
     * goes to the loader as the page.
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
        presenter.loadLotusRecords(loadCount, token);
    }

    /**
     * loadCount is raised before the request and is not lowered on failure; showError turns paging
     * off instead.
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
     * Error view only for the first load (loadCount 1); a failed later page leaves the shown rows
     * in place.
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
     * No size or emptiness check here: result.data is passed to the adapter as given, so paging
     * stops only through showError.
     */
    @Override
    public void showLotusRecords(LotusRecordBean result) {
        finishRefresh(refreshLayout);
        loadHelper.showContent();
        if (loadCount == 1) {
            adapter.setNewData(result.data);
        } else {
            adapter.addData(result.data);
        }
    }

    /**
     * loadHelper and presenter must be built before initRecyclerView requests the first page, and
     * the adapter must exist before initListeners.
     */
    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadHelper = new LoadDataHelper(loaddataLayout, this);
        presenter = new LotusRecordLoader(this);
        initRecyclerView();
        initListeners();
    }
}
