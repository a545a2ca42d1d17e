/*
 * Shows the user's invitation screen, where they can enter a superior's invitation code, share a
 * download page and copy their own invitation code. Typing a code and pressing Done opens a
 * confirmation dialog, and confirming posts the code through bindSuperior. onStart reads userInfo
 * on each start to decide two things: whether the entry field is locked and hidden, and whether
 * the copy action copies the code or opens a membership prompt. That prompt can lead to
 * showVipDialog, which opens PayActivity with the chosen plan's price and id.
 */
package com.jalvimex.doctor.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.PopupDialog
import app.doctor.core.common.ShareDialog
import app.net.ApiClient
import app.ui.base.ToastUtils as BaseActivity
import com.jalvimex.doctor.MyAppliction
import com.jalvimex.doctor.R
import com.jalvimex.doctor.dialog.VipDialog
import com.alibaba.fastjson.JSONObject
import com.hb.dialog.myDialog.MyAlertDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.lxj.xpopup.XPopup

class InvitationActivity :BaseActivity(){
    override fun initExtra()  = Unit
    override fun initListener() = Unit
    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.m_activity_user_invitation)
        findViewById<TextView>(R.id.appTitle).text = "我的邀请码"
    }

    override fun initData() {
        // Only IME_ACTION_DONE opens the dialog and returns true, which consumes the action; any
        // other action returns false and keeps its default handling.
        findViewById<EditText>(R.id.tv_code).setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val dialog = MyAlertDialog(this)
                dialog.builder()
                dialog.setTitle("确认吗？")
                // The message repeats the trimmed code, which is the same value
                // submitInvitationCode sends.
                dialog.setMsg("确定添加邀请码为${findViewById<EditText>(R.id.tv_code).text.toString().trim()}")
                dialog.setPositiveButton("确认", View.OnClickListener {
                    submitInvitationCode()
                })
                dialog.setNegativeButton("取消", View.OnClickListener {

                })
                dialog.show()
                true
            } else {
                false
            }
        }

        findViewById<TextView>(R.id.tv_invite_friend).setOnClickListener { view ->
            val shareView = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
            // The share dialog is shown before its icons get listeners; both icons share the same
            // page and differ only in the last argument passed to shareWebPage.
            val dialog = ShareDialog(this, shareView, true, true)
            dialog.show()
            shareView.findViewById<ImageView>(R.id.iv_wchart).setOnClickListener(WechatShareClickListener)
            shareView.findViewById<ImageView>(R.id.iv_pengyou).setOnClickListener(FriendsShareClickListener)
        }

        findViewById<TextView>(R.id.tv_invite_code_rule).setOnClickListener {
            openInviteRules()
        }
    }

    private fun showVipDialog(){
        // The token comes from preferences, with an empty string if none is stored, and VipDialog
        // receives it unchanged.
        val token = prefs["token", ""] as String
        val vipDialog = VipDialog(this, token)
        vipDialog.setOnVipListener { bean ->
            startActivity(Intent(this, PayActivity::class.java).putExtra("price", "" + bean.data[0].price).putExtra("joinId", "" + bean.data[0].id))
        }
        XPopup.Builder(this).asCustom(vipDialog)
        vipDialog.show()
    }

    fun submitInvitationCode() {
        val params: MutableMap<String, Any> = HashMap()
        params["invitationCode"] = findViewById<EditText>(R.id.tv_code).text.toString().trim()
        // The code is sent under the key "invitationCode" together with the inherited token.
        ApiClient.getInstance(MyAppliction.appContext).getService()
            .bindSuperior(params, token).enqueue(object : Callback<JSONObject?> {
                override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                    // A null body does nothing; otherwise the server's msg is always toasted,
                    // whether the call succeeded or not.
                    if (response.body() != null) {
                        showToast(response.body()!!.getString("msg"))
                        val code: Int? = response.body()!!.getInteger("code")
                        if (code != null) {
                            // Only code 200 locks the field against focus.
                            if (code == 200) {
                                findViewById<EditText>(R.id.tv_code).isFocusable = false
                                findViewById<EditText>(R.id.tv_code).isFocusableInTouchMode = false
                                // The current text is read before it is replaced, so an entered
                                // code "AB12" becomes "上级编号：AB12".
                                findViewById<EditText>(R.id.tv_code).setText("上级编号："+ findViewById<EditText>(R.id.tv_code).text.toString().trim())
                            }

                        }
                    }
                }

                // Network failures give the user no feedback.
                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                }
            })
    }

    fun openInviteRules() {
        // WebActivity receives only the title extra "YQGZ".
        startActivity(Intent(this, WebActivity::class.java).putExtra("title", "YQGZ"))
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so an already bound superior locks and hides the entry field;
        // userInfo!! throws if userInfo is null.
        if (!TextUtils.isEmpty(userInfo!!.data.superiorId)) {
            findViewById<EditText>(R.id.tv_code).isFocusable = false
            findViewById<EditText>(R.id.tv_code).isFocusableInTouchMode = false
            findViewById<EditText>(R.id.tv_code).visibility = View.GONE
            findViewById<EditText>(R.id.tv_code).setText("上级编号："+ userInfo!!.data.superiorId)
        }
        // An empty invitation code is shown as the placeholder "***".
        findViewById<TextView>(R.id.tv_invite_code).text = if (TextUtils.isEmpty(userInfo.data.invitationCode))
            "***"
        else
            userInfo.data.invitationCode
        findViewById<TextView>(R.id.tv_invite_code_copy).setOnClickListener {
            // This checks the stored code, not the displayed text, so the placeholder is never
            // copied.
            if (TextUtils.isEmpty(userInfo.data.invitationCode)) {
                // The dialog's main layout is widened to the full display width.
                val wm = windowManager
                val display = wm.defaultDisplay
                val width = display.width
                val view = layoutInflater.inflate(R.layout.dialog_login_out, null)
                val dialog = PopupDialog(this, view, true, true)
                val linearLayout = view.findViewById(R.id.mainlayout) as LinearLayout
                val layoutParams = linearLayout.layoutParams
                layoutParams.width = width
                linearLayout.layoutParams = layoutParams

                val tvDialogContent = view.findViewById(R.id.tvContent) as TextView
                tvDialogContent.text = "尊敬的用户！您当前不是会员，不享受邀请权限"
                val tvDialogCancel = view.findViewById(R.id.tvCancel) as TextView
                val tvDialogSure = view.findViewById(R.id.tvSure) as TextView
                tvDialogSure.text = "升级美牙会员"
                tvDialogCancel.setOnClickListener(DialogCloseClickListener(dialog))
                tvDialogSure.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The VIP dialog is opened before this prompt is dismissed.
                        showVipDialog()
                        dialog.dismiss()
                    }
                })
                dialog.show()

            } else {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The displayed code is copied trimmed, under the clip label "Label".
                val clip = ClipData.newPlainText("Label", findViewById<TextView>(R.id.tv_invite_code).text.toString().trim())
                clipboard.setPrimaryClip(clip)
                showToast("复制成功")
            }
        }
    }

}
