package com.calrolio.ybykd.entity;

/**
 * Declared by the API only; nothing reads its data.
 */
public class HotLineModel extends BaseModel {
}
