/*
 * Fills the shared record row with a dividend entry. The left side holds two text lines. The right
 * side shows a plus sign, the price after NumberUtils.divideAndFormat with divisor "1", and a
 * currency unit.
 */
package app.adapter;

import com.allen.library.SuperTextView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.DividendRecordBean;

import app.core.EmptyUtils;
import app.core.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DividendRecordAdapter extends BaseQuickAdapter<DividendRecordBean.DataBean, BaseViewHolder> {


    public DividendRecordAdapter() {
        super(R.layout.item_record);

    }

    @Override
    public void convert(BaseViewHolder helper, DividendRecordBean.DataBean item) {

        SuperTextView superTextView = helper.getView(R.id.super_text_view);
        // createTime and nickName are written first as the default left lines.
        superTextView.setLeftBottomString(item.createTime);
        superTextView.setLeftTopString(item.nickName);
        // The price passes through NumberUtils.divideAndFormat with divisor "1" before the sign
        // and the unit are added.
        superTextView.setRightTopString("+" + NumberUtils.divideAndFormat(item.price, "1") + "元");
        if (EmptyUtils.isNotEmpty(item)) {

            // For a non-empty item, time and title then replace createTime and nickName.
            superTextView.setLeftBottomString(EmptyUtils.isEmpty(item.time) ? "" : item.time);
            superTextView.setLeftTopString(EmptyUtils.isEmpty(item.title) ? "" : item.title);
        }


    }
}
