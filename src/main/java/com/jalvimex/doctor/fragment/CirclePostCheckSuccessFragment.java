/*
 * Lists circle posts that the loader returns for the stored token, fetched with 2 as the loader's
 * second argument, with pull-to-refresh, load-more and deletion of rows whose status is 2.
 * initData wires the refresh listener, the load-state helper and the CircleListLoader, then
 * initRecyclerView sends the first request through loadData. Each request carries the current
 * page, which onRefresh and onReload reset to 1 and onLoadMore raises. The loader answers through
 * onCircleListLoaded or onCircleLoadError; the first replaces rows on page 1 and appends them
 * otherwise. A successful delete calls autoRefresh, so the list is fetched again from page 1.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.CircleInfoAdapter;
import app.base.LifecycleFragment;
import app.net.ApiClient;
import app.doctor.request.CircleListLoader;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;

import api.response.model.ApiResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import ui.widget.dialog.tip.TipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CirclePostCheckSuccessFragment extends LifecycleFragment implements CircleListLoader.CircleBaseListener,CircleListLoader.CircleListener, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener{

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;

    /**
     * Switches loaddataLayout between content and error states; it is built in initData, so it
     * exists only after that runs.
     */
    public LoadDataHelper loadHelper;

    /**
     * In this class it is only ever set to true, so onLoadMore always raises page and requests
     * another page.
     */
    public boolean hasMore = true;
    /**
     * 1-based page sent to the loader; page 1 makes onCircleListLoaded replace the adapter's rows,
     * and any higher page makes it append.
     */
    public int page = 1;
    public CircleInfoAdapter circleAdapter;
    public CircleListLoader presenter;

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

    /**
     * Sends a delete for the given id string under the key "ids" with the stored token, or the
     * empty-string default if none is stored. A response with a body triggers autoRefresh, which
     * reloads from page 1 through onRefresh; a null body or a failed call leaves the list as it
     * is.
     */
    public void  deletePost(String ids){
        Map<String,Object> map=new HashMap<>();
        map.put("ids",ids);
        SpUtils spUtils=new SpUtils();
        String token=(String)spUtils.get("token","");
        ApiClient.getInstance(MyAppliction.getAppContext()).getService().deleteCircle(map,token)
                .enqueue(new Callback<ApiResponse>(){
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        if(response.body()==null)return;
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {

                    }
                });
    }

    public final void initListeners() {
        SpUtils spUtils=new SpUtils();
        String token=(String)spUtils.get("token","");
        // Handles taps on child views inside a row; only the view with id delete leads anywhere.
        circleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Read before the dialog opens and captured as final, so the confirm handler
                // deletes this item even if the rows change while the dialog is open.
                final MyCenterCircleInfo info = (MyCenterCircleInfo) adapter.getData().get(position);

                if (view.getId()== R.id.delete){
                // Only rows whose status field equals 2 get the confirmation dialog; delete taps
                // on other rows do nothing.
                if (circleAdapter.getData().get(position).status == 2) {
                    TipDialog tipDialog = new TipDialog(getContext());
                    tipDialog.init();
                    tipDialog.setMessage("确认吗？");
                    tipDialog.setTitle("删除内容");
                    tipDialog.setPositiveButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both the item and its id must be non-empty before a request goes
                            // out; the id becomes a string by concatenation with an empty string.
                            if (EmptyUtils.isNotEmpty(info)){
                                if (EmptyUtils.isNotEmpty(info.id)) {
                                    deletePost(""+info.id);
                                }
                            }

                        }
                    });
                    tipDialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    tipDialog.show();
                }
                }


            }
        });

    }

    public static CirclePostCheckSuccessFragment newInstance() {
        return new CirclePostCheckSuccessFragment();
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
     * Raises page before loading; if that page fails, onCircleLoadError lowers it again so the
     * next load-more asks for the same page.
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

    /**
     * Resetting page to 1 makes the coming result replace the current rows instead of being
     * appended.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        hasMore = true;
        loadData();
    }

    /**
     * Retry from loaddataLayout's error view, which restarts from page 1 the same way a
     * pull-to-refresh does.
     */
    @Override
    public void onReload(View view, int errorCode) {
        page = 1;
        hasMore = true;
        loadData();
    }

    /**
     * Relies on page still holding the number that was requested. finishRefresh runs first, so the
     * refresh or load-more indicator stops for every page.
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
     * presenter must already exist, because loadData calls it straight away.
     */
    public final void initRecyclerView() {
        circleAdapter = new CircleInfoAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity));
        rvContent.setAdapter(circleAdapter);
        loadData();
    }

    /**
     * Without user info or a stored token, only the refresh indicator is stopped and no request is
     * sent. Otherwise the loader gets the current page, 2 and the token.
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
        presenter.loadCircleList(page, 2,token);
    }

    /**
     * Order matters: loadHelper and presenter must exist before initRecyclerView sends the first
     * request, and circleAdapter must exist before initListeners attaches its click listener.
     */
    @Override
    public void initData() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadHelper = new LoadDataHelper(loaddataLayout, this);
        // Passed as a CircleListener, one of the two loader listener types this class implements.
        presenter = new CircleListLoader((CircleListLoader.CircleListener) this);
        initRecyclerView();
        initListeners();
    }
}
