/*
 * Binds each place found by a search (a PoiItem) to one item_address row, showing its title and
 * its snippet; the adapter starts empty and its caller supplies the items.
 */
package app.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;

/**
 * Places found by a search: name and address.
 */
public class AddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_snippet, item.getSnippet());
    }
}
