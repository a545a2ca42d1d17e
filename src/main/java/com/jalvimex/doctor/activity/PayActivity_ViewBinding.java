package com.jalvimex.doctor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import b.c.b_2;
import b.c.c_2;

import butterknife.Unbinder;

import com.jalvimex.doctor.R;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  public View wxClickView;
  public View zfbClickView;
  public View payClickView;

  /**
   * All three views forward to target.onClick, which tells them apart by id. tvPay gets no field,
   * only the listener.
   */
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.appTitle = c_2.c(source, R.id.appTitle, "field 'appTitle'", TextView.class);
    target.tvMoney = c_2.c(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    View view;
    view = c_2.b(source, R.id.ivWx, "field 'ivWx' and method 'onClick'");
    target.ivWx = c_2.a(view, R.id.ivWx, "field 'ivWx'", ImageView.class);
    wxClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.ivZfb, "field 'ivZfb' and method 'onClick'");
    target.ivZfb = c_2.a(view, R.id.ivZfb, "field 'ivZfb'", ImageView.class);
    zfbClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.tvPay, "method 'onClick'");
    payClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws IllegalStateException. Fields are nulled before
   * the listeners are detached.
   */
  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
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
