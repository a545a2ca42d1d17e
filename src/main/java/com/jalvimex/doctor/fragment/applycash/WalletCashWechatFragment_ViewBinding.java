/*
 * Attaches and releases the eight views of WalletCashWechatFragment with ButterKnife. The
 * constructor finds each view by id under the given root and writes it into the fragment's public
 * field; unbind sets them to null. Utils.findRequiredViewAsType throws if an id is missing or has
 * the wrong type, and its message names the field. Each instance can be unbound only once.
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

public class WalletCashWechatFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the views have already been released.
   */
  public WalletCashWechatFragment target;

  public WalletCashWechatFragment_ViewBinding(WalletCashWechatFragment target, View source) {
    this.target = target;

    target.ivFapiao = Utils.findRequiredViewAsType(source, R.id.iv_fapiao, "field 'ivFapiao'", CustomSelectImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etWechatAccount = Utils.findRequiredViewAsType(source, R.id.et_wechat_account, "field 'etWechatAccount'", EditText.class);
    target.etWechatName = Utils.findRequiredViewAsType(source, R.id.et_wechat_name, "field 'etWechatName'", EditText.class);
    target.etWechatPhone = Utils.findRequiredViewAsType(source, R.id.et_wechat_phone, "field 'etWechatPhone'", EditText.class);
    // The switch is found under switch_alipay, the same id the Alipay binding looks up.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.switch_alipay, "field 'aSwitch'", Switch.class);
  }

  @Override
  public void unbind() {
    WalletCashWechatFragment target = this.target;
    // A second call to unbind throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
