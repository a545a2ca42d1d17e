/*
 * Lists the user's consultation records page by page, with pull-to-refresh, load-more and an error
 * reload. Tapping a record opens the history screen for it. initWidgets reads the token and
 * creates InterrogationRecordLoader and the adapter; initViews then asks the loader for the first
 * page. The loader answers through showInterrogationRecords or showError. loadCount, shared by
 * every load path, decides whether a page replaces or extends the list.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.HistoryListActivity;
import com.jalvimex.doctor.bean.InterrogationRecordBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;
import app.adapter.InterrogationRecordAdapter;
import app.base.TitleBarActivity;
import app.doctor.request.InterrogationRecordLoader;

public class InterrogationRecordActivity extends TitleBarActivity implements InterrogationRecordLoader.InterrogationRecordView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    public SpUtils spUtils = new SpUtils();

    @BindView(R.id.title_injury_history)
    public TitleBar titleInjuryHistory;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public LoadDataHelper loadDataHelper;
    public InterrogationRecordAdapter recordAdapter;
    /**
     * Created in initWidgets, so initWidgets must run before initViews uses it.
     */
    public InterrogationRecordLoader presenter;
    public String token;

    @Override
    public int getTitleBarId() {
        return R.id.title_injury_history;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_interrogation_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // The token is read again here, so initViews also works with the stored value if the field
        // is empty.
        token = (String) spUtils.get("token","");

        presenter.loadInterrogationRecords(loadCount,token);
    }

    @Override
    public void initWidgets() {
        token = (String) spUtils.get("token","");

        refreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataHelper = new LoadDataHelper(loaddataLayout, this);
        presenter = new InterrogationRecordLoader(this);

        initRecycler();
    }

    public final void initRecycler() {
        recordAdapter = new InterrogationRecordAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvContent.setAdapter(recordAdapter);

        // These listeners are set after setOnRefreshLoadMoreListener(this), so they take over
        // refresh and load-more from the activity's own onRefresh and onLoadMore. A pull-down
        // reloads page 1 and a pull-up advances a page, without the hasMorePages and userInfo
        // checks.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                loadCount = 1;
                presenter.loadInterrogationRecords(loadCount,token);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advances whatever hasMorePages holds. If this page fails, showError steps
                // loadCount back.
                loadCount++;
                presenter.loadInterrogationRecords(loadCount,token);
            }
        });
        recordAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the tapped record itself under the "bean" extra.
            startActivity(new Intent(this,HistoryListActivity.class).putExtra("bean",recordAdapter.getData().get(position)));
        });
    }

    @Override
    public void showError() {
        // Ends the refresh or load-more animation whether the failure was on the first page or a
        // later one.
        finishRefresh(refreshLayout);
        // After an error, onLoadMore stops loading further pages until onRefresh or onReload
        // sets the flag again. The failure layout appears only on page 1.
        this.hasMorePages = false;
        if (loadCount == 1) {
            loadDataHelper.showError("加载错误");
        }
        // A later page that failed is asked for again by the next load-more.
        if (loadCount > 1) {
            loadCount--;
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        this.resetLoadCount();
        this.hasMorePages = true;
        requestData();
    }

    @Override
    public void onReload(View view, int position) {
        this.resetLoadCount();
        this.hasMorePages = true;
        requestData();
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        // Same paging rule as the anonymous load-more listener, but gated by hasMorePages.
        if (this.hasMorePages) {
            this.incrementLoadCount();
            presenter.loadInterrogationRecords(loadCount,token);
        } else {
            finishRefresh(refreshLayout);
        }
    }

    /**
     * Reads the token afresh into a local that shadows the field. When the user info or the token
     * is empty, it skips the request and only ends the refresh animation.
     */
    public final void requestData() {
        String token = (String) new SpUtils().get("token","");
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefresh(this.refreshLayout);
            return;
        }

        if (EmptyUtils.isEmpty(token)) {
            finishRefresh(this.refreshLayout);
            return;
        }
        presenter.loadInterrogationRecords(loadCount,token);
    }

    @Override
    public void showInterrogationRecords(InterrogationRecordBean bean) {
        finishRefresh(this.refreshLayout);
        loadDataHelper.showContent();

        // Page 1 replaces the list; any later page is appended.
        if (loadCount == 1) {
            recordAdapter.setNewData(bean.data);
        } else {
            recordAdapter.addData(bean.data);
        }
    }

}
