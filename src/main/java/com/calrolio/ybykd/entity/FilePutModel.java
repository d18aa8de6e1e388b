/*
 * Wraps the upload reply in one String field with no setter, read only through getData.
 */
package com.calrolio.ybykd.entity;

/**
 * 文件上传结果: data 为上传后的地址,多个文件以逗号分隔
 */
public class FilePutModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
