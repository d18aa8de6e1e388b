/*
 * Extends the library conversation fragment to change two callbacks: tapping a read-receipt state
 * performs no action for any conversation type, and warning dialogs are shown only when the
 * conversation URI's last path segment is not "chatroom".
 */
package com.calrolio.ybykd.ui.fragment;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragmentEx extends io.rong.imkit.fragment.ConversationFragment {

    @Override
    public void onReadReceiptStateClick(Message message) {
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
        }
    }

    @Override
    public void onWarningDialog(String mesage) {
        // getUri() must be non-null and have a path, otherwise getLastPathSegment or equals fails.
        String path = this.getUri().getLastPathSegment();
        if (!path.equals("chatroom")) {
            super.onWarningDialog(mesage);
        }
    }
}
