/*
 * Gson model of signed family-doctor agreements: data holds the two counts next to list, which has
 * one row per agreement with ids, real name, phone and health_num.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 已签约的家庭医生协议列表: total 为协议总数,number 为尚未制定健康计划的数量
 */
public class FamilyDocAgreementListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total and number are ints read straight from the response; nothing here derives either
         * one from list.size().
         */
        private int total;
        private int number;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getNumber() {
            return number;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id, user_id and clinic_id are Strings here, while most list models in this package
             * use int ids, so compare these as text.
             */
            private String id;
            private String user_id;
            private String clinic_id;
            private String realname;
            private String phone;
            private int health_num;

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getClinic_id() {
                return clinic_id;
            }

            public String getRealname() {
                return realname;
            }

            public String getPhone() {
                return phone;
            }

            public int getHealth_num() {
                return health_num;
            }
        }
    }
}
