/*
 * Logs a user in with phone number and password through RequestPresenter. It skips straight to
 * MainActivity when a token is already stored. A successful reply stores the returned token and
 * opens MainActivity; error code 105 shows the server message.
 */
package com.jalvimex.doctor.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.core.SpUtils
import app.ui.base.BaseActivity
import app.ui.base.RequestPresenter
import app.ui.base.ResponseView
import com.jalvimex.doctor.MainActivity
import com.jalvimex.doctor.R
import com.alibaba.fastjson.JSONObject

class LoginActivity :BaseActivity(), ResponseView{
    val presenter = RequestPresenter(this)
    private val sharedPrefs = SpUtils()
    override fun onPageStart() = Unit

    override fun onPageStop() = Unit

    override fun initView(savedInstanceState: Bundle?) {

        // finish() does not return from this method, so the layout and the presenter's view are
        // still set after the redirect.
        val token = sharedPrefs["token", ""] as String
        if (!TextUtils.isEmpty(token)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        setContentView(R.layout.m_activity_login)
        presenter.setView(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            // Login is sent only while the agreement checkbox is ticked.
            if (!findViewById<CheckBox>(R.id.check).isChecked) {
                showToast("请同意《平台用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            val param = HashMap<String, Any>()
            // Phone number and password are trimmed before sending; the !! throws if either view
            // is missing.
            param["phoneNumber"] = findViewById<EditText?>(R.id.etPhone)!!.text.toString().trim()
            param["password"] = findViewById<EditText?>(R.id.etPass)!!.text.toString().trim()
            // The type value 3 is sent with every login request.
            param["type"] = 3
            presenter.fetch("login", param)
        }
    }

    override fun onNetworkRetry() {
    }

    override fun onResponse(key: String?, response: JSONObject?) {
        // A null response throws here, and codes other than 200 and 105 are ignored.
        response!!.let {
            it.getInteger("code")?.let { value ->
                if (value== 200) {
                    val data = it.getJSONObject("data")
                    // The stored token is what initView checks on the next launch to skip login.
                    sharedPrefs.put("token", data.getString("token"))
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
                if (value == 105) {
                    showToast(it.getString("msg"))
                }
            }
        }
    }
}
