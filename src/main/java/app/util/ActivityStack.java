/*
 * Process-wide registry of live activities. Each is keyed by class name plus hash code, and the
 * key of the most recently pushed one is kept. push records an activity and marks it current. pop
 * removes it and clears currentKey only if that activity was the current one.
 */
package app.util;

import android.app.Activity;
import android.util.ArrayMap;

public class ActivityStack {

    public static volatile ActivityStack instance = null;

    public ArrayMap<String, Activity> activityMap = new ArrayMap<>();

    public String currentKey;

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack() ;
                }
            }
        }
        return instance;
    }

    public static String buildKey(Object host) {
        // Example: a hash code of 255 gives the class name followed by "ff".
        return host.getClass().getName() + Integer.toHexString(host.hashCode());
    }

    public void push(Activity activity) {
        currentKey = buildKey(activity);
        activityMap.put(buildKey(activity), activity);
    }

    public void pop(Activity activity) {
        activityMap.remove(buildKey(activity));
        if (buildKey(activity).equals(currentKey)) {
            currentKey = null;
        }
    }
}
