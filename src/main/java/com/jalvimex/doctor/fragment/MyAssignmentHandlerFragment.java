/*
 * Lists assignments page by page in a pull-to-refresh list and opens a detail screen for a tapped
 * item. initData wires the loader, the refresh layout and the load-state helper, then builds the
 * adapter and sends the first request. Results come back through showAssignList or showError. The
 * shared fields page and canLoadMore coordinate the three triggers: refresh and reload reset both
 * to page 1, and load-more advances page before requesting it.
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
import com.jalvimex.doctor.widget.LoadDataLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.adapter.AssignAdapter;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;
import app.base.LifecycleFragment;
import app.doctor.request.AssignListLoader;

public class MyAssignmentHandlerFragment extends LifecycleFragment
        implements AssignListLoader.AssignListView,
        OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.loaddataLayout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public AssignAdapter adapter;
    public AssignListLoader assignPresenter;
    /**
     * Set to false by showError; while false, load-more only stops the spinner, until a refresh or
     * reload sets it back to true.
     */
    public boolean canLoadMore = true;
    /**
     * 1-based index of the page last requested; a response for page 1 replaces the list, and
     * higher pages are appended.
     */
    public int page = 1;
    public LoadDataHelper loadStateHelper;

    public static MyAssignmentHandlerFragment newInstance() {
        return new MyAssignmentHandlerFragment();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The loader must exist before initRecycler runs, because initRecycler sends the first
        // request.
        assignPresenter = new AssignListLoader(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadStateHelper = new LoadDataHelper(loaddataLayout, this);
        initRecycler();
        // Runs after initRecycler because the adapter is created there.
        setItemClickListener();
    }

    public final void setItemClickListener() {
        adapter.setOnItemClickListener((baseAdapter, v, position) -> openDetail((AssignBean.DataBean) baseAdapter.getData().get(position)));
    }

    public final void openDetail(AssignBean.DataBean item) {
        Intent intent = new Intent(activity, MyAssignDetailActivity.class);
        // The tapped DataBean travels as the "data" extra, which putExtra only accepts for
        // Serializable or Parcelable values.
        intent.putExtra("data", item);
        startActivity(intent);
    }

    public final void initRecycler() {
        adapter = new AssignAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
        loadAssignments();
    }

    public final void loadAssignments() {
        String token = (String) new SpUtils().get("token", "");

        // Without a loaded userInfo or a stored token no request is sent, and the refresh spinner
        // is stopped so it does not stay running.
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefresh(refreshLayout);
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            finishRefresh(refreshLayout);
            return;
        }

        assignPresenter.loadAssignList(page, 2, token);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_assign_handler;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        String token = (String) new SpUtils().get("token", "");
        if (canLoadMore) {
            // Example: after pages 1 and 2 have loaded, page becomes 3 before the request, and the
            // response is appended to the list.
            page++;
            assignPresenter.loadAssignList(page, 2, token);
        } else {
            finishRefresh(this.refreshLayout);
        }
    }

    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        canLoadMore = false;
        // A failure on a later page keeps the items already shown; only a failed first page
        // replaces the list with the error view.
        if (page == 1) {
            loadStateHelper.showError("加载错误");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        canLoadMore = true;
        loadAssignments();
    }

    @Override
    public void onReload(View v, int type) {
        page = 1;
        canLoadMore = true;
        loadAssignments();
    }

    @Override
    public void showAssignList(AssignBean bean) {
        finishRefresh(refreshLayout);
        loadStateHelper.showContent();
        // Checks the same page counter that refresh, reload and load-more set before each request.
        if (page == 1) {
            adapter.setNewData(bean.data);
        } else {
            adapter.addData(bean.data);
        }
    }
}
