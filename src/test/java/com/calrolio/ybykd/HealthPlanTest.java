/*
 * Robolectric tests of the doctor's health-plan screens against an in-process test backend: making
 * a plan for a signed agreement, adding medicine and test records, setting reminders, and paging
 * lists when calls fail. Each test seeds rows into the shared Store, opens screens with
 * Robolectric, and follows the intents each screen starts by passing them to next(). Assertions
 * then read the stored rows or the rebuilt screens. Tests that take a backend path down with
 * TestSupport.backend().down reset it to null in a finally block, so later steps see a working
 * backend.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.AddHealthMedicineActivity;
import com.calrolio.ybykd.ui.activity.AddHealthTestActivity;
import com.calrolio.ybykd.ui.activity.ConversationActivity;
import com.calrolio.ybykd.ui.activity.CreateHealthPlanActivity;
import com.calrolio.ybykd.ui.activity.FamilyDocAgreementActivity;
import com.calrolio.ybykd.ui.activity.FamilyDocApplyListActivity;
import com.calrolio.ybykd.ui.activity.HealthMedicineRecordActivity;
import com.calrolio.ybykd.ui.activity.HealthPlanDetailActivity;
import com.calrolio.ybykd.ui.activity.HealthPlanListActivity;
import com.calrolio.ybykd.ui.activity.HealthPlanTestDataActivity;
import com.calrolio.ybykd.ui.activity.RemindListActivity;
import com.calrolio.ybykd.ui.activity.RemindSeetingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HealthPlanTest {
    private Store store;
    private Row me;

    @Before
    public void setUp() throws Exception {
        // Shared test setup runs first, then signIn supplies the signed-in doctor row; its
        // clinic_id scopes every row these tests insert.
        TestSupport.setUp();
        store = TestSupport.backend().store;
        me = TestSupport.signIn();
    }

    /** Starts the screen the activity just opened, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the queued intent, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured intent passes its extras, such as plan or agreement ids, into
        // the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A plan of this clinic for the seeded agreement of 王小明. */
    private Row plan() {
        // The seeded agreement has id 701, so the detail screen can resolve the patient's name
        // from it. test_address is left empty while the other addresses are filled.
        return store.insert("health", new Row().with("family_doctor_id", 701).with("clinic_id", me.get("clinic_id"))
                .with("user_id", "1001").with("title", "控压计划").with("drug_address", "诊所就医")
                .with("test_address", "").with("cure_address", "医生上门").with("cure_content", "针灸")
                .with("motion_content", "每日散步").with("diet_content", "少盐").with("addtime", "2026-12-01 09:00"));
    }

    private void test(Row plan, String ss, String sz, String sugar, String fat) {
        // plantype "2" marks a test reading; medicine records use "1". data and dataone hold the
        // blood-pressure pair shown as "data/dataone", datatow the sugar and datathree the fat
        // value.
        store.insert("health_record", new Row().with("health_id", plan.id()).with("plantype", "2").with("address", "")
                .with("data", ss).with("dataone", sz).with("datatow", sugar).with("datathree", fat)
                .with("edittime", "2026-12-10 08:00"));
    }

    @Test
    public void aPlanIsMadeForASignedPatient() throws Exception {
        // Status "2" with a signtime makes this a signed agreement, which the list shows with the
        // "待制定" state until a plan exists.
        Row signed = store.insert("family_doctor", new Row().with("user_to_id", 1002).with("clinic_id", me.get("clinic_id"))
                .with("family_name", "李秀英").with("status", "2").with("signtime", "2026-12-18 10:00"));
        FamilyDocApplyListActivity list = Robolectric.buildActivity(FamilyDocApplyListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_health_plan);
        // The list loads asynchronously, so the test waits for the first row before reading the
        // count of agreements still needing a plan.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 5000));
        int need = Integer.parseInt(text(list, R.id.tv_need_lay_down));
        View row = row(rv, 0);
        assertEquals("李秀英", text(row, R.id.tv_name));
        assertEquals("待制定", text(row, R.id.tv_state));
        TestSupport.click(row);

        HealthPlanListActivity plans = next(list, HealthPlanListActivity.class);
        // With no plans for this agreement yet, the plan list shows a toast inviting the doctor to
        // create one.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("还没有创建健康计划,点击创建"), 5000));
        TestSupport.click(plans.findViewById(R.id.tv_subtitle));
        CreateHealthPlanActivity create = next(plans, CreateHealthPlanActivity.class);
        TestSupport.click(create.findViewById(R.id.btn_create_healthplan));
        // Submitting with an empty name is rejected locally, with no wait, before any call is
        // made.
        assertTrue(TestSupport.toasted("请输入健康计划名称"));
        ((EditText) create.findViewById(R.id.et_healthplan_name)).setText("控糖计划");
        ((EditText) create.findViewById(R.id.et_diet_content)).setText("少吃甜食");
        TestSupport.click(create.findViewById(R.id.btn_create_healthplan));
        // Create finishes only after the backend accepted the plan; the next wait checks that its
        // ProgressDialog was dismissed and not left showing.
        assertTrue(TestSupport.idleUntil(create::isFinishing, 5000));
        assertTrue(TestSupport.idleUntil(() -> { // the loading indicator ends with the call
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof ProgressDialog && !d.isShowing();
        }, 5000));

        Row plan = store.first("health", "family_doctor_id", signed.id());
        assertEquals("控糖计划", plan.s("title"));
        // user_id comes from the agreement's user_to_id (1002), and drug_address falls back to
        // "无要求" because no place was chosen on the form.
        assertEquals("1002", plan.s("user_id"));
        assertEquals("无要求", plan.s("drug_address"));
        assertEquals("少吃甜食", plan.s("diet_content"));

        FamilyDocApplyListActivity again = Robolectric.buildActivity(FamilyDocApplyListActivity.class).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.rv_health_plan);
        assertTrue(TestSupport.idleUntil(() -> rv2.getAdapter().getItemCount() > 0, 5000));
        assertEquals("已制定1份", text(row(rv2, 0), R.id.tv_state));
        // A freshly built list reloads, so the row now counts one plan and the header's pending
        // count has dropped by exactly one.
        assertEquals(need - 1, Integer.parseInt(text(again, R.id.tv_need_lay_down)));
    }

    /** The patient's page, on its plan tab, once the agreements list holds more than `over` rows. */
    private static ConversationActivity planTab(int patient, int over) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .setData(Uri.parse("rong://com.calrolio.ybykd/conversation/private?targetId=" + patient + "&title=p"));
        ConversationActivity page = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        TestSupport.click(page.findViewById(R.id.tv_plan));
        View root = page.getWindow().getDecorView();
        assertTrue(TestSupport.idleUntil(() -> {
            // Each poll measures and lays out the whole window at 1080x1920, so the plan tab's
            // list exists and binds rows; findViewById can return null until then, hence the null
            // check.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView rv = page.findViewById(R.id.rv_health_plan);
            // over sets how many rows must be present: 0 waits for any row, 11 waits for a full
            // first page of 12.
            return rv != null && rv.getAdapter().getItemCount() > over;
        }, 5000));
        return page;
    }

    @Test
    public void patientPageListsOnlyThatPatientsAgreements() throws Exception {
        // Patient 1003 is the seeded 张伟; every row on his page must carry his name, whatever
        // agreements other patients have.
        RecyclerView rv = planTab(1003, 0).findViewById(R.id.rv_health_plan);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            assertEquals("张伟", text(row(rv, i), R.id.tv_name));
        }
    }

    /** A load-more that fails, then one that comes through: the 13th newest agreement follows the first page. */
    private static void failThenLoadMore(View screen, RecyclerView rv) throws Exception {
        SmartRefreshLayout srl = screen.findViewById(R.id.srl_health_plan);
        // The first load-more runs while the agreement list path is down and must end in the
        // network-failure toast.
        TestSupport.loadMoreWhileDown(srl, "api/v1/doctauth/healthlist",
                () -> TestSupport.toasted("获取健康计划列表失败,请检查网络"));
        TestSupport.loadMore(srl);
        // The retry must append the second page: with 13 agreements of patient 1999 newest first,
        // rows 0 to 11 are 病人12 down to 病人1, so row 12 is 病人0.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 12, 5000));
        assertEquals("病人0", text(row(rv, 12), R.id.tv_name));
    }

    @Test
    public void aFailedLoadMoreOfAgreementsIsAskedForAgain() throws Exception {
        // Thirteen signed agreements, one more than a page of 12, so a second page is needed to
        // reach the oldest.
        for (int i = 0; i < 13; i++) {
            store.insert("family_doctor", new Row().with("user_to_id", 1999).with("clinic_id", me.get("clinic_id"))
                    .with("family_name", "病人" + i).with("status", "2").with("signtime", "2026-12-18 10:00"));
        }
        FamilyDocApplyListActivity list = Robolectric.buildActivity(FamilyDocApplyListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_health_plan);
        // Exactly 12 rows confirms the page size before the load-more is tried.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
        failThenLoadMore(list.getWindow().getDecorView(), rv);

        // The patient page's list of the same agreements.
        ConversationActivity page = planTab(1999, 11);
        failThenLoadMore(page.getWindow().getDecorView(), page.findViewById(R.id.rv_health_plan));
    }

    @Test
    public void aMedicineRecordIsAddedFromThePlan() throws Exception {
        Row plan = plan();
        Intent intent = new Intent().putExtra("health_plan_id", plan.s("id"));
        // The detail screen takes the plan id as a string extra named health_plan_id; other
        // screens use health_id.
        HealthPlanDetailActivity detail = Robolectric.buildActivity(HealthPlanDetailActivity.class, intent).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "王小明".equals(text(detail, R.id.tv_name)), 5000));
        assertEquals("诊所就医", text(detail, R.id.tv_medicine_place));
        assertEquals("针灸", text(detail, R.id.tv_curl_content));
        TestSupport.click(detail.findViewById(R.id.iv_send_circle));
        Intent agreement = shadowOf(detail).getNextStartedActivity();
        assertEquals(FamilyDocAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The agreement screen is handed a picture URL under the backend's uploads path, which is
        // all the test checks about it.
        assertTrue(agreement.getStringExtra("pic").matches("http://\\S+/uploads/\\d+\\.jpg"));
        TestSupport.click(detail.findViewById(R.id.tv_medicine_record_load_more));

        HealthMedicineRecordActivity records = next(detail, HealthMedicineRecordActivity.class);
        TestSupport.click(records.findViewById(R.id.iv_send_circle));
        AddHealthMedicineActivity add = next(records, AddHealthMedicineActivity.class);
        TestSupport.click(add.findViewById(R.id.tv_submit));
        // The medicine name is required; the submit is refused before any call is made.
        assertTrue(TestSupport.toasted("请输入药品名称"));
        ((EditText) add.findViewById(R.id.et_data)).setText("硝苯地平");
        ((EditText) add.findViewById(R.id.et_dataone)).setText("每日一次");
        ((EditText) add.findViewById(R.id.et_address)).setText("诊所就医");
        TestSupport.click(add.findViewById(R.id.tv_submit));
        assertTrue(TestSupport.idleUntil(add::isFinishing, 5000));
        Row rec = store.first("health_record", "health_id", plan.id());
        // Records added from the medicine form are stored with plantype "1", the dosage going to
        // dataone.
        assertEquals("1", rec.s("plantype"));
        assertEquals("每日一次", rec.s("dataone"));

        HealthMedicineRecordActivity shown = Robolectric.buildActivity(HealthMedicineRecordActivity.class,
                new Intent().putExtra("health_id", plan.s("id"))).setup().get();
        RecyclerView rv = shown.findViewById(R.id.rv_health_progress);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        // The record list prefixes the medicine name with "药品: ".
        assertEquals("药品: 硝苯地平", text(row(rv, 0), R.id.tv_data));
        HealthPlanDetailActivity again = Robolectric.buildActivity(HealthPlanDetailActivity.class, intent).setup().get();
        // The rebuilt detail shows the newest medicine record in its summary field.
        assertTrue(TestSupport.idleUntil(() -> "硝苯地平".equals(text(again, R.id.tv_medicine_content)), 5000));
    }

    @Test
    public void aTestReadingIsAddedAndCountedAsLowHighOrNormal() throws Exception {
        Row plan = plan();
        // A first reading, 150/95 with sugar 5.0 and fat 6.0, is the one counted as high for
        // pressure and for fat below.
        test(plan, "150", "95", "5.0", "6.0");
        for (int i = 0; i < 5; i++) {
            // Five active reminders are seeded so the detail's reminder list can be seen to show
            // only 3 of them.
            store.insert("health_remind", new Row().with("health_id", plan.id()).with("plantype", 1).with("type", "0")
                    .with("time", "30600").with("status", 1));
        }
        Intent intent = new Intent().putExtra("health_plan_id", plan.s("id"));
        HealthPlanDetailActivity first = Robolectric.buildActivity(HealthPlanDetailActivity.class, intent).setup().get();
        TestSupport.click(first.findViewById(R.id.tv_more_health_data));
        HealthPlanTestDataActivity records = next(first, HealthPlanTestDataActivity.class);
        TestSupport.click(records.findViewById(R.id.iv_send_circle));
        AddHealthTestActivity add = next(records, AddHealthTestActivity.class);
        TestSupport.click(add.findViewById(R.id.tv_submit));
        // An entirely empty form is refused with a prompt to fill at least one value.
        assertTrue(TestSupport.toasted("请至少填写一项检测数据"));
        ((EditText) add.findViewById(R.id.et_blood_ss)).setText("120");
        ((EditText) add.findViewById(R.id.et_blood_sz)).setText("80");
        ((EditText) add.findViewById(R.id.et_sugar)).setText("3.1");
        ((EditText) add.findViewById(R.id.et_fat)).setText("偏高");
        TestSupport.click(add.findViewById(R.id.tv_submit));
        // A non-numeric fat value makes the add call fail with a toast, and the form stays open
        // for another try.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("添加失败,请检查网络"), 5000));
        ((EditText) add.findViewById(R.id.et_fat)).setText("");
        TestSupport.click(add.findViewById(R.id.tv_submit));
        // With fat cleared the other three values are accepted and the form closes.
        assertTrue(TestSupport.idleUntil(add::isFinishing, 5000));

        HealthPlanDetailActivity detail = Robolectric.buildActivity(HealthPlanDetailActivity.class, intent).setup().get();
        View v = detail.getWindow().getDecorView();
        // Blood pressure is the default tab and shows the newest reading, 120/80, once the detail
        // has loaded.
        assertTrue(TestSupport.idleUntil(() -> text(v, R.id.tv_health_test_data).equals("120/80"), 5000));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_health_notices)).getAdapter().getItemCount());
        // Pressure counts both readings: 150/95 once high and 120/80 once normal.
        assertEquals("共记录2次", text(v, R.id.tv_health_test_sum));
        assertEquals("偏高1次", text(v, R.id.tv_gao));
        assertEquals("正常1次", text(v, R.id.tv_normal));
        TestSupport.click(detail.findViewById(R.id.ll_sort_02));
        assertEquals("血糖", text(v, R.id.tv_health_test_title));
        // The sugar tab shows the newest value 3.1, counted once as low.
        assertEquals("3.1", text(v, R.id.tv_health_test_data));
        assertEquals("偏低1次", text(v, R.id.tv_di));
        TestSupport.click(detail.findViewById(R.id.ll_sort_03));
        assertEquals("6.0", text(v, R.id.tv_health_test_data));
        // The fat tab counts only the seeded reading, since the new one left fat empty, and that
        // 6.0 counts as high.
        assertEquals("共记录1次", text(v, R.id.tv_health_test_sum));
        assertEquals("偏高1次", text(v, R.id.tv_gao));
    }

    @Test
    public void aWeeklyReminderIsSetAndSwitchedOff() throws Exception {
        Row plan = plan();
        Intent intent = new Intent().putExtra("health_id", plan.s("id"));
        RemindListActivity list = Robolectric.buildActivity(RemindListActivity.class, intent).setup().get();
        TestSupport.click(list.findViewById(R.id.iv_send_circle));
        RemindSeetingActivity set = next(list, RemindSeetingActivity.class);
        TestSupport.click(set.findViewById(R.id.tv_submit));
        // Without a time the reminder is refused; the repeat choice alone is not enough.
        assertTrue(TestSupport.toasted("请选择提醒时间"));
        TestSupport.click(set.findViewById(R.id.rl_repeat));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        TestSupport.click(set.findViewById(R.id.rl_remind_time));
        AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker picker = ChatTest.find(time.getWindow().getDecorView(), TimePicker.class);
        picker.setHour(8);
        picker.setMinute(30);
        TestSupport.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // The picker's 8:30 is shown with two-digit hours as 08:30.
        assertEquals("08:30", text(set, R.id.tv_remind_time));
        TestSupport.click(set.findViewById(R.id.tv_submit));
        assertTrue(TestSupport.idleUntil(set::isFinishing, 5000));
        Row remind = store.first("health_remind", "health_id", plan.id());
        assertEquals("3", remind.s("type"));
        // The time is stored as seconds since midnight: 8 × 3600 + 30 × 60 = 30600.
        assertEquals("30600", remind.s("time"));

        RemindListActivity shown = Robolectric.buildActivity(RemindListActivity.class, intent).setup().get();
        RecyclerView rv = shown.findViewById(R.id.rv_remind_list);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        View row = row(rv, 0);
        assertEquals("用药", text(row, R.id.tv_title));
        // The row joins the weekday from type 3 with the hour and minute into one label.
        assertEquals("星期38时30分", text(row, R.id.tv_date));
        TestSupport.click(row.findViewById(R.id.sw_notice));
        // remind is the Store's row, which the backend changes in place, so polling it sees the
        // switch reach the backend.
        assertTrue(TestSupport.idleUntil(() -> remind.i("status") == 0, 5000));
    }

    @Test
    public void failedCallsAreShownAndAFailedPageIsAskedForAgain() throws Exception {
        Row plan = plan();
        // Twelve more plans for agreement 701 make 13 in all, and 12 medicine records go onto the
        // first plan, then a 13th.
        for (int i = 1; i < 13; i++) {
            plan();
            store.insert("health_record", new Row().with("health_id", plan.id()).with("plantype", "1")
                    .with("data", "药" + i).with("dataone", "").with("address", "").with("edittime", "2026-12-10 08:00"));
        }
        store.insert("health_record", new Row().with("health_id", plan.id()).with("plantype", "1")
                .with("data", "药13").with("dataone", "").with("address", "").with("edittime", "2026-12-10 08:00"));
        HealthPlanListActivity plans = Robolectric.buildActivity(HealthPlanListActivity.class,
                new Intent().putExtra("applyId", "701")).setup().get();
        HealthMedicineRecordActivity records = Robolectric.buildActivity(HealthMedicineRecordActivity.class,
                new Intent().putExtra("health_id", plan.s("id"))).setup().get();
        // Both lists are paged by 12; the same fail-then-retry steps run over the plan list and
        // the medicine record list in turn.
        RecyclerView[] lists = {plans.findViewById(R.id.rv_health_plan_list), records.findViewById(R.id.rv_health_progress)};
        SmartRefreshLayout[] pulls = {plans.findViewById(R.id.srl_health_plan_list), records.findViewById(R.id.srl_health_progress)};
        String[] paths = {"api/v1/doctauth/health_list", "api/v1/doctauth/health_typelist"};
        String[] said = {"获取健康计划列表失败,请检查网络", "请检查网络"};
        for (int k = 0; k < 2; k++) {
            RecyclerView rv = lists[k];
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
            // Only this list's path is taken down, and the finally block brings it back even if
            // the toast never appears.
            TestSupport.backend().down = paths[k];
            try {
                TestSupport.loadMore(pulls[k]);
                String text = said[k];
                assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted(text), 5000));
            } finally {
                TestSupport.backend().down = null;
            }
            TestSupport.loadMore(pulls[k]);
            // The retry after the failure must still fetch the second page, reaching 13 rows.
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13, 5000));
        }
        // Medicine records are newest first, so 药1, the oldest, is the 13th row on the second
        // page.
        assertEquals("药品: 药1", text(row(lists[1], 12), R.id.tv_data));

        TestSupport.backend().down = "api/v1/doctauth/healthcreate";
        try {
            CreateHealthPlanActivity create = Robolectric.buildActivity(CreateHealthPlanActivity.class,
                    new Intent().putExtra("applyId", "701")).setup().get();
            ((EditText) create.findViewById(R.id.et_healthplan_name)).setText("控糖计划");
            TestSupport.click(create.findViewById(R.id.btn_create_healthplan));
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("健康计划创建失败,请检查网络"), 5000));
            // A failed create shows its toast and keeps the form open with its input.
            assertFalse(create.isFinishing());
        } finally {
            TestSupport.backend().down = null;
        }

        // Before the detail has loaded, its test tabs and agreement open nothing.
        TestSupport.backend().down = "api/v1/doctauth/health_detail";
        try {
            HealthPlanDetailActivity detail = Robolectric.buildActivity(HealthPlanDetailActivity.class,
                    new Intent().putExtra("health_plan_id", plan.s("id"))).setup().get();
            // With the detail call down, the screen never receives the plan and shows a
            // load-failure toast.
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("获取健康计划数据失败,请检查网络"), 5000));
            TestSupport.click(detail.findViewById(R.id.ll_sort_02));
            // The tab still switches visually when clicked without data.
            assertTrue(detail.findViewById(R.id.ll_sort_02).isSelected());
            TestSupport.click(detail.findViewById(R.id.iv_send_circle));
            // Opening the agreement needs the loaded plan, so nothing is started.
            assertNull(shadowOf(detail).getNextStartedActivity());
        } finally {
            TestSupport.backend().down = null;
        }
    }

    @Test
    public void eachKindOfReminderHasOneHeaderWhenScrolledUp() throws Exception {
        Row plan = plan();
        for (int i = 0; i < 12; i++) {
            // Six reminders of plantype 1 followed by six of plantype 2, so each kind begins at
            // positions 0 and 6.
            store.insert("health_remind", new Row().with("health_id", plan.id()).with("plantype", i < 6 ? 1 : 2)
                    .with("type", "0").with("time", "30600").with("status", 1));
        }
        RemindListActivity list = Robolectric.buildActivity(RemindListActivity.class,
                new Intent().putExtra("health_id", plan.s("id"))).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_remind_list);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
        // The list is placed at its end in a 300-pixel-high window so that scrolling up binds rows
        // in reverse order.
        rv.scrollToPosition(11);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        for (int i = 0; i < 60; i++) { // rows come in from the top, each bound after the one below it
            rv.scrollBy(0, -50);
            for (int c = 0; c < rv.getChildCount(); c++) {
                int p = rv.getChildAdapterPosition(rv.getChildAt(c));
                // Only the first row of each kind shows its header; every other row hides it,
                // whatever order rows are bound in.
                assertEquals("row " + p, p == 0 || p == 6 ? View.VISIBLE : View.GONE,
                        rv.getChildAt(c).findViewById(R.id.rl_title).getVisibility());
            }
        }
        // 60 steps of 50 pixels move 3000 pixels up, enough to return to the first row.
        assertEquals(0, rv.getChildAdapterPosition(rv.getChildAt(0)));
    }
}
