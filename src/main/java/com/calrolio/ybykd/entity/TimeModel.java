package com.calrolio.ybykd.entity;

/**
 * 服务器时间: 调用方只看 status
 */
public class TimeModel extends BaseModel {
}
