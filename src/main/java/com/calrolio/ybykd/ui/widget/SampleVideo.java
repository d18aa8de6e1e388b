/*
 * A VideoView subclass that only passes its constructors through, so it behaves exactly like
 * VideoView.
 */
package com.calrolio.ybykd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 视频播放控件
 */
public class SampleVideo extends VideoView {
    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
