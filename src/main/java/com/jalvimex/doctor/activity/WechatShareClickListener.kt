/*
 * Shares the app's registration web page through WeChatPay.shareWebPage when clicked, passing 0 as
 * the last argument.
 */
package com.jalvimex.doctor.activity

import android.view.View
import app.pay.WeChatPay

internal object WechatShareClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        WeChatPay.getInstance().shareWebPage("问诊APP注册", "快去注册吧！！", "https://share.example/download/#/", 0)
    }
}
