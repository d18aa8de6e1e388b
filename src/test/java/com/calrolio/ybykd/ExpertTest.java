/*
 * Robolectric tests of the expert pages: the expert list with its online filter, rating order,
 * search and paging; the expert detail page and its chat launch; the evaluation form; system
 * messages with their read state; and a few static pages. Activities started by a click are
 * captured as intents and built by hand from them. Tests that add rows to the shared store remove
 * them in a finally block under the store lock, so other tests see only the seeded data. Tests
 * about destroyed pages hold the store lock while the activity is torn down, so no request is
 * answered before the page is gone.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.ClinicInfomationActivity;
import com.calrolio.ybykd.ui.activity.ConversationActivity;
import com.calrolio.ybykd.ui.activity.DocDetailActivity;
import com.calrolio.ybykd.ui.activity.DocListActivity;
import com.calrolio.ybykd.ui.activity.EditContactActivity;
import com.calrolio.ybykd.ui.activity.EvaluateExpertActivity;
import com.calrolio.ybykd.ui.activity.MessageDetailActivity;
import com.calrolio.ybykd.ui.activity.PersonInformationActivity;
import com.calrolio.ybykd.ui.activity.ServerMessageListActivity;
import com.calrolio.ybykd.ui.activity.YuanboProductActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpertTest {
    private Store store;
    private Row me;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        store = TestSupport.backend().store;
        me = TestSupport.signIn();
    }

    @Test
    public void onlineExpertsAreListedByRatingAndOpenTheirPageAndChat() throws Exception {
        // The user rates expert 9001 with 1 star and 9003 with 5, giving the rating sort a
        // difference to order by; 9001 ends up first in ascending order and becomes the chat
        // target.
        store.insert("expert_comment", new Row().with("expert_id", 9001).with("user_id", me.id()).with("total_star", 1)
                .with("total_level", 1).with("total_smile", 1).with("content", "").with("addtime", ""));
        store.insert("expert_comment", new Row().with("expert_id", 9003).with("user_id", me.id()).with("total_star", 5)
                .with("total_level", 5).with("total_smile", 5).with("content", "").with("addtime", ""));
        // is_online is stored as the string "1".
        int online = store.where("expert", "is_online", "1").size();
        DocListActivity a = Robolectric.buildActivity(DocListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_doc_list);
        // The first page is capped at 12 rows.
        int all = Math.min(12, store.all("expert").size());
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == all, 5000));

        // The online-state popup's "online" entry keeps only experts with is_online "1".
        TestSupport.click(a.findViewById(R.id.rl_online_state));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.click(pop.findViewById(R.id.tv_online));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == online, 5000));
        for (int i = 0; i < online; i++) assertEquals("在线", text(row(rv, i), R.id.tv_online_state));
        assertEquals("郑国强", text(row(rv, 0), R.id.tv_doc_name));

        // The rating popup turns the order: lowest rated first.
        TestSupport.click(a.findViewById(R.id.rl_comment));
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // After the ascending sort the count still equals online, so the sort keeps the online
        // filter.
        TestSupport.click(pop.findViewById(R.id.tv_s2b));
        assertTrue(TestSupport.idleUntil(() -> "周明华".equals(text(row(rv, 0), R.id.tv_doc_name)), 5000));
        assertEquals(online, rv.getAdapter().getItemCount());

        TestSupport.click(row(rv, 0));
        // Robolectric only records the started intent, so the detail activity is built from it.
        Intent next = shadowOf(a).getNextStartedActivity();
        DocDetailActivity d = Robolectric.buildActivity(DocDetailActivity.class, next).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "周明华".equals(text(d, R.id.tv_doc_name)), 5000));
        TestSupport.click(d.findViewById(R.id.tv_chat));
        Intent chat = shadowOf(d).getNextStartedActivity();
        // The chat intent resolves to ConversationActivity and carries the expert's id as the
        // targetId query parameter of its data URI.
        assertEquals(ConversationActivity.class.getName(), chat.resolveActivity(d.getPackageManager()).getClassName());
        assertEquals("9001", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void theSearchKeepsExpertsWhoseNameHasTheKeyword() throws Exception {
        DocListActivity a = Robolectric.buildActivity(DocListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_doc_list);
        // All seeded experts fit on one page here, since the count equals the store size.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == store.all("expert").size(), 5000));
        TestSupport.click(a.findViewById(R.id.iv_search));
        // An empty keyword only toasts.
        assertTrue(TestSupport.toasted("搜索内容不能为空"));
        ((EditText) a.findViewById(R.id.search_et)).setText("吴");
        TestSupport.click(a.findViewById(R.id.iv_search));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("吴丽", text(row(rv, 0), R.id.tv_doc_name));
    }

    @Test
    public void aFailedPageOfExpertsIsAskedAgain() throws Exception {
        List<Row> added = new ArrayList<>();
        // Ten more experts push the total past 12, so a second page exists.
        for (int i = 1; i <= 10; i++) {
            added.add(store.insert("expert", new Row().with("realname", "专家" + i).with("picture", "")
                    .with("education", "医师").with("is_online", "0")));
        }
        try {
            int all = store.all("expert").size();
            DocListActivity a = Robolectric.buildActivity(DocListActivity.class).setup().get();
            RecyclerView rv = a.findViewById(R.id.rv_doc_list);
            SmartRefreshLayout srl = a.findViewById(R.id.srl_doc_list);
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
            // The first load-more fails with the network toast; the retry below must fetch the
            // missing page.
            TestSupport.loadMoreWhileDown(srl, "api/v1/doctauth/expert", () -> TestSupport.toasted("请检查网络"));
            TestSupport.loadMore(srl);
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == all, 5000));
        } finally {
            synchronized (store) {
                // The list returned by all() is edited directly, so it is the store's own list.
                store.all("expert").removeAll(added);
            }
        }
    }

    @Test
    public void leavingTheExpertsPageDropsItsRequests() throws Exception {
        DocDetailActivity d;
        String before;
        synchronized (store) { // the details are answered only after the page is gone
            // The whole lifecycle down to destroy runs while the lock blocks the backend, and
            // before is read before any reply can arrive.
            d = Robolectric.buildActivity(DocDetailActivity.class, new Intent().putExtra("doc", "9001"))
                    .setup().pause().stop().destroy().get();
            before = text(d, R.id.tv_doc_name);
        }
        // The predicate never holds, so this just idles for 1000 ms to let the late reply land.
        TestSupport.idleUntil(() -> false, 1000);
        // An unchanged name shows that the reply was dropped.
        assertEquals(before, text(d, R.id.tv_doc_name));
    }

    @Test
    public void anEvaluationShowsOnTheExpertsPage() throws Exception {
        // A fresh expert with no comments, so the detail page lists exactly the one submitted
        // below.
        Row expert = store.insert("expert", new Row().with("realname", "孙专家").with("nickname", "孙医生")
                .with("picture", "").with("education", "主任医师").with("description", "").with("is_online", "0"));
        EvaluateExpertActivity e = Robolectric.buildActivity(EvaluateExpertActivity.class,
                new Intent().putExtra("id", "" + expert.id())).setup().get();
        for (int bar : new int[]{R.id.ratingBar_all, R.id.ratingBar_jishu, R.id.ratingBar_taidu}) {
            // Child 3 of each rating bar is its fourth star, so every score is 4, giving
            // total_level 4 and a grade of "4.0".
            TestSupport.click(((ViewGroup) e.findViewById(bar)).getChildAt(3));
        }
        ((EditText) e.findViewById(R.id.et_comment)).setText("讲解很清楚");
        TestSupport.click(e.findViewById(R.id.bt_submit));
        // A successful submit finishes the form.
        assertTrue(TestSupport.idleUntil(e::isFinishing, 5000));
        Row c = store.first("expert_comment", "expert_id", expert.id());
        assertEquals(me.id(), c.i("user_id"));
        assertEquals(4, c.i("total_level"));

        DocDetailActivity d = Robolectric.buildActivity(DocDetailActivity.class,
                new Intent().putExtra("doc", "" + expert.id())).setup().get();
        RecyclerView rv = d.findViewById(R.id.rv_comment);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertTrue(TestSupport.idleUntil(() -> "4.0".equals(text(d, R.id.tv_tuijian_grade)), 5000));
        assertEquals("讲解很清楚", text(row(rv, 0), R.id.tv_content));
        // The reviewer shown is the signed-in user's display name.
        assertEquals("张医生", text(row(rv, 0), R.id.tv_name));
    }

    @Test
    public void anEvaluationWithoutStarsIsRefused() throws Exception {
        int before = store.all("expert_comment").size();
        EvaluateExpertActivity e = Robolectric.buildActivity(EvaluateExpertActivity.class,
                new Intent().putExtra("id", "9001")).setup().get();
        // With no stars chosen, submit only toasts: the form stays open and no comment row is
        // written.
        TestSupport.click(e.findViewById(R.id.bt_submit));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("请为专家评分"), 5000));
        assertFalse(e.isFinishing());
        assertEquals(before, store.all("expert_comment").size());
    }

    @Test
    public void aSystemMessageIsReadOnceOpened() throws Exception {
        ServerMessageListActivity a = Robolectric.buildActivity(ServerMessageListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_server_message_list);
        // All seeded messages fit on one page.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == store.all("message").size(), 5000));
        assertEquals("药品采购提醒", text(row(rv, 0), R.id.tv_message_title));
        assertEquals("未读", text(row(rv, 0), R.id.tv_read_status));

        TestSupport.click(row(rv, 0).findViewById(R.id.rl_server_message));
        Intent next = shadowOf(a).getNextStartedActivity();
        MessageDetailActivity m = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("冬季流感高发,请各门诊及时补充常用药品库存。", text(m, R.id.tv_content));
        // Opening a message records a message_read row for the user, which happens asynchronously.
        assertTrue(TestSupport.idleUntil(() -> store.first("message_read", "user_id", me.id()) != null, 5000));

        ServerMessageListActivity again = Robolectric.buildActivity(ServerMessageListActivity.class).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.rv_server_message_list);
        // A new list loads the read state afresh: the opened message reads as read and the next
        // still unread, so the state is kept per message.
        assertTrue(TestSupport.idleUntil(() -> rv2.getAdapter().getItemCount() > 0
                && "已读".equals(text(row(rv2, 0), R.id.tv_read_status)), 5000));
        assertEquals("未读", text(row(rv2, 1), R.id.tv_read_status));
    }

    @Test
    public void aFailedPageOfMessagesIsAskedAgain() throws Exception {
        List<Row> added = new ArrayList<>();
        // Eleven more notices; the list shows 13 at the end, and the earliest-stamped one lands
        // last at row 12, so the list runs newest first.
        for (int i = 10; i <= 20; i++) {
            added.add(store.insert("message", new Row().with("description", "通知" + i).with("content", "")
                    .with("picture", "").with("edittime", "2026-11-" + i + " 08:00")));
        }
        try {
            ServerMessageListActivity a = Robolectric.buildActivity(ServerMessageListActivity.class).setup().get();
            RecyclerView rv = a.findViewById(R.id.rv_server_message_list);
            SmartRefreshLayout srl = a.findViewById(R.id.srl_server_message_list);
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
            TestSupport.loadMoreWhileDown(srl, "api/v1/doctauth/message", () -> TestSupport.toasted("请检查网络"));
            TestSupport.loadMore(srl);
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13, 5000));
            assertEquals("通知10", text(row(rv, 12), R.id.tv_message_title));
        } finally {
            synchronized (store) {
                store.all("message").removeAll(added);
            }
        }
    }

    @Test
    public void staticPagesOpen() throws Exception {
        ClinicInfomationActivity c = Robolectric.buildActivity(ClinicInfomationActivity.class).setup().get();
        // The clinic page lists three doctors right away, without waiting.
        assertEquals(3, ((RecyclerView) c.findViewById(R.id.rv_doctor_information)).getAdapter().getItemCount());
        TestSupport.click(c.findViewById(R.id.iv_location));
        // The location icon opens an alert dialog titled route planning.
        assertEquals("路线规划", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        for (Class<? extends Activity> cls : java.util.Arrays.asList(YuanboProductActivity.class,
                EditContactActivity.class, PersonInformationActivity.class)) {
            // Each of these pages opens without finishing itself.
            assertFalse(Robolectric.buildActivity(cls).setup().get().isFinishing());
        }
    }
}
