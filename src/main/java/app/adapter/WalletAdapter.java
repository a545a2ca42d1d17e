/*
 * Binds wallet income entries into a SuperTextView: the time, the title, and the price with a
 * leading plus.
 */
package app.adapter;

import com.allen.library.SuperTextView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyWalletBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WalletAdapter extends BaseQuickAdapter<MyWalletBean.RowsBean.DataDTO, BaseViewHolder> {


    public WalletAdapter() {
        super(R.layout.item_wallet);

    }

    @Override
    public void convert(BaseViewHolder helper, MyWalletBean.RowsBean.DataDTO item) {

     SuperTextView superTextView = helper.getView(R.id.super_text_view);
        if (EmptyUtils.isNotEmpty(item)) {
            superTextView.setLeftBottomString(EmptyUtils.isNotEmpty(item.createTime)?item.createTime:"");
            // The title is set with no empty check, unlike the time and price.
            superTextView.setLeftTopString(item.title);
            // The price always reads as a gain: "+" then its value, so 20 shows "+20", and an
            // empty price shows "+0".
            superTextView.setRightString(EmptyUtils.isNotEmpty(item.price)?"+"+item.price:"+0");

        }


    }
}
