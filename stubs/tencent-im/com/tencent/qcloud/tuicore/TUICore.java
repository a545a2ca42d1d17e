// Stands in for TUICore's com.tencent.qcloud.tuicore.TUICore: starts a TUIKit page by name. Both chat pages
// (one-to-one and group) open the stand-in's TUIChatActivity with the given extras.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIChatActivity;

public class TUICore {
    public static void startActivity(String activityName, Bundle param) {
        if (!"TUIC2CChatActivity".equals(activityName) && !"TUIGroupChatActivity".equals(activityName)) {
            return;
        }
        Context context = TUILogin.getAppContext();
        Intent intent = new Intent(context, TUIChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (param != null) {
            intent.putExtras(param);
        }
        context.startActivity(intent);
    }
}
