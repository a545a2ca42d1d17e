/*
 * Binds each assigned user to an item_assign row: the avatar through the shared ImageLoader, then
 * nickname, account name and appointment time as plain text.
 */
package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.AssignBean;

import app.core.image.ImageLoader;

/** Rows of assigned users: avatar, nickname, account and appointment time. */
public class AssignAdapter extends BaseQuickAdapter<AssignBean.DataBean, BaseViewHolder> {

    public AssignAdapter() {
        super(R.layout.item_assign);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssignBean.DataBean item) {
        // The shared ImageLoader passes the URL straight to Glide with no placeholder.
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_head), item.userHeadPic);
        helper.setText(R.id.tv_nick_name, item.nickName)
                .setText(R.id.tv_user_name, item.userName)
                .setText(R.id.tv_time, item.subscribeTime);
    }
}
