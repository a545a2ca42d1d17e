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

/**
 * Fills the activity's view fields from its inflated layout and clears them again on unbind. Each
 * id used here must exist in that layout with the stated view type.
 */
public class PostCircleAddAddressActivity_ViewBinding implements Unbinder {
    public PostCircleAddAddressActivity target;

    /**
     * Writes straight into the activity's public fields, so those fields must keep these names and
     * stay non-private.
     */
    public PostCircleAddAddressActivity_ViewBinding(PostCircleAddAddressActivity postCircleAddAddressActivity, View view) {
        this.target = postCircleAddAddressActivity;
        postCircleAddAddressActivity.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        postCircleAddAddressActivity.tvSearch = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tvSearch'", EditText.class);
        postCircleAddAddressActivity.titleLocation = Utils.findRequiredViewAsType(view, R.id.title_location, "field 'titleLocation'", TitleBar.class);
        postCircleAddAddressActivity.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        postCircleAddAddressActivity.loaddataLayout = Utils.findRequiredViewAsType(view, R.id.loaddata_layout, "field 'loaddataLayout'", LoadDataLayout.class);
        postCircleAddAddressActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PostCircleAddAddressActivity postCircleAddAddressActivity = this.target;
        if (postCircleAddAddressActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above instead of
        // running again.
        this.target = null;
        postCircleAddAddressActivity.tvLocation = null;
        postCircleAddAddressActivity.tvSearch = null;
        postCircleAddAddressActivity.titleLocation = null;
        postCircleAddAddressActivity.rvContent = null;
        postCircleAddAddressActivity.loaddataLayout = null;
        postCircleAddAddressActivity.refreshLayout = null;
    }
}
