/*
 * Receives broadcasts whose actions start with cn.jpush.android.intent and only logs them: the
 * registration ID, custom messages, notification IDs, opened notifications, rich-push callbacks
 * and connection changes. Any other action is logged as unhandled. printBundle renders all the
 * extras for the first log line. Exceptions thrown while handling are caught in onReceive.
 */
package com.calrolio.ybykd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calrolio.ybykd.utils.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver
{
	private static final String TAG = MyJPushReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent)
	{
		try
		{
			Bundle bundle = intent.getExtras();
			// getExtras() returns null when the intent has no extras; printBundle then throws, and
			// the catch block ends the call before any action branch runs.
			Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()))
			{
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

			}
			else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()))
			{
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			}
			else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction()))
			{
				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
				int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

				Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

			}
			else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()))
			{
				Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

			}
			else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction()))
			{
				Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

			}
			else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction()))
			{
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
			}
			else
			{
			Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
			}
		}
		catch (Exception e)
		{

		}

	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle)
	{
		StringBuilder sb = new StringBuilder();
		// Each key is read with the getter for its expected type: the notification ID as an int,
		// the connection flag as a boolean, everything else as a String.
		for (String key : bundle.keySet())
		{
			if (key.equals("cn.jpush.android.NOTIFICATION_ID"))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}
			else if(key.equals("cn.jpush.android.CONNECTION_CHANGE"))
			{
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else if (key.equals("cn.jpush.android.EXTRA"))
			{
				// A missing or empty EXTRA is logged and adds nothing to the output.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA")))
				{
					Logger.i(TAG, "This message has no Extra data");
					continue;
				}

				try
				{
					// Each top-level JSON field becomes its own line. For example {"a":1} appends
					// "key:cn.jpush.android.EXTRA, value: [a - 1]".
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();

					while (it.hasNext())
					{
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				}
				catch (JSONException e)
				{
					// If the JSON does not parse, the error is logged and EXTRA adds nothing; the
					// other keys are still printed.
					Logger.e(TAG, "Get message extra JSON error!");
				}

			}
			else
			{
				// Bundle.getString returns null for a value that is not a String, so such keys
				// print as null.
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
