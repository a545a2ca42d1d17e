/*
 * Shows the details of one assignment order. The caller's order summary arrives as a serializable
 * intent extra named "data", and its userId and orderId drive a request through
 * AssignDetailLoader. The activity passes itself to that loader as its AssignDetailView, so the
 * outcome comes back through showAssignDetail or showError. showAssignDetail turns the numeric
 * order status into a label and copies the remaining string fields into their text views.
 */
package com.jalvimex.doctor.aui;

import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AssignBean;
import com.jalvimex.doctor.bean.AssignDetailBean;

import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.doctor.request.AssignDetailLoader;

public class MyAssignDetailActivity extends TitleBarActivity implements AssignDetailLoader.AssignDetailView {

    @BindView(R.id.title_message_detail)
    public TitleBar titleMessageDetail;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_order_num)
    public TextView tvOrderNum;
    @BindView(R.id.tv_vertify_code)
    public TextView tvVertifyCode;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_project)
    public TextView tvProject;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_price)
    public TextView tvPrice;

    /**
     * Summary from the caller. It stays null when the intent has no "data" extra, and then no
     * detail request is made.
     */
    public AssignBean.DataBean assignData;
    public AssignDetailLoader presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_assign_detail;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_message_detail;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initWidgets() {
        SpUtils mPrefs = new SpUtils();
        // Reads the stored token, which defaults to an empty string when none is saved.
        String token = (String) mPrefs.get("token", "");
        // Checking both the intent and the extra means opening the screen without data leaves
        // assignData null instead of casting a missing value.
        if (EmptyUtils.isNotEmpty(getIntent()) && getIntent().hasExtra("data")) {
            assignData = (AssignBean.DataBean) getIntent().getSerializableExtra("data");
        }
        // The loader is created even without data, but it is only asked for a detail when
        // assignData is set.
        presenter = new AssignDetailLoader(this);
        if (EmptyUtils.isNotEmpty(assignData)) {
            // The token is only sent while a user is logged in
            presenter.loadAssignDetail(assignData.userId,
                    assignData.orderId,
                    EmptyUtils.isEmpty(userInfo) || EmptyUtils.isEmpty(token) ? "" : token);
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showAssignDetail(AssignDetailBean detailBean) {
        // When the response or its data part is empty, nothing is written and the views keep what
        // they showed before.
        if (EmptyUtils.isNotEmpty(detailBean) && EmptyUtils.isNotEmpty(detailBean.data)) {
//            1  待付款
//            2  待核销
//            3  已核销
//            4  已过期
//            5  已取消
//            6  已完成
            if (EmptyUtils.isNotEmpty(detailBean.data.orderStatus)) {
                // A status outside 1 to 6 matches no case and leaves the state view unchanged. For
                // example, status 2 sets the second label in the list above.
                switch (detailBean.data.orderStatus) {
                    case 1:
                        tvState.setText("待付款");
                        break;
                    case 2:
                        tvState.setText("待核销");
                        break;
                    case 3:
                        tvState.setText("已核销");
                        break;
                    case 4:
                        tvState.setText("已过期");
                        break;
                    case 5:
                        tvState.setText("已取消");
                        break;
                    case 6:
                        tvState.setText("已完成");
                        break;
                }
            }
            // Each field falls back to an empty string when empty, so a missing value shows as a
            // blank instead of stale text.
            tvOrderNum.setText(EmptyUtils.isEmpty(detailBean.data.orderNo) ? "" : detailBean.data.orderNo);
            tvVertifyCode.setText(EmptyUtils.isEmpty(detailBean.data.orderWriteOffCode) ? "" : detailBean.data.orderWriteOffCode);
            tvStoreName.setText(EmptyUtils.isEmpty(detailBean.data.outpatientName) ? "" : detailBean.data.outpatientName);
            tvType.setText(EmptyUtils.isEmpty(detailBean.data.categoryName) ? "" : detailBean.data.categoryName);
            tvProject.setText(EmptyUtils.isEmpty(detailBean.data.serviceName) ? "" : detailBean.data.serviceName);
            tvPrice.setText(EmptyUtils.isEmpty(detailBean.data.orderPayPrice) ? "" : detailBean.data.orderPayPrice);
            tvTime.setText(EmptyUtils.isEmpty(detailBean.data.subscribeTime) ? "" : detailBean.data.subscribeTime);
        }
    }
}
