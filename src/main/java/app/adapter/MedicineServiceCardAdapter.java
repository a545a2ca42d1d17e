/*
 * Displays chosen medical service cards. Each card shows a logo loaded with Glide, a title, the
 * online price and the outpatient original price, both with a currency sign. A delete icon reports
 * taps to the child click listener.
 */
package app.adapter;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetServiceBean;

import app.core.EmptyUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineServiceCardAdapter extends BaseQuickAdapter<MedicineSetServiceBean.DataBean, BaseViewHolder> {


    public MedicineServiceCardAdapter() {
        super(R.layout.item_medicine_service_card);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetServiceBean.DataBean item) {

        RoundedImageView image = helper.getView(R.id.iv_image);

        if (EmptyUtils.isNotEmpty(item)) {


            // Without a logo, the image view is left as it was.
            if (EmptyUtils.isNotEmpty(item.logo)) {
                Glide.with(mContext).load(item.logo).into(image);
            }

            helper.setText(R.id.tv_title, EmptyUtils.isEmpty(item.title) ? "" : item.title);
            // Prices are printed with String.valueOf, so 12.5 shows as "￥12.5" with no padding to
            // two decimals; only the empty fallback reads 0.00.
            helper.setText(R.id.tv_price, EmptyUtils.isEmpty(item.onlinePrice) ? "￥0.00" : "￥" + String.valueOf(item.onlinePrice)
            );
            helper.setText(R.id.tv_original_price, EmptyUtils.isEmpty(item.outpatientPrice) ? "原价:￥0.00" : "原价:￥" + String.valueOf(item.outpatientPrice));
            // Delete taps arrive as child clicks carrying the card's position.
            helper.addOnClickListener(R.id.iv_delete);

        }


    }
}
