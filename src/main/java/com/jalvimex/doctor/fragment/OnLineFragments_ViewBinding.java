/*
 * Binds the fragment's rv_content RecyclerView and refresh_layout SmartRefreshLayout into its
 * fields through ButterKnife, and unbind clears them again.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;

public class OnLineFragments_ViewBinding implements Unbinder {
  public OnLineFragments target;

  public OnLineFragments_ViewBinding(OnLineFragments target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OnLineFragments target = this.target;
    // A second unbind call throws because target is nulled the first time; the fields are then set
    // to null so the fragment stops holding the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;
  }
}
