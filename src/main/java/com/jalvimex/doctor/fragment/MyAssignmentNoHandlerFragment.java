/*
 * Shows a paged list of AssignBean.DataBean rows loaded through AssignListLoader. Pull-to-refresh,
 * load-more and the error screen's reload action all share the pageIndex and hasMore state.
 * initData wires the listeners, LoadDataHelper and the loader, then builds the list, which fires
 * the first request, and only then attaches the item click listener, because the adapter must
 * exist first. Responses come back through showAssignList or showError. Page 1 replaces the
 * adapter's rows and later pages append to them. Tapping a row opens MyAssignDetailActivity with
 * that row's bean.
 */
package com.jalvimex.doctor.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.MyAssignDetailActivity;
import com.jalvimex.doctor.bean.AssignBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.AssignAdapter;
import app.base.LifecycleFragment;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;
import app.doctor.request.AssignListLoader;

/**
 * 我的指派-待处理
 */
public class MyAssignmentNoHandlerFragment extends LifecycleFragment implements AssignListLoader.AssignListView,OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public AssignAdapter adapter;
    public LoadDataHelper loadDataManager;
    public AssignListLoader presenter;
    /**
     * Only showError sets this to false, and refresh or reload sets it back to true, so after a
     * failed page, load-more stops requesting until the user refreshes.
     */
    public boolean hasMore = true;
    /**
     * One-based page number sent to the loader; showAssignList and showError also read it to
     * decide between replacing and extending the list.
     */
    public int pageIndex = 1;


    public static MyAssignmentNoHandlerFragment newInstance() {
        return new MyAssignmentNoHandlerFragment();
    }

    @Override
    public void initViews() {

    }

    public final void initItemClickListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read from the adapter's current data at click time, so the position
                // stays valid after pages have been appended or replaced.
                AssignBean.DataBean mDataBean = (AssignBean.DataBean)adapter.getData().get(position);
                Intent intent = new Intent(activity, MyAssignDetailActivity.class);
                // The detail screen has to read the bean back under the same "data" key.
                intent.putExtra("data",mDataBean);
                startActivity(intent);
            }
        });
    }


    public final void initRecyclerView() {
        adapter = new AssignAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        rvContent.setAdapter(adapter);
        // The first page is requested from here, so presenter must already exist, which initData
        // ensures by creating it before calling this method.
        requestData();
    }

    public final void requestData(){
        String token = (String) new SpUtils().get("token","");
        // Without user info or a stored token no request is sent, but the refresh indicator is
        // still closed so it does not keep spinning.
        if(EmptyUtils.isEmpty(userInfo)){
            finishRefresh(refreshLayout);
            return;
        }
        if (EmptyUtils.isEmpty(token)){
            finishRefresh(refreshLayout);
            return;
        }
        // The second argument is always 1, here and in onLoadMore; only the page number changes
        // between calls.
        presenter.loadAssignList(pageIndex,1,token);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike requestData, this path does not check userInfo or the token, so an empty token is
        // passed to the loader as is.
        String token = (String) new SpUtils().get("token","");
        if(hasMore){
            // The page is raised before the request. For example, after page 1 has loaded,
            // load-more asks for page 2; if that fails, pageIndex stays at 2 and showError turns
            // hasMore off.
            pageIndex++;
            presenter.loadAssignList(pageIndex,1,token);
        }else {
            // The field is used rather than the callback argument to close the indicator when no
            // further page will be requested.
            finishRefresh(this.refreshLayout);
        }
    }

    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        hasMore = false;
        // The error screen replaces the list only when the first page failed; a failure on a later
        // page keeps the rows already shown.
        if(pageIndex == 1){
            loadDataManager.showError("加载错误");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts again from page 1 with paging re-enabled, so the next response replaces
        // the list instead of appending to it.
        pageIndex = 1;
        hasMore = true;
        requestData();
    }

    @Override
    public void onReload(View v, int status) {
        // Reload from the error screen uses the same restart as pull-to-refresh.
        pageIndex = 1;
        hasMore = true;
        requestData();
    }

    @Override
    public void showAssignList(AssignBean assignBean) {
        finishRefresh(refreshLayout);
        // Switching to content first dismisses any error screen left by an earlier failure.
        loadDataManager.showContent();
        if(pageIndex == 1){
            adapter.setNewData(assignBean.data);
        }else {
            adapter.addData(assignBean.data);
        }
    }



    @Override
    public void initData() {
        // Listener, helper and presenter must be set up before initRecyclerView, because that
        // method sends the first request at once.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataManager = new LoadDataHelper(loaddataLayout,this);
        presenter = new AssignListLoader(this);
        initRecyclerView();
        initItemClickListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_assign_no_handler;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
