/*
 * Binds attendance records to item_attendance_record rows and, when a row's dShouw flag is set,
 * builds one text line per scheduled time slot inside ll_schedule. Taps on refuse, agree and
 * img_yz are only registered here as child clicks for the owning screen to handle. A tap on a
 * booked slot is not handled here; it is posted on EventBus as a Message.
 */
package app.adapter;

import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AttendanceRecordBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Attendance records: service, store, prices and audit state (1 pending: agree/refuse buttons,
 * 2 agreed, 3 refused). img_yz unfolds the row's time slots; a booked slot posts arg1=1 with its
 * time as obj and the row as arg2, which asks the screen for the booking's detail.
 */
public class AttendanceRecordAdapter extends BaseQuickAdapter<AttendanceRecordBean.RowsBean, BaseViewHolder> {

    public AttendanceRecordAdapter() {
        super(R.layout.item_attendance_record);
    }

    @Override
    public void convert(BaseViewHolder helper, AttendanceRecordBean.RowsBean item) {
        // A null audit status becomes 0, which matches no label, so the status text is empty and
        // the audit buttons are hidden.
        int status = item.auditStatus == null ? 0 : item.auditStatus;
        // setGone shows ll_audit only for status 1 (pending); statuses 2 and 3 only change the
        // label.
        helper.setText(R.id.tv_service_title, item.serviceTitle)
                .setText(R.id.tv_store_name, item.storeName)
                .setText(R.id.tv_price, "线上价:￥" + item.onlinePrice + "  门诊价:￥" + item.outpatientPrice)
                .setText(R.id.tv_status, status == 1 ? "待审核" : status == 2 ? "已同意" : status == 3 ? "已拒绝" : "")
                .setGone(R.id.ll_audit, status == 1)
                .addOnClickListener(R.id.tv_refuse, R.id.tv_agree, R.id.img_yz);
        LinearLayout schedule = helper.getView(R.id.ll_schedule);
        // Rows are recycled, so the previous item's slot views must be removed before this item's
        // are added, or they would pile up.
        schedule.removeAllViews();
        // A folded row, or one without a schedule, keeps the emptied container; days with a null
        // time list are skipped below.
        if (!item.dShouw || item.scheduleList == null) return;
        for (AttendanceRecordBean.RowsBean.ScheduleListBean day : item.scheduleList) {
            if (day.timeList == null) continue;
            for (AttendanceRecordBean.RowsBean.ScheduleListBean.TimeListDTO slot : day.timeList) {
                TextView tv = new TextView(mContext);
                String time = slot.setinDate + " " + slot.setinTime;
                tv.setText(time + (slot.isAppointment == 1 ? "  已预约" : "  未预约"));
                tv.setPadding(0, 8, 0, 8);
                // Only booked slots (isAppointment 1) get a click listener. arg1 1 marks the event
                // kind, obj carries the same date-and-time string as the label, and arg2 is the
                // row position read at tap time rather than at bind time.
                if (slot.isAppointment == 1) tv.setOnClickListener(v -> {
                    Message message = new Message();
                    message.arg1 = 1;
                    message.arg2 = helper.getLayoutPosition();
                    message.obj = time;
                    EventBus.getDefault().post(message);
                });
                schedule.addView(tv);
            }
        }
    }
}
