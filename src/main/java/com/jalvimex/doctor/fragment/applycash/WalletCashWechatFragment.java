/*
 * Runs the WeChat withdrawal form, using the same flow as the Alipay form. The submit button calls
 * submitWithdraw, which reads the stored token, checks the user and each field in order, and then
 * passes the texts and switch state to WechatWithdrawalPresenter. That presenter is created in
 * initData and answers through onWithdrawalSuccess, which shows a toast and closes the host
 * activity. Image results reach ivFapiao through onActivityResult or onImageResult.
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
import app.doctor.request.WechatWithdrawalPresenter;

public class WalletCashWechatFragment extends LifecycleFragment implements WechatWithdrawalPresenter.WechatWithdrawalView {

    @BindView(R.id.iv_fapiao)
    public CustomSelectImageView ivFapiao;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_record)
    public TextView tvRecord;
    @BindView(R.id.et_price)
    public EditText etPrice;

    @BindView(R.id.et_wechat_account)
    public EditText etWechatAccount;
    @BindView(R.id.et_wechat_name)
    public EditText etWechatName;
    @BindView(R.id.et_wechat_phone)
    public EditText etWechatPhone;

    /**
     * Bound from the id switch_alipay, the same id the Alipay form uses. Its checked state is sent
     * to the presenter as a boolean.
     */
    @BindView(R.id.switch_alipay)
    public Switch aSwitch;


    /**
     * Null until initData assigns it; submitWithdraw uses it without a check.
     */
    public WechatWithdrawalPresenter wechatPresenter;

    public static WalletCashWechatFragment newInstance() {
        return new WalletCashWechatFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_cash_wechat;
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
        wechatPresenter = new WechatWithdrawalPresenter(this);

        ivFapiao.setCamera(false);
        // 7002 is this fragment's code; the bank and Alipay fragments use 7001 and 7003.
        ivFapiao.setRequestCode(7002);

    }

    @Override
    public void onWithdrawalError() {

    }

    //申请提现
    public final void submitWithdraw() {
        // A missing token or missing user info returns silently. Each field check after it shows a
        // prompt and stops at the first empty field.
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
        if (EmptyUtils.isEmpty(etWechatAccount.getText().toString())) {
            showToast("请输入微信账号");
            return;
        }
        if (EmptyUtils.isEmpty(etWechatName.getText().toString())) {
            showToast("请输入申请人姓名");
            return;
        }
        if (EmptyUtils.isEmpty(etWechatPhone.getText().toString())) {
            showToast("请输入手机号码");
            return;
        }

        // String.valueOf gives the same text that the Alipay fragment gets by concatenating with
        // an empty string.
        wechatPresenter.submitWechatWithdrawal(String.valueOf(userInfo.data.userId), etPrice.getText().toString(),
                etWechatAccount.getText().toString(),
                etWechatName.getText().toString(),
                etWechatPhone.getText().toString(),
                aSwitch.isChecked(),
                token
        );

    }

    /**
     * Lets a caller that holds an image result give it directly to ivFapiao.
     */
    public void onImageResult(int requestCode, int resultCode, final Intent data) {
        ivFapiao.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, and forwards every result to ivFapiao regardless of request code.
        ivFapiao.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWithdrawalSuccess(FileInfoBean bean) {
        showToast("申请提现成功");
        // Finishing ends the host activity, which removes this fragment along with it.
        getActivity().finish();
    }
}
