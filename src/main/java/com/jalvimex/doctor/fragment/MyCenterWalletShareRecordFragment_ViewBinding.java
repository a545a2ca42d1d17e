/*
 * Butter Knife binding for MyCenterWalletShareRecordFragment. The constructor assigns tvTime from
 * source and forwards debounced clicks to OnWalletViewClickListener, and unbind reverses both
 * steps. The annotations mark the constructor for the UI thread and require overrides of unbind to
 * call this implementation.
 */
package com.jalvimex.doctor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;

public class MyCenterWalletShareRecordFragment_ViewBinding implements Unbinder {
  public MyCenterWalletShareRecordFragment target;

  /**
   * The view is kept here so unbind can still remove its listener after tvTime on the target has
   * been cleared.
   */
  public View timeClickView;

  @UiThread
  public MyCenterWalletShareRecordFragment_ViewBinding(
      final MyCenterWalletShareRecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if no view with this id exists under source, and
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'OnWalletViewClickListener'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeClickView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too closely before
    // forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnWalletViewClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCenterWalletShareRecordFragment target = this.target;
    // A repeated unbind fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;

    timeClickView.setOnClickListener(null);
    timeClickView = null;
  }
}
