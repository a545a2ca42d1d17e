/*
 * Runs the Alipay withdrawal form. The submit button calls submitWithdraw, which reads the stored
 * token and checks the user and then each form field in order. It then passes the field texts and
 * the switch state to AlipayWithdrawalPresenter. That presenter is created in initData and answers
 * through onWithdrawalSuccess, which shows a toast and closes the host activity. Image results for
 * ivFapiao come in through onActivityResult or onImageResult and are passed on unchanged.
 */
package com.jalvimex.doctor.fragment.applycash;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.FileInfoBean;
import com.jalvimex.doctor.widget.CustomSelectImageView;

import app.base.LifecycleFragment;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.doctor.request.AlipayWithdrawalPresenter;

public class WalletCashAlipayFragment extends LifecycleFragment implements AlipayWithdrawalPresenter.WithdrawalView {

    @BindView(R.id.iv_fapiao)
    public CustomSelectImageView ivFapiao;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.et_price)
    public EditText etPrice;

    @BindView(R.id.et_alipay_account)
    public EditText etAlipayAccount;
    @BindView(R.id.et_alipay_name)
    public EditText etAlipayName;
    @BindView(R.id.et_alipay_phone)
    public EditText etAlipayPhone;

    @BindView(R.id.switch_alipay)
    public Switch aSwitch;

    /**
     * Stays null until initData assigns it; submitWithdraw calls it without a null check, so
     * initData must have run before the submit button is pressed.
     */
    public AlipayWithdrawalPresenter alipayPresenter;

    public static WalletCashAlipayFragment newInstance() {
        return new WalletCashAlipayFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_cash_alipay;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initViews() {

        tvLogin.setOnClickListener(v -> submitWithdraw());

        tvRecord.setOnClickListener(v -> {

        });

    }

    @Override
    public void initData() {
        alipayPresenter = new AlipayWithdrawalPresenter(this);

        // Turns the camera off and sets request code 7003. The bank and WeChat fragments use 7001
        // and 7002, so each of the three pickers has its own code.
        ivFapiao.setCamera(false);
        ivFapiao.setRequestCode(7003);
    }

    @Override
    public void onWithdrawalError() {

    }

    //申请提现
    public final void submitWithdraw() {
        // If the token or user info is missing, the method returns silently with no toast. The
        // field checks below each show a prompt and stop at the first empty field.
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
        if (EmptyUtils.isEmpty(etAlipayAccount.getText().toString())) {
            showToast("请输入支付宝账号");
            return;
        }
        if (EmptyUtils.isEmpty(etAlipayName.getText().toString())) {
            showToast("请输入申请人姓名");
            return;
        }
        if (EmptyUtils.isEmpty(etAlipayPhone.getText().toString())) {
            showToast("请输入手机号码");
            return;
        }

        // Joining the numeric userId to an empty string turns it into text. Each field's text is
        // read again here, so the presenter gets what the boxes hold at the moment of the click.
        alipayPresenter.submitAlipayWithdrawal("" + userInfo.data.userId, etPrice.getText().toString(),
                etAlipayAccount.getText().toString(),
                etAlipayName.getText().toString(),
                etAlipayPhone.getText().toString(),
                aSwitch.isChecked(),
                token
        );

    }

    /**
     * Lets a caller that already holds an image result hand it straight to ivFapiao, without going
     * through this fragment's onActivityResult.
     */
    public void onImageResult(int requestCode, int resultCode, final Intent data) {
        ivFapiao.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, and forwards every result to ivFapiao whatever its request code.
        ivFapiao.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWithdrawalSuccess(FileInfoBean bean) {
        showToast("申请提现成功");
        // finish ends the whole host activity, not only this fragment.
        getActivity().finish();
    }
}
