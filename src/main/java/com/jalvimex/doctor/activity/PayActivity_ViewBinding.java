/*
 * Wires PayActivity to its layout. It fills the appTitle, tvMoney, ivWx and ivZfb fields and
 * routes clicks on ivWx, ivZfb and tvPay to target.onClick. The clicked views are kept in three
 * fields so that unbind can remove their listeners after clearing the target's fields. Each binder
 * serves one bind and one unbind; a second unbind throws.
 */
package com.jalvimex.doctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.jalvimex.doctor.R;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  /**
   * Held only so unbind can detach the click listeners. PayActivity has no field for the pay
   * button, so payClickView is the only reference to it here.
   */
  public View wxClickView;
  public View zfbClickView;
  public View payClickView;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.appTitle = Utils.findRequiredViewAsType(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivWx, "field 'ivWx' and method 'onClick'");
    target.ivWx = Utils.castView(view, R.id.ivWx, "field 'ivWx'", ImageView.class);
    wxClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivZfb, "field 'ivZfb' and method 'onClick'");
    target.ivZfb = Utils.castView(view, R.id.ivZfb, "field 'ivZfb'", ImageView.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is required for its click handler only; no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes any later unbind throw instead of touching the fields
    // again.
    this.target = null;

    target.appTitle = null;
    target.tvMoney = null;
    target.ivWx = null;
    target.ivZfb = null;

    wxClickView.setOnClickListener(null);
    wxClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
  }
}
