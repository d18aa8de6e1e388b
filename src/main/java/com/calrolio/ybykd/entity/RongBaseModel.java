package com.calrolio.ybykd.entity;

/**
 * 融云服务端接口的公共返回: code 为 200 表示成功
 */
public class RongBaseModel {
    private int code;

    public int getCode() {
        return code;
    }
}
