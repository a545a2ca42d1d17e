/*
 * Shows a paged list of reward records in a GiftAdapter, with pull-to-refresh, load-more and a
 * retry action on the error view. initData wires the refresh layout, the LoadDataHelper and the
 * presenter, then initRecycler builds the list and sends the request for page 1. requestData asks
 * the presenter for page pageIndex, and the presenter answers through showRewardRecords or
 * showError. pageIndex and canLoadMore hold the paging state. Refresh and reload set them back to
 * 1 and true, load-more moves to the next page, and an error stops further paging.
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

import app.common.lib.adapter.GiftAdapter;
import app.base.LifecycleFragment;
import app.doctor.request.RewardRecordPresenter;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MyRewardGiftFragment extends LifecycleFragment implements RewardRecordPresenter.RewardRecordView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    public RewardRecordPresenter presenter;
    public LoadDataHelper loadDataHelper;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    public GiftAdapter adapter;
    /**
     * True while load-more may ask for the next page. Only showError sets it false.
     */
    public boolean canLoadMore = true;
    /**
     * The page the next or pending request asks for, starting at 1. showRewardRecords and
     * showError read it to tell the first page from later ones.
     */
    public int pageIndex = 1;

    public void resetPageIndex() {
        pageIndex = 1;
    }

    public void incrementPageIndex() {
        pageIndex++;
    }

    public static MyRewardGiftFragment newInstance() {
        return new MyRewardGiftFragment();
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
        // The fragment itself handles both pull-to-refresh and load-more events.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The helper switches loaddataLayout between its content and error states. Passing this
        // makes onReload the retry action.
        loadDataHelper = new LoadDataHelper(loaddataLayout, this);
        // Must be set before initRecycler, because initRecycler calls requestData, which uses the
        // presenter at once.
        presenter = new RewardRecordPresenter(this);
        initRecycler();
        // No initItemClick: its listener casts gift rows (RecordListBean) to AssignBean and would throw.
    }

    public final void initItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AssignBean.DataBean bean = (AssignBean.DataBean) adapter.getData().get(position);
                openDetailActivity(bean);
            }
        });

    }

    public final void initRecycler() {
        adapter = new GiftAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(adapter);
        // Page 1 is requested as soon as the list exists, with pageIndex still 1, so its rows
        // replace the empty adapter.
        requestData();
    }

    public final void openDetailActivity(AssignBean.DataBean bean) {
        Intent intent = new Intent(activity, MyAssignDetailActivity.class);
        intent.putExtra("data", bean);
        startActivity(intent);
    }

    public final void requestData() {
        // The token is read from SpUtils with an empty default, so a missing key counts as empty
        // below.
        String token = (String) new SpUtils().get("token", "");
        // With no user info or no token no request goes out, but the refresh layout is still
        // finished so its indicator does not stay up.
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefresh(refreshLayout);
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            finishRefresh(refreshLayout);
            return;
        }
        // The gift list passes 1 as the second argument, where MyRewardRewardFragment passes 0 in
        // the same call.
        presenter.loadRewardRecords(pageIndex, 1, token);
    }

    @Override
    public void onReload(View v, int state) {
        // Same reset as onRefresh, so a retry from the error view starts again at page 1 with
        // paging allowed.
        resetPageIndex();
        canLoadMore = true;
        requestData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // canLoadMore is cleared by showError. Until a refresh or reload sets it again,
        // load-more only finishes the layout.
        if (canLoadMore) {
            // Example: with page 1 shown, pageIndex becomes 2 and requests page 2. Its answer is
            // then appended in showRewardRecords.
            incrementPageIndex();
            requestData();
        } else {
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
        // Finishes the refresh or load-more indicator first, whether the rows are then replaced or
        // appended.
        finishRefresh(refreshLayout);

        loadDataHelper.showContent();
        // Page 1 replaces the rows and later pages are appended. pageIndex must already hold the
        // requested page when the response arrives.
        if (pageIndex == 1) {
            adapter.setNewData(data.data.recordList);
        } else {
            adapter.addData(data.data.recordList);
        }
    }

    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        canLoadMore = false;
        // Only a failed first page swaps the list for the error view. A failed later page keeps
        // the rows already shown.
        if (pageIndex == 1) {
            loadDataHelper.showError("加载错误");
        }
    }
}
