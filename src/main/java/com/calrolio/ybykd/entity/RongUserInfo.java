/*
 * Maps chat user info as data, then data.list, then entries. After parsing, setGagList marks each
 * non-null entry as muted or not.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 融云用户信息(base/read),按请求的 user_id 顺序返回,查不到的为 null
 */
public class RongUserInfo extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** 标记列表中每个成员是否被禁言 */
        public void setGagList(List<String> gagList) {
            // list and gagList must both be non-null. Ids are compared as text, so the entry with
            // id 42 is muted only if gagList holds "42".
            for (ListBean bean : list) {
                if (bean != null) {
                    bean.setGag(gagList.contains(String.valueOf(bean.getId())));
                }
            }
        }

        public static class ListBean {
            private int id;
            private String realname;
            private String picture;
            private int group_ids;
            /**
             * transient makes Gson skip isGag in both directions, so it is false after parsing
             * until setGagList runs.
             */
            private transient boolean isGag;

            public int getId() {
                return id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPicture() {
                return picture;
            }

            public int getGroup_ids() {
                return group_ids;
            }

            public boolean isGag() {
                return isGag;
            }

            public void setGag(boolean gag) {
                isGag = gag;
            }
        }
    }
}
