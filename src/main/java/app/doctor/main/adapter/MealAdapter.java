/*
 * Binds each shareholder package to an item_meal row, showing its name, price and picture. The
 * upgrade button is registered as a child click for the owning screen to handle.
 */
package app.doctor.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.ShareHolderBean;

/** The shareholder packages: picture, name, price and the upgrade button (reported as a child tap). */
public class MealAdapter extends BaseQuickAdapter<ShareHolderBean.DataDTO, BaseViewHolder> {

    public MealAdapter() {
        super(R.layout.item_meal);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareHolderBean.DataDTO item) {
        // The price is concatenated after the yuan sign exactly as the bean holds it, with no
        // formatting.
        helper.setText(R.id.tv_meal_name, item.mealName)
                .setText(R.id.tv_meal_price, "￥" + item.price)
                .addOnClickListener(R.id.tv_meal_upgrade);
        Glide.with(mContext).load(item.mealPic).into((ImageView) helper.getView(R.id.iv_meal));
    }
}
