/*
 * Maps the category reply where data is itself the list of categories, without the data.list
 * nesting most replies here use.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 门诊商品分类(doctauth/categorylis)
 */
public class GoodsCategoryModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Integer id that reads 0 when absent.
         */
        private int id;
        private String name;
        private String picture;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }
    }
}
