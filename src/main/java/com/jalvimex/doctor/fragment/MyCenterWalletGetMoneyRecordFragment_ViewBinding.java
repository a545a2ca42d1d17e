/*
 * Butter Knife binding for MyCenterWalletGetMoneyRecordFragment. The constructor assigns tvTime
 * and forwards its clicks to OnWalletViewClickListener; unbind clears that field and removes the
 * listener.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;

public class MyCenterWalletGetMoneyRecordFragment_ViewBinding implements Unbinder {
  public MyCenterWalletGetMoneyRecordFragment target;

  /**
   * Holds the clicked view so unbind can detach its listener after the field on the target has
   * been cleared.
   */
  public View timeClickView;

  public MyCenterWalletGetMoneyRecordFragment_ViewBinding(
      final MyCenterWalletGetMoneyRecordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnWalletViewClickListener'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeClickView = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeats before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnWalletViewClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCenterWalletGetMoneyRecordFragment target = this.target;
    // Unbinding twice fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    timeClickView.setOnClickListener(null);
    timeClickView = null;
  }
}
