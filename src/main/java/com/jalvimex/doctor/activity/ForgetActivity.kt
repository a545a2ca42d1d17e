/*
 * Password-reset screen with two network steps: sending an SMS code through OperationLoader and
 * submitting a new password through PhoneBindLoader. Both steps need a non-empty phone field and a
 * stored token; without a token they open the login dialog and send nothing. The loaders report
 * back through the four view callbacks: a sent code starts a countdown on the send button, and a
 * changed password closes the screen. Two flags track whether each password field shows plain
 * text, and each field's right-hand icon flips its own flag.
 */
package com.jalvimex.doctor.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.VerifyCodeTimer
import app.doctor.request.OperationLoader
import app.doctor.request.PhoneBindLoader
import app.ui.base.ToastUtils
import com.jalvimex.doctor.R
import com.jalvimex.doctor.Utils.CustomEditText

class ForgetActivity : ToastUtils(), OperationLoader.OperationView,
    PhoneBindLoader.PhoneBindView {

    /**
     * Must stay in step with etPass's transformation and icon; the icon click reads this flag to
     * decide which way to switch.
     */
    private var passwordVisible: Boolean = false //密码是否可见 默认不可见
    private var confirmPasswordVisible: Boolean = false  //确认密码是否可见 默认不可见
    private val operationLoader = OperationLoader(this)
    private val phoneBindLoader = PhoneBindLoader(this)

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_forget)
        findViewById<TextView>(R.id.appTitle).text = "修改密码"

    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_send_message).setOnClickListener { v: View? -> sendVerifyCode() }

        findViewById<TextView>(R.id.tv_submit).setOnClickListener { v: View? -> submitNewPassword() }

        // Each tap swaps both the icon and the transformation. For example, when the field is
        // visible, a tap sets the pass_hide icon, masks the text and clears the flag. The next tap
        // reverses all three.
        findViewById<CustomEditText>(R.id.etPass).setRightPicOnclickListener {
            if (isPasswordVisible()) {
                findViewById<CustomEditText>(R.id.etPass).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.pass_hide, 0
                )
                findViewById<CustomEditText>(R.id.etPass).transformationMethod =
                    PasswordTransformationMethod.getInstance()
                setPasswordVisible(false)
            } else {
                findViewById<CustomEditText>(R.id.etPass).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.pass_show, 0
                )
                findViewById<CustomEditText>(R.id.etPass).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                setPasswordVisible(true)
            }
        }
        // Same toggle as etPass, but driven by its own flag, so the two fields switch
        // independently.
        findViewById<CustomEditText>(R.id.etPassword).setRightPicOnclickListener {
            if (isConfirmPasswordVisible()) {
                findViewById<CustomEditText>(R.id.etPassword).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.pass_hide, 0
                )
                findViewById<CustomEditText>(R.id.etPassword).transformationMethod =
                    PasswordTransformationMethod.getInstance()
                setConfirmPasswordVisible(false)
            } else {
                findViewById<CustomEditText>(R.id.etPassword).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.mipmap.pass_show, 0
                )
                findViewById<CustomEditText>(R.id.etPassword).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                setConfirmPasswordVisible(true)
            }
        }
    }

    override fun initListener() {
    }

    override fun initExtra() {

    }

    /**
     * Toast only; the fields keep their input so the user can retry.
     */
    override fun showError() {
        showToast("修改密码失败")
    }

    override fun showPasswordChanged() {
        showToast("修改密码成功")
        finish()
    }

    /**
     * The timer gets 60 * 1000 = 60000 ms in 1000 ms steps on the send button, which gives 60
     * ticks.
     */
    override fun showSuccess() {
        showToast("发送短信成功")
        VerifyCodeTimer(findViewById(R.id.tv_send_message), (60 * 1000).toLong(), 1000).start()
    }

    override fun showFailure() {
        showToast("发送短信失败")
    }

    /**
     * Checks run in a fixed order: phone, code, password, confirmation, match, then token. The
     * first failure shows a toast and returns, so only one message appears per tap.
     */
    fun submitNewPassword() {

        if(findViewById<EditText>(R.id.et_phone).text.isNullOrEmpty()){
            showToast("手机号码不能为空,请输入手机号码")
            return
        }

        if(findViewById<EditText>(R.id.et_vertify_code).text.isNullOrEmpty()){
            showToast("手机验证码不能为空")
            return
        }
        if(findViewById<CustomEditText>(R.id.etPass).text.isNullOrEmpty()){
            showToast("密码不能为空")
            return
        }
        if(findViewById<CustomEditText>(R.id.etPassword).text.isNullOrEmpty()){
            showToast("密码不能为空")
            return
        }

        val password: String = findViewById<CustomEditText>(R.id.etPass).text.toString()
        val confirmPassword: String = findViewById<CustomEditText>(R.id.etPassword).text.toString()


        // Plain string equality, so a trailing space in one field counts as a mismatch.
        if (password != confirmPassword) {
            showToast("请重新设置密码,使密码一致")
            return
        }
        val token = prefs.get("token", "") as String
        // Unlike the field checks, a missing token shows no toast and only opens the login dialog.
        if (token.isEmpty()) {
            showLoginDialog()
            return
        }

        // 获取手机号和验证码
        var phoneNumber: String = findViewById<EditText>(R.id.et_phone).text.toString()
        val verifyCode: String = findViewById<EditText>(R.id.et_vertify_code).text.toString()

        // 调用接口修改密码
        phoneBindLoader.editPassword(phoneNumber, verifyCode, findViewById<CustomEditText>(R.id.etPass).text.toString(), token)
    }

    fun isPasswordVisible(): Boolean {
        return passwordVisible
    }

    fun isConfirmPasswordVisible(): Boolean {
        return confirmPasswordVisible
    }

    fun sendVerifyCode() {
        // Only emptiness is checked; the phone format is left to the loader or server.
        if(findViewById<EditText>(R.id.et_phone).text.isNullOrEmpty()){
            showToast("手机号码不能为空,请输入手机号码")
            return
        }
        val token = prefs.get("token", "") as String
        if (token.isEmpty()) {
            showLoginDialog()
            return
        }
        // 调用发送验证码的逻辑
        operationLoader.sendAuthCode(findViewById<EditText>(R.id.et_phone).text.toString(), token)
        }

    fun setPasswordVisible(visible: Boolean) {
        this.passwordVisible = visible
    }

    fun setConfirmPasswordVisible(visible: Boolean) {
        this.confirmPasswordVisible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
