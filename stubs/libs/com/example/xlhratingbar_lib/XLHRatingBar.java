// Stand-in for XLHRatingBar: a row of five stars; a click on a star selects that many, and the
// count can be read and set.
package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XLHRatingBar extends LinearLayout {
    /**
     * The bar is fixed at five text stars. The library reads the star count, star images and
     * editability from XML attributes, which this stub ignores.
     */
    private static final int STARS = 5;
    private int countSelected;

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(20);
            star.setTextColor(0xFFFFB300);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCountSelected(count);
                }
            });
            addView(star);
        }
        setCountSelected(0);
    }

    public int getCountSelected() {
        return countSelected;
    }

    public void setCountSelected(int count) {
        countSelected = Math.max(0, Math.min(STARS, count));
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setText(i < countSelected ? "★" : "☆");
        }
    }
}
