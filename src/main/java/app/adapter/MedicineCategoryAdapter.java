package app.adapter;

import android.widget.LinearLayout;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetCategoryBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineCategoryAdapter extends BaseQuickAdapter<MedicineSetCategoryBean.DataBean, BaseViewHolder> {


    public MedicineCategoryAdapter() {
        super(2131493094);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetCategoryBean.DataBean item) {

        LinearLayout mLlParent = helper.getView(R.id.ll_parent);

        if (EmptyUtils.isNotEmpty(item)) {


            // isSelected is checked for emptiness first, so unboxing it in the next condition
            // cannot throw on null. A null value skips both styles.
            if (EmptyUtils.isNotEmpty(item.isSelected)) {

                if (item.isSelected) {

                    helper.setTextColor(2131297455, mContext.getResources().getColor(2131099793));

                    mLlParent.setBackground(mContext.getResources().getDrawable(2131230836));
                }else {
                    mLlParent.setBackground(mContext.getResources().getDrawable(2131230840));
                    helper.setTextColor(2131297455, mContext.getResources().getColor(2131099788));

                }


            }

            // The name is set whatever isSelected holds, and is empty when missing.
            helper.setText(2131297455, EmptyUtils.isEmpty(item.name) ? "" : item.name);
        }


    }
}
