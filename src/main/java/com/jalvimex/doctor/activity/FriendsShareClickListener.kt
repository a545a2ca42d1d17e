package com.jalvimex.doctor.activity

import android.view.View
import app.pay.WeChatPay

internal object FriendsShareClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        // Identical to WechatShareClickListener except for the last argument, 1 here.
        WeChatPay.getInstance().shareWebPage("问诊APP注册", "快去注册吧！！", "https://share.example/download/#/", 1)
    }
}
