/*
 * Maps the friends reply as data, then data.list, then entries with an int id, a real name and a
 * picture address. Each level stays null when its JSON key is absent, so callers check both data
 * and list before iterating.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 好友列表(doctauth/friends):患者或专家
 */
public class FriendListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is an int, so a missing key reads as 0.
             */
            private int id;
            private String realname;
            private String picture;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
