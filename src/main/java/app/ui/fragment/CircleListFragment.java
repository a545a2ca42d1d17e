/*
 * Shows a paged list of circle entries fetched through CircleListLoader. SmartRefreshLayout
 * handles pull-to-refresh and load-more, and LoadDataHelper handles the error state and reload.
 * initData finds the views and creates the helper and loader. It then calls initAdapter, which
 * sets up the list and asks for page 1, and only after that attaches the click listener, which
 * needs the adapter. onCircleListLoaded replaces the data for page 1 and appends later pages.
 */
package app.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.CircleActivity;
import com.jalvimex.doctor.bean.MyCenterCircleInfo;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.CircleInfoAdapter;
import app.base.BaseFragment;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;
import app.doctor.request.CircleListLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CircleListFragment extends BaseFragment implements CircleListLoader.CircleListener, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {
    public RecyclerView recyclerView;
	public LoadDataLayout loadLayout;
	public SmartRefreshLayout refreshLayout;
    public LoadDataHelper stateHelper;
    public CircleInfoAdapter adapter;
    public CircleListLoader presenter;
    public boolean isFirstPage = true;
    /**
     * The page to request next. Refresh and reload reset it to 1, load-more adds 1, and a failed
     * later page takes the 1 back.
     */
    public int pageIndex = 1;

    public static CircleListFragment newInstance() {
        return new CircleListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_common;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        loadLayout = (LoadDataLayout)findView(R.id.loadLayout);
        refreshLayout = (SmartRefreshLayout)findView(R.id.refreshLayout);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        stateHelper = new LoadDataHelper(loadLayout, this);
        presenter = new CircleListLoader(this);
        initAdapter();
        setItemClickListener();
    }

    //刷新,加载
    @Override
    public void onRefresh(RefreshLayout layout) {
        pageIndex = 1;
        isFirstPage = true;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Nothing in this class sets isFirstPage to false, so each load-more increments the page.
        // From page 1 it asks for page 2; if that fails, onCircleLoadError returns pageIndex to 1,
        // so the next pull asks for page 2 again.
        if(isFirstPage) {
            pageIndex++;
            loadData();
        }else{
            finishRefreshing(refreshLayout);
        }
    }

    @Override
    public void onReload(View view, int requestCode) {
        pageIndex = 1;
        isFirstPage = true;
        loadData();
    }

    /**
     * Ends both the refresh and the load-more animation, so it works whichever gesture started the
     * request; a null layout is skipped.
     */
    public void finishRefreshing(RefreshLayout layout) {
        if(EmptyUtils.isNotEmpty(layout)){
            layout.finishRefresh();
            layout.finishLoadMore();
        }
    }
    //设置item点击
    public final void setItemClickListener() {
       SpUtils prefs = new SpUtils();
       String token = (String) prefs.get("token", "");
       adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                MyCenterCircleInfo myCenterCircleInfo = (MyCenterCircleInfo) quickAdapter.getData().get(position);
                // Only taps on the child view with id delete are handled; clicks on other child
                // views fall through the switch.
                switch (view.getId()){
                    case R.id.delete:
                        // Putting the whole item into the intent as an extra requires
                        // MyCenterCircleInfo to be Serializable or Parcelable.
                        MyCenterCircleInfo infoBean = adapter.getData().get(position);
                        // Only items with status 3 open CircleActivity, and taps on other items do
                        // nothing.
                        if (infoBean.status == 3) {
                            //传递圈子id和圈子信息
                            startActivity(new Intent(getActivity(), CircleActivity.class)
                                    .putExtra("ids", adapter.getData().get(position).id)
                                    .putExtra("beans", adapter.getData().get(position)));
                        }
                        break;
                }
           }
       });
    }

    public final void initAdapter() {
        // recyclerView must already be found, so initData calls this after findView; loadData at
        // the end asks for page 1 once the adapter is in place.
        adapter = new CircleInfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        loadData();
    }

    /**
     * The token is read from SpUtils on every call, so a login or logout since the last page is
     * picked up. Without user info or a token, no request goes out: only the refresh animation
     * stops, and the list keeps what it already shows.
     */
    public final void loadData() {
        SpUtils prefs = new SpUtils();
        String token = (String) prefs.get("token", "");
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefreshing(refreshLayout);
        }else if(EmptyUtils.isEmpty(token) ){
            finishRefreshing(refreshLayout);
        }else{
            presenter.loadCircleList(pageIndex, 3,token);
        }
    }

    @Override
    public void onCircleListLoaded(List<MyCenterCircleInfo> dataBeans) {
        finishRefreshing(refreshLayout);
        stateHelper.showContent();
        if(pageIndex == 1)
             adapter.setNewData(dataBeans);
        else
             adapter.addData(dataBeans);
    }

    @Override
    public void onCircleLoadError() {
        finishRefreshing(refreshLayout);
        // The failure state shows only on page 1; a later page that failed is asked for again.
        if (pageIndex == 1) {
            stateHelper.showError("加载错误");
        } else {
            pageIndex--;
        }
    }

}
