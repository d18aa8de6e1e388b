/*
 * Robolectric tests of the medical-record screens: creating a record with pictures, editing and
 * deleting from a patient's conversation page, and paging the clinic list through failed calls.
 * Pictures are small files written to the cache directory, or one large generated JPEG, fed to
 * each picker as its activity result; the uploaded bytes are then read back from the test backend
 * through their URLs. Dates come from day(), midnight local time of a December 2026 day, and
 * records store them in seconds. The page field keeps the controller of the last conversation page
 * opened, so tests can reach it and pause or resume it.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.ConversationActivity;
import com.calrolio.ybykd.ui.activity.EditMEdicalRecord;
import com.calrolio.ybykd.ui.activity.MedicalRecordActivity;
import com.calrolio.ybykd.ui.activity.NewMedicalRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MedicalRecordTest {
    private Store store;
    private Row me;
    private ActivityController<ConversationActivity> page;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        store = TestSupport.backend().store;
        me = TestSupport.signIn();
    }

    /** The patient's page of a conversation, on its record tab; returns the record list. */
    private RecyclerView recordTab(String patient) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .setData(Uri.parse("rong://com.calrolio.ybykd/conversation/private?targetId=" + patient + "&title=p"));
        // The controller is kept rather than the activity, so a later pause and resume can make
        // the tab reload.
        page = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        TestSupport.click(page.get().findViewById(R.id.tv_record));
        return page.get().findViewById(R.id.rv_medical_record);
    }

    private Row record(int clinic, String patient, String name) {
        // Times are stored in seconds: visit on the 1st, prescription on the 2nd, added on the
        // 3rd; all albums start empty.
        return store.insert("medical", new Row().with("clinic_id", clinic).with("user_id", patient)
                .with("name", name).with("clinic_name", "测试诊所").with("doctor_name", "张医生").with("age", "35")
                .with("sex", "1").with("jz_time", day(1) / 1000 + "").with("ky_time", day(2) / 1000 + "")
                .with("content", "感冒").with("bl_album", "").with("cf_album", "").with("bg_album", "")
                .with("addtime", day(3) / 1000 + ""));
    }

    private void pick(Activity a, int pickerId, String... paths) throws Exception {
        ArrayList<String> list = new ArrayList<>();
        for (String p : paths) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), p);
            // An existing file is kept as is, so a picture written first by bigPicture stays
            // large.
            if (!f.exists()) { // a small file, under the size that is compressed
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // Each small file is two fixed marker bytes followed by its own name, so each
                    // upload can be matched to its source by content.
                    out.write(("\u00FF\u00D8" + p).getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            list.add(f.getPath());
        }
        // Clicking the picker's second child starts an activity for result; the test answers that
        // request with the paths under SELECTED_PHOTOS.
        TestSupport.click(((ViewGroup) a.findViewById(pickerId)).getChildAt(1));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", list));
    }

    /** A noisy photo of some MB, which takes a while to compress. */
    private void bigPicture(String name) throws Exception {
        BufferedImage img = new BufferedImage(1600, 1600, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // A fixed seed makes the noisy image the same on every run, and the noise keeps the JPEG
        // large.
        for (int y = 0; y < 1600; y++) for (int x = 0; x < 1600; x++) img.setRGB(x, y, random.nextInt());
        ImageIO.write(img, "jpg", new File(RuntimeEnvironment.getApplication().getCacheDir(), name));
    }

    /** The bytes the backend keeps under an uploaded URL. */
    private String uploaded(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the read-back string compares byte for
            // byte with what pick wrote.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    private void fill(NewMedicalRecordActivity a) {
        text(a, R.id.et_clinic_name, "测试诊所");
        text(a, R.id.et_doc_name, "张医生");
        text(a, R.id.et_name, "李秀英");
        text(a, R.id.rt_age, "62");
        text(a, R.id.et_content, "血糖偏高");
        // Visit date on the 18th and prescription date on the 19th, both picked through the date
        // dialogs.
        pickDate(a, R.id.tv_select_wz_time, 18);
        pickDate(a, R.id.tv_select_ky_time, 19);
    }

    private void pickDate(Activity a, int fieldId, int d) {
        TestSupport.click(a.findViewById(fieldId));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months are zero-based, so Calendar.DECEMBER is used rather than 12.
        ChatTest.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2026, Calendar.DECEMBER, d);
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private long day(int d) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, hour and minute included, so the result is midnight and
        // equal on each call.
        c.clear();
        c.set(2026, Calendar.DECEMBER, d);
        return c.getTimeInMillis();
    }

    private void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void newRecordFromThePatientPageIsStoredWithItsPictures() throws Exception {
        recordTab("1002");
        TestSupport.click(page.get().findViewById(R.id.iv_show_pop));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestSupport.click(pop.findViewById(R.id.ll_create));
        Intent next = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(NewMedicalRecordActivity.class.getName(), next.getComponent().getClassName());

        NewMedicalRecordActivity a = Robolectric.buildActivity(NewMedicalRecordActivity.class, next).setup().get();
        fill(a);
        assertEquals("2026-12-18", TestSupport.text(a, R.id.tv_select_wz_time));
        bigPicture("bl1.jpg");
        pick(a, R.id.rv_pic_bl, "bl1.jpg", "bl2.jpg");
        pick(a, R.id.rv_pic_cf, "cf1.jpg");
        pick(a, R.id.rv_pic_bg, "bg1.jpg");
        TestSupport.click(a.findViewById(R.id.tv_submit));

        assertTrue(TestSupport.idleUntil(a::isFinishing, 5000));
        Row r = store.first("medical", "clinic_id", me.s("clinic_id"));
        assertEquals("1002", r.s("user_id"));
        assertEquals("李秀英", r.s("name"));
        // The form was never given a sex, and the stored record has "0".
        assertEquals("0", r.s("sex"));
        // The picked 18th is stored as that midnight in seconds, matching day(18) / 1000.
        assertEquals(day(18) / 1000 + "", r.s("jz_time"));
        // Each uploaded picture goes back to its own album, the big compressed one too.
        String[] cases = r.s("bl_album").split(",");
        assertEquals(2, cases.length);
        // The big picture was compressed, so only its leading marker bytes are checked; the small
        // ones must arrive unchanged.
        assertTrue(uploaded(cases[0]).startsWith("\u00FF\u00D8"));
        assertEquals("\u00FF\u00D8bl2.jpg", uploaded(cases[1]));
        assertEquals("\u00FF\u00D8cf1.jpg", uploaded(r.s("cf_album")));
        assertEquals("\u00FF\u00D8bg1.jpg", uploaded(r.s("bg_album")));
    }

    @Test
    public void patientPageRowsEditAndDelete() throws Exception {
        Row mine = record(me.i("clinic_id"), "1003", "张伟");
        Row other = record(me.i("clinic_id"), "1001", "王小明");
        RecyclerView rv = recordTab("1003");
        // Only patient 1003's record is listed, not the other record of the same clinic.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        View row = row(rv, 0);
        assertEquals("张伟", TestSupport.text(row, R.id.tv_name));
        assertEquals("男", TestSupport.text(row, R.id.tv_gender));

        TestSupport.click(row.findViewById(R.id.tv_edit_record));
        Intent edit = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(EditMEdicalRecord.class.getName(), edit.getComponent().getClassName());
        EditMEdicalRecord e = Robolectric.buildActivity(EditMEdicalRecord.class, edit).setup().get();
        assertEquals("张伟", TestSupport.text(e, R.id.et_name));
        text(e, R.id.et_content, "已痊愈");
        pick(e, R.id.rv_pic_cf, "cf.jpg");
        TestSupport.click(e.findViewById(R.id.tv_submit));
        // The edit is done once the backend holds the new content and the success toast has been
        // shown.
        assertTrue(TestSupport.idleUntil(() -> "已痊愈".equals(mine.s("content"))
                && TestSupport.toasted("上传成功"), 5000));
        assertTrue(mine.s("cf_album").contains("/uploads/"));
        // Sex 1 is shown as 男 and is kept when the record is saved again.
        assertEquals("1", mine.s("sex")); // a male record stays male
        // Pausing and resuming the conversation page reloads its record list with the edited
        // description.
        page.pause().resume();
        assertTrue(TestSupport.idleUntil(() -> "已痊愈".equals(TestSupport.text(row(rv, 0), R.id.tv_illness_desc)), 5000));

        TestSupport.click(row(rv, 0).findViewById(R.id.tv_delete_record));
        TestSupport.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 0, 5000));
        assertNull(store.get("medical", mine.id()));
        // The other patient's record is still the same row in the store.
        assertEquals(other, store.get("medical", other.id()));
    }

    @Test
    public void clinicListPagesItsOwnRecordsWithTheirPhotos() throws Exception {
        // Thirteen records of this clinic plus one of another clinic, then a newest record with
        // photos in two albums.
        for (int i = 1; i <= 13; i++) record(me.i("clinic_id"), "1001", "病人" + i);
        record(me.i("clinic_id") + 1000, "1001", "别家病历");
        Row mine = record(me.i("clinic_id"), "1001", "王小明").with("bl_album", "bl1.jpg,bl2.jpg").with("bg_album", "bg1.jpg");
        MedicalRecordActivity a = Robolectric.buildActivity(MedicalRecordActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_medical_record);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 5000));
        // The first page holds 12 rows, and the other clinic's record is not among them.
        assertEquals(12, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals(1080, row.getWidth()); // each card fills the list's width
        assertEquals("2026-12-01", TestSupport.text(row, R.id.tv_see_doc_time));
        // The three photos from both albums appear together in one grid.
        assertEquals(3, ((ViewGroup) row.findViewById(R.id.npv_medical_record)).getChildCount());
        TestSupport.click(row.findViewById(R.id.tv_delete_record));
        TestSupport.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        // After a delete the list starts with 病人13, the newest record left.
        assertTrue(TestSupport.idleUntil(() -> "病人13".equals(TestSupport.text(row(rv, 0), R.id.tv_name)), 5000));
        assertNull(store.get("medical", mine.id()));

        SmartRefreshLayout srl = a.findViewById(R.id.srl_record);
        TestSupport.loadMore(srl);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13, 5000));
        // The first page after the delete ended at 病人2, so the load-more adds only 病人1 as row 12.
        assertEquals("病人1", TestSupport.text(row(rv, 12), R.id.tv_name));

        // A record made from this list, for no patient, is saved and listed after a pull-down.
        TestSupport.click(a.findViewById(R.id.bt_new_case));
        NewMedicalRecordActivity form = Robolectric.buildActivity(NewMedicalRecordActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        fill(form);
        pick(form, R.id.rv_pic_bl, "bl1.jpg");
        TestSupport.click(form.findViewById(R.id.tv_submit));
        assertTrue(TestSupport.idleUntil(form::isFinishing, 5000));
        TestSupport.refresh(srl);
        assertTrue(TestSupport.idleUntil(() -> "李秀英".equals(TestSupport.text(row(rv, 0), R.id.tv_name)), 5000));
        // A record created from the clinic list has no patient, so user_id is stored empty.
        assertEquals("", store.first("medical", "name", "李秀英").s("user_id"));
    }

    @Test
    public void missingFieldsAndARefusedRecordKeepTheForm() throws Exception {
        Intent intent = new Intent().putExtra("id", "9999"); // no such patient
        NewMedicalRecordActivity a = Robolectric.buildActivity(NewMedicalRecordActivity.class, intent).setup().get();
        TestSupport.click(a.findViewById(R.id.tv_submit));
        // The clinic name is checked first; each later submit shows the next failed check in form
        // order.
        assertTrue(TestSupport.toasted("机构名称不能为空"));
        text(a, R.id.et_clinic_name, "测试诊所");
        text(a, R.id.et_doc_name, "张医生");
        TestSupport.click(a.findViewById(R.id.tv_submit));
        assertTrue(TestSupport.toasted("请选择问诊时间"));
        pickDate(a, R.id.tv_select_wz_time, 18);
        pickDate(a, R.id.tv_select_ky_time, 19);
        text(a, R.id.et_name, "李秀英");
        text(a, R.id.rt_age, "12345678901");
        TestSupport.click(a.findViewById(R.id.tv_submit));
        // An 11-digit age is refused as invalid.
        assertTrue(TestSupport.toasted("年龄不合法"));
        text(a, R.id.rt_age, "62");
        text(a, R.id.et_content, "血糖偏高");
        TestSupport.click(a.findViewById(R.id.tv_submit));
        // With all text and both dates set but no picture picked, the form is still refused.
        assertTrue(TestSupport.toasted("病例不能为空"));
        pick(a, R.id.rv_pic_cf, "cf1.jpg");
        TestSupport.backend().down = "api/v1/base/fileput";
        try {
            TestSupport.click(a.findViewById(R.id.tv_submit));
            // The picture upload fails while the file path is down, and the form stays open.
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("上传失败 请检查网络"), 5000));
        } finally {
            TestSupport.backend().down = null;
        }
        TestSupport.click(a.findViewById(R.id.tv_submit));
        // With uploads working again, the record for the unknown patient 9999 is still refused
        // with the same toast.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("上传失败 请检查网络"), 5000));
        assertFalse(a.isFinishing());
        // No record of this clinic is stored by any of these attempts.
        assertTrue(store.where("medical", "clinic_id", me.s("clinic_id")).isEmpty());
    }

    @Test
    public void anEditWithoutAPrescriptionDateAsksForOne() throws Exception {
        Row r = record(me.i("clinic_id"), "1003", "张伟");
        // The edit screen reads the record from a JSON extra; ky_time is empty, so a prescription
        // date must be picked before saving.
        String json = "{\"id\":" + r.id() + ",\"clinic_name\":\"测试诊所\",\"doctor_name\":\"张医生\",\"name\":\"张伟\","
                + "\"age\":\"35\",\"sex\":1,\"content\":\"感冒\",\"jz_time\":\"2026-12-01\",\"ky_time\":\"\"}";
        EditMEdicalRecord e = Robolectric.buildActivity(EditMEdicalRecord.class, new Intent().putExtra("record", json)).setup().get();
        pick(e, R.id.rv_pic_cf, "cf.jpg");
        TestSupport.click(e.findViewById(R.id.tv_submit));
        assertTrue(TestSupport.toasted("请选择开药时间"));
        pickDate(e, R.id.tv_select_ky_time, 19);
        TestSupport.click(e.findViewById(R.id.tv_submit));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("上传成功"), 5000));
        // The chosen 19th is saved onto the row in seconds.
        assertEquals(day(19) / 1000 + "", r.s("ky_time"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainAndADeleteReloadsFromTheTop() throws Exception {
        // Twenty-five records of patient 1003 fill both the clinic list and the patient's tab
        // across three pages.
        for (int i = 1; i <= 25; i++) record(me.i("clinic_id"), "1003", "病人" + i);
        MedicalRecordActivity a = Robolectric.buildActivity(MedicalRecordActivity.class).setup().get();
        RecyclerView tab = recordTab("1003");
        RecyclerView[] lists = {a.findViewById(R.id.rv_medical_record), tab};
        SmartRefreshLayout[] pulls = {a.findViewById(R.id.srl_record), page.get().findViewById(R.id.srl_medicalrecord)};
        for (int k = 0; k < 2; k++) {
            RecyclerView rv = lists[k];
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
            // Each list's first load-more runs while the records path is down and must end in its
            // failure toast.
            TestSupport.loadMoreWhileDown(pulls[k], "api/v1/doctauth/medical", () -> TestSupport.toasted("请检查网络..."));
            TestSupport.loadMore(pulls[k]);
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 24, 5000));
            // Rows 0 to 11 are 病人25 down to 病人14, so row 12 of the second page is 病人13.
            assertEquals("病人13", TestSupport.text(row(rv, 12), R.id.tv_name));
        }
        RecyclerView rv = lists[0];
        TestSupport.click(row(rv, 0).findViewById(R.id.tv_delete_record));
        TestSupport.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> "病人24".equals(TestSupport.text(row(rv, 0), R.id.tv_name)), 5000));
        // Deleting 病人25 reloads from the top: a single page of 12 again, starting at 病人24.
        assertEquals(12, rv.getAdapter().getItemCount());
    }
}
