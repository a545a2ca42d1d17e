/*
 * Tests login, WeChat sign-in, membership and package purchase, the cashier and the start page's
 * video guide through the inherited ScreenTest helpers. The class subscribes itself to the default
 * EventBus only in the WeChat test, collecting every Message posted there in events. The other
 * tests start screens, drive them by clicks, and read the intents they start, the toasts they show
 * and what DoctorServer records as paid.
 */
package com.jalvimex.doctor;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.activity.StartPageActivity;
import com.jalvimex.doctor.aui.LoginActivity;
import com.jalvimex.doctor.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.jzvd.Jzvd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.SpUtils;
import doctor.server.DoctorServer;

import static org.junit.Assert.*;

public class KnotRulesTest extends ScreenTest {
    /**
     * Filled by onEvent only while this instance is registered on the EventBus.
     */
    final List<Message> events = new ArrayList<>();

    /**
     * EventBus calls this for every Message posted while the test is registered.
     */
    @Subscribe
    public void onEvent(Message m) {
        events.add(m);
    }

    @Test
    public void aWeChatLoginPostsTheUsersOpenIdAsTheWxUid() throws Exception {
        EventBus.getDefault().register(this);
        SendAuth.Resp denied = new SendAuth.Resp();
        // An errCode of -4 is a denied sign-in, which must post nothing: the final size check
        // shows only the successful response posted.
        denied.errCode = -4;
        WXEntryActivity wx = start(WXEntryActivity.class);
        wx.onResp(denied);
        SendAuth.Resp ok = new SendAuth.Resp();
        ok.code = "wxcode";
        wx.onResp(ok);
        await(() -> !events.isEmpty());
        assertEquals(3, events.get(0).arg1);
        // The assertion expects the posted object to be "o" followed by the hex of the code
        // string's hashCode.
        assertEquals("o" + Integer.toHexString("wxcode".hashCode()), events.get(0).obj);
        assertEquals(1, events.size());
    }
    @Test
    public void loginRemembersThePhoneOnlyWhenAsked() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // Refusing the privacy dialog finishes the login screen.
        tap(dialog(), "不同意");
        assertTrue(a.isFinishing());
        // With this flag stored, the next login screen skips the privacy dialog.
        new SpUtils().put("yinsi", true);
        LoginActivity b = start(LoginActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) b.findViewById(R.id.et_phone)).setText(PHONE);
        ((EditText) b.findViewById(R.id.et_pass)).setText(PASSWORD);
        ((CheckBox) b.findViewById(R.id.check)).setChecked(true);
        ((CheckBox) b.findViewById(R.id.box_pass)).setChecked(true);
        click(b, R.id.tv_login);
        await(b::isFinishing);
        LoginActivity c = start(LoginActivity.class);
        // Ticking box_pass before logging in keeps the phone but not the password for the next
        // login screen.
        assertEquals(PHONE, text(c, R.id.et_phone));
        assertEquals("", text(c, R.id.et_pass));
        ((EditText) c.findViewById(R.id.et_pass)).setText(PASSWORD);
        ((CheckBox) c.findViewById(R.id.check)).setChecked(true);
        // Logging in without box_pass ticked forgets the phone, so the next screen shows an empty
        // field.
        click(c, R.id.tv_login);
        await(c::isFinishing);
        assertEquals("", text(start(LoginActivity.class), R.id.et_phone));
    }

    @Test
    public void mineOffersPackagesWithoutOrAfterAMembership() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        await(() -> main.userInfo != null);
        click(main, R.id.rl_mine);
        // The title's default text is the non-member one: wait for Mine's own profile to show.
        await(() -> text(main, R.id.tvPhone).startsWith("商家电话"));
        await(() -> text(main, R.id.tvVipTitle).equals("申请成为粉丝"));
        main.findViewById(R.id.llVip).performClick();
        // Without a membership the VIP row opens a package sheet rather than a screen.
        assertNull(next(main));
        View sheet = dialog();
        await(() -> shows(sheet, "普通会员"));
        sheet.findViewById(R.id.textView13).performClick();
        // The package button starts the cashier with type "1", which places an order the server
        // marks as paid.
        PayActivity pay = (PayActivity) follow(main);
        assertEquals("1", pay.getIntent().getStringExtra("type"));
        await(() -> pay.orderNo != null);
        assertTrue(DoctorServer.paid());

        // An expiry date in the past makes Mine show the expired text, and the VIP row offers the
        // packages again in a new sheet.
        DoctorServer.acc().put("vipOverTime", "2020-01-01");
        main.findViewById(R.id.rl_mine).performClick();
        await(() -> text(main, R.id.tvVipTime).equals("权益已到期-请续费"));
        main.findViewById(R.id.llVip).performClick();
        assertNull(next(main));
        await(() -> dialog() != sheet && shows(dialog(), "普通会员"));
    }

    @Test
    public void theCashierShowsRefusalsAndLeavesOnAnExpiredSession() throws Exception {
        login();
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("price", "99.0").putExtra("joinId", "1"));
        await(() -> pay.orderNo != null);
        assertTrue(DoctorServer.paid());
        click(pay, R.id.tvPay);
        // Paying an order the server already marks as paid shows a toast and keeps the cashier
        // open.
        await(() -> "订单已支付".equals(toast()));
        assertFalse(pay.isFinishing());

        new SpUtils().put("token", "expired");
        PayActivity late = start(PayActivity.class, new Intent().putExtra("joinId", "1"));
        await(late::isFinishing);
        // With an expired session the toast carries the 401 code, and the cashier finishes and
        // opens the login screen.
        assertEquals("401-登录已失效,请重新登录", toast());
        assertEquals(".aui.LoginActivity", next(late));
    }

    @Test
    public void aVideoGuidePlaysFullScreen() throws Exception {
        // The first guide becomes a video, so the start page plays it rather than showing an
        // image.
        DoctorServer.table("guides").getJSONObject(0).put("type", 2);
        DoctorServer.table("guides").getJSONObject(0).put("url", "guide.mp4");
        // Cleared so the wait sees only the player this start page creates.
        Jzvd.CURRENT_JZVD = null;
        StartPageActivity a = start(StartPageActivity.class);
        await(() -> Jzvd.CURRENT_JZVD != null);
        assertEquals("guide.mp4", Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.SCREEN_FULLSCREEN, Jzvd.CURRENT_JZVD.screen);
        assertEquals(Jzvd.STATE_PREPARING, Jzvd.CURRENT_JZVD.state);
    }
}
