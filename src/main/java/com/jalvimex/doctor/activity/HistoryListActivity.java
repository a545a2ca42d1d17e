package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.doctor.core.base.BaseActivity;
import app.doctor.request.AppointmentRecordPresenter;

import com.allen.library.SuperTextView;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MessageRecyclerView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AppointmentRecordBean;
import com.jalvimex.doctor.bean.InterrogationRecordBean;

import d.w.c.b.a.b.q.j_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * description: 历史记录
 */
public class HistoryListActivity extends BaseActivity implements AppointmentRecordPresenter.AppointmentRecordView {
    @BindView(R.id.tvTime)
    public SuperTextView tvTime;
    @BindView(R.id.MessageRecyclerView)
    public MessageRecyclerView MessageRecyclerView;
    @BindView(R.id.appTitle)
    public TextView appTitle;
    //选择时间pop
    public AppointmentRecordPresenter datePicker;

    /**
     * 记录
     */
    public InterrogationRecordBean.DataBean record;
    //消息加载器
    public d.w.c.b.a.f.a_2 historyLoader;
    //当前选择的时间戳(开始时间)
    public long selectedTime;

    @Override
    public void initData() {
        tvTime.V(new SuperTextView.w() {
            @Override
            public void a(SuperTextView superTextView) {
                datePicker.showDatePicker(HistoryListActivity.this, new d.f.a.d.e_2() {
                    @Override
                    public void a(Date date, View v) {
                        String time = formatDate(date);
                        tvTime.T(time);
                        // Applies the same start-of-day conversion as initView, using the picked
                        // date.
                        selectedTime = d.w.c.a.m.b_2.c(time + " " + "00:00:00", "yyyy-MM-dd HH:mm:ss");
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
        // Requires a "bean" extra of type InterrogationRecordBean.DataBean. Without it, record is
        // null and the next line throws.
        record = (InterrogationRecordBean.DataBean) getIntent().getSerializableExtra("bean");
        appTitle.setText(record.userNickName);
        String formt = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formt);
        String reString = sdf.format(new Date());
        // Today's date plus " 00:00:00", so the first load starts at the beginning of the current
        // day in the device time zone.
        selectedTime = d.w.c.a.m.b_2.c(reString + " " + "00:00:00", "yyyy-MM-dd HH:mm:ss");
        tvTime.T(reString);
        //开始加载数据
        historyLoader = new d.w.c.b.a.f.a_2();
        // The value is divided by 1000 before it is passed, so 1700000000000 becomes 1700000000.
        reloadRecords(selectedTime / 1000);
    }

    /**
     * Each result replaces the list with a fresh adapter, so records from a previously chosen day
     * are not kept. Errors are ignored and leave the current list as it is.
     */
    public final void reloadRecords(long startTime) {
        historyLoader.r(record.imGroupId, true, 20, startTime, null, new d.w.c.a.k.f.b_2<List<j_2>>() {
            @Override
            public void c(List<j_2> items) {
                d.w.c.b.a.i.c.b.j_2 adapter = new d.w.c.b.a.i.c.b.j_2();
                adapter.b0(true);
                MessageRecyclerView.setAdapter(adapter);
                adapter.b(items);
                adapter.g0();
                adapter.s();
            }

            @Override
            public void a(String errMessage, int errCode, String errId) {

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
        // Must match the pattern in initView, because the result is shown in tvTime and parsed
        // back with " 00:00:00" appended.
        String formt = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(formt);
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
    public void onResponse(String tag, d.a.a.e_2 response) {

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
