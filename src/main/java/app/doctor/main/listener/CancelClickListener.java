package app.doctor.main.listener;

import android.app.Activity;
import android.view.View;

/** Declines the upgrade: the dialog closes and the package list stays. */
public class CancelClickListener implements View.OnClickListener {
    public Activity activity;

    public CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
