/*
 * Tests MainActivity: loading the user and logging into IM, switching tabs, exiting on a second
 * Back, handling an expired or incomplete session and a recreation. tab reads the fragment
 * currently in R.id.frame. The Back test installs a SecurityManager that turns System.exit into an
 * exception, so the exit can be asserted without ending the test process, and removes it in
 * finally.
 */
package com.jalvimex.doctor;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalvimex.doctor.fragment.HomeFragment;
import com.jalvimex.doctor.fragment.MineFragment;
import com.jalvimex.doctor.fragment.VisitFragment;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.core.SpUtils;
import app.ui.base.BaseActivity;
import doctor.server.DoctorServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends ScreenTest {
    Fragment tab(MainActivity a) {
        // Reads whichever fragment the tab bar has placed in the frame container.
        return a.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    @Test
    public void mainLoadsTheUserLogsIntoImAndSwitchesTabs() throws Exception {
        login();
        MainActivity a = start(MainActivity.class);
        // Main logs into IM as "doctor_1001" and copies the user's name into the IM profile.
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
        // One child in the frame shows that switching tabs replaces the shown fragment rather than
        // stacking them.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.frame)).getChildCount());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first Back is consumed and only shows the 再按一次退出 toast.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", toast());
        // Every permission check passes, but System.exit throws with its status, so the second
        // Back can be caught and checked for exit status 0.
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
            // Removed in finally so later tests run without this security manager.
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
        // Reading with the default "x" returns "", so the token is stored as empty rather than
        // removed.
        assertEquals("", new SpUtils().get("token", "x"));
    }

    @Test
    public void aProfileWithoutDataGoesToLoginAndStops() throws Exception {
        login();
        DoctorServer.acc().put("vipMemberId", "1"); // no vipOverTime: the server answers 400 without data
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        List<Fragment> homes = new ArrayList<>();
        // Registered before setup, so the HomeFragment created during setup is counted too.
        c.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle b) {
                if (f instanceof HomeFragment) homes.add(f);
            }
        }, false);
        // Kept in the inherited started list alongside the activities start opens.
        started.add(c.setup());
        await(c.get()::isFinishing);
        assertEquals(".aui.LoginActivity", next(c.get()));
        shadowOf(getMainLooper()).idle();
        // Idling after the redirect creates no second HomeFragment.
        assertEquals(1, homes.size());
    }

    @Test
    public void aRecreatedMainLeavesTheQueueAndTheEventBus() throws Exception {
        login();
        MainActivity a = start(MainActivity.class);
        // Recreation goes through the controller kept in started.
        started.get(0).recreate();
        // The old instance has left BaseActivity.activityStack.
        assertFalse(BaseActivity.activityStack.contains(a));
        Message expired = new Message();
        // A 401 Message on the EventBus stands for an expired session.
        expired.arg1 = 401;
        EventBus.getDefault().post(expired);
        assertEquals(".aui.LoginActivity", next(a));
        // Exactly one login start is recorded, so only the new instance reacted to the 401
        // message.
        assertNull(next(a));
    }
}
