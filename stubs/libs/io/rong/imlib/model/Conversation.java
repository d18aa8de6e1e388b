// Stand-in for RongCloud IMLib (io.rong.imlib): the kinds of conversation.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, DISCUSSION
    }
}
