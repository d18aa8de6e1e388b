/*
 * Maps a record list as data, then data.list, then entries with an address, four generic data
 * columns and an edit time.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 健康记录(用药/检测/理疗)列表
 */
public class HealthProgressListModel extends BaseModel {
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
            private String address;
            /**
             * The four columns are generic Strings whose meaning depends on the record kind; this
             * model gives them no type or unit.
             */
            private String data;
            private String dataone;
            /**
             * datatow is spelled as the JSON key it reads, so renaming the field would stop it
             * being filled.
             */
            private String datatow;
            private String datathree;
            private String edittime;

            public String getAddress() {
                return address;
            }

            public String getData() {
                return data;
            }

            public String getDataone() {
                return dataone;
            }

            public String getDatatow() {
                return datatow;
            }

            public String getDatathree() {
                return datathree;
            }

            public String getEdittime() {
                return edittime;
            }
        }
    }
}
