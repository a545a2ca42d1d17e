/*
 * Shows the chat history of one consultation record, one day at a time. initView reads the record
 * from the "bean" extra, binds the views, titles the screen with the user's nickname, sets
 * selectedTime from today's date plus "00:00:00" and loads that day. initData makes the time row
 * open the date picker, so a chosen day replaces selectedTime and triggers a reload. reloadRecords
 * asks ChatProvider for up to 20 messages of the record's group, starting at the given time, and
 * shows them in a new MessageAdapter. The callbacks of the two implemented interfaces do nothing
 * here.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.base.ResponseView;
import app.ui.base.ToastUtils;
import app.doctor.request.AppointmentRecordPresenter;

import com.allen.library.SuperTextView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AppointmentRecordBean;
import com.jalvimex.doctor.bean.InterrogationRecordBean;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

/**
 * description: 历史记录
 */
public class HistoryListActivity extends ToastUtils implements AppointmentRecordPresenter.AppointmentRecordView, ResponseView {
    @BindView(R.id.tvTime)
    public SuperTextView tvTime;
    @BindView(R.id.MessageRecyclerView)
    public MessageRecyclerView messageRecyclerView;
    @BindView(R.id.appTitle)
    public TextView appTitle;
    //选择时间pop
    public AppointmentRecordPresenter datePicker;

    /**
     * 记录
     */
    public InterrogationRecordBean.DataBean record;
    //消息加载器
    public ChatProvider historyLoader;
    //当前选择的时间戳(开始时间)
    public long selectedTime;

    /**
     * Uses tvTime and datePicker, both set in initView, so it relies on initView having run first.
     */
    @Override
    public void initData() {
        tvTime.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClickListener(SuperTextView superTextView) {
                datePicker.showDatePicker(HistoryListActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time = formatDate(date);
                        tvTime.setLeftString(time);
                        // The picked day is turned back into text with a "00:00:00" suffix and
                        // parsed, so selectedTime always marks the start of a day whatever time
                        // the picker's Date carried. The loader receives this value divided by
                        // 1000.
                        selectedTime = DateTimeUtil.getStringToDate(time + " " + "00:00:00", "yyyy-MM-dd HH:mm:ss");
                        reloadRecords(selectedTime / 1000);
                    }
                });
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_history_list);
        ButterKnife.bind(this);
        datePicker = new AppointmentRecordPresenter(this);
        // The "bean" extra must be present: its userNickName is read on the next line and its
        // imGroupId on every reload.
        record = (InterrogationRecordBean.DataBean) getIntent().getSerializableExtra("bean");
        appTitle.setText(record.userNickName);
        String pattern = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        String today = dateFormat.format(new Date());
        // Built the same way as in the picker callback, so the first load and later loads use
        // start times of the same form.
        selectedTime = DateTimeUtil.getStringToDate(today + " " + "00:00:00", "yyyy-MM-dd HH:mm:ss");
        tvTime.setLeftString(today);
        //开始加载数据
        historyLoader = new ChatProvider();
        reloadRecords(selectedTime / 1000);
    }

    /**
     * Each call replaces what is shown. The page size is fixed at 20 messages and starts at
     * startTime. On failure the current list stays as it was, because onError is empty.
     */
    public final void reloadRecords(long startTime) {
        historyLoader.loadHistoryMessageList(record.imGroupId, true, 20, startTime, null, new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> items) {
                // A new adapter is attached on every successful load, so messages from an earlier
                // day are never mixed with the new day's messages.
                MessageAdapter adapter = new MessageAdapter();
                adapter.setForwardMode(true);
                messageRecyclerView.setAdapter(adapter);
                adapter.onDataSourceChanged(items);
                adapter.onScrollToEnd();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errMessage, int errCode, String errId) {

            }
        });
    }

    /**
     * 格式化日期
     *
     * @param date 日期
     * @return 日期字符串(yyyy-MM-dd)
     */
    public final String formatDate(Date date) {
        String pattern = "yyyy-MM-dd";
        // A new formatter is created on each call, so calls share no SimpleDateFormat state. It
        // uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    @Override
    public void initExtra() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onResponse(String tag, JSONObject response) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showRecords(AppointmentRecordBean records) {

    }
}
