/*
 * Gson model of the platform drug list: data.list holds one ListBean per drug with its id, name,
 * picture and float price.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 平台药品列表(doctauth/proincon_s)
 */
public class AllMedicineListModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One drug row. Besides the parsed fields it has a public isSelect flag that starts false;
         * because it is not transient, Gson also fills it if the JSON has an isSelect key.
         */
        public static class ListBean {
            private int id;
            private String name;
            private String picture;
            private float price;
            /** 本地状态: 是否勾选 */
            public boolean isSelect;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }

            public float getPrice() {
                return price;
            }
        }
    }
}
