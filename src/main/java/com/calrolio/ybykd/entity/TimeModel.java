package com.calrolio.ybykd.entity;

/**
 * 服务器时间
 */
public class TimeModel extends BaseModel {
    private long data;

    public long getData() {
        return data;
    }
}
