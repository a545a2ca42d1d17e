/*
 * Finds FansActivity's title bar, list, load-state layout and refresh layout by id and stores them
 * in its fields. unbind sets them back to null and throws IllegalStateException if called a second
 * time.
 */
package com.jalvimex.doctor.aui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;

public class FansActivity_ViewBinding implements Unbinder {
  public FansActivity target;

  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout, so a layout without one of these
    // views fails here at bind time.
    target.titleFans = Utils.findRequiredViewAsType(source, R.id.title_fans, "field 'titleFans'", TitleBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.loaddataLayout = Utils.findRequiredViewAsType(source, R.id.loaddata_layout, "field 'loaddataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFans = null;
    target.rvContent = null;
    target.loaddataLayout = null;
    target.refreshLayout = null;
  }
}
