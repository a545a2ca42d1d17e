package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.FansBean;

import app.core.image.ImageLoader;

/**
 * My fans: avatar, nickname, membership, a chat button and a follow button (a fan of type 2 is not
 * followed back yet).
 */
public class FansAdapter extends BaseQuickAdapter<FansBean.DataBean, BaseViewHolder> {

    public FansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean.DataBean item) {
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_avatar), item.userHeadUrl);
        helper.setText(R.id.tv_name, item.nickName);
        helper.setText(R.id.tv_vip, item.memebrVipName == null ? "" : item.memebrVipName);
        helper.setText(R.id.tv_follow, item.type == 2 ? "关注" : "已关注");
        helper.addOnClickListener(R.id.tv_chat, R.id.tv_follow);
    }
}
