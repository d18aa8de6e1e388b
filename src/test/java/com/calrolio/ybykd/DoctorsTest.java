/*
 * Robolectric tests that drive the doctor-management and family-doctor signing screens against a
 * test backend whose store holds "user" and "family_doctor" rows. Each test signs in an admin,
 * inserts rows straight into the store, builds each activity from the intent the previous screen
 * started, clicks views and hands activity results back by hand. It then checks both what the
 * screens show and how the stored rows changed. Helpers fill the doctor form, answer the picture
 * and signature screens, and open one tab of the application list.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.AdminSignActivity;
import com.calrolio.ybykd.ui.activity.ApplySignManagementActivity;
import com.calrolio.ybykd.ui.activity.CreateSignPicActivity;
import com.calrolio.ybykd.ui.activity.DocAccountInfoActivity;
import com.calrolio.ybykd.ui.activity.DocManageActivity;
import com.calrolio.ybykd.ui.activity.DocSignActivity;
import com.calrolio.ybykd.ui.activity.FamilyDocAgreementActivity;
import com.calrolio.ybykd.ui.activity.ResetDocActivity;
import com.calrolio.ybykd.ui.adapter.MyPagerAdapter;
import com.calrolio.ybykd.utils.SPHelper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    /**
     * Signed-in admin row from TestSupport; its clinic_id is copied into every doctor made by
     * doctor() and is compared against the doctor created through the form.
     */
    private Row admin;
    /**
     * Backend store the tests seed and inspect; several assertions read rows they inserted after
     * the screens have acted on them.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        admin = TestSupport.signIn();
        store = TestSupport.backend().store;
    }

    @After
    public void tearDown() {
        // Runs any tasks still queued on the main looper before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, without key events; the id must belong to a TextView or the cast
     * fails.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String newPhone() {
        // Derived from the current user count, e.g. 5 users give "13700000005". Two calls with no
        // insert between them return the same number, so doctor() gets a matching name and phone.
        // Uniqueness holds only while rows are added and never removed.
        return String.valueOf(13700000000L + store.all("user").size());
    }

    private Row doctor(String realname) {
        // Type "2" user in the admin's clinic with password "111111" and a random token, so a test
        // can later act as this doctor by storing that token.
        return store.insert("user", new Row().with("type", "2").with("clinic_id", admin.get("clinic_id"))
                .with("realname", realname).with("name", "doc" + newPhone()).with("phone", newPhone())
                .with("password", "111111").with("token", UUID.randomUUID().toString()));
    }

    private Row application(String familyName, String doctorId) {
        // Status "1" application; an empty doctorId leaves it unassigned, which the submit-refusal
        // test checks still holds afterwards.
        return store.insert("family_doctor", new Row().with("user_to_id", 1002).with("family_name", familyName)
                .with("family_phone", "13900000099").with("family_atten", "母亲").with("family_content", "糖尿病")
                .with("enclosure", "").with("dztime", "一年").with("addtime", "2026-12-17 09:00")
                .with("status", "1").with("user_id", doctorId));
    }

    /** Fills the doctor form and answers the three upload screens as they would. */
    private void fillDoctorForm(ResetDocActivity a, String account, String realname, String phone) {
        type(a, R.id.et_account, account);
        type(a, R.id.et_admin_name, realname);
        type(a, R.id.et_admin_phone, phone);
        type(a, R.id.et_admin_pwd, "654321");
        type(a, R.id.et_admin_pwdd, "654321");
        type(a, R.id.et_admin_idcard_number, "110101199001011234");
        // One picker answer per button; the licence keys 200 to 202 matter because the create test
        // expects the stored physician field to be the URL for key 201.
        upload(a, R.id.tv_admin_pic, 100);
        upload(a, R.id.tv_clinic_lis, 200, 201, 202);
        upload(a, R.id.tv_id_card, 300, 301);
    }

    private static void upload(Activity a, int button, int... keys) {
        TestSupport.click(a.findViewById(button));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        HashMap<Integer, String> map = new HashMap<>();
        for (int k : keys) map.put(k, "http://127.0.0.1/pic/" + k + ".jpg");
        Bundle bundle = new Bundle();
        bundle.putSerializable("pic", map);
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("pic", bundle));
    }

    /** Draws a stroke on the signature screen, saves it, hands the result back and waits for the upload. */
    private static void sign(Activity a) throws Exception {
        // Clears earlier dialogs so the latest-dialog check below can only see one shown after
        // this point.
        ShadowDialog.reset();
        TestSupport.click(a.findViewById(R.id.iv_sign_pic));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Built from the started intent so the pad receives the same extras the caller sent.
        CreateSignPicActivity pad = Robolectric.buildActivity(CreateSignPicActivity.class, started.intent).setup().get();
        View gsv = pad.findViewById(R.id.gsv_createsign);
        // Down, move and up at times 0, 10 and 20 form one stroke from (10,10) through (80,40) to
        // (150,20).
        gsv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        gsv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
        gsv.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 150, 20, 0));
        TestSupport.click(pad.findViewById(R.id.tv_subtitle));
        // The pad must have finished after saving, otherwise the result code and intent forwarded
        // next would not be set.
        assertTrue(pad.isFinishing());
        shadowOf(a).receiveResult(started.intent, shadowOf(pad).getResultCode(), shadowOf(pad).getResultIntent());
        // The signature is compressed, then uploaded behind a progress dialog.
        assertTrue(TestSupport.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof ProgressDialog && !d.isShowing();
        }, 5000));
        TestSupport.click(a.findViewById(R.id.iv_status));
    }

    private static RecyclerView tab(ApplySignManagementActivity a, int index) throws Exception {
        // Index 0 to 3 picks one of the four sort headers; any other index throws
        // ArrayIndexOutOfBoundsException.
        TestSupport.click(a.findViewById(new int[]{R.id.ll_sort_01, R.id.ll_sort_02, R.id.ll_sort_03, R.id.ll_sort_04}[index]));
        MyPagerAdapter pages = (MyPagerAdapter) ((android.support.v4.view.ViewPager) a.findViewById(R.id.nsvp_applymanage)).getAdapter();
        // The fragment's view exists only once the pager has created it, so the wait comes before
        // looking up rv_base.
        assertTrue(TestSupport.idleUntil(() -> pages.getItem(index).getView() != null, 5000));
        RecyclerView rv = pages.getItem(index).getView().findViewById(R.id.rv_base);
        // Requires at least one row, so a tab with no entries fails here rather than returning.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 5000));
        return rv;
    }

    @Test
    public void adminCreatesADoctorWhoCanLogInAndIsListed() throws Exception {
        DocManageActivity list = Robolectric.buildActivity(DocManageActivity.class).setup().get();
        TestSupport.click(list.findViewById(R.id.tv_subtitle));
        ResetDocActivity form = Robolectric.buildActivity(ResetDocActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("创建医生账号", text(form, R.id.tv_title));
        // Taken before submitting so it equals the phone of the row the form is about to create.
        String phone = newPhone();
        fillDoctorForm(form, "doc" + phone, "李医生", phone);
        TestSupport.click(form.findViewById(R.id.bt_sure));
        assertTrue(TestSupport.idleUntil(() -> store.first("user", "phone", phone) != null, 5000));
        Row doc = store.first("user", "phone", phone);
        assertEquals("2", doc.s("type"));
        assertEquals(admin.s("clinic_id"), doc.s("clinic_id"));
        assertEquals("http://127.0.0.1/pic/201.jpg", doc.s("physician"));
        assertTrue(TestSupport.idleUntil(form::isFinishing, 5000));

        // Logs in over plain HTTP with the same form fields a doctor would send, proving the
        // password from the form (654321) was stored.
        String login = new OkHttpClient().newCall(new Request.Builder().url(TestSupport.backend().url() + "api/v1/base/login")
                .post(new FormBody.Builder().add("type", "2").add("phone", phone).add("password", "654321").build())
                .build()).execute().body().string();
        // The response body is the failure message, so a refusal shows what the backend answered.
        assertTrue(login, login.contains("\"status\":1"));

        list = Robolectric.buildActivity(DocManageActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_contact);
        // Exactly one entry is expected: the doctor just created in the admin's clinic.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("李医生", text(row(rv, 0), R.id.tv_name));
        TestSupport.click(row(rv, 0).findViewById(R.id.rl_doc));
        DocAccountInfoActivity info = Robolectric.buildActivity(DocAccountInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The info screen loads asynchronously, so the wait polls until the phone field matches.
        assertTrue(TestSupport.idleUntil(() -> phone.equals(text(info, R.id.et_admin_phone)), 5000));
        assertEquals("doc" + phone, text(info, R.id.et_account));
    }

    @Test
    public void resetChangesTheSameDoctorAccount() throws Exception {
        Row doc = doctor("王医生");
        int users = store.all("user").size();
        ResetDocActivity form = Robolectric.buildActivity(ResetDocActivity.class,
                new Intent().putExtra("id", "" + doc.id())).setup().get();
        String phone = newPhone();
        fillDoctorForm(form, "doc" + phone, "王建国", phone);
        TestSupport.click(form.findViewById(R.id.bt_sure));
        // Reads doc after the submit, so it relies on the inserted Row reflecting the backend's
        // later changes.
        assertTrue(TestSupport.idleUntil(() -> form.isFinishing() && phone.equals(doc.s("phone")), 5000));
        assertEquals("王建国", doc.s("realname"));
        assertEquals("654321", doc.s("password"));
        assertEquals(users, store.all("user").size());
    }

    @Test
    public void differingPasswordsAndANameInUseAreRefusedBeforeAnythingIsCreated() throws Exception {
        Row doc = doctor("赵医生");
        int users = store.all("user").size();
        ResetDocActivity form = Robolectric.buildActivity(ResetDocActivity.class,
                new Intent().putExtra("action", "registe")).setup().get();
        // The account is the existing doctor's name, set up to hit the name-in-use refusal once
        // the passwords agree.
        fillDoctorForm(form, doc.s("name"), "钱医生", newPhone());
        // A confirm password one digit off makes the first submit stop before any request.
        type(form, R.id.et_admin_pwdd, "654320");
        TestSupport.click(form.findViewById(R.id.bt_sure));
        assertTrue(TestSupport.toasted("输入密码不一致"));
        type(form, R.id.et_admin_pwdd, "654321");
        TestSupport.click(form.findViewById(R.id.bt_sure));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("该名称已被使用 请重新输入"), 5000));
        // A refused name clears the account field, and the unchanged user count shows nothing was
        // created.
        assertEquals("", text(form, R.id.et_account));
        assertEquals(users, store.all("user").size());
    }

    @Test
    public void clinicAssignsAndSignsThenTheDoctorSignsTheAgreement() throws Exception {
        Row doc = doctor("孙医生");
        // Empty doctor id means the clinic must pick a doctor before submitting.
        Row apply = application("周桂兰", "");
        ApplySignManagementActivity manage = Robolectric.buildActivity(ApplySignManagementActivity.class).setup().get();
        TestSupport.click(row(tab(manage, 0), 0).findViewById(R.id.rl_apply));
        AdminSignActivity adminSign = Robolectric.buildActivity(AdminSignActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "周桂兰".equals(text(adminSign, R.id.tv_patient_name)), 5000));
        // This name is set by no row this test inserts.
        assertEquals("李秀英", text(adminSign, R.id.tv_yi_name));

        TestSupport.click(adminSign.findViewById(R.id.rl_select_doctor));
        ShadowActivity.IntentForResult pick = shadowOf(adminSign).getNextStartedActivityForResult();
        DocManageActivity doctors = Robolectric.buildActivity(DocManageActivity.class, pick.intent).setup().get();
        RecyclerView rv = doctors.findViewById(R.id.rv_contact);
        // The picker lists only this clinic's doctors, expected to be just the one inserted above.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        TestSupport.click(row(rv, 0).findViewById(R.id.rl_doc));
        assertTrue(doctors.isFinishing());
        shadowOf(adminSign).receiveResult(pick.intent, shadowOf(doctors).getResultCode(), shadowOf(doctors).getResultIntent());
        assertEquals("孙医生", text(adminSign, R.id.tv_doc_name));
        sign(adminSign);
        TestSupport.click(adminSign.findViewById(R.id.bt_submit));
        assertTrue(TestSupport.idleUntil(() -> adminSign.isFinishing(), 5000));
        // The clinic's submit assigns the doctor but leaves the status at "1"; only its confirm
        // field points at an uploaded signature.
        assertEquals("" + doc.id(), apply.s("user_id"));
        assertEquals("1", apply.s("status"));
        assertTrue(apply.s("clinic_confirm").startsWith(TestSupport.backend().url()));

        // Storing the doctor's token and id makes the screens built next act as that doctor.
        SPHelper.getInstance().put("token", doc.s("token"));
        SPHelper.getInstance().put("user_id", "" + doc.id());
        manage = Robolectric.buildActivity(ApplySignManagementActivity.class).setup().get();
        TestSupport.click(row(tab(manage, 0), 0).findViewById(R.id.rl_apply));
        DocSignActivity docSign = Robolectric.buildActivity(DocSignActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        sign(docSign);
        TestSupport.click(docSign.findViewById(R.id.bt_submit));
        // The doctor's signature moves the status from "1" to "2".
        assertTrue(TestSupport.idleUntil(() -> "2".equals(apply.s("status")), 5000));
        assertTrue(apply.s("doctor_confirm").startsWith(TestSupport.backend().url()));

        manage = Robolectric.buildActivity(ApplySignManagementActivity.class).setup().get();
        // Tab 1 lists the application once both signatures are in.
        RecyclerView signed = tab(manage, 1);
        assertEquals("周桂兰", text(row(signed, 0), R.id.tv_name));
        TestSupport.click(row(signed, 0).findViewById(R.id.rl_apply));
        FamilyDocAgreementActivity agreement = Robolectric.buildActivity(FamilyDocAgreementActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        ImageView picture = agreement.findViewById(R.id.iv_family_doc_agreement);
        // The picture loads asynchronously, so the wait polls for a drawable.
        assertTrue(TestSupport.idleUntil(() -> picture.getDrawable() != null, 5000));
    }

    @Test
    public void theClinicMustSignAndPickADoctorBeforeSubmitting() throws Exception {
        Row apply = application("陈芳", "");
        // This screen reads the application id from the upper-case "ID" extra.
        AdminSignActivity a = Robolectric.buildActivity(AdminSignActivity.class,
                new Intent().putExtra("ID", "" + apply.id())).setup().get();
        TestSupport.click(a.findViewById(R.id.bt_submit));
        assertTrue(TestSupport.toasted("请签字"));
        sign(a);
        TestSupport.click(a.findViewById(R.id.bt_submit));
        assertTrue(TestSupport.toasted("请分配医生"));
        // Neither refused submit assigned a doctor.
        assertEquals("", apply.s("user_id"));
    }

    @Test
    public void anApplicationOfAnotherDoctorWaitsForThatDoctor() throws Exception {
        // Assigned to a different doctor than the signed-in admin, so opening it only shows a
        // toast.
        application("吴秀梅", "" + doctor("郑医生").id());
        ApplySignManagementActivity manage = Robolectric.buildActivity(ApplySignManagementActivity.class).setup().get();
        TestSupport.click(row(tab(manage, 0), 0).findViewById(R.id.rl_apply));
        assertTrue(TestSupport.toasted("等待医生签字"));
        // No screen was started for that click.
        assertNull(shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadMoreOfApplicationsIsAskedForAgain() throws Exception {
        // Thirteen rows fill the first page of 12 with one left for a second page.
        for (int i = 0; i < 13; i++) application("病人" + i, "");
        ApplySignManagementActivity manage = Robolectric.buildActivity(ApplySignManagementActivity.class).setup().get();
        RecyclerView rv = tab(manage, 0);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
        SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();
        // The first load-more is made while the list endpoint is down and must end with the dialog
        // hidden; the next call asks again and must add rows.
        TestSupport.loadMoreWhileDown(srl, "api/v1/doctauth/family_doctor", () -> !ShadowDialog.getLatestDialog().isShowing());
        TestSupport.loadMore(srl);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 12, 5000));
        // The first inserted application is expected at position 12, right after the first page.
        assertEquals("病人0", text(row(rv, 12), R.id.tv_name));
    }

    @Test
    public void refusedTabListsOnlyRefusedApplications() throws Exception {
        ApplySignManagementActivity manage = Robolectric.buildActivity(ApplySignManagementActivity.class).setup().get();
        RecyclerView refused = tab(manage, 3);
        // Exactly one refused application, with a name this class never inserts.
        assertEquals(1, refused.getAdapter().getItemCount());
        assertEquals("张建华", text(row(refused, 0), R.id.tv_name));
    }

    @Test
    public void anUnsignedApplicationHasNoAgreementYet() throws Exception {
        Row apply = application("冯丽", "");
        // A new status "1" application has no signatures, so the agreement screen shows a toast
        // instead of a picture.
        Robolectric.buildActivity(FamilyDocAgreementActivity.class, new Intent().putExtra("id", "" + apply.id())).setup();
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("协议尚未签署"), 5000));
    }
}
