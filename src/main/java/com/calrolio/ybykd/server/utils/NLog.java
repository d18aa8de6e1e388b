/*
 * Forwards info-level messages to Android's Log under the caller's tag.
 */
package com.calrolio.ybykd.server.utils;

import android.util.Log;

public class NLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
