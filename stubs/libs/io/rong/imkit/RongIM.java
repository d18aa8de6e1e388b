// Stand-in for RongCloud IMKit (io.rong.imkit): keeps each conversation's messages in memory on this
// device (target id -> messages); sending stores the message and reports it attached and sent.
// connect refuses only an empty token (this device's messages stay on it).
// startPrivateChat opens the app's conversation screen (VIEW rong://<package>/conversation/private
// ?targetId=&title=) when the app declares one.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (token == null || token.isEmpty()) {
            callback.onError(RongIMClient.ErrorCode.RC_CONN_USER_OR_PASSWD_ERROR);
        } else {
            callback.onSuccess(token);
        }
    }

    /** The messages of this device's conversations, by target id. */
    public Map<String, List<Message>> getConversations() {
        return conversations;
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        List<Message> list = conversations.get(message.getTargetId());
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(message.getTargetId(), list);
        }
        list.add(message);
        if (callback != null) {
            callback.onAttached(message);
            callback.onSuccess(message);
        }
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Uri uri = new Uri.Builder().scheme("rong").authority(context.getPackageName())
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Log.w("RongIM", "no conversation screen declared for " + uri);
        }
    }
}
