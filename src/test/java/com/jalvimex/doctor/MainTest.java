package com.jalvimex.doctor;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.jalvimex.doctor.fragment.HomeFragment;
import com.jalvimex.doctor.fragment.MineFragment;
import com.jalvimex.doctor.fragment.VisitFragment;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;

import org.junit.Test;

import app.core.SpUtils;

import static org.junit.Assert.*;

public class MainTest extends ScreenTest {
    Fragment tab(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void mainLoadsTheUserLogsIntoImAndSwitchesTabs() throws Exception {
        login();
        MainActivity a = start(MainActivity.class);
        await(() -> "doctor_1001".equals(TUILogin.getLoginUser()));
        assertEquals("张明", MyAppliction.getInstance().getUserInfo().data.name);
        assertEquals("张明", TUIConfig.getSelfInfo().getNickName());
        assertTrue(tab(a) instanceof HomeFragment);
        click(a, R.id.rl_news);
        assertTrue(tab(a) instanceof VisitFragment);
        click(a, R.id.rl_mine);
        assertTrue(tab(a) instanceof MineFragment);
        click(a, R.id.rl_homepage);
        assertTrue(tab(a) instanceof HomeFragment);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", toast());
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second Back exits");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(a.isFinishing());
    }

    @Test
    public void anExpiredSessionGoesBackToLogin() throws Exception {
        new SpUtils().put("token", "expired");
        MainActivity a = start(MainActivity.class);
        await(a::isFinishing);
        assertEquals(".aui.LoginActivity", next(a));
        assertEquals("", new SpUtils().get("token", "x"));
    }
}
