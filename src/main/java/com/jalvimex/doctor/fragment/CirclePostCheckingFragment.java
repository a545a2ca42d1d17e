/*
 * Lists circle posts fetched with 1 as the loader's second argument, with pull-to-refresh,
 * load-more and a delete action on each row. initData wires the refresh listener, load helper and
 * CircleListLoader, and initRecyclerView then sends the request for page 1. Results arrive in
 * onCircleListLoaded, which replaces rows on page 1 and appends them otherwise. Failures arrive in
 * onCircleLoadError. Deleting goes straight to the loader's noOpAction with the item id, token and
 * row position, without any confirmation.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.CircleInfoAdapter;
import app.base.LifecycleFragment;
import app.doctor.request.CircleListLoader;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CirclePostCheckingFragment extends LifecycleFragment implements CircleListLoader.CircleListener, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;

    public LoadDataHelper loadHelper;

    /**
     * In this class it is only ever set to true, so onLoadMore always requests another page.
     */
    public boolean hasMore = true;
    /**
     * Page sent to the loader; 1 replaces the adapter's rows, and higher values append.
     */
    public int page = 1;
    public CircleInfoAdapter circleAdapter;
    public CircleListLoader presenter;

    public static CirclePostCheckingFragment newInstance() {
        return new CirclePostCheckingFragment();
    }

    public final void initListeners() {
        SpUtils spUtils=new SpUtils();
        // Read once when the listener is attached; the click handler below uses this captured
        // value for every delete.
        String token=(String)spUtils.get("token","");
        circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MyCenterCircleInfo info = (MyCenterCircleInfo) adapter.getData().get(position);

                // Only the delete child view triggers an action; every other id falls through to
                // the empty default branch.
                switch (view.getId()) {
                    case R.id.delete:
                        if (EmptyUtils.isNotEmpty(info)) {
                            if (EmptyUtils.isNotEmpty(info.id)) {
                                // The row position goes along with the id, so the loader is told
                                // which row was tapped.
                                presenter.noOpAction(String.valueOf(info.id), token, position);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onCircleLoadError() {
        finishRefresh(this.refreshLayout);
        // The failure state shows only on page 1; a later page that failed is asked for again.
        if (page == 1) {
            loadHelper.showError("加载错误");
        } else {
            page--;
        }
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
     * Raises page before loading; onCircleLoadError lowers it again if that page fails.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (hasMore) {
            page++;
            loadData();
        } else {
            finishRefresh(this.refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        hasMore = true;
        loadData();
    }

    /**
     * Retry from the error view restarts from page 1.
     */
    @Override
    public void onReload(View view, int errorCode) {
        page = 1;
        hasMore = true;
        loadData();
    }

    /**
     * Uses page to choose between replacing and appending, so page must still be the number that
     * was requested.
     */
    @Override
    public void onCircleListLoaded(List<MyCenterCircleInfo> infoList) {
        finishRefresh(this.refreshLayout);
        loadHelper.showContent();
        if (page == 1) {
            circleAdapter.setNewData(infoList);
        } else {
            circleAdapter.addData(infoList);
        }
    }


    /**
     * This first request skips loadData's user-info and empty-token checks, so it is sent for page
     * 1 even when the stored token is empty.
     */
    public final void initRecyclerView() {
        circleAdapter = new CircleInfoAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.setAdapter(circleAdapter);
        SpUtils spUtils=new SpUtils();
        String token=(String)spUtils.get("token","");
        presenter.loadCircleList(page, 1,token);
    }

    /**
     * Without user info or a stored token, only the refresh indicator stops and no request is
     * sent.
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
        presenter.loadCircleList(page, 1,token);
    }

    /**
     * presenter must be built before initRecyclerView, which calls it directly. The adapter must
     * exist before initListeners.
     */
    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadHelper = new LoadDataHelper(loaddataLayout, this);
        presenter = new CircleListLoader(this);
        initRecyclerView();
        initListeners();
    }
}
