/*
 * Built on the client through two setters and no getters, so its values leave the object only
 * through serialization.
 */
package com.calrolio.ybykd.entity;

/**
 * 订单中的一项商品,以 JSON 数组提交(goods)
 */
public class GnerateOrderModel {
    private int number;
    private int content_id;

    public void setNumber(int number) {
        this.number = number;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }
}
