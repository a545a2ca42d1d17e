/*
 * Fills BindleActivity's five view fields and routes taps on the WeChat icon and the Alipay submit
 * button to target.onClick. It keeps those two views so unbind can detach their listeners.
 */
package com.jalvimex.doctor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;

public class BindleActivity_ViewBinding implements Unbinder {
  public BindleActivity target;

  /**
   * Held only so unbind can remove the click listener.
   */
  public View viewWxBind;

  public View viewBindAlipay;

  public BindleActivity_ViewBinding(final BindleActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.etZfbNum = Utils.findRequiredViewAsType(source, R.id.et_zfb_num, "field 'etZfbNum'", EditText.class);
    target.etZfbName = Utils.findRequiredViewAsType(source, R.id.et_zfb_name, "field 'etZfbName'", EditText.class);
    target.tvWxStatu = Utils.findRequiredViewAsType(source, R.id.tv_wx_statu, "field 'tvWxStatu'", TextView.class);
    target.tvZfbStatu = Utils.findRequiredViewAsType(source, R.id.tv_zfb_statu, "field 'tvZfbStatu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_bind, "method 'onClick'");
    viewWxBind = view;
    // The debouncing listener ignores a repeat tap that arrives before the main thread has
    // finished with the first, so a double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'onClick'");
    viewBindAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindleActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.etZfbNum = null;
    target.etZfbName = null;
    target.tvWxStatu = null;
    target.tvZfbStatu = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    viewWxBind.setOnClickListener(null);
    viewWxBind = null;
    viewBindAlipay.setOnClickListener(null);
    viewBindAlipay = null;
  }
}
