/*
 * Binds one coin exchange record: the exchanged amount, its time, a review status label and, only
 * for failed reviews, the reason.
 */
package app.adapter;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyCoinBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CoinDetailAdapter extends BaseQuickAdapter<MyCoinBean.DataBean.DetailListBean, BaseViewHolder> {


    public CoinDetailAdapter() {
        super(R.layout.item_coin_detail);

    }

    @Override
    public void convert(BaseViewHolder helper, MyCoinBean.DataBean.DetailListBean item) {

        helper.setText(R.id.title, "兑换" + item.lotusToothCoin + "个");
        helper.setText(R.id.tv_time, item.createTime + "");
        int status = item.status;
        // Statuses 1 and 2 have their own labels; every other value, not only 3, reads as failed.
        helper.setText(R.id.item_status, status == 1 ? "待审核" : (status == 2 ? "审核成功" : "审核失败"));

        // The reason view is hidden unless status is 3, so recycled rows drop an earlier reason.
        helper.setGone(R.id.tv_err, item.status == 3);
        if (item.status == 3) {
            helper.setText(R.id.tv_err, item.reason);

        }

    }
}
