/*
 * Attaches and releases the eight views of WalletCashAlipayFragment with ButterKnife. The
 * constructor looks up each view by id under the given root and writes it into the fragment's
 * public field; unbind sets those fields back to null. Utils.findRequiredViewAsType throws if an
 * id is missing or has the wrong type, and the quoted field name appears in the error message.
 * Each instance can be unbound only once.
 */
package com.jalvimex.doctor.fragment.applycash;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.CustomSelectImageView;

public class WalletCashAlipayFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  public WalletCashAlipayFragment target;

  public WalletCashAlipayFragment_ViewBinding(WalletCashAlipayFragment target, View source) {
    this.target = target;

    target.ivFapiao = Utils.findRequiredViewAsType(source, R.id.iv_fapiao, "field 'ivFapiao'", CustomSelectImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'etAlipayAccount'", EditText.class);
    target.etAlipayName = Utils.findRequiredViewAsType(source, R.id.et_alipay_name, "field 'etAlipayName'", EditText.class);
    target.etAlipayPhone = Utils.findRequiredViewAsType(source, R.id.et_alipay_phone, "field 'etAlipayPhone'", EditText.class);
    // The switch is found under the id switch_alipay, the same id the WeChat binding uses.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_alipay, "field 'aSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    WalletCashAlipayFragment target = this.target;
    // A second call to unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
