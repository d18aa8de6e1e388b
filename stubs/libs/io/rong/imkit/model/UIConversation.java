// Stand-in for RongCloud IMKit (io.rong.imkit): one row of the conversation list (target and kind;
// the unread reminder is not drawn, so setUnreadType has nothing to do).
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class UIConversation {
    public enum UnreadRemindType {
        REMIND_ONLY
    }

    private final String targetId;
    private final Conversation.ConversationType conversationType;

    public UIConversation(String targetId, Conversation.ConversationType type) {
        this.targetId = targetId;
        this.conversationType = type;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public void setUnreadType(UnreadRemindType type) {
    }
}
