/*
 * Extends RongBaseModel rather than BaseModel, so success is read from code, and users holds each
 * member's id as a String.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 融云群禁言成员列表(group/user/gag/list)
 */
public class RongGagListModel extends RongBaseModel {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
