/*
 * Shows and hides a single app-wide loading dialog, and builds simple alert and list dialogs. The
 * loading dialog lives in a static field, so a startnet on one screen and an endnet on another act
 * on the same dialog.
 */
package com.calrolio.ybykd.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class UiUtils {
    private static ProgressDialog progressDialog;

    /** 显示网络请求进度 */
    public static void startnet(Context context) {
        // Closing any earlier dialog first means this class never has more than one loading dialog
        // on screen.
        endnet();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
    }

    public static void endnet() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so it stops referencing its
        // context.
        progressDialog = null;
    }

    public static void showAlerDialog(Context context, String message, String positive,
                                      DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positive, positiveListener).show();
    }

    public static void showAlerDialog(Context context, String message, String positive,
                                      DialogInterface.OnClickListener positiveListener, String negative,
                                      DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener).show();
    }

    /**
     * The listener's which argument is the index of the tapped entry in items.
     */
    public static void showListDialog(Context context, String[] items, String title,
                                      DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setItems(items, listener).show();
    }
}
