/*
 * Holds one response field, data, with no setter, read only through getData.
 */
package com.calrolio.ybykd.entity;

/**
 * 生成的家庭医生协议: data 为协议图片地址
 */
public class FamilyDocAgreementModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
