/*
 * Maps the article list of one topic as data, then data.list, then entries with title, picture,
 * edit time, two counts and visitor.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 专题下的健康资讯列表(doctauth/cmslis)
 */
public class HealthListModel extends BaseModel {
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
             * Entries here have no id field, unlike those in HealthModel.
             */
            private String name;
            private String picture;
            private String edittime;
            /**
             * Both totals are ints and read 0 when absent, while visitor below is a String, so it
             * cannot be added to them without parsing.
             */
            private int total_comment;
            private int total_like;
            private String visitor;

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public String getEdittime() {
                return edittime;
            }

            public int getTotal_comment() {
                return total_comment;
            }

            public int getTotal_like() {
                return total_like;
            }

            public String getVisitor() {
                return visitor;
            }
        }
    }
}
