/*
 * Gson model of the create-clinic response; on success, data.id holds the new clinic's int id.
 */
package com.calrolio.ybykd.entity;

/**
 * 新建门诊结果
 */
public class CreateClinicModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
