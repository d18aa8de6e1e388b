package com.calrolio.ybykd.entity;

/**
 * 圈子点赞结果
 */
public class CircleAddLikeResultModel extends BaseModel {
}
