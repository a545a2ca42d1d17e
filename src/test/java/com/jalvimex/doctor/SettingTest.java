/*
 * Tests the settings screen against the test server: editing the fee, the availability switch,
 * clearing the cache, logout, account deletion, and taps made after the profile failed to load.
 * settings() marks the account unavailable on the server, logs in and keeps the token. It then
 * starts SettingActivity and waits until the price row shows 30. server() reads one profile field
 * straight from the API with that token, so the tests check what reached the server and not just
 * the screen.
 */
package com.jalvimex.doctor;

import android.widget.EditText;

import com.allen.library.SuperTextView;
import com.jalvimex.doctor.activity.SettingActivity;

import org.junit.Test;

import java.io.File;

import app.core.SpUtils;
import app.net.ApiClient;
import doctor.server.DoctorServer;

import static org.junit.Assert.*;

public class SettingTest extends ScreenTest {
    String token;

    String server(String field) {
        try {
            // This is a synchronous call. An IOException is rethrown unchecked, so server() can be
            // used inside await lambdas.
            return ApiClient.getInstance(MyAppliction.getAppContext()).getService().getUserInfo(token).execute()
                    .body().getJSONObject("data").getString(field);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Opens the settings for a doctor who is not taking patients, once they show the loaded fee.
     * (Showing a load that turns the switch on fires its listener, which writes the profile back
     * and loads it again: a reply of that load landing after a tap would set the switch back.)
     */
    SettingActivity settings() throws Exception {
        // The server value is set before login, so the profile the screen loads already has the
        // switch off.
        DoctorServer.acc().put("isAvailable", 0);
        token = login();
        SettingActivity a = start(SettingActivity.class);
        await(() -> shows(a.findViewById(R.id.st_price), "30"));
        return a;
    }

    @Test
    public void feeAndAvailabilityGoToTheServer() throws Exception {
        SettingActivity a = settings();
        click(a, R.id.st_price);
        EditText price = dialog().findViewById(R.id.et_price);
        assertEquals("30", price.getText().toString());
        // A blank fee is rejected with a toast, and the dialog stays open for the next entry.
        price.setText(" ");
        dialog().findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写诊费", toast());
        price.setText("45");
        dialog().findViewById(R.id.tv_sure).performClick();
        await(() -> shows(a.findViewById(R.id.st_price), "45"));
        assertEquals("45", server("cost"));
        // The switch starts off because isAvailable is 0. One tap must make the server report 1.
        assertFalse(((SuperTextView) a.findViewById(R.id.super_switch_tv)).getSwitchIsChecked());
        click(a, R.id.super_switch_tv);
        await(() -> "1".equals(server("isAvailable")));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        SettingActivity a = settings();
        File cached = new File(a.getCacheDir(), "image_manager_disk_cache/1.jpg");
        // A file is placed in an image cache folder under the cache dir. Confirming the clear must
        // delete it.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(a, R.id.tvClear);
        dialog().findViewById(R.id.tvSure).performClick();
        assertFalse(cached.exists());
    }

    @Test
    public void logOutAndDeleteTheAccount() throws Exception {
        SettingActivity a = settings();
        click(a, R.id.loginout);
        dialog().findViewById(R.id.tvSure).performClick();
        assertEquals(".aui.LoginActivity", next(a));
        // Logout stores an empty token. The default x tells an empty value apart from a missing
        // one.
        assertEquals("", new SpUtils().get("token", "x"));

        // A second settings() logs in again for the deletion part.
        SettingActivity b = settings();
        click(b, R.id.loginouts);
        tap(dialog(), "确认");
        assertEquals("注销成功等待后端审核", toast());
        await(b::isFinishing);
        assertEquals(".aui.LoginActivity", next(b));
        assertEquals("", new SpUtils().get("token", "x"));
        try {
            login();
            // After deletion, login() throws a NullPointerException. The catch counts that as the
            // refusal.
            fail("a deleted account can't log in");
        } catch (NullPointerException refused) {
        }
    }

    @Test
    public void feeAndAvailabilityWaitForTheProfile() throws Exception {
        login();
        DoctorServer.acc().put("vipMemberId", "1"); // no vipOverTime: the server answers 400 without data
        SettingActivity a = start(SettingActivity.class);
        Thread.sleep(500); // the failed load lands
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        click(a, R.id.st_price);
        // With the profile load failed, the fee row opens no dialog, and the switch tap after it
        // must not throw.
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        click(a, R.id.super_switch_tv);
    }
}
