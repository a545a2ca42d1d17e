package com.jalvimex.doctor.fragment.applycash;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.doctor.widget.CustomSelectImageView;

/**
 * Puts the form's views into the fragment's public fields. unbind clears them again.
 */
public class WalletCashAlipayFragment_ViewBinding implements Unbinder {
  public WalletCashAlipayFragment target;

  public WalletCashAlipayFragment_ViewBinding(WalletCashAlipayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, so the layout must hold every
    // one of these ids.
    target.ivFapiao = Utils.findRequiredViewAsType(source, 2131296818, "field 'ivFapiao'", CustomSelectImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, 2131297431, "field 'tvLogin'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, 2131297435, "field 'tvRecord'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, 2131296613, "field 'etPrice'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, 2131296601, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, 2131296602, "field 'etAlipayName'", EditText.class);
    target.etAlipayPhone = Utils.findRequiredViewAsType(source, 2131296603, "field 'etAlipayPhone'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, 2131297315, "field 'aSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    WalletCashAlipayFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the fields below are nulled only once.
    this.target = null;

    target.ivFapiao = null;
    target.tvLogin = null;
    target.tvRecord = null;
    target.etPrice = null;
    target.etAlipayAccount = null;
    target.etAlipayName = null;
    target.etAlipayPhone = null;
    target.aSwitch = null;
  }
}
