/*
 * Checkout screen for one order. initData shows the price extra and sends a create-order request
 * tagged "getcreateOrder". onResponse stores the returned orderNo. Tapping ivWx or ivZfb swaps the
 * two icons and sets payType. Tapping tvPay sends orderNo and payType tagged "OrderList", and the
 * reply is passed to WeChatPay or AliPay depending on payType. EventBus Message events then either
 * send the user back to login when arg1 is 401, or close the screen when arg1 equals
 * RequestCodes.requestCode.
 */
package com.jalvimex.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.LoginActivity;
import com.jalvimex.doctor.bean.CreateOrderBean;

import app.ui.base.BaseActivity;
import app.ui.base.RequestCodes;
import app.net.ApiClient;
import app.pay.PayInfo;
import app.pay.WeChatPay;
import app.core.ToastUtils;
import app.doctor.core.util.alipay.AliPay;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class PayActivity  extends BaseActivity{
    @BindView(R.id.appTitle)
    public TextView appTitle;
    @BindView(R.id.tvMoney)
    public TextView tvMoney;
    @BindView(R.id.ivWx)
    public ImageView ivWx;
    @BindView(R.id.ivZfb)
    public ImageView ivZfb;
    /**
     * Starts at 6, the value ivWx sets. onResponse treats 6 as the WeChatPay branch and any other
     * value as the AliPay branch.
     */
    public int payType = 6;
    /**
     * Stays null until the "getcreateOrder" response arrives. A tvPay tap before that sends a null
     * orderNo.
     */
    public String orderNo;
    public void initListener() {

    }

    public void initExtra() {

    }

    @Override
    public void initData() {
        String price = getIntent().getStringExtra("price");
        String joinId = getIntent().getStringExtra("joinId");
        getIntent().getStringExtra("type");
        // Appending "" shows the text "null" when the extra is absent, instead of throwing.
        tvMoney.setText(price+"");

        Map<String, Object> params = new HashMap<>();

        params.put("joinId", joinId);
        params.put("peopleCount", 1);
        // peopleCount and type are sent as fixed values of 1. Only joinId comes from the intent.
        params.put("type", 1);
        Call<JSONObject> createOrderCall = ApiClient
                .getInstance(MyAppliction.getAppContext()).getService()
                .createOrder(params, getToken());
        // The tag chooses the branch in onResponse, so it must match the case label there.
        presenter.request("getcreateOrder", createOrderCall);
    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Registering here lets onEvent receive posted Message events on the main thread while
        // this activity is registered.
        EventBus.getDefault().register(this);
        appTitle.setText("收银台");
    }

    @Override
    public void onResponse(String tag, JSONObject response) {
        // When "code" is 0, the "msg" value is toasted and neither tag is handled.
        if(response.getInteger("code")==0){
            showToast(response.getString("msg"));
            return;
        }
        String result = response.toString();
        // Tags other than these two are ignored. Both cases run only when "code" is non-zero.
        switch (tag) {
            case "getcreateOrder":
                orderNo= JSON.parseObject(result, CreateOrderBean.class).data.orderNo;
                break;
            case "OrderList":
                // Under payType 6 the "data" field must be an object that can be parsed into
                // PayInfo. Under the other type it is read as a string and passed to AliPay
                // unchanged.
                if(payType==6){
                    PayInfo payInfo = JSON.parseObject(response.getJSONObject("data").toString(), PayInfo.class);
                    WeChatPay.getInstance().pay(payInfo);
                }else{
                    String data = response.getString("data");
                    new AliPay.Builder().build().pay(this, data);
                }
                break;
        }
    }
    @OnClick({R.id.ivWx,R.id.ivZfb,R.id.tvPay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivWx:
                ivWx.setImageResource(R.mipmap.fq_ico_os);
                ivZfb.setImageResource(R.mipmap.fq_ico_un);
                payType=6;
                break;
            case R.id.ivZfb:
                ivZfb.setImageResource(R.mipmap.fq_ico_os);
                ivWx.setImageResource(R.mipmap.fq_ico_un);
                payType=2;
                break;
            case R.id.tvPay:
                Map<String, Object> params = new HashMap<>();
                params.put("orderNo", orderNo);
                params.put("payType", payType);
                Call<JSONObject> payOrderCall = ApiClient
                        .getInstance(MyAppliction.getAppContext()).getService()
                        .payOrder(params, getToken());
                // The reply to this request is handled by the "OrderList" case in onResponse.
                presenter.request("OrderList", payOrderCall);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message event) {
        //登录失效，重新登录
        if (event.arg1==401) {
            Toast.makeText(MyAppliction.getAppContext(), event.arg1 + "-" + event.obj, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            prefs.put("token","");
            finishAll();
        }
        //支付完成回调
        if (event.arg1 == RequestCodes.requestCode) {
            ToastUtils.show("支付成功");
            finish();
        }
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageStop() {
    }
}
