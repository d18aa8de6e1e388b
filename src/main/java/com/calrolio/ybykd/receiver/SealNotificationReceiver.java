/*
 * Receives notification callbacks from the io.rong push library. An arriving notification is
 * logged under a fixed tag, and a click is ignored. Both callbacks return false and do nothing
 * more.
 */
package com.calrolio.ybykd.receiver;

import android.content.Context;

import com.calrolio.ybykd.server.utils.NLog;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        NLog.i("SealNotificationReceiver", "推送");
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        return false;
    }

}
