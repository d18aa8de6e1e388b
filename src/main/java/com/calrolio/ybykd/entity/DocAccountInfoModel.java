/*
 * Gson model of the doctor's own account: data is one object with names, phone, identity and
 * several picture fields, all Strings.
 */
package com.calrolio.ybykd.entity;

/**
 * 医生帐号信息
 */
public class DocAccountInfoModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * name and realname are both returned as separate fields, and neither one falls back to
         * the other.
         */
        private String name;
        private String realname;
        private String phone;
        /**
         * No field is validated or converted here, and keys missing from the JSON stay null.
         */
        private String identity;
        private String picture;
        private String identity_pic_a;
        private String practitioners;
        private String pharmacist;
        private String physician;

        public String getName() {
            return name;
        }

        public String getRealname() {
            return realname;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdentity() {
            return identity;
        }

        public String getPicture() {
            return picture;
        }

        public String getIdentity_pic_a() {
            return identity_pic_a;
        }

        public String getPractitioners() {
            return practitioners;
        }

        public String getPharmacist() {
            return pharmacist;
        }

        public String getPhysician() {
            return physician;
        }
    }
}
