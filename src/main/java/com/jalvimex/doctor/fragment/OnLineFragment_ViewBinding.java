/*
 * Connects OnLineFragment's rvContent and refreshLayout to the views with those ids, and releases
 * them in unbind. After unbind has nulled both fields and the stored target, a second unbind
 * throws.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;

public class OnLineFragment_ViewBinding implements Unbinder {
  public OnLineFragment target;

  @UiThread
  public OnLineFragment_ViewBinding(OnLineFragment target, View source) {
    this.target = target;

    // Throws at bind time if source lacks the id or holds a view of another class.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes unbind a one-time call.
    this.target = null;

    target.rvContent = null;
    target.refreshLayout = null;
  }
}
