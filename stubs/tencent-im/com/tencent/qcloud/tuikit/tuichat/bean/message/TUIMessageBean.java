// Stands in for TUIChat's com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean: one text message of a chat.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

public class TUIMessageBean {
    private final String chatId, sender, nickName, extra;
    private final boolean group;
    private final long messageTime;

    /** messageTime in seconds, as the IM SDK counts. */
    public TUIMessageBean(String chatId, boolean group, String sender, String nickName, String extra, long messageTime) {
        this.chatId = chatId;
        this.group = group;
        this.sender = sender;
        this.nickName = nickName;
        this.extra = extra;
        this.messageTime = messageTime;
    }

    public boolean isIn(String chatId, boolean group) {
        return this.group == group && TextUtils.equals(this.chatId, chatId);
    }

    public String getSender() {
        return sender;
    }

    public String getUserDisplayName() {
        return TextUtils.isEmpty(nickName) ? sender : nickName;
    }

    /** The message's text. */
    public String getExtra() {
        return extra;
    }

    public long getMessageTime() {
        return messageTime;
    }
}
