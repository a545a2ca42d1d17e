/*
 * Runs the launcher by hand and prints what appears rather than asserting anything. When the login
 * property is set, it is split at the slash into phone and password. The token from that API login
 * is stored before the splash starts. The splash is built, settled and printed, then the main
 * looper is advanced six seconds past its countdown. The screen the splash started is built from
 * that intent and printed, followed by every dialog still showing.
 */
package com.jalvimex.doctor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvimex.doctor.activity.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;

import app.core.SpUtils;
import app.net.ApiClient;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program (README): the launcher StartPageActivity against the server at api.base.url
 * (default http://localhost:8080/), through its countdown to the screen it routes to, whose visible
 * texts (and those of a dialog it shows) are printed. -Dlogin=phone/password logs in first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String login = System.getProperty("login");
        if (login != null) {
            HashMap<String, Object> q = new HashMap<>();
            q.put("phoneNumber", login.split("/")[0]);
            q.put("password", login.split("/")[1]);
            // The login call sends type 3 with the phone and password.
            q.put("type", 3);
            new SpUtils().put("token", ApiClient.getInstance(MyAppliction.getAppContext()).getService().login(q)
                    .execute().body().getJSONObject("data").getString("token"));
        }
        Activity splash = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        settle();
        print("StartPageActivity", splash.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) print("dialog", d.getWindow().getDecorView());
    }

    /** Lets the server's answers (OkHttp threads, then the main looper) arrive. */
    static void settle() throws InterruptedException {
        // Forty rounds of idling and a 50 ms sleep give replies about two seconds to come back
        // from network threads and run on the main looper.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    static void print(String title, View root) {
        System.out.println("== " + title);
        texts(root);
    }

    static void texts(View v) {
        // Hidden or gone views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only texts that are not blank are printed, each one indented under its title.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) System.out.println("  " + ((TextView) v).getText());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
    }
}
