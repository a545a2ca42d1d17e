/*
 * Lists the coarse and fine location permissions, in that order, as one shared static array.
 */
package app.permission;

import android.Manifest;

public class PermissionList {

    public static final String permissions[] = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

}
