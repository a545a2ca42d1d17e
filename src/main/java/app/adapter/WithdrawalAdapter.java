/*
 * Shows one withdrawal request: the payout channel, the time, the review status and the amount as
 * a negative figure.
 */
package app.adapter;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.WithDrawalBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawalAdapter extends BaseQuickAdapter<WithDrawalBean.RowsBean, BaseViewHolder> {


    public WithdrawalAdapter() {
        super(R.layout.item_withdrawal);

    }

    @Override
    public void convert(BaseViewHolder helper, WithDrawalBean.RowsBean item) {

        // cashType 1 selects one channel label, and any other value shows the other.
        helper.setText(R.id.title, item.cashType == 1 ? "申请微信提现" : "申请支付宝提现");
        helper.setText(R.id.tv_time, item.createTime);
        int cash = item.cash;
        // cash 0 and 1 have their own labels; every other value reads as refused.
        helper.setText(R.id.status, cash == 0 ? "待审核" : (cash == 1 ? "同意提现" : "拒绝提现"));
        // The amount is shown as an outflow, so withdrawalSum 50 displays "-50".
        helper.setText(R.id.price, "-" + item.withdrawalSum+"");



    }
}
