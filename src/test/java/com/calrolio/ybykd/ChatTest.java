/*
 * Exercises the chat screens while signed in. It covers opening a conversation from the friend
 * list, sending a message, and using the record tab and its popup. It also covers the expert tab,
 * the conversation list, and the two push receivers, which log what they get. Each screen is built
 * from the intent its predecessor recorded, so a test follows the same path a tap would. The
 * static find helper reaches widgets by type inside views the tests don't look up by id, and
 * AppointmentTest uses it to reach a dialog's DatePicker.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrolio.ybykd.receiver.MyJPushReceiver;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.ui.activity.ClinicMedicineStore;
import com.calrolio.ybykd.ui.activity.ConversationActivity;
import com.calrolio.ybykd.ui.activity.FriendListActivity;
import com.calrolio.ybykd.ui.activity.SubConversationListActivity;
import com.calrolio.ybykd.ui.fragment.MedicalRecordFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.signIn();
    }

    /**
     * Depth-first, pre-order search that checks the root itself first and returns the first view
     * of the given type, or null when the tree has none. With two Buttons under a root, the one
     * reached first in child order wins.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void friendOpensConversationWhereAMessageIsSent() throws Exception {
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        RecyclerView rv = friends.findViewById(R.id.rv_friend);
        // The friend list loads three rows from the backend.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3, 5000));
        View first = row(rv, 0);
        assertEquals("王小明", text(first, R.id.tv_name));
        TestSupport.click(first);

        // The click only records the started intent; the conversation is built from it below.
        Intent chat = shadowOf(friends).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.resolveActivity(friends.getPackageManager()).getClassName());
        // The target id travels as a query parameter of the intent's data URI.
        assertEquals("1001", chat.getData().getQueryParameter("targetId"));

        ConversationActivity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        assertEquals("王小明", text(conversation, R.id.tv_title));
        View page = conversation.findViewById(R.id.fl_conversation);
        // The page's widgets are reached by type, taking the first ListView, Button and EditText
        // under the container.
        ListView lines = find(page, ListView.class);
        int before = lines.getAdapter().getCount();
        TestSupport.click(find(page, Button.class)); // an empty message is not sent
        assertEquals(before, lines.getAdapter().getCount());
        find(page, EditText.class).setText("明天上午来复诊");
        TestSupport.click(find(page, Button.class));

        // The IM client keeps sent messages per target id, so the new one is last in the list for
        // 1001.
        List<Message> sent = RongIM.getInstance().getConversations().get("1001");
        assertEquals(before + 1, sent.size());
        assertEquals("明天上午来复诊", ((TextMessage) sent.get(sent.size() - 1).getContent()).getContent());
        // The list adapter's items are the message texts themselves.
        assertEquals("明天上午来复诊", lines.getAdapter().getItem(lines.getAdapter().getCount() - 1));

        // The record tab shows this patient's medical records.
        TestSupport.click(conversation.findViewById(R.id.tv_record));
        Fragment shown = null;
        // Fragments stay in the manager while hidden, so the shown tab is found as the last
        // fragment that is not hidden.
        for (Fragment f : conversation.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(shown instanceof MedicalRecordFragment);
        assertEquals("1001", shown.getArguments().getString("id"));
        // Its popup's prescription entry opens the clinic's medicine store for this patient.
        TestSupport.click(conversation.findViewById(R.id.iv_show_pop));
        // The popup is not in the activity's view tree, so it is taken from the application
        // shadow's latest popup window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.click(pop.findViewById(R.id.ll_chufang));
        Intent store = shadowOf(conversation).getNextStartedActivity();
        assertEquals(ClinicMedicineStore.class.getName(), store.getComponent().getClassName());
        assertEquals("1001", store.getStringExtra("id"));
    }

    @Test
    public void pushMessagesAreLogged() throws Exception {
        // The category names the app's package so the JPush receiver matches the broadcast; the
        // extra holds the text it logs.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .addCategory("com.calrolio.ybykd").putExtra("cn.jpush.android.MESSAGE", "新的预约"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED"));
        // Broadcasts are delivered on the main looper, so it is idled before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean jpush = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MyJPushReceiver.class.getName())) {
            // Any log line under the receiver's class name that contains the text is enough.
            jpush |= item.msg.contains("新的预约");
        }
        assertTrue(jpush);
        assertEquals("推送", ShadowLog.getLogsForTag("SealNotificationReceiver").get(0).msg);
    }

    @Test
    public void expertTabListsTheExperts() throws Exception {
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class).setup().get();
        RecyclerView rv = friends.findViewById(R.id.rv_friend);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 3, 5000));
        TestSupport.click(friends.findViewById(R.id.tv_expert));
        Row expert = TestSupport.backend().store.all("expert").get(0);
        // The expected name comes from the first expert row in the store, not from a fixed string.
        // The wait also covers the tab's reload replacing the three friend rows.
        assertTrue(TestSupport.idleUntil(() -> expert.get("realname").equals(
                text(row(rv, 0), R.id.tv_name)), 5000));
        assertEquals(TestSupport.backend().store.all("expert").size(), rv.getAdapter().getItemCount());
        TestSupport.click(row(rv, 0));
        // An expert row opens a conversation keyed by the expert's id, just as a friend row does.
        assertEquals(expert.s("id"), shadowOf(friends).getNextStartedActivity().getData().getQueryParameter("targetId"));
    }

    @Test
    public void conversationListOpensAConversation() throws Exception {
        // Sending first creates a conversation with 1002, so the list has a row for it.
        RongIM.getInstance().sendMessage(Message.obtain("1002",
                io.rong.imlib.model.Conversation.ConversationType.PRIVATE, TextMessage.obtain("您好")), null, null, null);
        SubConversationListActivity list = Robolectric.buildActivity(SubConversationListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_conversation);
        int position = -1;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            // Each row is a TextView holding the target id; position stays -1 when none matches.
            if (((TextView) v).getText().toString().equals("1002")) position = i;
        }
        assertTrue(position >= 0);
        // performItemClick with a null view still calls the list's item click listener with the
        // given position and id.
        lv.performItemClick(null, position, position);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertNotNull(chat);
        assertEquals("1002", chat.getData().getQueryParameter("targetId"));
    }
}
