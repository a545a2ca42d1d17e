package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.VisitBean;

/** The menu of the Mine page: an icon above its title per entry. */
public class VisitAdapter extends BaseQuickAdapter<VisitBean, BaseViewHolder> {

    public VisitAdapter() {
        super(R.layout.item_visit);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitBean item) {
        helper.setText(R.id.tv_visit_title, item.title).setImageResource(R.id.iv_visit_icon, item.icon);
    }
}
