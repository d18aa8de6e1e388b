/*
 * Maps the memo list as data, then data.list, then entries with an int id, the memo text and its
 * add time.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 备忘录列表(doctauth/memolis)
 */
public class MemoLisModel extends BaseModel {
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
            private int id;
            private String content;
            /**
             * addtime is a String; nothing here parses or sorts by it, so list order is the
             * reply's order.
             */
            private String addtime;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
