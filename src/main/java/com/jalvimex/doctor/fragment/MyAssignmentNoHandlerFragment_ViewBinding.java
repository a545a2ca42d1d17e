/*
 * Butter Knife binding for MyAssignmentNoHandlerFragment. The constructor looks up the list, the
 * load-state layout and the refresh layout by id under source and stores them in the fragment's
 * fields; unbind clears them again. findRequiredViewAsType fails at bind time if a view is missing
 * or has another type.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.LoadDataLayout;

public class MyAssignmentNoHandlerFragment_ViewBinding implements Unbinder {
  public MyAssignmentNoHandlerFragment target;

  public MyAssignmentNoHandlerFragment_ViewBinding(MyAssignmentNoHandlerFragment target,
      View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.loaddataLayout = Utils.findRequiredViewAsType(source, R.id.loaddata_layout, "field 'loaddataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAssignmentNoHandlerFragment target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.loaddataLayout = null;
    target.refreshLayout = null;
  }
}
