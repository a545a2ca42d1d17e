// Stands in for TUIChat's com.tencent.qcloud.tuikit.tuichat.model.ChatProvider: keeps the messages sent in the
// chat screens in memory (there is no IM server here) and loads a chat's history from them.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.util.ArrayList;
import java.util.List;

public class ChatProvider {
    private static final List<TUIMessageBean> MESSAGES = new ArrayList<>();

    public void sendMessage(TUIMessageBean message) {
        MESSAGES.add(message);
    }

    /**
     * The chat's messages sent at or after startTime (seconds), oldest first, at most count of them, starting
     * after lastMessage when one is given.
     */
    public void loadHistoryMessageList(String chatId, boolean isGroup, int count, long startTime,
            TUIMessageBean lastMessage, IUIKitCallback<List<TUIMessageBean>> callback) {
        List<TUIMessageBean> found = new ArrayList<>();
        int from = lastMessage == null ? 0 : MESSAGES.indexOf(lastMessage) + 1;
        for (TUIMessageBean message : MESSAGES.subList(from, MESSAGES.size())) {
            if (found.size() < count && message.isIn(chatId, isGroup) && message.getMessageTime() >= startTime) {
                found.add(message);
            }
        }
        callback.onSuccess(found);
    }
}
