/*
 * Shows a paged list of reward records in a RewardAdapter, with pull-to-refresh, load-more and a
 * retry from the error view. initData wires the listeners, the LoadDataHelper and the presenter,
 * builds the list, which requests page 1 at once, and then installs the row tap handler. The
 * presenter answers each requestData through showRewardRecords or showError. pageIndex and
 * canLoadMore carry the paging state between these calls. The flow matches MyRewardGiftFragment
 * except for the adapter, the 0 passed as the request's second argument, and the tap handler.
 */
package com.jalvimex.doctor.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.MyAssignDetailActivity;
import com.jalvimex.doctor.bean.AssignBean;
import com.jalvimex.doctor.bean.RewardRecordBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.common.lib.adapter.RewardAdapter;
import app.base.LifecycleFragment;
import app.doctor.request.RewardRecordPresenter;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyRewardRewardFragment extends LifecycleFragment implements RewardRecordPresenter.RewardRecordView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    public RewardRecordPresenter presenter;
    public LoadDataHelper loadDataHelper;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    public RewardAdapter adapter;
    /**
     * Cleared by showError and set again by onRefresh and onReload. While false, load-more
     * requests nothing.
     */
    public boolean canLoadMore = true;
    /**
     * The page being requested, starting at 1. The response handlers compare it with 1 to choose
     * between replacing and appending rows.
     */
    public int pageIndex = 1;

    public void resetPageIndex() {
        pageIndex = 1;
    }

    public void incrementPageIndex() {
        pageIndex++;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_doctor;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataHelper = new LoadDataHelper(loaddataLayout, this);
        // Set before initRecycler, because initRecycler calls requestData right away.
        presenter = new RewardRecordPresenter(this);
        initRecycler();
        // Runs after initRecycler because it needs the adapter that initRecycler creates.
        initItemClick();
    }

    public final void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is cast to AssignBean.DataBean, so each item the adapter holds
                // must be of that type when tapped.
                AssignBean.DataBean bean = (AssignBean.DataBean) adapter.getData().get(position);
                openDetailActivity(bean);
            }
        });

    }

    public final void initRecycler() {
        adapter = new RewardAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(adapter);
        requestData();
    }

    public final void openDetailActivity(AssignBean.DataBean bean) {
        Intent intent = new Intent(activity, MyAssignDetailActivity.class);
        // The bean is put under the "data" key of the intent that opens MyAssignDetailActivity.
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    public final void requestData() {
        String token = (String) new SpUtils().get("token", "");
        // A missing user or token ends the request early, but the indicator is still finished.
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefresh(refreshLayout);
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            finishRefresh(refreshLayout);
            return;
        }
        // 0 here, where the gift list passes 1 to the same call.
        presenter.loadRewardRecords(pageIndex, 0, token);
    }

    @Override
    public void onReload(View v, int state) {
        resetPageIndex();
        canLoadMore = true;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (canLoadMore) {
            // Example: after page 1, pageIndex becomes 2 and page 2 is requested, so its rows are
            // appended.
            incrementPageIndex();
            requestData();
        } else {
            // After an error, load-more only finishes the layout until a refresh or reload allows
            // paging again.
            finishRefresh(this.refreshLayout);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        resetPageIndex();
        canLoadMore = true;
        requestData();
    }


    @Override
    public void showRewardRecords(RewardRecordBean data) {
        finishRefresh(refreshLayout);
        loadDataHelper.showContent();
        // The first page replaces the rows and later pages are appended, chosen by pageIndex at
        // response time.
        if (pageIndex == 1) {
            // Replaces all rows, so a refresh drops the earlier pages.
            adapter.setNewData(data.data.recordList);
        } else {
            adapter.addData(data.data.recordList);
        }
    }

    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        canLoadMore = false;
        // A failed first page shows the error view with its retry. A failed later page leaves the
        // current rows.
        if (pageIndex == 1) {
            loadDataHelper.showError("加载错误");
        }
    }
}
