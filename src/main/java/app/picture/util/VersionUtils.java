/*
 * Reports whether the device runs API level Q or newer.
 */
package app.picture.util;

import android.os.Build;

public class VersionUtils {

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
