package app.adapter;

import com.allen.library.SuperTextView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MyWalletBean;

import app.core.EmptyUtils;
import d.h.a.a.a.BaseQuickAdapter;
import d.h.a.a.a.BaseViewHolder;

public class WalletAdapter extends BaseQuickAdapter<MyWalletBean.RowsBean.DataDTO, BaseViewHolder> {


    public WalletAdapter() {
        super(2131493092);

    }

    @Override
    public void convert(BaseViewHolder helper, MyWalletBean.RowsBean.DataDTO item) {

     SuperTextView superTextView = helper.getView(R.id.super_text_view);
        if (EmptyUtils.isNotEmpty(item)) {
            superTextView.S(EmptyUtils.isNotEmpty(item.createTime)?item.createTime:"");
            superTextView.U(item.title);
            // A missing price shows "+0". A present price is shown as is, with "+" in front.
            superTextView.Z(EmptyUtils.isNotEmpty(item.price)?"+"+item.price:"+0");

        }


    }
}
