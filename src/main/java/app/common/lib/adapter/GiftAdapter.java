/*
 * Binds each received gift record to an item_gift row: the picture through the shared ImageLoader,
 * the name with its count, the points earned, the giver and the creation time.
 */
package app.common.lib.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.RewardRecordBean;

import app.core.image.ImageLoader;

/** Rows of received gifts: picture, name × count, points and who gave it. */
public class GiftAdapter extends BaseQuickAdapter<RewardRecordBean.DataBean.RecordListBean, BaseViewHolder> {

    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardRecordBean.DataBean.RecordListBean item) {
        ImageLoader.loadImage(mContext, helper.getView(R.id.iv_gift), item.giftPic);
        // Texts are built by concatenation. For example, giftName Rose, count 3 and integral 30
        // give "Rose x3" and "+30积分". The giver falls back to the account name only when the
        // nickname is null; an empty nickname is kept.
        helper.setText(R.id.tv_gift_name, item.giftName + " x" + item.count)
                .setText(R.id.tv_integral, "+" + item.integral + "积分")
                .setText(R.id.tv_giver, "来自 " + (item.giveGiftNickName != null ? item.giveGiftNickName : item.giveGiftUserName))
                .setText(R.id.tv_time, item.createTime);
    }
}
