/*
 * Assigns MyCenterApplyCashRecordActivity's refresh layout and recycler fields from source. Each
 * lookup fails with a message naming the field when no view has that id or the view is of another
 * type.
 */
package com.jalvimex.doctor.aui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;

/**
 * Binds the refresh layout and list of MyCenterApplyCashRecordActivity by id; unbind() releases them
 * and throws if called twice.
 */
public class MyCenterApplyCashRecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind before the view fields are cleared, so a repeated call stops at the check
   * above them.
   */
  public MyCenterApplyCashRecordActivity activity;

  public MyCenterApplyCashRecordActivity_ViewBinding(MyCenterApplyCashRecordActivity activity,
      View source) {
    this.activity = activity;
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCenterApplyCashRecordActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.refreshLayout = null;
    target.recycler = null;
  }
}
