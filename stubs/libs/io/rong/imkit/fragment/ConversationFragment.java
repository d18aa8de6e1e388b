// Stand-in for RongCloud IMKit (io.rong.imkit): the conversation screen's fragment. Its target is the
// query parameter targetId of the hosting activity's intent data (getUri); it lists that
// conversation's messages from RongIM's in-memory store, each time it comes to the front and after
// a send, and sends typed text through RongIM.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private ArrayAdapter<String> lines;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getActivity());
        lines = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(lines);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getActivity());
        final EditText input = new EditText(getActivity());
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getActivity());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.length() == 0) {
                    return;
                }
                input.setText("");
                Message message = Message.obtain(targetId(), Conversation.ConversationType.PRIVATE,
                        TextMessage.obtain(text));
                // The message is only added to RongIM's in-memory map on this device, and every
                // send reports success; the real IMKit delivers it through the RongCloud service,
                // and it can fail.
                RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        showMessages();
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
            }
        });
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showMessages();
    }

    public Uri getUri() {
        return getActivity().getIntent().getData();
    }

    public void onReadReceiptStateClick(Message message) {
    }

    public void onWarningDialog(String msg) {
        new AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton("确定", null).show();
    }

    private String targetId() {
        return getUri().getQueryParameter("targetId");
    }

    private void showMessages() {
        lines.clear();
        List<Message> messages = RongIM.getInstance().getConversations().get(targetId());
        if (messages != null) {
            for (Message m : messages) {
                // Each message is cast to TextMessage and shown as plain text, unlike the real
                // fragment, which draws many kinds of message such as pictures and voice.
                lines.add(((TextMessage) m.getContent()).getContent());
            }
        }
    }
}
