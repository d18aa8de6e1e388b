/*
 * Maps system messages as data, then data.list, then entries with id, description, content,
 * picture, edit time and a log status.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 系统消息列表(doctauth/message)
 */
public class ServerMessageModel extends BaseModel {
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
            private String description;
            /**
             * description and content are separate Strings, and neither is derived from the other
             * here.
             */
            private String content;
            private String picture;
            private String edittime;
            /**
             * log_status is an int and reads 0 when the key is absent; its values are not
             * interpreted in this model.
             */
            private int log_status;

            public int getId() {
                return id;
            }

            public String getDescription() {
                return description;
            }

            public String getContent() {
                return content;
            }

            public String getPicture() {
                return picture;
            }

            public String getEdittime() {
                return edittime;
            }

            public int getLog_status() {
                return log_status;
            }
        }
    }
}
