// Stand-in for RongCloud push (io.rong.push.notification): a pushed notification.
package io.rong.push.notification;

public class PushNotificationMessage {
}
