/*
 * Reads and writes the app's preferences file "doctor". The runtime type of the default or value
 * picks the matching typed getter or putter; any other type is stored as its string form.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvimex.doctor.MyAppliction;

/**
 * The app's saved settings (token, remembered phone and password, privacy consent), in one
 * preferences file. get returns the stored value in the type of its default.
 */
public class SpUtils {

    /**
     * The file is opened from the application context, so SpUtils can be created anywhere after
     * the application exists.
     */
    private final SharedPreferences sp =
            MyAppliction.getAppContext().getSharedPreferences("doctor", Context.MODE_PRIVATE);

    /**
     * The default's type must match the type the key was stored with. For example, put("n", 5)
     * followed by get("n", "") makes SharedPreferences throw ClassCastException.
     */
    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Strings, null and every other type fall through to getString; a null default returns
        // null when the key is absent.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        // apply saves to disk asynchronously, but reads in the same process see the new value at
        // once.
        editor.apply();
    }
}
