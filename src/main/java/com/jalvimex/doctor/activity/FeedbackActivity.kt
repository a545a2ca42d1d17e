/*
 * Shows a feedback form and submits the typed text through SubmitPresenter together with the
 * stored token. Empty text or a missing token stops the submission with a toast, and a missing
 * token also opens the login dialog. The presenter reports back through onSubmitSuccess or
 * onSubmitFailed, and only success closes the screen.
 */
package com.jalvimex.doctor.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.base.SubmitPresenter
import app.ui.base.ToastUtils
import com.jalvimex.doctor.R

class FeedbackActivity : ToastUtils(), SubmitPresenter.SubmitView {

    /**
     * Built with this activity as its view, so its results arrive in onSubmitSuccess and
     * onSubmitFailed.
     */
    private val presenter = SubmitPresenter(this)

    override fun initData() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener { v: View -> submitFeedback() }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_feedback)
        findViewById<TextView>(R.id.appTitle).text = "意见反馈"
    }

    override fun initListener() {}

    override fun initExtra() {
    }
    fun submitFeedback() {
        // Only empty text is rejected; whitespace-only text still goes through.
        if (findViewById<EditText>(R.id.et_content).text.isNullOrEmpty()) {
            ToastUtils.showToast("内容为空请填写反馈的意见")
            return
        }

        // 获取 token
        val token = prefs.get("token", "") as String

        // 检查 token 是否为空
        if (token.isEmpty()) {
            ToastUtils.showToast("未登录请先登录")

            // Returns without calling the presenter, so the user must log in and tap submit again.
            showLoginDialog()
            return
        }
        // 调用 presenter 提交意见
        presenter.submitFeedback(findViewById<EditText>(R.id.et_content).text.toString(), token, this)
    }

    override fun onSubmitSuccess() {
        // 提交成功
        ToastUtils.showToast("意见提交成功")
        finish() // 提交成功后关闭当前活动
    }

    override fun onSubmitFailed() {
        // 提交失败
        ToastUtils.showToast("意见提交失败,请重试") // 提交失败提示
    }
}
