package app.lib.common.core;

/** The IM session of the app: the IM user id MainActivity logs in with. */
public class ImUtils {
    public static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}
