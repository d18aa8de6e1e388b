package com.calrolio.ybykd.entity;

/**
 * 向用户发送药品(doctauth/orderout)的结果
 */
public class SendOrderInfoModel extends BaseModel {
}
