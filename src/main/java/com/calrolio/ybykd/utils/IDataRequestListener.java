/*
 * A callback that receives a loaded result as an untyped Object.
 */
package com.calrolio.ybykd.utils;

/**
 * 数据请求回调
 */
public interface IDataRequestListener {
    void loadSuccess(Object object);
}
