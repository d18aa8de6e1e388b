/*
 * Maps the tab-based article reply as data, then data.list, then entries holding the same fields
 * as HealthListModel's entries plus an id, a description and a video address.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 健康资讯(doctauth/cms,按 tab 分类)
 */
public class HealthModel extends BaseModel {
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
             * The id is an int, and HealthListModel's entries have none, so only these entries can
             * be told apart by id.
             */
            private int id;
            private String name;
            private String picture;
            private String description;
            private String edittime;
            /**
             * video is a String address and stays null when absent.
             */
            private String video;
            /**
             * The totals are ints that read 0 when absent; visitor below is a String.
             */
            private int total_comment;
            private int total_like;
            private String visitor;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public String getDescription() {
                return description;
            }

            public String getEdittime() {
                return edittime;
            }

            public String getVideo() {
                return video;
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
