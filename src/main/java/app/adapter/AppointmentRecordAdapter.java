/*
 * Binds booking records to item_appointment_record rows: a display name, the booking time after a
 * fixed label, and the avatar loaded through Glide.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AppointmentRecordBean;

/** Users who booked: avatar, nickname (name if none) and booking time. */
public class AppointmentRecordAdapter extends BaseQuickAdapter<AppointmentRecordBean.DataBeanX.DataBean, BaseViewHolder> {

    public AppointmentRecordAdapter() {
        super(R.layout.item_appointment_record);
    }

    @Override
    public void convert(BaseViewHolder helper, AppointmentRecordBean.DataBeanX.DataBean item) {
        // An empty or null nickname falls back to the account name.
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.nickName) ? item.userName : item.nickName)
                .setText(R.id.tv_time, "预约时间:" + item.subscribeTime);
        ImageView head = helper.getView(R.id.iv_head);
        // With no avatar URL, Glide is not called and the image view is left as it was.
        if (!TextUtils.isEmpty(item.userHeadPic)) Glide.with(mContext).load(item.userHeadPic).into(head);
    }
}
