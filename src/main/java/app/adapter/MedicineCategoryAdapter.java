/*
 * Renders category tabs. A selected item gets a highlight text colour and background, an
 * unselected one gets the normal pair, and each tab shows the category name.
 */
package app.adapter;

import android.widget.LinearLayout;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.MedicineSetCategoryBean;

import app.core.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicineCategoryAdapter extends BaseQuickAdapter<MedicineSetCategoryBean.DataBean, BaseViewHolder> {


    public MedicineCategoryAdapter() {
        super(R.layout.item_medicine_category);

    }

    @Override
    public void convert(BaseViewHolder helper, MedicineSetCategoryBean.DataBean item) {

        LinearLayout parent = helper.getView(R.id.ll_parent);

        if (EmptyUtils.isNotEmpty(item)) {


            // When EmptyUtils finds isSelected empty, neither style is applied, and the row keeps
            // the look of whichever item it showed before.
            if (EmptyUtils.isNotEmpty(item.isSelected)) {

                // The text colour and the background are always switched together, so a tab never
                // mixes the selected and normal looks.
                if (item.isSelected) {

                    helper.setTextColor(R.id.tv_category_name, mContext.getResources().getColor(R.color.category_text_selected));

                    parent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_category_selected));
                }else {
                    parent.setBackground(mContext.getResources().getDrawable(R.drawable.bg_category_normal));
                    helper.setTextColor(R.id.tv_category_name, mContext.getResources().getColor(R.color.category_text_normal));

                }


            }

            // An empty name shows a blank tab rather than failing.
            helper.setText(R.id.tv_category_name, EmptyUtils.isEmpty(item.name) ? "" : item.name);
        }


    }
}
