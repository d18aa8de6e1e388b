package com.calrolio.ybykd.entity;

/**
 * 新建就诊记录的结果
 */
public class PutRecordResultModel extends BaseModel {
}
