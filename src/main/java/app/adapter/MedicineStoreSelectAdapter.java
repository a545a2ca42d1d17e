package app.adapter;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetStoresBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineStoreSelectAdapter extends BaseQuickAdapter<MedicineSetStoresBean.DataBean, BaseViewHolder> {


    public MedicineStoreSelectAdapter() {
        super(2131493097);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetStoresBean.DataBean item) {


        if (EmptyUtils.isNotEmpty(item)) {


            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.storeName) ? "" : item.storeName);
            helper.setText(R.id.tv_address, EmptyUtils.isEmpty(item.addressDetail) ? "" : item.addressDetail);
            // The distance is shown with a "km" suffix, and a missing distance shows "0km".
            helper.setText(R.id.tv_distance, EmptyUtils.isEmpty(item.distance) ? "0km" : item.distance + "km");


            // As in the service list, selected is checked for null before unboxing, and null is
            // treated the same as false.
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
