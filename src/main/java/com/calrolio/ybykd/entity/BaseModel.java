/*
 * Response models extend this, so callers check getStatus() == 1 before reading their data.
 */
package com.calrolio.ybykd.entity;

/**
 * 接口返回的公共部分: status 为 1 表示成功,message 为提示信息
 */
public class BaseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
