/*
 * Hides the keyboard for whichever view in the activity has focus, and does nothing when no view
 * has focus.
 */
package com.calrolio.ybykd.utils;

import android.app.Activity;
import android.view.View;

public class InputMethodUtils {
    /** 隐藏当前焦点处的软键盘 */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            CommonUtils.hideSoftInput(activity, view);
        }
    }
}
