/*
 * Shows a store name in a one-line row and reports taps on the whole item container to the
 * adapter's child click listener.
 */
package app.adapter;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetStoresBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineStoreSimpleAdapter extends BaseQuickAdapter<MedicineSetStoresBean.DataBean, BaseViewHolder> {


    public MedicineStoreSimpleAdapter() {
        super(R.layout.item_medicine_store_simple);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetStoresBean.DataBean item) {


        if (EmptyUtils.isNotEmpty(item)) {


            helper.setText(R.id.tv_store_name, EmptyUtils.isEmpty(item.storeName) ? "" : item.storeName);
            // Registering the container as a child view makes a tap anywhere on the row arrive as
            // a child click carrying its position.
            helper.addOnClickListener(R.id.ll_store_item);
        }


    }
}
