/*
 * Receives WeChat's callbacks. Each incoming intent is handed to the WeChat handler and the
 * activity finishes right away, so it never shows anything. A successful authorisation reply leads
 * to a network request that trades the code for a token response. Its openid is then posted on
 * EventBus as a Message. Replies that are not authorisations, and failed replies, stop without any
 * request.
 */
package com.jalvimex.doctor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import app.net.ApiClient;
import app.pay.WeChatPay;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * WeChat returns here after a login (or share): an authorised login's code is exchanged for the
 * user's openid, which is posted as the wxUid (arg1 3).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity has no screen of its own; it only passes the intent to onReq or onResp and
        // then closes.
        WeChatPay.getInstance().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This covers a running instance that gets a new intent. It is handled the same way as at
        // creation.
        WeChatPay.getInstance().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled or denied logins, and replies of other types, end here with no request and no
        // event.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) return;
        HashMap<String, String> params = new HashMap<>();
        // These are the parameters of the OAuth authorization-code exchange: the app's
        // credentials, the one-time code from the reply, and the grant type.
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", ((SendAuth.Resp) resp).code);
        params.put("grant_type", "authorization_code");
        // The application context is used because this activity finishes right after handling the
        // intent.
        ApiClient.getInstance(getApplicationContext()).getService().getAccessToken(params).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // If the body is missing or has no openid, nothing is posted, and a failed call is
                // silent too. Subscribers then get no message at all.
                if (response.body() == null || response.body().getString("openid") == null) return;
                Message message = new Message();
                // Subscribers tell this Message apart from other EventBus Messages by arg1 = 3.
                message.arg1 = 3;
                message.obj = response.body().getString("openid");
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }
}
