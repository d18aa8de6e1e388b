/*
 * Robolectric tests of two evaluation screens that run against the shared backend store from
 * TestSupport. The first screen holds the signed-in user's own evaluations of experts, with
 * picking, deleting and paged loading. The second holds the evaluations patients left about the
 * signed-in doctor, and each of them can be appealed with a reason. Each test seeds rows into the
 * store, builds the activity, polls with idleUntil until the list reaches an expected row count,
 * then drives clicks and checks both the views and the store rows. setUp has to call
 * TestSupport.setUp before backend() and signIn() are used.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.EvaluateActivity;
import com.calrolio.ybykd.ui.activity.EvaluateDelApplyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
    private Store store;
    private Row me;

    @Before
    public void setUp() throws Exception {
        // Comes first because backend() and signIn() rely on the state it prepares.
        TestSupport.setUp();
        store = TestSupport.backend().store;
        // The signed-in user's row; its id is the user_id that the screens use to pick out "my"
        // evaluations.
        me = TestSupport.signIn();
    }

    @Test
    public void myEvaluationsAreDeletedPickedOneOrAll() throws Exception {
        Row clinic = store.insert("clinic", new Row().with("name", "仁心医院"));
        Row expert = store.insert("expert", new Row().with("nickname", "李专家").with("picture", "")
                .with("clinic_id", clinic.id()));
        // Two of the user's own comments with 4 and 5 stars; the 5-star one is inserted last and
        // shows at position 0, so the list runs newest first.
        for (int star = 4; star <= 5; star++) {
            store.insert("expert_comment", new Row().with("expert_id", expert.id()).with("user_id", me.id())
                    .with("total_star", star).with("total_level", 5).with("total_smile", 5).with("content", "好"));
        }
        // A comment by user id 0 on the same expert stays out of the list (2 rows, not 3) and must
        // survive both deletes, which shows that deletes only touch the signed-in user's rows.
        Row others = store.insert("expert_comment", new Row().with("expert_id", expert.id()).with("user_id", 0)
                .with("total_star", 3));
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_evaluate);
        // Loading is asynchronous, so the test polls for up to 5000 ms until both own comments are
        // listed.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
        View row = row(rv, 0);
        assertEquals("李专家", text(row, R.id.tv_evaluate_doc_name));
        assertEquals("仁心医院", text(row, R.id.tv_evaluate_hos_name));
        assertEquals("5", text(row, R.id.tv_evaluate_score));

        // The subtitle toggles edit mode, which reveals the bar holding the delete and pick-all
        // buttons.
        TestSupport.click(a.findViewById(R.id.tv_subtitle));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_evaluate_edit).getVisibility());
        // A delete with nothing picked only toasts and removes nothing.
        TestSupport.click(a.findViewById(R.id.tv_evaluate_delete));
        assertTrue(TestSupport.toasted("请选择要删除的条目"));
        // Picks row 0, the 5-star comment; after the delete the one left in the store has 4 stars.
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_circle_indicator));
        TestSupport.click(a.findViewById(R.id.tv_evaluate_delete));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals(4, store.where("expert_comment", "user_id", me.id()).get(0).i("total_star"));
        // Pick-all then delete empties the list, and only the other user's comment remains on that
        // expert.
        TestSupport.click(a.findViewById(R.id.tv_all_pick));
        TestSupport.click(a.findViewById(R.id.tv_evaluate_delete));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 0, 5000));
        assertEquals(others.id(), store.where("expert_comment", "expert_id", expert.id()).get(0).id());
        assertEquals(1, store.where("expert_comment", "expert_id", expert.id()).size());
    }

    @Test
    public void loadMoreAppendsTheNextPageOfMyEvaluations() throws Exception {
        Row clinic = store.insert("clinic", new Row().with("name", "仁心医院"));
        Row expert = store.insert("expert", new Row().with("nickname", "李专家").with("picture", "")
                .with("clinic_id", clinic.id()));
        // Thirteen comments against pages of 12: the first load shows 12 and a load-more fetches a
        // second page of 1, which is the first-inserted comment.
        for (int i = 1; i <= 13; i++) { // the oldest, shown last, has 1 star
            store.insert("expert_comment", new Row().with("expert_id", expert.id()).with("user_id", me.id())
                    .with("total_star", i == 1 ? 1 : 5));
        }
        EvaluateActivity a = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_evaluate);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
        // A negative dy drags upward at the end of the list, which triggers a load-more.
        HealthInfoTest.pull(rv, -300);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13, 5000));
        assertEquals("1", text(row(rv, 12), R.id.tv_evaluate_score));
        // A third page is empty, which gives the "no more" toast instead of new rows.
        HealthInfoTest.pull(rv, -300);
        assertTrue(TestSupport.toasted("没有更多了"));

        // after a delete the list starts again at the first page
        TestSupport.click(a.findViewById(R.id.tv_subtitle));
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_circle_indicator));
        TestSupport.click(a.findViewById(R.id.tv_evaluate_delete));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
        // The store check confirms that exactly one of the 13 rows went, while the list count
        // shows it again holds a full first page.
        assertEquals(12, store.where("expert_comment", "user_id", me.id()).size());
    }

    @Test
    public void patientEvaluationIsAppealedWithAReason() throws Exception {
        // Older than c, so it sits at row 1; the test later flips its status behind the screen's
        // back.
        Row late = store.insert("doctor_comment", new Row().with("doctor_id", me.id()).with("patient_id", 1002)
                .with("total_star", 2).with("content", "等太久").with("status", 1));
        // Status 1 marks an evaluation still open to appeal; after the appeal it reads 2 and
        // carries the reason in deltext.
        Row c = store.insert("doctor_comment", new Row().with("doctor_id", me.id()).with("patient_id", 1001)
                .with("total_star", 1).with("total_level", 1).with("total_smile", 1).with("desc", "头痛")
                .with("content", "开错药了").with("addtime", "2026-12-10 09:00").with("status", 1));
        EvaluateDelApplyActivity a = Robolectric.buildActivity(EvaluateDelApplyActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_rv_comment_del_apply);
        // The store already holds other doctor_comment rows besides these two, so more than three
        // rows are waited for; row 2 is a seeded one that shows the rejected label.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 3, 5000));
        View row = row(rv, 0);
        // The content is shown after a fixed label prefix.
        assertEquals("内容 :开错药了", text(row, R.id.tv_content));
        assertEquals("已驳回", text(row(rv, 2), R.id.btn_status));

        // The status button opens a dialog with a text field; confirming with an empty reason only
        // toasts.
        TestSupport.click(row.findViewById(R.id.btn_status));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.toasted("请填写申诉原因"));
        TestSupport.click(row.findViewById(R.id.btn_status));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("患者认错了医生");
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The button label turns to "submitted" once the reply arrives; c is the inserted Row
        // itself, so its status and deltext read the values the backend wrote.
        assertTrue(TestSupport.idleUntil(() -> "已提交".equals(text(row(rv, 0), R.id.btn_status)), 5000));
        assertEquals(2, c.i("status"));
        assertEquals("患者认错了医生", c.s("deltext"));
        assertTrue(TestSupport.toasted("提交成功,请等待审核"));

        synchronized (store) { // appealed meanwhile elsewhere: refused, and the loading indicator ends
            // Holding the store lock makes the change atomic with respect to the backend's reads.
            late.put("status", 2);
        }
        TestSupport.click(row(rv, 1).findViewById(R.id.btn_status));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("重复");
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("该评价已申诉"), 5000));
        // Even when the server refuses, the dialog is dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void patientEvaluationsLoadMoreAfterAFailedPage() throws Exception {
        for (int i = 1; i <= 13; i++) {
            store.insert("doctor_comment", new Row().with("doctor_id", me.id()).with("patient_id", 1001)
                    .with("total_star", 3).with("content", "评价" + i).with("status", 1));
        }
        // The count the screen should reach: this doctor's comments plus any stored without a
        // doctor_id.
        int all = store.where("doctor_comment", c -> c.get("doctor_id") == null || c.i("doctor_id") == me.id()).size();
        EvaluateDelApplyActivity a = Robolectric.buildActivity(EvaluateDelApplyActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_rv_comment_del_apply);
        SmartRefreshLayout srl = a.findViewById(R.id.srl_comment_del_apply);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
        // A load-more while the comment endpoint is down must end in the network-failure toast;
        // the following loadMore must then fetch the same second page so that the count reaches
        // all.
        TestSupport.loadMoreWhileDown(srl, "api/v1/doctauth/doctor_comment", () -> TestSupport.toasted("获取评价列表失败, 请检查网络"));
        TestSupport.loadMore(srl);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == all, 5000));
        // Row 12 is the first row of page two, the earliest of the 13 inserted comments.
        assertEquals("内容 :评价1", text(row(rv, 12), R.id.tv_content));
    }
}
