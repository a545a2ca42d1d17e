/*
 * Attaches and releases the eight views of WalletCashBankFragment with ButterKnife. The
 * constructor finds each view by id under the given root and writes it into the fragment's public
 * field; unbind sets those fields to null. Utils.findRequiredViewAsType throws if an id is missing
 * or has the wrong type, naming the field in its message. Each instance can be unbound only once.
 */
package com.jalvimex.doctor.fragment.applycash;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.CustomSelectImageView;

public class WalletCashBankFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what lets the second unbind call detect it.
   */
  public WalletCashBankFragment target;

  public WalletCashBankFragment_ViewBinding(WalletCashBankFragment target, View source) {
    this.target = target;

    target.ivFapiao = Utils.findRequiredViewAsType(source, R.id.iv_fapiao, "field 'ivFapiao'", CustomSelectImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", EditText.class);
    // etCarkName is looked up as a TextView, the same type as its field declaration.
    target.etCarkName = Utils.findRequiredViewAsType(source, R.id.et_cark_name, "field 'etCarkName'", TextView.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.et_bank_phone, "field 'etBankPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    WalletCashBankFragment target = this.target;
    // Calling unbind twice throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFapiao = null;
    target.tvLogin = null;
    target.tvRecord = null;
    target.etPrice = null;
    target.tvBank = null;
    target.etBankNum = null;
    target.etCarkName = null;
    target.etBankPhone = null;
  }
}
