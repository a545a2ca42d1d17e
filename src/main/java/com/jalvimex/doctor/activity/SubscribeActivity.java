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
        tvTime.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView textView) {
               datePicker.showDatePicker(SubscribeActivity.this, new OnTimeSelectListener() {
                   @Override
                   public void onTimeSelect(Date date, View v) {
                       // Picking a date resets to page 1, so the response replaces the list
                       // instead of being appended.
                       selectedDate = formatDate(date);
                       tvTime.setLeftString(selectedDate);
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
        // Uses the same pattern as formatDate, so the "time" parameter is always sent as
        // yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        selectedDate = sdf.format(new Date());
        tvTime.setLeftString(selectedDate);
        orderAdapter = new OrderAdapter();
        rvContent.setAdapter(orderAdapter);
        // storeName and userId are read once from the intent and sent unchanged with every page
        // request.
        storeName = getIntent().getStringExtra("storeName");
        userId = getIntent().getStringExtra("userId");
        requestOrderPage();


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh restarts at page 1, while load-more below moves to the next
                // page.
                pageNum=1;
                requestOrderPage();
                refreshLayout.finishRefresh(500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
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
        Map<String, Object> stringObjectMap = new HashMap<>();
        // pageNum starts at 1 and pageSize is fixed at 10, so pageNum 3 asks for the third batch
        // of 10.
        stringObjectMap.put("pageNum",pageNum);
        stringObjectMap.put("pageSize",10);
        stringObjectMap.put("time",selectedDate );
        stringObjectMap.put("storeName",storeName );
        stringObjectMap.put("userId", userId);
        Call<JSONObject> OrderList =ApiClient
                .getInstance(MyAppliction.getAppContext())
                .getService()
                .getOrderList(stringObjectMap,getToken());
        // This tag must match the check in onResponse.
        presenter.request("OrderList",OrderList);

    }

    public AppointmentRecordPresenter datePicker;


    @Override
    public void initData() {

    }

    public final String formatDate(Date date) {
        // A new formatter is created on each call, because SimpleDateFormat instances are not
        // thread-safe to share.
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
        if (TextUtils.equals(tag,"OrderList")) {
            MessageDetailBean messageDetailBean=
                    JSON.parseObject(response.toString(), MessageDetailBean.class);
            // pageNum is read when the response arrives. On page 1 the adapter's list is replaced,
            // and later pages are added after it.
            if (pageNum==1)
                orderAdapter.setNewData(messageDetailBean.data.data);
            else
                orderAdapter.addData(messageDetailBean.data.data);
        }

    }
}
