/*
 * Holds one shared, mutable static request code whose starting value is 1.
 */
package app.permission;

public class PermissionRequestCode {
    /**
     * 请求权限码
     */
    public static int requestCode = 1;
}
