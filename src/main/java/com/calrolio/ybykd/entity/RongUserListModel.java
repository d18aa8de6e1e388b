/*
 * Maps a group member list reply; success comes from RongBaseModel's code, and each member is
 * identified by a String id.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 融云群成员列表(group/user/query)
 */
public class RongUserListModel extends RongBaseModel {
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
