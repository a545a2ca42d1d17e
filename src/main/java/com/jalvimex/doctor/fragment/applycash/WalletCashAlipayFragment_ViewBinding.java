package com.jalvimex.doctor.fragment.applycash;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;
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
    target.ivFapiao = Utils.findRequiredViewAsType(source, R.id.iv_fapiao, "field 'ivFapiao'", CustomSelectImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.etAlipayPhone = Utils.findRequiredViewAsType(source, R.id.et_alipay_phone, "field 'etAlipayPhone'", EditText.class);
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_alipay, "field 'aSwitch'", Switch.class);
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
