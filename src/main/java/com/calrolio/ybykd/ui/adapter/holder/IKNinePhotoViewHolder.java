/*
 * Wraps one nine-grid cell's view, which is set once in the constructor.
 */
package com.calrolio.ybykd.ui.adapter.holder;

import android.view.View;

/**
 * 九宫格图片中一格的视图
 */
public class IKNinePhotoViewHolder {
    public final View itemView;

    public IKNinePhotoViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
