/*
 * Performs the same binding as the wallet list rows, but inflates it into the shared record layout
 * also used by the dividend and lotus record lists.
 */
package app.adapter;

import com.allen.library.SuperTextView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyWalletBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WalletRecordAdapter extends BaseQuickAdapter<MyWalletBean.RowsBean.DataDTO, BaseViewHolder> {


    public WalletRecordAdapter() {
        super(R.layout.item_record);

    }

    @Override
    public void convert(BaseViewHolder helper, MyWalletBean.RowsBean.DataDTO item) {

     SuperTextView superTextView = helper.getView(R.id.super_text_view);
        if (EmptyUtils.isNotEmpty(item)) {
            // An empty time leaves the bottom line blank.
            superTextView.setLeftBottomString(EmptyUtils.isNotEmpty(item.createTime)?item.createTime:"");
            superTextView.setLeftTopString(item.title);
            // The value is prefixed with "+", so 20 shows "+20", and an empty price falls back to
            // "+0".
            superTextView.setRightString(EmptyUtils.isNotEmpty(item.price)?"+"+item.price:"+0");

        }


    }
}
