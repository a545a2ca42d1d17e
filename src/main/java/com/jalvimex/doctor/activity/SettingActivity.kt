/*
 * Settings screen: it wires each row to open another screen, asks for confirmation in dialogs
 * before clearing the cache, signing out or deleting the account, and edits the consultation fee
 * and an availability switch. On start, personPresenter loads the profile, and showUserInfo caches
 * it in userInfo and fills the fee row and switch. Fee or switch edits change userInfo.data in
 * place and submit its whole field map through infoPresenter. onExecuteSuccess then reloads the
 * profile, so the row and switch show the server's state. Until a profile has arrived, the fee
 * dialog is not shown and switch changes are not submitted.
 */
package com.jalvimex.doctor.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.allen.library.SuperTextView
import com.jalvimex.doctor.MyAppliction
import com.jalvimex.doctor.R
import com.jalvimex.doctor.aui.LoginActivity
import com.jalvimex.doctor.aui.PersonInfoActivity
import com.jalvimex.doctor.bean.CommonTextBean
import com.jalvimex.doctor.bean.UserInfoBean
import app.core.PopupDialog
import lib.common.app.net.GetDataFromServer
import app.ui.base.ToastUtils
import app.doctor.request.AboutPresenter
import app.doctor.request.MedicineInfoLoader
import app.doctor.request.UserInfoPresenter
import ui.widget.dialog.tip.TipDialog
import api.response.model.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 设置中心
 */
