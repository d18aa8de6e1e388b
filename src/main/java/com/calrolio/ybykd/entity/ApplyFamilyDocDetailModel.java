/*
 * Gson model of one family-doctor signing application. Here data is a single flat object rather
 * than a list, so every value is read through the DataBean getters.
 */
package com.calrolio.ybykd.entity;

/**
 * 家庭医生签约申请详情: 门诊, 申请人(username/phone/address), 签约人(family_*), 病情概要与附件
 */
public class ApplyFamilyDocDetailModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All fields are Strings, so phone numbers and ids arrive as text and must be parsed before
     * any numeric use; any key missing from the JSON stays null.
     */
    public static class DataBean {
        private String clinic_name;
        private String clinic_address;
        private String clinic_phone;
        private String username;
        private String phone;
        private String address;
        /**
         * The family_* group is separate from username, phone and address, so applicant and signer
         * values can differ and are read through separate getters.
         */
        private String family_address;
        private String family_atten;
        private String family_content;
        private String family_name;
        private String family_phone;
        private String dztime;
        private String enclosure;
        /**
         * user_to_id arrives as a String, unlike the int id of the list rows in
         * ApplySignListModel.
         */
        private String user_to_id;

        public String getClinic_name() {
            return clinic_name;
        }

        public String getClinic_address() {
            return clinic_address;
        }

        public String getClinic_phone() {
            return clinic_phone;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getFamily_address() {
            return family_address;
        }

        public String getFamily_atten() {
            return family_atten;
        }

        public String getFamily_content() {
            return family_content;
        }

        public String getFamily_name() {
            return family_name;
        }

        public String getFamily_phone() {
            return family_phone;
        }

        public String getDztime() {
            return dztime;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public String getUser_to_id() {
            return user_to_id;
        }
    }
}
