/*
 * Shows the wallet records page by page in a RecyclerView and links to the cash withdrawal screen.
 * Every load goes through loadWalletRecords. It sends the shared pageNum and beginTime with
 * today's date as the end of the range. Page 1 replaces the adapter's data and later pages append
 * to it. onStart, pull-to-refresh and choosing a date each reset pageNum to 1, and load-more
 * increments it.
 */
package com.jalvimex.doctor.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WalletRecordAdapter
import app.base.TitleBarActivity
import app.core.SpUtils
import app.net.ApiClient
import app.doctor.request.AppointmentRecordPresenter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jalvimex.doctor.MyAppliction
import com.jalvimex.doctor.R
import com.jalvimex.doctor.aui.MyCenterWalletApplyCashActivity
import com.jalvimex.doctor.bean.AppointmentRecordBean
import com.jalvimex.doctor.bean.WalletBean
import com.jalvimex.doctor.bean.MyWalletBean
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyWalletActivity :  TitleBarActivity(), AppointmentRecordPresenter.AppointmentRecordView{
    val adapter = WalletRecordAdapter()
    /**
     * When the response arrives, 1 means the adapter data is replaced; any higher value means the
     * results are appended.
     */
    var pageNum = 1
    /**
     * Empty until a date is picked, and sent as the lower bound of the record range.
     */
    var beginTime = ""


    var datePicker: AppointmentRecordPresenter? = null

    override fun getTitleBarId(): Int {
        return R.id.appTitle
    }

    override fun showRecords(records: AppointmentRecordBean?) {
        TODO("Not yet implemented")
    }

    override fun showError() {
        TODO("Not yet implemented")
    }

    override fun getLayoutId()  = R.layout.m_activity_my_wallet

    override fun initViews() {
    }

    override fun initWidgets() {

        findViewById<RecyclerView>(R.id.rv_content).adapter = adapter
        datePicker = AppointmentRecordPresenter(this)
        setTitle("我的荷包")
        findViewById<TextView>(R.id.tv_apply).setOnClickListener {
            val intent = Intent(activity, MyCenterWalletApplyCashActivity::class.java)
            startActivity(intent)
        }
        // Shows the "account" string passed in the launching intent.
        findViewById<TextView>(R.id.cont).text = intent.getStringExtra("account")

        findViewById<TextView>(R.id.tvdate).setOnClickListener {
            // A picked date is formatted, shown, stored as beginTime and reloaded from page 1.
            datePicker!!.showDatePicker(activity) { date, v ->
                val time: String = formatDate(date)
                findViewById<TextView>(R.id.tvdate).text = time
                beginTime = time
                pageNum = 1
                loadWalletRecords()
            }
        }

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {  refreshLayout ->
            pageNum = 1
            loadWalletRecords()
            // The refresh indicator closes after 500 ms whether or not the request has answered.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {  refreshLayout ->
            pageNum++
            loadWalletRecords()
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(500)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads the first page each time the activity starts, so returning from the withdrawal
        // screen refreshes the list.
        pageNum = 1
        loadWalletRecords()
    }

    fun loadWalletRecords() {
        val token = SpUtils()["token", ""] as String
        // endTime is always today in yyyy-MM-dd, the same pattern formatDate uses for beginTime.
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance() //得到日历
        val time = df.format(calendar.time)
        val params = HashMap<String, Any>()
        // Requests pages of 10 records, with a type value of 5 and an empty time field.
        params["type"] = 5
        params["pageSize"] = 10
        params["pageNum"] = pageNum
        params["time"] = ""
        params["userId"] = userInfo.data.userId
        params["beginTime"] = beginTime
        params["endTime"] = time
        ApiClient.getInstance(MyAppliction.appContext).getService().getMyPouch(token, params).enqueue(object :
            Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                if (response.body() == null) {
                    return
                }
                // The body is turned back into a string and parsed as MyWalletBean.RowsBean, whose
                // data feeds the adapter.
                val bean = JSON.parseObject(response.body().toString(), MyWalletBean.RowsBean::class.java)
                // pageNum is read when the reply arrives, not when the request was made.
                if (pageNum == 1) {
                    adapter.setNewData(bean.data)
                } else {
                    adapter.addData(bean.data)
                }
            }

            // Failed requests leave the list unchanged without telling the user.
            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {}
        })
    }

    /**
     * A new SimpleDateFormat is created on each call with the same pattern as endTime.
     */
    private fun formatDate(date: Date): String {
        val sd = SimpleDateFormat("yyyy-MM-dd")
        return sd.format(date)
    }
}
