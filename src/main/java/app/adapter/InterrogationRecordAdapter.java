/*
 * Lists consultation records in a SuperTextView row: creation time, a masked user name followed by
 * the nickname in parentheses, and a round avatar loaded with Glide.
 */
package app.adapter;

import android.text.TextUtils;

import com.allen.library.SuperTextView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.InterrogationRecordBean;

import app.core.CommonUtils;
import app.core.EmptyUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InterrogationRecordAdapter extends BaseQuickAdapter<InterrogationRecordBean.DataBean, BaseViewHolder> {


    public InterrogationRecordAdapter() {
        super(R.layout.item_interrogation_record);

    }

    @Override
    public void convert(BaseViewHolder helper, InterrogationRecordBean.DataBean item) {

        SuperTextView superTextView = helper.getView(R.id.stv_interrogation_record);
        if (EmptyUtils.isNotEmpty(item)) {
            superTextView.setLeftBottomString(EmptyUtils.isNotEmpty(item.createTime) ? item.createTime : "");
            // CommonUtils.maskPhoneNumber masks the name, and an empty name becomes "**". The
            // nickname is appended unchecked, so an empty name with nickname Lily gives
            // "**(Lily)".
            superTextView.setLeftTopString((TextUtils.isEmpty(item.userName) ? "**" : CommonUtils.maskPhoneNumber(item.userName)) + "(" + item.userNickName + ")");
            // Without an avatar URL, the icon view is not touched.
            if (EmptyUtils.isNotEmpty(item.userHeadUrl)) {
                // circleCrop makes Glide crop the image to a circle before placing it in the left
                // icon view.
                Glide.with(mContext)
                        .load(item.userHeadUrl)
                        .circleCrop()
                        .into(superTextView.getLeftIconIV());
            }

        }

    }
}
