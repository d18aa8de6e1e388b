/*
 * Gson model of the patient appointment list: data.list holds one ListBean per appointment with
 * time, status, patient name, sex, age, content and memo.
 */
package com.calrolio.ybykd.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 患者预约列表(doctauth/subscribe)
 */
public class AppointmentModel extends BaseModel {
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
            private String time;
            /**
             * Reads the row's JSON key status into statusX. This value is separate from the
             * response-level status in BaseModel, which ListBean does not extend.
             */
            @SerializedName("status")
            private int statusX;
            private String content;
            /**
             * sex and age are ints; turning sex values into labels is left to the code that
             * displays them.
             */
            private int sex;
            private String name;
            private int age;
            private String memo;

            public int getId() {
                return id;
            }

            public String getTime() {
                return time;
            }

            public int getStatusX() {
                return statusX;
            }

            public String getContent() {
                return content;
            }

            public int getSex() {
                return sex;
            }

            public String getName() {
                return name;
            }

            public int getAge() {
                return age;
            }

            public String getMemo() {
                return memo;
            }
        }
    }
}
