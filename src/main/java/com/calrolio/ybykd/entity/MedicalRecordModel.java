/*
 * Maps the visit record list as data, then data.list, then one entry per visit with patient,
 * clinic, doctor, dates, notes and three picture fields.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 就诊记录列表: 时间为 yyyy-MM-dd,三种图片为逗号分隔的地址
 */
public class MedicalRecordModel extends BaseModel {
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
            /**
             * id is an int and reads 0 when absent.
             */
            private int id;
            private String name;
            private String clinic_name;
            private String doctor_name;
            /**
             * age is a String and needs parsing before any arithmetic, while sex below is an int
             * and is compared as a number.
             */
            private String age;
            private int sex;
            private String addtime;
            /**
             * jz_time and ky_time are kept as Strings; no date parsing happens here.
             */
            private String jz_time;
            private String ky_time;
            private String content;
            /**
             * Each album field is one String; splitting "a.jpg,b.jpg" on commas gives two
             * addresses, and a single address with no comma gives a one-element result.
             */
            private String bl_album;
            private String cf_album;
            private String bg_album;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getClinic_name() {
                return clinic_name;
            }

            public String getDoctor_name() {
                return doctor_name;
            }

            public String getAge() {
                return age;
            }

            public int getSex() {
                return sex;
            }

            public String getAddtime() {
                return addtime;
            }

            public String getJz_time() {
                return jz_time;
            }

            public String getKy_time() {
                return ky_time;
            }

            public String getContent() {
                return content;
            }

            public String getBl_album() {
                return bl_album;
            }

            public String getCf_album() {
                return cf_album;
            }

            public String getBg_album() {
                return bg_album;
            }
        }
    }
}
