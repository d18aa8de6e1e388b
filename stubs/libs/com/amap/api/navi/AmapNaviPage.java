// Stand-in for AMap navigation (com.amap.api.navi): there is no map engine here, so the route page
// is a plain dialog from the device's own location; leaving it reports onExitPage.
package com.amap.api.navi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, final INaviInfoCallback callback) {
        new AlertDialog.Builder(context)
                .setTitle("路线规划")
                .setMessage("起点: 我的位置\n终点: 请选择终点")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitPage(0);
                    }
                })
                .show();
    }
}
