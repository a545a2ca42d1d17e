package com.jalvimex.doctor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import testing.ServerTest;

import static org.robolectric.Shadows.shadowOf;

/** Screen tests: starts activities as the app would and reads what they show. */
public abstract class ScreenTest extends ServerTest {
    final List<ActivityController<?>> started = new ArrayList<>();

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts the activity the given one asked for last, as Android would. */
    Activity follow(Activity from) throws ClassNotFoundException {
        Intent i = nextIntent(from);
        return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
    }

    /** The next screen the activity started (permission requests skipped), or null. */
    static Intent nextIntent(Activity from) {
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) if (i.getComponent() != null) return i;
        return null;
    }

    static String next(Activity from) {
        Intent i = nextIntent(from);
        return i == null ? null : i.getComponent().getShortClassName();
    }

    /** Taps the view; ButterKnife's listeners take the next tap only after the main looper ran. */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether a view under root shows this text. */
    static boolean shows(android.view.View root, String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Taps the view under root that shows this text. */
    static void tap(android.view.View root, String label) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Row i of the list, laid out first. */
    static android.view.View row(android.view.View list, int i) {
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(5000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return ((androidx.recyclerview.widget.RecyclerView) list).getChildAt(i);
    }

    /** The window of the dialog shown last. */
    static android.view.View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lets this test's last replies land while its screens still stand, then closes them. */
    @After
    public void stopScreens() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (ActivityController<?> c : started) if (!c.get().isDestroyed()) c.destroy();
    }
}
