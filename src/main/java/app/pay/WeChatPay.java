/*
 * Wraps a single WeChat SDK IWXAPI instance, created lazily by getInstance and registered with the
 * app id in the constructor. Every request in this class goes through that registered api.
 * shareWebPage sends a web-page message with the app logo as its thumbnail, login sends an
 * authorization request, and pay copies a PayInfo into a PayReq. handleIntent hands an incoming
 * Intent to the SDK, which reports the outcome to the given IWXAPIEventHandler.
 */
package app.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WeChatPay {

    public static WeChatPay instance = null;

    public final IWXAPI api;

    /**
     * Registration happens once here, before any request can be sent through api.
     */
    public WeChatPay() {
        api = WXAPIFactory.createWXAPI(MyAppliction.getAppContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static WeChatPay getInstance() {
        if (instance == null) {
            instance = new WeChatPay();
        }
        return instance;
    }

    public void shareWebPage(String title, String desc, String url, int shareScene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // 标题
        msg.title = title;
        // 描述
        msg.description = desc;
        // 设置显示的缩略图
        Bitmap thumb = BitmapFactory.decodeResource(MyAppliction.getInstance().getResources(), R.drawable.logo);
        // The thumbnail is decoded from the logo drawable on every share.
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as this request's transaction identifier.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // 分享路径
        req.scene = shareScene;
        // The caller's shareScene is passed straight through as the target scene.
        api.sendReq(req);
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is fixed, so every login request carries the same string.
        req.state = "WX_STATE";
        api.sendReq(req);
    }

    public void pay(PayInfo payInfo) {
        PayReq request = new PayReq();

        // The app id is the same string that the constructor registered; the other values come
        // from PayInfo, except the fixed packageValue below.
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = payInfo.getPartnerId();
        request.prepayId = payInfo.getPrepayId();
        request.nonceStr = payInfo.getNonceStr();
        request.timeStamp = payInfo.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = payInfo.getSign();
        api.sendReq(request);
    }

    /**
     * This is how the SDK's responses reach the app: the given handler receives them.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler listener) {
        api.handleIntent(intent, listener);
    }
}
