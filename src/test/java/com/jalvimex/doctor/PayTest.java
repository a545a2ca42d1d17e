/*
 * Tests paying for a membership against the test server: the cashier screen, the membership
 * screen's plan sheet, and a WeChat pay result. cashier() starts PayActivity with price 99.0, join
 * id 1 and type 1. It waits for the order number that the server's reply sets, then checks the
 * title and amount. The second test watches the Mine tab change once PayActivity has finished
 * after a successful WeChat result.
 */
package com.jalvimex.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.aui.VIPActivity;
import com.jalvimex.doctor.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;


import doctor.server.DoctorServer;

import static org.junit.Assert.*;

public class PayTest extends ScreenTest {
    PayActivity cashier() throws Exception {
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("price", "99.0").putExtra("joinId", "1").putExtra("type", "1"));
        // The order number arrives asynchronously, so the helper waits for it before any check.
        await(() -> pay.orderNo != null);
        assertEquals("收银台", text(pay, R.id.appTitle));
        assertEquals("99.0", text(pay, R.id.tvMoney));
        return pay;
    }

    @Test
    public void membershipCardsAndAPackageToPay() throws Exception {
        login();
        cashier();
        assertTrue(DoctorServer.paid());
        VIPActivity a = start(VIPActivity.class);
        await(() -> text(a, R.id.tvTitle).equals("张明(张医生)"));
        assertEquals("当前等级:普通会员", text(a, R.id.Tv_level_name));
        // The expiry shown is one year from today in ISO form, followed by the expiry suffix.
        assertEquals(java.time.LocalDate.now().plusYears(1) + "到期", text(a, R.id.tv_time2));
        assertTrue(text(a, R.id.tv_people_num3).startsWith("邀请普通用户:"));
        a.findViewById(R.id.tv_btn_apply_vip).performClick();
        View sheet = dialog();
        // The plan sheet fills its title from a reply, so the price is read only after the title
        // shows.
        await(() -> ((TextView) sheet.findViewById(R.id.id_text_vip_title)).getText().toString().equals("普通会员"));
        assertEquals("¥:99.0", ((TextView) sheet.findViewById(R.id.id_text_vip_price)).getText().toString());
        sheet.findViewById(R.id.textView13).performClick();
        Intent pay = nextIntent(a);
        assertEquals(".activity.PayActivity", pay.getComponent().getShortClassName());
        assertEquals("99.0", pay.getStringExtra("price"));
        // The sheet's buy button passes the plan's price and join id on to the cashier.
        assertEquals("1", pay.getStringExtra("joinId"));
    }

    @Test
    public void alipayAndWeChatLeaveItUnpaidTillWeChatSaysPaidThenMineRefreshes() throws Exception {
        login();
        MainActivity main = start(MainActivity.class);
        await(() -> main.userInfo != null);
        click(main, R.id.rl_mine);
        // Mine is checked in its non-member state first, so the change at 411 can only come from
        // the payment.
        await(() -> text(main, R.id.tvPhone).startsWith("商家电话") && text(main, R.id.tvVipTitle).equals("申请成为粉丝"));
        PayActivity pay = cashier();
        for (int way : new int[]{R.id.ivZfb, R.id.ivWx}) {
            click(pay, way);
            click(pay, R.id.tvPay);
            Thread.sleep(1000);
            // Sleeping, then idling through await, lets each pay attempt's reply land. Neither way
            // may close the cashier on its own.
            await(() -> true);
            assertFalse(pay.isFinishing());
        }

        assertTrue(DoctorServer.paid());
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A result with errCode 0 delivered through the WeChat entry screen closes the cashier and
        // shows the success toast.
        start(WXPayEntryActivity.class).onResp(paid);
        await(pay::isFinishing);
        assertEquals("支付成功", toast());
        await(() -> text(main, R.id.tvVipTitle).equals("当前会员:普通会员"));
        main.findViewById(R.id.llVip).performClick();
        // Once Mine shows the member state, the VIP entry opens VIPActivity.
        assertEquals(".aui.VIPActivity", next(main));
    }
}
