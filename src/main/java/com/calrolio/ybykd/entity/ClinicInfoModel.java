/*
 * Gson model of one clinic's info: data is a single object with phone, workday and description,
 * all Strings, so workday arrives as free text.
 */
package com.calrolio.ybykd.entity;

/**
 * 门诊信息
 */
public class ClinicInfoModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tel;
        private String workday;
        private String description;

        public String getTel() {
            return tel;
        }

        public String getWorkday() {
            return workday;
        }

        public String getDescription() {
            return description;
        }
    }
}
