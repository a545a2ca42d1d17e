/*
 * Checks the core helpers under Robolectric: relative-time text, phone masking, two-decimal
 * division, empty checks, the verify-code countdown and the guard on repeated activity starts. The
 * time tests build timestamps relative to the current clock, so they stay valid whenever they run.
 * The countdown and start-guard tests advance the main looper's fake clock instead of sleeping.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import app.base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Formats the moment a given number of seconds ago in the pattern that formatTimeAgo parses.
     */
    private static String ago(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - seconds * 1000));
    }

    @Test
    public void timeAgoPicksTheUnitByAge() {
        // Each age has a few seconds added beyond the unit boundary. Flooring then still gives the
        // expected count: 303 s is 5 minutes, 10805 s is 3 hours, and 172805 s is 2 days.
        assertEquals("刚刚", CommonUtils.formatTimeAgo(ago(10)));
        assertEquals("5分钟前", CommonUtils.formatTimeAgo(ago(5 * 60 + 3)));
        assertEquals("3小时前", CommonUtils.formatTimeAgo(ago(3 * 3600 + 5)));
        assertEquals("2天前", CommonUtils.formatTimeAgo(ago(2 * 86400 + 5)));
        String old = ago(5 * 86400);
        // Month and day alone for this year's dates (early in January, 5 days back is last year).
        assertEquals(old.startsWith(ago(0).substring(0, 4)) ? old.substring(5, 10) : old, CommonUtils.formatTimeAgo(old));
        // A timestamp from years back is returned unchanged, in full.
        assertEquals("2020-03-04 05:06:07", CommonUtils.formatTimeAgo("2020-03-04 05:06:07"));
    }

    @Test
    public void phoneMaskingAndMoneyFormatting() {
        // An 11-digit number keeps its first three and last four digits.
        assertEquals("138****5678", CommonUtils.maskPhoneNumber("13812345678"));
        // A number shorter than 11 digits gives an empty string rather than a partial mask.
        assertEquals("", CommonUtils.maskPhoneNumber("1381234"));
        // The quotient is rounded to two places, so 10 / 3 is 3.33. An empty dividend gives 0.00.
        assertEquals("3.33", NumberUtils.divideAndFormat("10", "3"));
        assertEquals("0.00", NumberUtils.divideAndFormat("", "1"));
    }

    @Test
    public void emptyChecksCoverStringsCollectionsAndNull() {
        assertTrue(EmptyUtils.isEmpty(null));
        assertTrue(EmptyUtils.isEmpty(""));
        assertTrue(EmptyUtils.isEmpty(Collections.emptyList()));
        // A single space counts as not empty, so no trimming takes place.
        assertFalse(EmptyUtils.isEmpty(" "));
        assertTrue(EmptyUtils.isNotEmpty(Arrays.asList(1)));
    }

    @Test
    public void verifyCodeTimerCountsDownThenReenables() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        // The countdown lasts 60 s and ticks once a second.
        new VerifyCodeTimer(button, 60000, 1000).start();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 s the label may read 59s or 58s, depending on how ticks fall, so the pattern
        // accepts both.
        assertTrue(button.getText().toString().matches("5[89]s"));
        assertFalse(button.isClickable());
        // Running the clock 60 s more ends the countdown, which restores the original label and
        // makes the button clickable again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void sameScreenStartedTwiceWithin500msIsBlocked() {
        // get() returns the controller's activity without driving its lifecycle, so the empty
        // hooks and layout id 0 of Probe are never used.
        BaseActivity activity = org.robolectric.Robolectric.buildActivity(Probe.class).get();
        Intent intent = new Intent().setClassName("com.jalvimex.doctor", "x.Screen");
        assertTrue(activity.shouldStartActivity(intent));
        // A second call with the same intent inside the window is refused.
        assertFalse(activity.shouldStartActivity(intent));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After 600 ms of fake time the window has passed and the same intent is allowed again.
        assertTrue(activity.shouldStartActivity(intent));
    }

    /**
     * This is the smallest concrete BaseActivity, with no-op hooks, so the start guard can be
     * tested alone.
     */
    public static class Probe extends BaseActivity {
        public int getTitleBarId() { return 0; }
        public void initWidgets() { }
        public void initViews() { }
        public int getLayoutId() { return 0; }
    }
}
