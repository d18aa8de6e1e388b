/*
 * Shows image URLs as rows of up to three square thumbnails and loads each one through
 * ImageLoader.
 */
package com.calrolio.ybykd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calrolio.ybykd.base.MyApplication;
import com.hss01248.image.ImageLoader;

import java.util.List;

/**
 * 圈子图片, 每行三张
 */
public class MultiImageView extends LinearLayout {

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> urls) {
        removeAllViews();
        // This converts 96 dp to pixels, so at density 2.0 each thumbnail is 192 px square. The
        // margins below are raw pixels.
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on, so seven URLs give rows of three,
            // three and one. An empty list leaves the view empty.
            if (i % 3 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(0, 4, 4, 0);
            row.addView(imageView, params);
            ImageLoader.with(MyApplication.applicationContext)
                    .url(urls.get(i))
                    .into(imageView);
        }
    }
}
