/*
 * Maps the user's circle posts as data, then data.list, then entries with an id, text, album and
 * edit time.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 我的圈子列表
 */
public class MyCircleListMOdel extends BaseModel {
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
             * id is an int and reads 0 when absent.
             */
            private int id;
            private String content;
            /**
             * album is one String, not a list; this model does no splitting.
             */
            private String album;
            private String edittime;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getAlbum() {
                return album;
            }

            public String getEdittime() {
                return edittime;
            }
        }
    }
}
