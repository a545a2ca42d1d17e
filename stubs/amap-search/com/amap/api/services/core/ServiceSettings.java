// Stands in for AMap search's com.amap.api.services.core.ServiceSettings: records the user's privacy consent.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    static boolean shown, agreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }
}
