/*
 * A plain holder filled by hand, not parsed from JSON; commentType chooses between a public
 * comment and a reply.
 */
package com.calrolio.ybykd.entity;

/**
 * 评论配置: 评论的帖子位置、帖子id和评论类型
 */
public class CommentConfig {
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public String commentid;
    public Type commentType;
}
