/*
 * Drives the doctor app's two wallet screens, the withdrawal form, the withdrawal record list and
 * the twin withdrawal screen through Robolectric against the server that ServerTest provides. Each
 * test first calls me(), which logs in, caches the user on MyAppliction and keeps the token for
 * the direct API calls that check the server's state afterwards. rows() flattens adapter data into
 * "date title price" strings so page contents can be compared as text. withdraw() is the shared
 * body of the WeChat and Alipay tests: tab index, expected toasts, field ids and the server key of
 * the account column are all passed in.
 */
package com.jalvimex.doctor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvimex.doctor.activity.MyWalletActivity;
import com.jalvimex.doctor.aui.MyCenterApplyCashRecordActivity;
import com.jalvimex.doctor.aui.MyCenterWalletApplyCashActivity;
import com.jalvimex.doctor.aui.MyWalletAcitivity;
import com.jalvimex.doctor.bean.MyWalletBean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.fragment.MyCenterWalletCostRecordFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.GsonUtils;
import app.core.SpUtils;
import app.net.ApiClient;
import app.net.ApiService;
import testing.Screens;
import testing.ServerTest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends ServerTest {
    /**
     * Set by me(); withdrawals() and the balance check in withdraw() reuse it to query the server
     * as the logged-in user.
     */
    String token;

    /** Logs in and keeps the user info where the app keeps it, as Main does. */
    UserInfoBean me() throws IOException {
        token = login();
        // Goes from the raw fastjson body back to a JSON string and then through Gson, so the bean
        // is filled the same way the app fills it.
        UserInfoBean u = GsonUtils.fromJson(api().getUserInfo(token).execute().body().toJSONString(), UserInfoBean.class);
        MyAppliction.getInstance().setUserInfo(u);
        return u;
    }

    static ApiService api() {
        return ApiClient.getInstance(RuntimeEnvironment.getApplication()).getService();
    }

    /**
     * Asks the server directly for user 1001's withdrawal list; the tests read its "total" count
     * and its first row's account to see whether a request was stored.
     */
    JSONObject withdrawals() throws IOException {
        HashMap<String, Object> q = new HashMap<>();
        q.put("userId", 1001);
        return api().getWithdrawalList(q, token).execute().body();
    }

    static List<String> rows(List<MyWalletBean.RowsBean.DataDTO> data) {
        List<String> out = new ArrayList<>();
        // substring(0, 10) keeps the yyyy-MM-dd part of createTime, so a row reads like
        // "2024-06-11 佣金收益 21.0"; a createTime shorter than 10 characters would throw.
        for (MyWalletBean.RowsBean.DataDTO r : data) out.add(r.createTime.substring(0, 10) + " " + r.title + " " + r.price);
        return out;
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<MyWalletBean.RowsBean.DataDTO, ?> list(Fragment f) {
        // Only works after the fragment's view exists; the cast assumes the wallet list's adapter
        // holds DataDTO rows.
        return (BaseQuickAdapter<MyWalletBean.RowsBean.DataDTO, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv_content_wallet)).getAdapter();
    }

    /** A SuperTextView's centre text: its only direct TextView child. */
    static String centre(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i).getClass() == TextView.class) return ((TextView) g.getChildAt(i)).getText().toString();
        return null;
    }

    @Test
    public void myWalletShowsTheBalanceAndTheFlowFromAPickedDayPageByPage() throws Exception {
        UserInfoBean u = me();
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MyWalletActivity.class).putExtra("account", "" + u.data.account)).setup().get();
        assertEquals("520.5", ((TextView) a.findViewById(R.id.cont)).getText().toString());
        // The first page holds 10 rows, so a count of 10 means the initial load has landed.
        await(() -> a.getAdapter().getData().size() == 10);
        a.findViewById(R.id.tvdate).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so (2024, 5, 7) is 7 June 2024, which is why the date
        // field must then read "2024-06-07".
        Screens.find(d.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 5, 7);
        d.findViewById(R.id.tv_finish).performClick();
        assertEquals("2024-06-07", ((TextView) a.findViewById(R.id.tvdate)).getText().toString());
        // The reload after the date pick is asynchronous; the test waits until no row from the day
        // before the picked date remains before counting rows.
        await(() -> !rows(a.getAdapter().getData()).toString().contains("2024-06-06"));
        assertEquals(10, a.getAdapter().getData().size());
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoLoadMore();
        // Load-more appends the next page; going from 10 to 11 rows means that page held one
        // record, checked as the eleventh row.
        await(() -> a.getAdapter().getData().size() == 11);
        assertEquals("2024-06-11 佣金收益 21.0", rows(a.getAdapter().getData()).get(10));
    }

    @Test
    public void theTwinWalletShowsTodaysRecordsOfEachTab() throws Exception {
        me();
        MyWalletAcitivity a = Robolectric.buildActivity(MyWalletAcitivity.class).setup().get();
        // The share total arrives from the server, so waiting for "35.00" shows the header has
        // been filled before the other header fields are read.
        await(() -> "35.00".equals(centre(a.tvShare)));
        assertEquals("520.5", centre(a.tvAccount));
        assertEquals(View.GONE, a.llTop.getVisibility());
        String[] first = {"问诊收入 10.0", "分享收益 11.0", "佣金收益 12.0"};
        // Each of the three tabs is checked in turn: its title must match tabTitles, and once
        // selected its fragment lists two records for today, with the expected first entry.
        for (int i = 0; i < 3; i++) {
            assertEquals(a.tabTitles[i], a.tabLayout.getTabAt(i).getText());
            a.tabLayout.getTabAt(i).select();
            BaseQuickAdapter<MyWalletBean.RowsBean.DataDTO, ?> tab = list(a.fragments.get(i));
            await(() -> tab.getData().size() == 2);
            assertEquals(LocalDate.now() + " " + first[i], rows(tab.getData()).get(0));
        }
    }

    /** Fills the form field by field, tapping submit before each: every tap toasts the first empty field's check. */
    void withdraw(int tab, String[] toasts, int[] fields, String key) throws Exception {
        // withdraw() covers the path that passes: every field is filled and the request is sent.
        me();
        MyCenterWalletApplyCashActivity a = Robolectric.buildActivity(MyCenterWalletApplyCashActivity.class).setup().get();
        // Switching pages is followed by idling the main looper so the chosen page's fragment has
        // its view before it is looked up.
        a.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View form = a.fragments.get(tab).getView();
        String[] values = {"20.5", "zm_account", "张明", PHONE};
        // Submitting before filling field i shows the check for field i, so the four toasts must
        // come in form order; a reordered check would break this loop.
        for (int i = 0; i < 4; i++) {
            form.findViewById(R.id.tv_login).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.tv_login).performClick();
        await(() -> "申请提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        // 520.5 less the 20.5 withdrawn leaves 500.0 on the server, read back with a fresh
        // request.
        assertEquals(500.0, GsonUtils.fromJson(api().getUserInfo(token).execute().body().toJSONString(), UserInfoBean.class).data.account, 0);
        // The user had 11 withdrawals before, so a stored request makes 12; the next line expects
        // the new one as the first row.
        assertEquals(12, withdrawals().getIntValue("total"));
        assertEquals("zm_account", withdrawals().getJSONArray("rows").getJSONObject(0).getString(key));
    }

    @Test
    public void withdrawToWechat() throws Exception {
        withdraw(0, new String[]{"请输入提现金额", "请输入微信账号", "请输入申请人姓名", "请输入手机号码"},
                new int[]{R.id.et_price, R.id.et_wechat_account, R.id.et_wechat_name, R.id.et_wechat_phone}, "wechatNumber");
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        withdraw(1, new String[]{"请输入提现金额", "请输入支付宝账号", "请输入申请人姓名", "请输入手机号码"},
                new int[]{R.id.et_price, R.id.et_alipay_account, R.id.et_alipay_name, R.id.et_alipay_phone}, "alipayNumber");
    }

    @Test
    public void withdrawalRecordsPageByPage() throws Exception {
        me();
        MyCenterApplyCashRecordActivity a = Robolectric.buildActivity(MyCenterApplyCashRecordActivity.class).setup().get();
        // Ten rows mean the first page is full; load-more then brings the one remaining record, 11
        // in total.
        await(() -> a.adapter.getData().size() == 10);
        a.refreshLayout.autoLoadMore();
        await(() -> a.adapter.getData().size() == 11);
        // Without a measure and layout pass the RecyclerView has no child views and getChildAt(0)
        // would be null.
        a.recycler.measure(0, 0);
        a.recycler.layout(0, 0, 1080, 5000);
        View row = a.recycler.getChildAt(0);
        assertEquals("申请微信提现", ((TextView) row.findViewById(R.id.title)).getText());
        assertEquals("-50.0", ((TextView) row.findViewById(R.id.price)).getText());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.status)).getText());
        // Moves the main looper's clock on by 500 ms so delayed work from the finished load-more
        // runs before the refresh starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        a.refreshLayout.autoRefresh();
        // A refresh reloads from the first page and replaces the list, so the count drops back
        // from 11 to 10.
        await(() -> a.adapter.getData().size() == 10);
    }

    @Test
    public void theTwinWithdrawalScreenLabelsItsPagesAndOpensTheRecords() throws Exception {
        me();
        com.jalvimex.doctor.activity.WalletApplyActivity a = Robolectric.buildActivity(com.jalvimex.doctor.activity.WalletApplyActivity.class).setup().get();
        com.google.android.material.tabs.TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("银行卡", tabs.getTabAt(0).getText());
        a.findViewById(R.id.tvRecord).performClick();
        assertEquals(MyCenterApplyCashRecordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedTabLoadShowsTheErrorStateWhoseTapLoadsAgain() throws Exception {
        me();
        // Saving a bad token in SpUtils makes the tab's first load fail, which brings up the error
        // state being tested.
        new SpUtils().put("token", "expired");
        MyWalletAcitivity a = Robolectric.buildActivity(MyWalletAcitivity.class).setup().get();
        MyCenterWalletCostRecordFragment f = (MyCenterWalletCostRecordFragment) a.fragments.get(0);
        // The error view is taken as the second child of loadDataLayout.
        TextView error = (TextView) f.loadDataLayout.getChildAt(1);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("加载错误", error.getText().toString());
        // The valid token goes back before the tap, so the reload that the error view starts
        // succeeds and the tab shows its two records.
        new SpUtils().put("token", token);
        error.performClick();
        await(() -> f.adapter.getData().size() == 2);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void aRefusedOrTokenlessWithdrawalChangesNothing() throws Exception {
        me();
        MyCenterWalletApplyCashActivity a = Robolectric.buildActivity(MyCenterWalletApplyCashActivity.class).setup().get();
        View form = a.fragments.get(0).getView();
        int[] ids = {R.id.et_price, R.id.et_wechat_account, R.id.et_wechat_name, R.id.et_wechat_phone};
        // 600 is more than the 520.5 balance, so the server turns the request down with "余额不足".
        String[] values = {"600", "zm_wx", "张明", PHONE};
        for (int i = 0; i < 4; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.tv_login).performClick();
        await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // With an empty token a second submit adds no toast, leaves the screen open and stores
        // nothing: the toast count stays at 1 and the total stays at 11.
        new SpUtils().put("token", "");
        form.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        assertEquals(11, withdrawals().getIntValue("total"));
    }
}
