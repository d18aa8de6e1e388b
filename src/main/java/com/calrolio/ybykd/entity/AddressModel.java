/*
 * Gson model of the address list response: the common status and message from BaseModel, plus
 * data.list with one ListBean per saved address holding the receiver, phone, region parts and
 * street text.
 */
package com.calrolio.ybykd.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收货地址列表(doctauth/address)
 */
public class AddressModel extends BaseModel {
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
            private String receiver;
            /**
             * The phone number is kept as a String, so it is held exactly as the JSON text gives
             * it.
             */
            private String tel;
            private String province;
            private String city;
            private String area;
            private String content;
            /**
             * default is a Java keyword, so the JSON key default is mapped onto defaultX, an int
             * flag read through getDefaultX.
             */
            @SerializedName("default")
            private int defaultX;

            public int getId() {
                return id;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getArea() {
                return area;
            }

            public String getContent() {
                return content;
            }

            public int getDefaultX() {
                return defaultX;
            }
        }
    }
}
