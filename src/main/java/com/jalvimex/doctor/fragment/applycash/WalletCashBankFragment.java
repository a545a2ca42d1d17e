/*
 * Holds the bank-card withdrawal form. The submit button calls submitWithdraw, which reads the
 * stored token and then checks the user, amount, bankId, card number, holder name and phone in
 * that order. It shows a prompt for the first value that is missing. initData sets ivFapiao to
 * gallery-only with request code 7001, and onActivityResult passes image results to it.
 */
package com.jalvimex.doctor.fragment.applycash;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.CustomSelectImageView;

import app.base.LifecycleFragment;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.doctor.request.BasePresenter;

public class WalletCashBankFragment extends LifecycleFragment implements BasePresenter.BaseView {


    @BindView(R.id.iv_fapiao)
    public CustomSelectImageView ivFapiao;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.et_price)
    public EditText etPrice;
    @BindView(R.id.tv_bank)
    public TextView tvBank;
    @BindView(R.id.et_bank_num)
    public EditText etBankNum;
    @BindView(R.id.et_cark_name)
    public TextView etCarkName;
    @BindView(R.id.et_bank_phone)
    public EditText etBankPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_cash_bank;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initViews() {

        tvLogin.setOnClickListener(v -> submitWithdraw());

    }

    @Override
    public void initData() {

        new BasePresenter(this);

        ivFapiao.setCamera(false);
        // 7001 is this fragment's code; the Alipay and WeChat fragments use 7003 and 7002.
        ivFapiao.setRequestCode(7001);

    }

    //申请提现
    public final void submitWithdraw() {
        // A missing token or missing user info ends the method with no toast.
        String token = (String) new SpUtils().get("token", "");
        if (EmptyUtils.isEmpty(userInfo)) {
            return;
        }
        if (EmptyUtils.isEmpty(token)) {
            return;
        }
        if (EmptyUtils.isEmpty(etPrice.getText().toString())) {
            showToast("请输入提现金额");
            return;
        }
        // Reads the public bankId field declared below, which starts at 0.
        if (EmptyUtils.isEmpty(bankId)) {
            showToast("请选择所在银行");
            return;
        }
        if (EmptyUtils.isEmpty(etBankNum.getText().toString())) {
            showToast("请输入银行卡号");
            return;
        }
        if (EmptyUtils.isEmpty(etCarkName.getText().toString())) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (EmptyUtils.isEmpty(etBankPhone.getText().toString())) {
            showToast("请输入持卡人手机号");
            return;
        }
        if (EmptyUtils.isNotEmpty(ivFapiao.getSelectsImageList())) {
            ivFapiao.getSelectsImageList().size();
        }

    }


    /**
     * Read by the bank check in submitWithdraw; Java gives it 0 until something assigns it.
     */
    public int bankId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, and forwards every result to ivFapiao regardless of request code.
        ivFapiao.onActivityResult(requestCode, resultCode, data);
    }
}
