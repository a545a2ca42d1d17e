// Stands in for TUIConversation's com.tencent.qcloud.tuikit.tuiconversation.bean.DraftInfo: unsent text.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

public class DraftInfo {
    private String draftText;
    private long draftTime;

    public String getDraftText() {
        return draftText;
    }

    public long getDraftTime() {
        return draftTime;
    }
}
