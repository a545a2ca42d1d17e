/*
 * Rows in a service picker show a title, the online price and a check icon that is on only when
 * selected is set and true.
 */
package app.adapter;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetServiceBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineServiceSelectAdapter extends BaseQuickAdapter<MedicineSetServiceBean.DataBean, BaseViewHolder> {


    public MedicineServiceSelectAdapter() {
        super(R.layout.item_medicine_service_select);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetServiceBean.DataBean item) {


        if (EmptyUtils.isNotEmpty(item)) {


            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.title) ? "" : item.title);
            // An empty price shows blank; otherwise the raw String.valueOf text appears without a
            // currency sign.
            helper.setText(R.id.tv_service_price, EmptyUtils.isEmpty(item.onlinePrice)  ? "" : String.valueOf(item.onlinePrice));


            // An empty selected value and false both give the off icon, so every row sets its icon
            // and a recycled row never keeps a stale check.
            if (EmptyUtils.isNotEmpty(item.selected)){

                if (item.selected){

                    helper.setImageResource(R.id.iv_select,R.mipmap.ic_check_on);
                }else {
                    helper.setImageResource(R.id.iv_select,R.mipmap.ic_check_off);
                }

            }else {
                helper.setImageResource(R.id.iv_select,R.mipmap.ic_check_off);
            }

        }


    }
}
