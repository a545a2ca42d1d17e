/*
 * Binds MyRewardGiftFragment's list, refresh layout and load-state layout from its inflated view,
 * and clears them again. The constructor looks each id up in source and stores the view in the
 * matching public field. unbind nulls those fields and drops the target, so a second call throws.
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
import com.jalvimex.doctor.widget.LoadDataLayout;

public class MyRewardGiftFragment_ViewBinding implements Unbinder {
  public MyRewardGiftFragment target;

  @UiThread
  public MyRewardGiftFragment_ViewBinding(MyRewardGiftFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is not found in source or the view has
    // another type. The quoted field name is used in that error message.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.loaddataLayout = Utils.findRequiredViewAsType(source, R.id.loaddata_layout, "field 'loaddataLayout'", LoadDataLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRewardGiftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the null check above lets unbind run
    // only once.
    this.target = null;

    target.rvContent = null;
    target.loaddataLayout = null;
    target.refreshLayout = null;
  }
}
