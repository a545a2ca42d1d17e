/*
 * Shows appointment records one page at a time, filtered by a chosen date and store, and opens a
 * booking screen for a tapped row. Setup sets today's date and asks for the store names under the
 * "StoreName" tag. onResponse then fills the store labels, takes the first store name and requests
 * page one. A new date, a pull-to-refresh or a reload starts again at page one, while load-more
 * asks for the next page until a failure clears hasMorePages. loadCount is the shared page number:
 * page 1 replaces the list and later pages are appended.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.allen.library.SuperTextView;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.donkingliang.labels.LabelsView;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.SubscribeActivity;
import com.jalvimex.doctor.bean.AppointmentRecordBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.AppointmentRecordAdapter;
import app.base.TitleBarActivity;
import app.ui.base.CallPresenter;
import app.ui.base.ResponseView;
import app.core.EmptyUtils;
import app.core.LoadDataHelper;
import app.core.SpUtils;
import app.net.ApiClient;
import app.doctor.request.AppointmentRecordPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class AppointmentRecordActivity extends TitleBarActivity implements
        AppointmentRecordPresenter.AppointmentRecordView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener, ResponseView {


    @BindView(R.id.title_appointment_record)
    public TitleBar titleAppointmentRecord;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_time)
    public SuperTextView tvTime;
    @BindView(R.id.lableguige)
    public LabelsView lableguige;

    public LoadDataHelper loadDataHelper;
    public AppointmentRecordAdapter adapter;

    public AppointmentRecordPresenter presenter;

    /**
     * Request helper used only for the store-name call; its answer comes back through onResponse
     * under the tag given when the request was made.
     */
    public CallPresenter requestManager;

    /**
     * Date filter in yyyy-MM-dd form; set to today in initWidgets and replaced whenever the picker
     * returns a date.
     */
    public String selectedDate = "";
    /**
     * Store filter sent with every records request; it stays empty until the store-name response
     * arrives or a label is selected, so a request made before that sends an empty store.
     */
    public String storeName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_appointment_record;
    }

    @Override
    public void initViews() {
        tvTime.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                presenter.showDatePicker(activity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        selectedDate = formatDate(date);
                        tvTime.setLeftString(selectedDate);
                        // A picked date restarts paging from the first page with hasMorePages
                        // re-enabled, so the reply replaces the list rather than extending it.
                        resetLoadCount();
                        hasMorePages = true;
                        requestRecords();
                    }
                });
            }
        });
    }

    @Override
    public void initWidgets() {
        refreshLayout.setOnLoadMoreListener(this);
        loadDataHelper = new LoadDataHelper(loaddataLayout, this);
        presenter = new AppointmentRecordPresenter(this);
        initRecyclerView();
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate = sdf.format(date);
        tvTime.setLeftString(selectedDate);

        requestManager = new CallPresenter();
        requestManager.attachView(this);
        // The token comes from shared preferences with an empty default; the store-name call is
        // sent even when it is empty, while requestRecords stops on an empty token.
        String token = (String)new SpUtils().get("token", "");
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getStoreNames(token);
        // The "StoreName" tag must match the check in onResponse, which is where the store labels
        // get filled.
        requestManager.request("StoreName", call);
        lableguige.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Only a selection updates storeName; a deselect keeps the last store, and no
                // reload starts here, so a new store takes effect on the next refresh, date change
                // or page request.
                if (isSelect) {
                    storeName = label.getText().toString().trim();
                }
            }
        });

    }

    @Override
    public void showRecords(AppointmentRecordBean bean) {
        finishRefresh(refreshLayout);
        loadDataHelper.showContent();
        // loadCount 1 means a fresh query, so the adapter's rows are replaced; any higher page is
        // appended after the rows already shown.
        if (loadCount == 1) {
            adapter.setNewData(bean.data.data);
        } else {
            adapter.addData(bean.data.data);
        }

    }

    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        hasMorePages = false;
        // Only a first-page failure swaps in the error layout, so a failed later page keeps the
        // rows already shown. Clearing hasMorePages makes onLoadMore stop requesting until a
        // refresh or retry sets it again.
        if (loadCount == 1) {
            loadDataHelper.showError("加载错误");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        resetLoadCount();
        hasMorePages = true;
        requestRecords();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With no more pages the request is skipped, but finishRefresh still runs so the load-more
        // indicator stops.
        if (hasMorePages) {
            incrementLoadCount();
            requestRecords();
        } else {
            finishRefresh(this.refreshLayout);
        }
    }

    @Override
    public void onReload(View view, int id) {
        resetLoadCount();
        hasMorePages = true;
        requestRecords();
    }

    public final String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    public final void initRecyclerView() {
        adapter = new AppointmentRecordAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);

        // The extras are built by string concatenation, so both arrive as Strings, and a null
        // value arrives as the text "null". storeName is the current filter, not a field of the
        // tapped row.
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            startActivity(new Intent(this, SubscribeActivity.class)
                    .putExtra("storeName", "" + storeName)
                    .putExtra("userId", "" + adapter.getData().get(position).userId));

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the next showRecords replace the list instead of appending to it.
                loadCount = 1;
                hasMorePages = true;
                requestRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!hasMorePages) {
                    finishRefresh(AppointmentRecordActivity.this.refreshLayout);
                    return;
                }
                // The page is raised before the request, so showRecords and showError see the page
                // that was asked for; after page 1, a load-more sends 2 and its rows are appended.
                loadCount++;
                requestRecords();
            }
        });
    }

    public final void requestRecords() {
        // Both guards end the refresh animation before returning, because without a presenter call
        // neither showRecords nor showError will run to end it.
        if (EmptyUtils.isEmpty(userInfo)) {
            finishRefresh(refreshLayout);
            return;
        }
        String token = (String)new SpUtils().get("token", "");
        if(EmptyUtils.isEmpty(token)){
            finishRefresh(refreshLayout);
            return;
        }
        presenter.loadRecords(storeName, selectedDate, loadCount, token);
    }

    @Override
    public void onResponse(String type, JSONObject response) {
        if (TextUtils.equals(type, "StoreName")) {
            // The response's data array is read as a list of store-name strings; for example, two
            // names give two labels, and the first becomes storeName. With an empty array no
            // records request is made here.
            List<String> data = JSON.parseArray(response.getJSONArray("data").toString(), String.class);
            lableguige.setLabels(data);
            // The first store is selected by default and its records are loaded
            if (data.size()>0){
                storeName = data.get(0);
                loadCount = 1;
                requestRecords();
            }
        }
    }

    @Override
    public void onNetworkRetry() {

    }
}
