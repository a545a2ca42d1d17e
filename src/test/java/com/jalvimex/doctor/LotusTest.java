/*
 * Tests the shareholder packages and the lotus pond screens for a user who has just bought a
 * shareholder package. shareholder logs in and completes the purchase through the cashier before
 * each test, so Mine and the lotus pond show shareholder data. The tests follow started intents
 * from screen to screen with the inherited follow and next helpers, and read lists through rows,
 * which assumes the view is a RecyclerView with an adapter.
 */
package com.jalvimex.doctor;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.activity.ShareholderMealActivity;
import com.jalvimex.doctor.aui.LotusPondActivity;
import com.jalvimex.doctor.fragment.LotusPondDividendFragment;

import org.junit.Test;

import doctor.server.DoctorServer;

import static org.junit.Assert.*;

public class LotusTest extends ScreenTest {
    static int rows(View list) {
        // Throws if the view is no RecyclerView or has no adapter yet, so it is only polled once
        // the list is known to exist.
        return ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount();
    }

    /** Logs in and buys the first shareholder package (一级股东) through the cashier; the test says it is paid. */
    void shareholder() throws Exception {
        login();
        // joinId "4" selects the first shareholder package; the cashier places the order as soon
        // as it starts.
        PayActivity pay = start(PayActivity.class, new android.content.Intent().putExtra("joinId", "4"));
        await(() -> pay.orderNo != null);
        assertTrue(DoctorServer.paid());
    }

    @Test
    public void shareholderPackagesADetailAndBuyingIt() throws Exception {
        shareholder();
        Activity lotus = start(LotusPondActivity.class);
        click(lotus, R.id.tv_my_lotus);
        ShareholderMealActivity meals = (ShareholderMealActivity) follow(lotus);
        View list = meals.findViewById(R.id.recyclerViewImg);
        // The package list shows three packages, the first being 一级股东.
        await(() -> rows(list) == 3);
        assertTrue(shows(row(list, 0), "一级股东"));
        row(list, 0).performClick();
        Activity detail = follow(meals);
        assertEquals("服务详情", text(detail, R.id.app_title));
        // The detail shows the package's price and term; buying it opens the cashier with the same
        // amount.
        assertEquals("￥9999.0", text(detail, R.id.wa_tv_price));
        assertEquals("使用年限：1年", text(detail, R.id.wcd_tv_time));
        click(detail, R.id.rl_detail_qg);
        tap(dialog(), "确定");
        PayActivity pay = (PayActivity) follow(detail);
        await(() -> pay.orderNo != null);
        assertEquals("9999.0", text(pay, R.id.tvMoney));

        row(list, 2).findViewById(R.id.tv_meal_upgrade).performClick();
        tap(dialog(), "确认");
        // Upgrading from the third package starts a purchase for joinId "6"; the test reads the
        // intent without opening that screen.
        assertEquals("6", nextIntent(meals).getStringExtra("joinId"));
    }

    @Test
    public void lotusPondShowsHoldingsRulesAndRecords() throws Exception {
        shareholder();
        MainActivity main = start(MainActivity.class);
        await(() -> main.userInfo != null);
        click(main, R.id.rl_mine);
        // After the purchase Mine names the package bought, and the VIP row opens the lotus pond
        // instead of the package sheet.
        await(() -> text(main, R.id.tvVipTitle).equals("当前会员:一级股东"));
        main.findViewById(R.id.llVip).performClick();
        Activity lotus = follow(main);
        await(() -> shows(lotus.findViewById(R.id.tv_lotus), "10000.00"));
        assertTrue(shows(lotus.findViewById(R.id.tv_lotus_have), "3"));
        assertTrue(shows(lotus.findViewById(R.id.tv_lotus_everyone), "50.00"));
        await(() -> shows(lotus.findViewById(R.id.tv_user_info), "张明张医生"));
        // The tab labelled tv_red starts in the main text colour and tv_white in gray.
        assertEquals(lotus.getColor(R.color.text_main), ((android.widget.TextView) lotus.findViewById(R.id.tv_red)).getCurrentTextColor());
        assertEquals(lotus.getColor(R.color.text_gray8), ((android.widget.TextView) lotus.findViewById(R.id.tv_white)).getCurrentTextColor());

        click(lotus, R.id.tv_red);
        // Tapping tv_red opens a dialog with the lotus explanation text.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && shows(dialog(), "荷花说明的正文"));

        TabLayout tabs = lotus.findViewById(R.id.tab_layout);
        ViewPager pager = lotus.findViewById(R.id.viewpager);
        assertEquals("分红记录", tabs.getTabAt(0).getText().toString());
        assertTrue(((app.base.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof LotusPondDividendFragment);
        // The first page of the pager holds the dividend list.
        View dividends = pager.getChildAt(0).findViewById(R.id.rv_content);
        await(() -> rows(dividends) == 10);
        assertTrue(shows(row(dividends, 0), "荷花池分红"));
        row(dividends, 0).performClick();
        // Tapping a dividend row starts no screen.
        assertNull(next(lotus));
        tabs.getTabAt(1).select();
        assertEquals("荷花池记录", tabs.getTabAt(1).getText().toString());
        // The second tab's list is taken from the fragment the adapter returns for position 1.
        View records = ((app.base.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_content);
        await(() -> rows(records) == 10);
        assertTrue(shows(row(records, 0), "荷花池分红1朵"));
    }
}
