/*
 * Gson model of a province, city or district list; here data is a top-level array of id and name
 * pairs, not a data.list wrapper.
 */
package com.calrolio.ybykd.entity;

import java.util.List;

/**
 * 省市区列表
 */
public class CityModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
