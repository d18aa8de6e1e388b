/*
 * Maps the login reply into data holding a token String and an int user id.
 */
package com.calrolio.ybykd.entity;

/**
 * 登录/注册结果
 */
public class UserModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        /**
         * user_id reads 0 when absent.
         */
        private int user_id;

        public String getToken() {
            return token;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
