/*
 * Shows one lotus-pool dividend record in the shared record row: share count, time, remaining
 * amount and bonus amount. Each field has a fixed fallback when it is empty.
 */
package app.adapter;

import com.allen.library.SuperTextView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.LotusRecordBean;

import app.core.EmptyUtils;
import app.core.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LotusRecordAdapter extends BaseQuickAdapter<LotusRecordBean.DataBean, BaseViewHolder> {


    public LotusRecordAdapter() {
        super(R.layout.item_record);

    }

    @Override
    public void convert(BaseViewHolder helper, LotusRecordBean.DataBean item) {

        SuperTextView superTextView = helper.getView(R.id.super_text_view);


        if (EmptyUtils.isNotEmpty(item)) {

            // For example, numberShares 3 puts 3 between the fixed prefix and unit, and an empty
            // count shows the 0 form.
            superTextView.setLeftTopString(EmptyUtils.isEmpty(item.numberShares) ? "荷花池分红0朵" : "荷花池分红" + item.numberShares + "朵");
            superTextView.setLeftBottomString(EmptyUtils.isEmpty(item.createTime) ? "" : item.createTime);
            // Both amounts go through NumberUtils.divideAndFormat with divisor "1". The empty
            // fallbacks are literal zero strings. The empty-remaining fallback omits the currency
            // unit that the filled form carries.
            superTextView.setRightBottomString(EmptyUtils.isEmpty(item.surplusPrice) ? "剩余0.00"
                    : "剩余" + NumberUtils.divideAndFormat(item.surplusPrice, "1") + "元");
            superTextView.setRightTopString(EmptyUtils.isEmpty(item.bonusPrice) ? "+0.00" : "+" + NumberUtils.divideAndFormat(item.bonusPrice, "1") + "元");
        }


    }
}
