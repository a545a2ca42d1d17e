// Stands in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: a bottom Dialog holding the
// custom layout (handed to the CustomListener) above a DatePicker (the callers pick dates, no times);
// returnData() reports the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView {
    private final PickerOptions options;
    private final Dialog dialog;
    private final DatePicker datePicker;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        datePicker = new DatePicker(options.context);
        if (options.startDate != null) {
            datePicker.setMinDate(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null) {
            datePicker.setMaxDate(options.endDate.getTimeInMillis());
        }
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // Only the year, month and day flags are read, so hours, minutes and seconds never appear
        // here. The library's wheels show those fields when their flags are set.
        datePicker.setVisibility(options.type[0] || options.type[1] || options.type[2] ? View.VISIBLE : View.GONE);
        root.addView(datePicker);
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Reports the picked day; its time of day is that of the date given to setDate. */
    public void returnData() {
        Calendar picked = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }
}
