// Stands in for OnPermissionCallback of getActivity/XXPermissions (com.hjq.permissions, not served here):
// hears which of the requested permissions the user granted and which were denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some were granted; all tells whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some were denied; never tells whether the system won't ask again for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
