/*
 * Subclasses the ui.widget CircleImageView with no changes, adding only the two-argument
 * constructor that XML inflation calls.
 */
package com.calrolio.ybykd.server.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片(证件照、头像), 与 ui.widget.CircleImageView 画法相同
 */
public class CircleImageView extends com.calrolio.ybykd.ui.widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
