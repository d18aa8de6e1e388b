/*
 * Gson model of the evaluation list: for each row, data.list holds a picture, nickname, clinic
 * name, int star score and id.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 用户的评价列表
 */
public class EvaluateModel extends BaseModel {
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
            private String picture;
            private String nickname;
            private String clinic_name;
            private int total_star;
            /**
             * isselect is a local flag that starts false. Because it is public and not transient,
             * Gson sets it only if the JSON has an isselect key.
             */
            public boolean isselect;

            public int getId() {
                return id;
            }

            public String getPicture() {
                return picture;
            }

            public String getNickname() {
                return nickname;
            }

            public String getClinic_name() {
                return clinic_name;
            }

            public int getTotal_star() {
                return total_star;
            }
        }
    }
}
