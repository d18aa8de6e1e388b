/*
 * The token arrives as the single String field data, which has no setter.
 */
package com.calrolio.ybykd.entity;

/**
 * 融云 token
 */
public class RongTokenModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
