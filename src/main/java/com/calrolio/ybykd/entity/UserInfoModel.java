/*
 * Maps the current user's profile as one data object with ids, clinic, names and picture.
 */
package com.calrolio.ybykd.entity;

/**
 * 当前用户信息(doctauth/read)
 */
public class UserInfoModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        /**
         * clinic_id and clinic_name arrive together in the reply; nothing here keeps them in step.
         */
        private int clinic_id;
        private String clinic_name;
        private String realname;
        /**
         * nickname is kept separately from realname.
         */
        private String nickname;
        private String picture;

        public int getId() {
            return id;
        }

        public int getClinic_id() {
            return clinic_id;
        }

        public String getClinic_name() {
            return clinic_name;
        }

        public String getRealname() {
            return realname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPicture() {
            return picture;
        }
    }
}
