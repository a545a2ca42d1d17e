/*
 * Wires views of an inflated layout into fields of VerificationAllDetailActivity and sends taps on
 * one view to its onClick method. The constructor does every lookup up front against the given
 * source view, so a layout that lacks any listed id fails at bind time, not later. unbind reverses
 * the work by clearing each field and detaching the listener, and it may run only once per
 * binding.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;

public class VerificationAllDetailActivity_ViewBinding implements Unbinder {
  public VerificationAllDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set below; that listener holds target, so while it
   * stays attached the view keeps the activity reachable.
   */
  public View clickView;

  public VerificationAllDetailActivity_ViewBinding(final VerificationAllDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.ivDetailTop = Utils.findRequiredViewAsType(source, R.id.detail_iv_top, "field 'ivDetailTop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.ic_tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.wcd_tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.wa_tv_price, "field 'tvPrice'", TextView.class);
    target.tvShopRange = Utils.findRequiredViewAsType(source, R.id.wa_tv_shoprange, "field 'tvShopRange'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.wa_tv_rule, "field 'tvRule'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.v_text, "field 'webView'", WebView.class);
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_detail_qg, "method 'onClick'");
    clickView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so a
    // rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationAllDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a second unbind hit the check above and throw
    // instead of touching nulled state.
    this.target = null;

    target.ivDetailTop = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvShopRange = null;
    target.tvRule = null;
    target.webView = null;
    target.appTitle = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
