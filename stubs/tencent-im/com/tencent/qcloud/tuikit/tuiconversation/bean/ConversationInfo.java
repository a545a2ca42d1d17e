// Stands in for TUIConversation's com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo: what a chat
// page is opened on.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import java.util.List;

public class ConversationInfo {
    private boolean group, top;
    private String conversationId, id, title, iconPath, groupType;
    private int type;
    private DraftInfo draft;
    private List<Object> groupAtInfoList;

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * No setter here fills top, iconPath, groupType, draft or groupAtInfoList, so their getters
     * give false or null, unlike TUIConversation, where the conversation list fills them.
     */
    public boolean isTop() {
        return top;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getGroupType() {
        return groupType;
    }

    public DraftInfo getDraft() {
        return draft;
    }

    public List<Object> getGroupAtInfoList() {
        return groupAtInfoList;
    }
}
