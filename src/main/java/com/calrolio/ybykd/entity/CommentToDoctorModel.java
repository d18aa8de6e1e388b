/*
 * Gson model of users' evaluations of a doctor: data.list holds one row per evaluation with the
 * doctor nickname, time, three int scores, text fields and a status.
 */
package com.calrolio.ybykd.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 用户对医生的评价列表
 */
public class CommentToDoctorModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Fields are private with getters only, so a row cannot be changed after it is parsed.
         */
        public static class ListBean {
            private int id;
            private String doctor_nickname;
            private String addtime;
            /**
             * total_level, total_smile and total_star are ints here, while DocDetailsModel gives
             * their averages as Strings.
             */
            private int total_level;
            private int total_smile;
            private int total_star;
            /**
             * desc and content are separate String fields, and either one is null when the JSON
             * leaves it out.
             */
            private String desc;
            private String content;
            /**
             * The row-level status is mapped onto statusX and is distinct from the response status
             * in BaseModel.
             */
            @SerializedName("status")
            private int statusX;
            private String deltext;
            private String delnotext;

            public int getId() {
                return id;
            }

            public String getDoctor_nickname() {
                return doctor_nickname;
            }

            public String getAddtime() {
                return addtime;
            }

            public int getTotal_level() {
                return total_level;
            }

            public int getTotal_smile() {
                return total_smile;
            }

            public int getTotal_star() {
                return total_star;
            }

            public String getDesc() {
                return desc;
            }

            public String getContent() {
                return content;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getDeltext() {
                return deltext;
            }

            public String getDelnotext() {
                return delnotext;
            }
        }
    }
}
