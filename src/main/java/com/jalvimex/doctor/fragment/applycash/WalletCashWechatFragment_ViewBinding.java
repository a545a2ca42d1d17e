package com.jalvimex.doctor.fragment.applycash;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.doctor.widget.CustomSelectImageView;

/**
 * Puts the WeChat form's views into the fragment's public fields. unbind clears them again.
 */
public class WalletCashWechatFragment_ViewBinding implements Unbinder {
  public WalletCashWechatFragment target;

  public WalletCashWechatFragment_ViewBinding(WalletCashWechatFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, so the layout must hold every
    // one of these ids.
    target.ivFapiao = Utils.findRequiredViewAsType(source, 2131296818, "field 'ivFapiao'", CustomSelectImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, 2131297431, "field 'tvLogin'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, 2131297435, "field 'tvRecord'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, 2131296613, "field 'etPrice'", EditText.class);
    target.etWechatAccount = Utils.findRequiredViewAsType(source, 2131296615, "field 'etWechatAccount'", EditText.class);
    target.etWechatName = Utils.findRequiredViewAsType(source, 2131296616, "field 'etWechatName'", EditText.class);
    target.etWechatPhone = Utils.findRequiredViewAsType(source, 2131296617, "field 'etWechatPhone'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, 2131297315, "field 'aSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    WalletCashWechatFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the fields below are nulled only once.
    this.target = null;

    target.ivFapiao = null;
    target.tvLogin = null;
    target.tvRecord = null;
    target.etPrice = null;
    target.etWechatAccount = null;
    target.etWechatName = null;
    target.etWechatPhone = null;
    target.aSwitch = null;
  }
}
