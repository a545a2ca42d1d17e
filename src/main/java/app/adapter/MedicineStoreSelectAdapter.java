/*
 * Store picker rows show the store name, the address, the distance with a km suffix, and a check
 * icon that follows selected.
 */
package app.adapter;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetStoresBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineStoreSelectAdapter extends BaseQuickAdapter<MedicineSetStoresBean.DataBean, BaseViewHolder> {


    public MedicineStoreSelectAdapter() {
        super(R.layout.item_medicine_store_select);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetStoresBean.DataBean item) {


        if (EmptyUtils.isNotEmpty(item)) {


            helper.setText(R.id.tv_name, EmptyUtils.isEmpty(item.storeName) ? "" : item.storeName);
            helper.setText(R.id.tv_address, EmptyUtils.isEmpty(item.addressDetail) ? "" : item.addressDetail);
            // The distance is appended to "km" as it is, so 1.2 gives "1.2km" and an empty value
            // gives "0km".
            helper.setText(R.id.tv_distance, EmptyUtils.isEmpty(item.distance) ? "0km" : item.distance + "km");


            // Only a non-empty, true selected shows the on icon; both other cases explicitly set
            // the off icon.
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
