// Stands in for TUICore's com.tencent.qcloud.tuicore.TUIConfig: holds the user's own profile for the chat screens.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TUIConfig {
    private static V2TIMUserFullInfo selfInfo;

    public static void setSelfInfo(V2TIMUserFullInfo info) {
        selfInfo = info;
    }

    public static V2TIMUserFullInfo getSelfInfo() {
        return selfInfo;
    }
}
