/*
 * Holds one shared, mutable static request code whose starting value is 111.
 */
package app.ui.base;

public class RequestCodes {
    public static int requestCode = 111;
}
