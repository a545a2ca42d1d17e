/*
 * Drives the main screen's Mine tab against the test server and checks which screen each entry
 * starts. mine() logs in, starts MainActivity, waits for its user info, switches tabs and waits
 * for the profile name, then returns the window root. Tests read texts from that root and tap
 * entries, reading the short class name of the next started intent from main. The field main must
 * be set by mine() or by the test before opens() is used.
 */
package com.jalvimex.doctor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import app.core.SpUtils;

import static org.junit.Assert.*;

public class MineTest extends ScreenTest {
    MainActivity main;

    /** Main after login, on its Mine tab once the profile has shown. */
    View mine() throws Exception {
        login();
        main = start(MainActivity.class);
        // The tab is tapped only after the profile has loaded, so its texts and entries bind to
        // real data.
        await(() -> main.userInfo != null);
        click(main, R.id.rl_mine);
        // llVip is only a handle into the tab; its root view lets later lookups reach any view in
        // the window.
        View v = main.findViewById(R.id.llVip).getRootView();
        await(() -> ((TextView) v.findViewById(R.id.tvTitle)).getText().toString().equals("张明"));
        return v;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    String opens(View v) {
        v.performClick();
        // Returns the short class name of the screen started from main, or null when the tap
        // started none.
        return next(main);
    }

    @Test
    public void mineShowsTheProfileAndOpensEachEntry() throws Exception {
        View v = mine();
        assertEquals("商家电话：13800138000", text(v, R.id.tvPhone));
        assertEquals("余额:￥520.5", text(v, R.id.myHb));
        assertEquals("连米：12", text(v, R.id.myLm));
        // Only the label and a number are pinned here, not the assigned count itself.
        assertTrue(text(v, R.id.myZp).matches("指派：\\d+"));
        assertEquals("申请成为粉丝", text(v, R.id.tvVipTitle));
        assertEquals("领取粉丝福利", text(v, R.id.tvVipTime));
        assertEquals("购买套餐", text(v, R.id.tvApply));
        assertEquals(View.VISIBLE, v.findViewById(R.id.tvApply).getVisibility());
        View menu = v.findViewById(R.id.rvMenu);
        String[] screens = {".aui.InterrogationRecordActivity", ".aui.AppointmentRecordActivity",
                ".aui.AttendanceRecordActivity", ".aui.FansActivity", ".activity.SettingActivity"};
        // The menu rows map in order to these screens, and row() lays the list out before each
        // lookup.
        for (int i = 0; i < screens.length; i++) assertEquals(screens[i], opens(row(menu, i)));
        assertEquals(".aui.PersonInfoActivity", opens(v.findViewById(R.id.llData)));
        assertEquals(".activity.SettingActivity", opens(v.findViewById(R.id.tvSet)));
        // For this account the VIP entry starts no screen.
        assertNull(opens(v.findViewById(R.id.llVip)));
        assertEquals(".activity.MyWalletActivity", opens(v.findViewById(R.id.llHb)));
        assertEquals(".aui.RewardActivity", opens(v.findViewById(R.id.llHlgl)));
        assertEquals(".aui.MyAssignmentActivity", opens(v.findViewById(R.id.llZp)));
        v.findViewById(R.id.llYhxy).performClick();
        assertEquals("YH-YSSZ", nextIntent(main).getStringExtra("title"));
    }

    @Test
    public void withoutATokenEntriesAskToLogIn() throws Exception {
        View v = mine();
        // Emptying the stored token after the profile is shown makes the next menu tap ask for
        // login instead of opening a screen.
        new SpUtils().put("token", "");
        row(v.findViewById(R.id.rvMenu), 0).performClick();
        assertNull(next(main));
        tap(dialog(), "确定");
        Intent login = nextIntent(main);
        assertEquals(".aui.LoginActivity", login.getComponent().getShortClassName());
        // The login intent must carry CLEAR_TASK so no earlier screen stays under it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void theWalletWaitsForTheProfile() throws Exception {
        // There is no login here, so the profile never loads and the wallet entry must not open
        // the wallet screen.
        main = start(MainActivity.class);
        click(main, R.id.rl_mine);
        main.findViewById(R.id.llHb).performClick();
        assertNotEquals(".activity.MyWalletActivity", next(main));
    }
}
