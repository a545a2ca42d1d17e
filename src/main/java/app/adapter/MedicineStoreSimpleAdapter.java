package app.adapter;

import com.jalvimex.doctor.bean.MedicineSetStoresBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineStoreSimpleAdapter extends BaseQuickAdapter<MedicineSetStoresBean.DataBean, BaseViewHolder> {


    public MedicineStoreSimpleAdapter() {
        super(2131493098);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetStoresBean.DataBean item) {


        if (EmptyUtils.isNotEmpty(item)) {


            helper.setText(2131297549, EmptyUtils.isEmpty(item.storeName) ? "" : item.storeName);
            // The click is registered only for a non-empty item, so a null entry's row has no
            // click target.
            helper.addOnClickListener(2131296815);
        }


    }
}
