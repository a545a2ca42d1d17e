/*
 * Settlement-account binding screen that shows whether the user's WeChat and Alipay accounts are
 * bound. It posts an Alipay account and real name to bindAlipay. It also starts a WeChat login
 * whose result arrives later on the EventBus and is posted to bindWx. Both requests go through
 * presenter.request with the user's token, and any response closes the screen.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.net.ApiClient;
import app.pay.WeChatPay;
import app.ui.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class BindleActivity extends BaseActivity {
    @BindView(R.id.et_zfb_num)
    public EditText etZfbNum;
    @BindView(R.id.et_zfb_name)
    public EditText etZfbName;
    @BindView(R.id.app_title)
    public TextView appTitle;
    @BindView(R.id.tv_wx_statu)
    public TextView tvWxStatu;
    @BindView(R.id.tv_zfb_statu)
    public TextView tvZfbStatu;

    @Override
    public void initView(Bundle saveInstanceState) {
        setContentView(R.layout.activity_bindle);
        ButterKnife.bind(this);
        // Registration here is what lets onEvent receive the WeChat login result.
        EventBus.getDefault().register(this);
        appTitle.setText("结算第三方绑定");
        // A status reads 已绑定 when the matching field in the cached user info is non-empty, and 未绑定
        // otherwise. The Alipay inputs are prefilled with the stored account and name, or left
        // blank.
        tvWxStatu.setText(TextUtils.isEmpty(getUserInfo().data.wxUid)?"未绑定":"已绑定");
        tvZfbStatu.setText(TextUtils.isEmpty(getUserInfo().data.alipayAccount)?"未绑定":"已绑定");

        etZfbNum.setText(TextUtils.isEmpty(getUserInfo().data.alipayAccount)?"":(getUserInfo().data.alipayAccount+""));
        etZfbName.setText(TextUtils.isEmpty(getUserInfo().data.alipayRealName)?"":(getUserInfo().data.alipayRealName+""));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPageStart() {

    }

    @Override
    public void onPageStop() {

    }

    @OnClick({R.id.btn_reg,R.id.iv_wx_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reg:
                String alipayAccount = etZfbNum.getText().toString().trim();
                String alipayRealName = etZfbName.getText().toString().trim();
                // Both inputs are trimmed first, so whitespace-only text counts as empty and stops
                // the request with a toast.
                if (TextUtils.isEmpty(alipayAccount)) {
                    showToast("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(alipayRealName)) {
                    showToast("请输入支付宝持有人真是姓名");
                    return;
                }
                Map<String,Object> map=new HashMap<>();
                map.put("alipayAccount",alipayAccount);
                map.put("alipayRealName",alipayRealName);
                Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().bindAlipay(map,getToken());
                presenter.request("bindAlipay",call);
                break;
            case R.id.iv_wx_bind:
                // Only starts the login; the binding request is sent from onEvent once the login
                // result is posted.
                WeChatPay.getInstance().login();
                break;
        }
    }

    @Override
    public void onResponse(String tag, JSONObject response) {
        // Runs the same way for bindWx and bindAlipay: a toast, then finish, whatever the tag.
        showToast("绑定成功");
        finish();
        switch (tag){
            case "bindWx":
            case "bindAlipay":
                break;
        }
    }

    @Override
    public void onNetworkRetry() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        // Only messages with arg1 == 3 are handled. Their obj must be the WeChat user id string,
        // since it is cast directly.
        if (msg.arg1 == 3) {
            String wxUid = (String) msg.obj;
            Map<String,Object> map=new HashMap<>();
            map.put("wxUid",wxUid);
            Call<JSONObject> call = ApiClient.getInstance(MyAppliction.getAppContext()).getService().bindWx(map,getToken());
            presenter.request("bindWx",call);

        }
    }
}
