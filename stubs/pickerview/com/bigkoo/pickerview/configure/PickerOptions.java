// Stands in for Android-PickerView's com.bigkoo.pickerview.configure.PickerOptions: what the builder collects
// for the picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    /** Shown parts: year, month, day, hours, minutes, seconds. */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate, date;
    public int layoutRes;
    public CustomListener customListener;
    public boolean cancelable = true;
}
