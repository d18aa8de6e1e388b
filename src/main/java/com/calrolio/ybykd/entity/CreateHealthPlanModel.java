package com.calrolio.ybykd.entity;

/**
 * 创建健康计划的结果
 */
public class CreateHealthPlanModel extends BaseModel {
}
