/*
 * Lists the signed-in user's attendance records page by page. Each row can be agreed to or
 * refused, can have a per-row display flag flipped, and can open a popup with booking details.
 * Paging follows the appointment screen: loadCount 1 replaces the rows, later pages are appended,
 * and a failure clears hasMorePages so load-more stops. Agree and refuse post an audit and then
 * reload from page one. The popup starts from an EventBus Message carrying the booking time and
 * row position, and is filled from a second network call.
 */
package com.jalvimex.doctor.aui;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AttendanceRecordBean;
import com.jalvimex.doctor.bean.SeeSubscribeBean;
import com.jalvimex.doctor.widget.LoadDataLayout;

import app.adapter.AttendanceRecordAdapter;
import app.base.TitleBarActivity;
import app.core.LoadDataHelper;
import app.core.PopupDialog;
import app.core.SpUtils;
import app.core.ToastUtils;
import app.net.ApiClient;
import app.doctor.request.AttendanceRecordLoader;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceRecordActivity extends TitleBarActivity implements AttendanceRecordLoader.AttendanceRecordView, OnRefreshLoadMoreListener, LoadDataLayout.OnReloadListener {

    @BindView(R.id.title_appointment_record)
    public TitleBar titleAppointmentRecord;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.loaddata_layout)
    public LoadDataLayout loaddataLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    public LoadDataHelper loadDataHelper;
    public AttendanceRecordAdapter adapter;

    public AttendanceRecordLoader presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attendance_record;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_appointment_record;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initWidgets() {
        presenter = new AttendanceRecordLoader(this);
        loadDataHelper = new LoadDataHelper(loaddataLayout, this);
        // One listener object handles both refresh and load-more, so the layout calls onRefresh
        // and onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // initRecyclerView also requests the first page, so the loader and load-state helper must
        // already exist; that is why it runs last.
        initRecyclerView();
    }

    @Override
    public void showAttendanceRecords(AttendanceRecordBean records) {
        finishRefresh(refreshLayout);
        loadDataHelper.showContent();
        // As in the appointment list, page 1 replaces the adapter's rows with records.rows and any
        // later page appends to them.
        if (loadCount == 1) {
            adapter.setNewData(records.rows);
        } else {
            adapter.addData(records.rows);
        }
    }

    @Override
    public void showError() {
        finishRefresh(refreshLayout);
        // A failure ends paging until a refresh or reload; only a failure on the first page swaps
        // in the error layout.
        hasMorePages = false;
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

    // arg1 == 1 asks for the subscription detail of the item at position arg2
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        // Only arg1 1 is handled: obj must be the booking time as a String and arg2 a valid
        // adapter position, since both are used as given. Other arg1 values are ignored.
        switch (message.arg1) {
            case 1:
                showSubscribeDetail((String) message.obj, message.arg2);
                break;
        }
    }

    public final void showSubscribeDetail(String subscribeTime,int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("subscribeTime", subscribeTime);
        // The three ids come from the row at position; the outpatientId key is filled from the
        // row's outpartmentId field.
        params.put("serviceId", adapter.getData().get(position).serviceId);
        params.put("outpatientId", adapter.getData().get(position).outpartmentId);
        params.put("medicalId", adapter.getData().get(position).medicalId);
        String token = (String)new SpUtils().get("token", "");
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getSubscribeDetail(params, token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null body or any code other than 200 shows a toast, using the server's msg
                // when there is a body, and no dialog is built.
                if (response.body() == null || response.body().getIntValue("code") != 200) {
                    ToastUtils.show(response.body() == null ? "加载错误" : response.body().getString("msg"));
                    return;
                }
                SeeSubscribeBean subscribeBean = JSON.parseObject(response.body().toString(), SeeSubscribeBean.class);
                int width = getWindowManager().getDefaultDisplay().getWidth();
                View subscribeView = getLayoutInflater().inflate(R.layout.dialog_subscribe_detail, null);
                PopupDialog subscribeDialog = new PopupDialog(AttendanceRecordActivity.this, subscribeView, true, true);
                // The dialog is shown before its fields are filled and shown again at the end; if
                // the data list is empty it stays open with the layout's default texts.
                subscribeDialog.show();
                LinearLayout llDialog = subscribeView.findViewById(R.id.ll_dialog);
                // The dialog's root layout is stretched to the full display width in pixels.
                ViewGroup.LayoutParams layoutParams = llDialog.getLayoutParams();
                layoutParams.width = width;
                llDialog.setLayoutParams(layoutParams);
                subscribeView.findViewById(R.id.img_close).setOnClickListener(v -> subscribeDialog.dismiss());
                TextView tvOrderId = subscribeView.findViewById(R.id.tv_order_id);
                TextView tvOrderWriteOff = subscribeView.findViewById(R.id.tv_order_write_off);
                TextView tvOrderStoreName = subscribeView.findViewById(R.id.tv_order_store_name);
                TextView tvOrderCategory = subscribeView.findViewById(R.id.tv_order_category);
                TextView tvOrderServiceName = subscribeView.findViewById(R.id.tv_order_service_name);
                TextView tvBookingTime = subscribeView.findViewById(R.id.tv_time);
                TextView tvPrice = subscribeView.findViewById(R.id.tv_price);
                TextView tvStatus = subscribeView.findViewById(R.id.tv_status);
                TextView tvOrderPeople = subscribeView.findViewById(R.id.tv_order_people);
                if (subscribeBean.data.size()==0){
                    return;
                }
                tvOrderId.setText(subscribeBean.data.get(0).orderNo);
                tvOrderWriteOff.setText(subscribeBean.data.get(0).writeOffCode);
                tvOrderStoreName.setText(subscribeBean.data.get(0).outpatientName);
                tvOrderCategory.setText(subscribeBean.data.get(0).categoryName);
                tvOrderServiceName.setText(subscribeBean.data.get(0).serviceName);
                tvBookingTime.setText(subscribeBean.data.get(0).subscribeTime);
                tvOrderPeople.setText(subscribeBean.data.get(0).userNickName);
                // The pay price is shown after a full-width currency sign.
                tvPrice.setText("￥" + subscribeBean.data.get(0).orderPayPrice);
                int status = subscribeBean.data.get(0).orderStatus;
                // Status 2 and 3 each get a fixed label; any other code leaves tv_status as the
                // layout defines it.
                switch (status) {
                    case 2:
                        tvStatus.setText("待核销");
                        break;
                    case 3:
                        tvStatus.setText("已核销");
                        break;
                }
                subscribeDialog.show();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ToastUtils.show("加载错误");
            }
        });
    }

    public final void initRecyclerView() {
        adapter = new AttendanceRecordAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(adapter);
        // The first page is requested as soon as the adapter is attached, before any refresh
        // gesture.
        requestRecords();
        // Child-view clicks drive the row actions: refuse sends audit status "3", agree sends "2",
        // and img_yz flips the row's dShouw flag and redraws only that row.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_refuse:
                    auditRecord("3", adapter.getData().get(position).id);
                    break;
                case R.id.tv_agree:
                    auditRecord("2", adapter.getData().get(position).id);
                    break;
                case R.id.img_yz:
                    adapter.getData().get(position).dShouw = !adapter.getData().get(position).dShouw;
                    adapter.notifyItemChanged(position);
                    break;
            }
        });
    }

    public final void requestRecords() {
        String token = (String)new SpUtils().get("token", "");
        // Sends the current user's id as a string, the page number and the stored token; userInfo
        // and its data must already be set, since they are read directly.
        presenter.loadAttendanceRecords(userInfo.data.id + "", loadCount, token);
    }

    /**
     * auditStatus is the string code chosen in the row click handler, and id is the row's record
     * id.
     */
    public final void auditRecord(String auditStatus, String id) {
        String token = (String)new SpUtils().get("token", "");
        Map<String, Object> params = new HashMap<>();
        params.put("auditStatus", auditStatus);
        params.put("id", id);
        Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().auditAttendance(params, token);
        call.enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // The toast appears only for code 200.
                if (response.body() != null && response.body().getInteger("code") == 200) {
                    showToast(response.body().getString("msg") + "");
                }
                // The list is reloaded from page 1 after any HTTP response, so the rows show the
                // server's state whether or not the audit succeeded; a network failure changes
                // nothing on screen.
                resetLoadCount();
                hasMorePages = true;
                requestRecords();
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        });
    }
}
