package app.adapter;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetServiceBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineServiceSelectAdapter extends BaseQuickAdapter<MedicineSetServiceBean.DataBean, BaseViewHolder> {


    public MedicineServiceSelectAdapter() {
        super(2131493095);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetServiceBean.DataBean item) {


        if (EmptyUtils.isNotEmpty(item)) {


            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.title) ? "" : item.title);
            // A missing online price leaves the price text empty instead of showing zero.
            helper.setText(R.id.tv_service_price, EmptyUtils.isEmpty(item.onlinePrice)  ? "" : String.valueOf(item.onlinePrice));


            // The null check guards the unboxing of selected. Null and false get the same
            // unselected icon; only true gets the other one.
            if (EmptyUtils.isNotEmpty(item.selected)){

                if (item.selected){

                    helper.setImageResource(R.id.iv_select,2131624041);
                }else {
                    helper.setImageResource(R.id.iv_select,2131624042);
                }

            }else {
                helper.setImageResource(R.id.iv_select,2131624042);
            }

        }


    }
}
