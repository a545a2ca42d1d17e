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

    /**
     * Key is the class name plus the hex hash code, so two live instances of one activity class
     * get separate entries.
     */
    public static String buildKey(Object mHost) {
        return mHost.getClass().getName() + Integer.toHexString(mHost.hashCode());
    }

    public void push(Activity mActivity) {
        currentKey = buildKey(mActivity);
        activityMap.put(buildKey(mActivity), mActivity);
    }

    /**
     * currentKey is cleared only when the popped activity is the one pushed last; popping any
     * other leaves it unchanged.
     */
    public void pop(Activity mActivity) {
        activityMap.remove(buildKey(mActivity));
        if (buildKey(mActivity).equals(currentKey)) {
            currentKey = null;
        }
    }
}
