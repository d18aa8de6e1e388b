/*
 * Reports the current display width in pixels, taken from the resources.
 */
package com.calrolio.ybykd.utils;

import android.content.Context;

public class DensityUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
