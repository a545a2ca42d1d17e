/*
 * Binds the views of the address-picking activity's layout onto its public fields and clears them
 * again. The constructor looks up each id in the source view and assigns the typed result, and
 * unbind nulls the same fields.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;

public class PostCircleAddAddressActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value marks the bindings as already cleared.
     */
    public PostCircleAddAddressActivity target;

    public PostCircleAddAddressActivity_ViewBinding(PostCircleAddAddressActivity target, View source) {
        this.target = target;
        // Each lookup is required. ButterKnife throws if the id is absent from source or if the
        // view is not of the requested class, and the message names the field.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        target.titleLocation = Utils.findRequiredViewAsType(source, R.id.title_location, "field 'titleLocation'", TitleBar.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.loaddataLayout = Utils.findRequiredViewAsType(source, R.id.loaddata_layout, "field 'loaddataLayout'", LoadDataLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PostCircleAddAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind call fails at the check above.
        this.target = null;
        target.tvLocation = null;
        target.tvSearch = null;
        target.titleLocation = null;
        target.rvContent = null;
        target.loaddataLayout = null;
        target.refreshLayout = null;
    }
}
