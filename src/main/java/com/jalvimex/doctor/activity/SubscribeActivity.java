/*
 * Pages through appointment orders filtered by date, store name and user ID. initView binds views,
 * sets today's date, reads "storeName" and "userId" from the intent and requests page 1.
 * Pull-to-refresh also requests page 1, load-more requests the next page, and picking a date in
 * the dialog wired in onPageStop sets a new filter and restarts at page 1. Every request goes
 * through requestOrderPage under tag "OrderList". onResponse replaces the rows for page 1 and
 * appends them otherwise, so pageNum must be set before each request.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AppointmentRecordBean;
import com.jalvimex.doctor.bean.MessageDetailBean;

import app.doctor.main.adapter.OrderAdapter;
import app.ui.base.BaseActivity;
import app.net.ApiClient;
import app.doctor.request.AppointmentRecordPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 预约信息
 */
public class SubscribeActivity extends BaseActivity implements AppointmentRecordPresenter.AppointmentRecordView
{
    @BindView(R.id.appTitle)
    public TextView appTitle;

    @BindView(R.id.tv_time)
    public SuperTextView tvTime;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @Override
    public void onPageStop() {
        // The date row's click handler is attached only when the base class calls onPageStop.
        tvTime.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView textView) {
               datePicker.showDatePicker(SubscribeActivity.this, new OnTimeSelectListener() {
                   @Override
                   public void onTimeSelect(Date date, View v) {
                       selectedDate = formatDate(date);
                       tvTime.setLeftString(selectedDate);
                       // Back to page 1 so onResponse replaces the list instead of appending
                       // results for the new date.
                       pageNum=1;
                       requestOrderPage();
                   }
               });
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.my_subscribe_view);
        ButterKnife.bind(this);
        appTitle.setText("预约信息");
        datePicker = new AppointmentRecordPresenter(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Starts with today's date in the same yyyy-MM-dd pattern that formatDate uses, so the
        // filter format stays consistent.
        selectedDate = sdf.format(new Date());
        tvTime.setLeftString(selectedDate);
        orderAdapter = new OrderAdapter();
        rvContent.setAdapter(orderAdapter);
        // Missing extras leave these null, and they are sent in the request unchanged.
        storeName = getIntent().getStringExtra("storeName");
        userId = getIntent().getStringExtra("userId");
        requestOrderPage();


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                pageNum=1;
                requestOrderPage();
                // The header closes after 500 ms whether or not the response has arrived.
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Raised before the request so onResponse sees a page above 1 and appends: after
                // the first load, page 2 with size 10 asks for rows 11 to 20.
                pageNum+=1;
                requestOrderPage();
                refreshLayout.finishLoadMore(500);
            }
        });

    }
public String  userId;
public String selectedDate, storeName;
    public int pageNum=1;
    public OrderAdapter orderAdapter;
    @Override
    public void onPageStart() {

    }


    //分页
    public final void requestOrderPage(){
        // pageSize is fixed at 10, and the other filters are the current field values.
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum",pageNum);
        params.put("pageSize",10);
        params.put("time",selectedDate );
        params.put("storeName",storeName );
        params.put("userId", userId);
        Call<JSONObject> orderList =ApiClient
                .getInstance(MyAppliction.getAppContext())
                .getService()
                .getOrderList(params,getToken());
        presenter.request("OrderList",orderList);

    }

    public AppointmentRecordPresenter datePicker;


    @Override
    public void initData() {

    }

    public final String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void onNetworkRetry() {

    }
    @Override
    public void showRecords(AppointmentRecordBean records) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showError() {

    }
    @Override
    public void onResponse(String tag, JSONObject response) {
        // TextUtils.equals also handles a null tag without throwing.
        if (TextUtils.equals(tag,"OrderList")) {
            MessageDetailBean messageDetailBean=
                    JSON.parseObject(response.toString(), MessageDetailBean.class);
            // pageNum is read when the response arrives, not when the request was sent.
            if (pageNum==1)
                orderAdapter.setNewData(messageDetailBean.data.data);
            else
                orderAdapter.addData(messageDetailBean.data.data);
        }

    }
}
