/*
 * Gson model of the expert list: for each expert, data.list holds an id and clinic_id, the real
 * name, picture, education, an online flag and the average star rating.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 专家列表(doctauth/expert)
 */
public class ExpertListModel extends BaseModel {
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
            private int clinic_id;
            private String realname;
            private String picture;
            private String education;
            /**
             * is_online is an int flag, not a boolean.
             */
            private int is_online;
            /**
             * The average star rating is a String here, as in DocDetailsModel, so parse it before
             * comparing or sorting.
             */
            private String total_star_avg;

            public int getId() {
                return id;
            }

            public int getClinic_id() {
                return clinic_id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPicture() {
                return picture;
            }

            public String getEducation() {
                return education;
            }

            public int getIs_online() {
                return is_online;
            }

            public String getTotal_star_avg() {
                return total_star_avg;
            }
        }
    }
}
