/*
 * Shows one category of wallet records for a chosen date, requested from WalletPresenter with the
 * constant 2 as its second argument and listed in a WalletAdapter. initData finds the views, wires
 * refresh, LoadDataHelper and presenter, then initList sets today's date and fetches page 1 before
 * initListener adds the adapter and picker listeners. Replies arrive in onWalletLoaded, where page
 * 1 replaces the rows and later pages append, or in onWalletError. Refresh, reload and picking a
 * date reset pageIndex to 1 and hasMore to true; load-more increments pageIndex before requesting.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyWalletBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.WalletAdapter;
import app.base.BaseFragment;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;
import app.doctor.request.WalletPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyCenterWalletShareRecordFragment extends BaseFragment implements WalletPresenter.WalletCallback, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {
    @BindView(R.id.tv_time)
    public TextView tvTime;
    /**
     * Looked up by id in initData instead of through binding annotations.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LoadDataLayout loadDataLayout;
    public LoadDataHelper loadDataManager;
    public WalletPresenter presenter;
    public WalletAdapter adapter;
    public boolean hasMore = true;
    public int pageIndex = 1;
    /**
     * Stays null until initList writes today's date, which happens before any request.
     */
    public String selectedDate;

    public static MyCenterWalletShareRecordFragment newInstance() {
        return new MyCenterWalletShareRecordFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_center_wallet_no_record;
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
        tvTime = (TextView) findView(R.id.tv_time);
        recyclerView = (RecyclerView) findView(R.id.rv_content_wallet);
        loadDataLayout = (LoadDataLayout) findView(R.id.loaddata_layout_wallet);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refreshLayout_wallet);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataManager = new LoadDataHelper(loadDataLayout,this);
        presenter = new WalletPresenter(this);
        // The adapter is created in initList, so that call must stay ahead of initListener, which
        // registers a listener on it.
        initList();
        initListener();
    }

    public final void initList() {
        adapter  = new WalletAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // The current date is rendered as year-month-day in the default locale and time zone, and
        // it is both shown and used as the query date.
        SimpleDateFormat sdf   =   new   SimpleDateFormat( "yyyy-MM-dd" ); //年-月-日
        selectedDate = sdf.format(new Date());
        tvTime.setText(selectedDate);
        requestData();
    }

    public final void requestData() {
        String token = (String) new SpUtils().get("token","");
        // Sends the page, the constant 2, the user id converted to a string, the selected date and
        // the token read from SpUtils with an empty default.
        presenter.loadWalletRecords(pageIndex, 2, String.valueOf(userInfo.data.userId),selectedDate,token);
    }




    @Override
    public void onWalletLoaded(MyWalletBean data) {
        loadDataManager.showContent();
        // Both the refresh header and the load-more footer are closed, whichever one started this
        // request.
        finishLoading(refreshLayout);
        loadDataManager.showContent();
        if (pageIndex==1){
            // On page 1 the rows are replaced; on any later page the nested record list is
            // appended.
            adapter.setNewData(data.data.data);
        }else{
            adapter.addData(data.data.data);
        }
    }

    @Override
    public void onWalletError() {
        finishLoading(refreshLayout);
        // Every failed page switches to the error state, and hasMore is not touched.
        loadDataManager.showError("加载错误");

    }

    public final void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

        });

        // A View keeps only one OnClickListener, so this listener and the binding's debounced
        // listener overwrite each other in the order they are set.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showTimePicker(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The formatted date is shown in tvTime, and paging restarts so the reply
                        // replaces the current list.
                        selectedDate = presenter.formatDate(date);
                        tvTime.setText(selectedDate);
                        pageIndex = 1;
                        hasMore = true;
                        requestData();
                    }
                });
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if(hasMore){
            // Failure does not undo the increment. For example, if page 2 fails, the next
            // load-more requests page 3.
            pageIndex ++;
            requestData();
        }else{
            finishLoading(this.refreshLayout);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        hasMore = true;
        requestData();
    }

    @Override
    public void onReload(View v, int status) {
        pageIndex = 1;
        hasMore = true;
        requestData();
    }

    /**
     * The null-safe check lets any caller end both indicators without knowing which one is active.
     */
    public void finishLoading(RefreshLayout refreshLayout){
        if (EmptyUtils.isNotEmpty(refreshLayout)){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }



    /**
     * Reached through the generated binding. It reloads for the picked date, but unlike the
     * initData listener it does not update tvTime.
     */
    @OnClick({R.id.tv_time})
    public void OnWalletViewClickListener(View view) {
        switch (view.getId()){
            case R.id.tv_time:
                presenter.showTimePicker(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        selectedDate = presenter.formatDate(date);
                        pageIndex = 1;
                        hasMore = true;
                        requestData();
                    }
                });
                break;
        }
    }



}
