/*
 * Wires three views of a LotusRecordFragment layout into the fragment's public fields, and clears
 * those fields again when unbind is called.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;

public class LotusRecordFragment_ViewBinding implements Unbinder {
  public LotusRecordFragment target;

  public LotusRecordFragment_ViewBinding(LotusRecordFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the inflated layout or the view has
    // another type, binding throws and names the quoted field. This layout names its list
    // rv_content, not rvContent.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.loaddataLayout = Utils.findRequiredViewAsType(source, R.id.loaddataLayout, "field 'loaddataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LotusRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail the null check above
    // instead of silently succeeding.
    this.target = null;

    target.rvContent = null;
    target.loaddataLayout = null;
    target.refreshLayout = null;
  }
}
