/*
 * Tests the splash and login screens. Without a token, the splash shows two guide pages and a
 * countdown, and skipping goes to login. With a token, the end of the countdown goes to
 * MainActivity. The login form is checked one field at a time through its toasts. A wrong password
 * is refused, then the right one saves the session and opens the main screen.
 */
package com.jalvimex.doctor;

import android.widget.CheckBox;
import android.widget.EditText;

import com.jalvimex.doctor.activity.StartPageActivity;
import com.jalvimex.doctor.aui.LoginActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.SpUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class StartTest extends ScreenTest {
    @Test
    public void splashShowsTheGuidePagesCountsDownAndRoutesByToken() throws Exception {
        StartPageActivity a = start(StartPageActivity.class);
        // The countdown label may show 05 or 06 seconds, depending on whether the first tick has
        // run yet.
        await(() -> text(a, R.id.tv_skip).matches("0[56]s跳过"));
        // The banner's first child is its ViewPager, which holds the two guide pages.
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) ((Banner) a.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        click(a, R.id.tv_skip);
        assertEquals(".aui.LoginActivity", next(a));

        login();
        StartPageActivity b = start(StartPageActivity.class);
        await(() -> text(b, R.id.tv_skip).matches("0[56]s跳过"));
        // Advancing six seconds runs the countdown out with no tap, and the stored token routes to
        // MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(".MainActivity", next(b));
    }

    @Test
    public void loginChecksTheFormAndSavesTheSession() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        // The privacy dialog opens with the login screen. Agreeing stores yinsi as true.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(true, new SpUtils().get("yinsi", false));
        click(a, R.id.tv_login);
        assertEquals("电话号码不能为空", toast());
        ((EditText) a.findViewById(R.id.et_phone)).setText(PHONE);
        click(a, R.id.tv_login);
        assertEquals("密码不能为空", toast());
        ((EditText) a.findViewById(R.id.et_pass)).setText("654321");
        click(a, R.id.tv_login);
        assertEquals("请同意《医生协议》和《隐私政策》", toast());
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        click(a, R.id.tv_login);
        // The wrong-password toast comes from the server's reply, so it is awaited rather than
        // read at once.
        await(() -> "账号或密码错误".equals(toast()));
        ((EditText) a.findViewById(R.id.et_pass)).setText(PASSWORD);
        ((CheckBox) a.findViewById(R.id.box_pass)).setChecked(true);
        click(a, R.id.tv_login);
        await(a::isFinishing);
        assertEquals(".MainActivity", next(a));
        SpUtils sp = new SpUtils();
        // A successful login stores a 32-character token and the phone number, while the stored
        // password stays empty.
        assertEquals(32, ((String) sp.get("token", "")).length());
        assertEquals(PHONE, sp.get("phoneNumber", ""));
        assertEquals("", sp.get("password", ""));
    }
}
