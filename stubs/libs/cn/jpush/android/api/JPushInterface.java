// Stand-in for JPush (cn.jpush.android.api): no push service here, so the calls are only logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias " + sequence + ": " + alias);
    }

    public static void resumePush(Context context) {
        Log.i(TAG, "resumePush");
    }
}
