/*
 * Each method ignores any data and calls listener.loadSuccess(null) at once, on the caller's
 * thread, before returning.
 */
package com.calrolio.ybykd.modle;

import com.calrolio.ybykd.utils.IDataRequestListener;

/**
 * 圈子本地操作, 直接回调成功
 */
public class CircleModel {

    public void deleteCircle(IDataRequestListener listener) {
        // The listener must be non-null, and it receives null as its result.
        listener.loadSuccess(null);
    }

    public void addFavort(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void deleteFavort(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }

    public void addComment(IDataRequestListener listener) {
        listener.loadSuccess(null);
    }
}
