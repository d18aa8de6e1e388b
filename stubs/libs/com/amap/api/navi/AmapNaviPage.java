// Stand-in for AMap navigation (com.amap.api.navi): there is no navigation engine here, so showing
// the route page tells the user so and reports onInitNaviFailure.
package com.amap.api.navi;

import android.content.Context;
import android.widget.Toast;

public class AmapNaviPage {
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        Toast.makeText(context, "导航不可用", Toast.LENGTH_SHORT).show();
        callback.onInitNaviFailure();
    }
}