class SettingActivity: ToastUtils(), MedicineInfoLoader.ExecuteCallback
    , UserInfoPresenter.UserInfoView {

    // Latest accepted "person" profile; null until showUserInfo stores one, and the fee dialog and
    // switch listener check it before doing anything.
    private var userInfo: UserInfoBean? = null
    // Submits profile edits; its outcome comes back through onExecuteSuccess or onExecuteError on
    // this activity.
    private var infoPresenter: MedicineInfoLoader? = null
    private var personPresenter: UserInfoPresenter? = null

    // personPresenter is only created in initExtra, so that method must have run before this
    // call.
    override fun initListener() {
        // Requests the profile with type "person"; showUserInfo drops any answer whose type
        // differs.
        this.personPresenter!!.loadUserInfo("person", getToken())
    }

    override fun initExtra() {
        // Both presenters take this activity as their callback target, so their results arrive in
        // the override methods below.
        this.infoPresenter = MedicineInfoLoader(this)
        this.personPresenter = UserInfoPresenter(this)
    }

    override fun initData() {
        findViewById<TextView>(R.id.appTitle).text = "设置"

        //第三方账号
        findViewById<SuperTextView>(R.id.tv_three).setOnClickListener{
            startActivity(Intent(this, ThirdInforsActivity::class.java))
        }

        //资料维护
        findViewById<SuperTextView>(R.id.tv_data).setOnClickListener {
            startActivity(Intent(this, DataListActivity::class.java))
        }

        //修改密码
        findViewById<SuperTextView>(R.id.tvForget).setOnClickListener {
            startActivity(Intent(this, ForgetActivity::class.java))
        }
        //意见反馈
        findViewById<SuperTextView>(R.id.tvFeedback).setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        //绑定
        findViewById<SuperTextView>(R.id.stbingde).setOnClickListener {
            startActivity(Intent(this, BindleActivity::class.java))
        }

        //用户协议
        findViewById<SuperTextView>(R.id.tv_xieyi).setOnClickListener {
            // WebActivity receives only a "title" extra here; the user agreement, privacy terms
            // and about page each pass a different key.
            startActivity(Intent(this, WebActivity::class.java).putExtra("title", "YH-YSXY"))
        }

        //隐私条款
        findViewById<SuperTextView>(R.id.tv_yinsi).setOnClickListener {
            startActivity(Intent(this, WebActivity::class.java).putExtra("title", "YHD-YSZC"))
        }

        //关于我们
        findViewById<SuperTextView>(R.id.tvAbout).setOnClickListener {
            // The page opens only when the request reports through showText; showError is empty,
            // so a failed request leaves the screen as it is.
            aboutPresenter.aboutUs(object : AboutPresenter.AboutView {

                override fun showText(bean: CommonTextBean?) {
                    openAboutPage(bean)
                }

                override fun showError() {}
            })
        }

        //清除缓存
        findViewById<SuperTextView>(R.id.tvClear).setOnClickListener {
            val wm = windowManager
            // The dialog's root layout is widened to the display width in pixels, so the popup
            // spans the full screen.
            val screenWidth = wm.defaultDisplay.width
            val contentView = layoutInflater.inflate(R.layout.dialog_clear_app, null)
            val clearDialog = PopupDialog(this, contentView, true, true)
            val llContent = contentView.findViewById(R.id.mainlayout) as LinearLayout
            val layoutParams = llContent.layoutParams
            layoutParams.width = screenWidth
            llContent.layoutParams = layoutParams
            contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { clearDialog.dismiss() }
            // Deletes every entry under the app cache directory recursively; listFiles can return
            // null, and then nothing is deleted but the dialog still closes.
            contentView.findViewById<TextView>(R.id.tvSure).setOnClickListener { cacheDir.listFiles()?.forEach { it.deleteRecursively() }; clearDialog.dismiss() }
            clearDialog.show()
        }
        //退出登录
        findViewById<SuperTextView>(R.id.loginout).setOnClickListener {
            val wm = windowManager
            val screenWidth = wm.defaultDisplay.width
            val contentView = layoutInflater.inflate(R.layout.dialog_login_out, null)
            val clearDialog = PopupDialog(this, contentView, true, true)
            val llContent = contentView.findViewById(R.id.mainlayout) as LinearLayout
            val layoutParams = llContent.layoutParams
            layoutParams.width = screenWidth
            llContent.layoutParams = layoutParams
            contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { clearDialog.dismiss() }
            contentView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // Empties the stored token, then NEW_TASK with CLEAR_TASK drops the whole back
                // stack, so Back cannot return to signed-in screens.
                prefs.put("token", "")
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.setClass(this, LoginActivity::class.java)
                startActivity(intent)
                clearDialog.dismiss()
                finish()
            }
            clearDialog.show()
        }
        //注销登录
        findViewById<SuperTextView>(R.id.loginouts).setOnClickListener {
            val dialog = TipDialog(this)
            dialog.init()
            dialog.setTitle("提示")
            dialog.setMessage("注销后账号将不存在")
            dialog.setPositiveButton("确认", View.OnClickListener {
                // This toast appears at once, before the server has answered the logout call.
                showToast("注销成功等待后端审核")
                logout()
            })
            dialog.setNegativeButton("取消", View.OnClickListener { })
            dialog.show()
        }

        findViewById<SuperTextView>(R.id.st_price).setOnClickListener {
            val wm = windowManager
            val screenWidth = wm.defaultDisplay.width
            val costView = layoutInflater.inflate(R.layout.dialog_setcost, null)
            val priceDialog = PopupDialog(this, costView, true, true)
            val llContents = costView.findViewById(R.id.mainlayout) as LinearLayout
            val layoutParam = llContents.layoutParams
            layoutParam.width = screenWidth
            llContents.layoutParams = layoutParam
            val priceInput = costView.findViewById<EditText>(R.id.et_price)
            // If no profile has loaded yet, the handler returns here and the dialog built above is
            // never shown.
            val bean = userInfo ?: return@setOnClickListener
            priceInput.setText(bean.data.cost)
            costView.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                val priceInput = costView.findViewById<EditText>(R.id.et_price)
                // Input is trimmed first, so whitespace-only text such as "  " becomes "" and only
                // triggers the toast, leaving the dialog open.
                val price = priceInput.text.toString().trim()
                if (TextUtils.isEmpty(price)) {
                    showToast("请填写诊费")
                } else {
                    // The cached bean is changed before the request, so the local cost stays
                    // changed even if the submit fails; the full field map is sent, not only the
                    // cost.
                    userInfo!!.data.cost = price
                    try {
                        infoPresenter!!.submitMedicineRequest(PersonInfoActivity.toFieldMap(userInfo!!.data), getToken())
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    }
                    priceDialog.dismiss()
                }
            }
            costView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                priceDialog.dismiss()
            }
            priceDialog.show()
        }

        val superSwitchTv = findViewById<SuperTextView>(R.id.super_switch_tv)
        superSwitchTv.setOnSuperTextViewClickListener(object : SuperTextView.OnSuperTextViewClickListener {
            override fun onClickListener(superTextView: SuperTextView) {
                // Tapping anywhere on the row flips the switch, and the new state goes through the
                // checked-change listener below like a direct toggle.
                superTextView.setSwitchIsChecked(!superTextView.switchIsChecked)
            }
        })
        superSwitchTv.setSwitchCheckedChangeListener(object : SuperTextView.OnSwitchCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (userInfo == null) return
                // The boolean is stored as 1 for checked and 0 for unchecked, matching the check
                // in showUserInfo.
                userInfo!!.data.isAvailable = if (isChecked) 1 else 0
                try {
                    infoPresenter!!.submitMedicineRequest(PersonInfoActivity.toFieldMap(userInfo!!.data), getToken())
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_setting)
    }

    override fun onExecuteSuccess() {
        // After a successful submit the profile is fetched again, which refreshes the fee row and
        // switch through showUserInfo.
        personPresenter!!.loadUserInfo("person", getToken())
    }

    override fun onExecuteError() {

    }

    fun logout() { //注销账号
        // Reads the token directly from prefs under the "token" key.
        val token = prefs.get("token", "") as String
        // Runs asynchronously; Retrofit calls onResponse for any HTTP reply, including error
        // codes, so any reply clears the token and opens the login screen, while a network failure
        // leaves the user here with nothing shown.
        GetDataFromServer.getInstance(MyAppliction.getAppContext()).service.logout(token).enqueue(object : Callback<ApiResponse> {
                override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
                    prefs.put("token", "")
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.setClass(this@SettingActivity, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }

                override fun onFailure(call: Call<ApiResponse>, t: Throwable) {}
            })
    }

    /** 关于我们 */
    val aboutPresenter = AboutPresenter()
    fun openAboutPage(bean: CommonTextBean?) {
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("title", "YHD-GYWM")
        startActivity(intent)
    }

    override fun onMedicineInfoError() {

    }

    // Invoked by personPresenter after each profile load, both on start and after every successful
    // submit.
    override fun showUserInfo(type: String?, bean: UserInfoBean?) {
        // Accepts only type "person" with non-null data; otherwise nothing changes and userInfo
        // keeps its earlier value.
        if (TextUtils.equals(type, "person") && bean?.data != null) {
            userInfo = bean
            saveUserInfo(bean)
            findViewById<SuperTextView>(R.id.st_price).setRightString(userInfo!!.data.cost)
            // Checked only when isAvailable is present and equals 1; null, 0 or any other value
            // leaves the switch off.
            findViewById<SuperTextView>(R.id.super_switch_tv).setSwitchIsChecked(userInfo!!.data.isAvailable != null && userInfo!!.data.isAvailable!!.toInt() == 1)
        }
    }
}
