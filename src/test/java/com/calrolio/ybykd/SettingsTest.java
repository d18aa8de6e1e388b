/*
 * Exercises the settings screens for a user who is signed in before every test: password change,
 * profile and avatar, clinic details, work days and hours, and logout. The user Row returned by
 * TestSupport.signIn is read after each request to see what the backend stored. The screens are
 * driven with the same start, type and tap helpers the registration tests use. Time rows are
 * answered through pickTime. Upload failures are forced by naming a route in the backend's down
 * field.
 */
package com.calrolio.ybykd;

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
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.UserInfoModel;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.ui.activity.ChooseWorkDayActivity;
import com.calrolio.ybykd.ui.activity.ClinicInfoSettingActivity;
import com.calrolio.ybykd.ui.activity.HomeActivity;
import com.calrolio.ybykd.ui.activity.LoginActivity;
import com.calrolio.ybykd.ui.activity.PersonSettingActivity;
import com.calrolio.ybykd.ui.activity.ResetPwdActivity;
import com.calrolio.ybykd.ui.activity.SettingActivity;
import com.calrolio.ybykd.ui.activity.WorkTimeSettingActivity;
import com.calrolio.ybykd.utils.SPHelper;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The row signIn returned; the assertions rely on its fields changing as requests update the
     * backend.
     */
    private Row user;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Every test starts signed in with password 123456, as the first check of the reset test
        // shows.
        user = TestSupport.signIn();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Creates the activity with the given intent, which may be null, and runs its setup
        // lifecycle.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a time row and picks the time in the dialog it opens. */
    private static void pickTime(View row, int hour, int minute) {
        TestSupport.click(row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's content view must be a TimePicker, or the cast fails.
        TimePicker picker = (TimePicker) shadowOf(dialog).getView();
        picker.setHour(hour);
        picker.setMinute(minute);
        // Confirms the picked time with the dialog's positive button.
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void changedPasswordSendsBackToLogin() throws Exception {
        ResetPwdActivity a = start(ResetPwdActivity.class, null);
        type(a, R.id.et_old_pw, "wrong");
        type(a, R.id.et_new_pw, "654321");
        type(a, R.id.et_new_pw2, "654321");
        TestSupport.click(a.findViewById(R.id.bt_reset));
        // The wrong old password is refused after the request and leaves the stored password
        // unchanged.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("旧密码错误"), 5000));
        assertEquals("123456", user.s("password"));

        type(a, R.id.et_old_pw, "123456");
        TestSupport.click(a.findViewById(R.id.bt_reset));
        // Success launches the next screen; by then the new password is stored and the saved token
        // is empty.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 5000));
        assertEquals("654321", user.s("password"));
        assertEquals("", SPHelper.getInstance().get("token", ""));
        // The Login screen it opens accepts the new password and moves on to Home.
        LoginActivity login = start(LoginActivity.class, shadowOf(a).getNextStartedActivity());
        type(login, R.id.et_phone, user.s("phone"));
        type(login, R.id.et_pwd, "654321");
        TestSupport.click(login.findViewById(R.id.bt_login));
        assertTrue(TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 5000));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordFormRefusesAnEmptyFieldOrDifferentNewPasswords() throws Exception {
        ResetPwdActivity a = start(ResetPwdActivity.class, null);
        type(a, R.id.et_new_pw, "654321");
        type(a, R.id.et_new_pw2, "654321");
        TestSupport.click(a.findViewById(R.id.bt_reset));
        // Both checks toast at once with no waiting, before any request is sent.
        assertTrue(TestSupport.toasted("旧密码不能为空"));
        type(a, R.id.et_old_pw, "123456");
        // Keeping the old password and changing only the confirmation makes the two new passwords
        // differ.
        type(a, R.id.et_new_pw2, "654320");
        TestSupport.click(a.findViewById(R.id.bt_reset));
        assertTrue(TestSupport.toasted("两次输入的密码不一致,请重新输入"));
        assertNull(ShadowDialog.getLatestDialog()); // no request: sending shows the progress dialog
    }

    @Test
    public void profileWithNewAvatarIsSaved() throws Exception {
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        PersonSettingActivity a = start(PersonSettingActivity.class, null);
        assertEquals("张医生", text(a, R.id.et_name));
        // rl_head opens the photo picker for a result, which is answered with the single cached
        // file.
        TestSupport.click(a.findViewById(R.id.rl_head));
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(pic.getPath()))));
        // The avatar upload counts as done once the latest dialog is a ProgressDialog that is no
        // longer showing.
        assertTrue(TestSupport.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof ProgressDialog && !d.isShowing();
        }, 5000));
        type(a, R.id.et_nick_name, "小张");
        type(a, R.id.et_desc, "全科医生");
        // Tapping man stores sex as 1.
        TestSupport.click(a.findViewById(R.id.man));
        TestSupport.click(a.findViewById(R.id.bt_submit));
        assertTrue(TestSupport.idleUntil(a::isFinishing, 5000));
        assertEquals("小张", user.s("nickname"));
        assertEquals("全科医生", user.s("description"));
        assertEquals("1", user.s("sex"));
        assertTrue(user.s("picture").startsWith(TestSupport.backend().url() + "uploads/"));

        // A fresh Home reloads the user into MyApplication.userInfoModel, which the profile screen
        // uses to fill its fields, as the next test shows.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(TestSupport.idleUntil(() -> "小张".equals(MyApplication.userInfoModel.getData().getNickname()), 5000));
        assertEquals("小张", text(start(PersonSettingActivity.class, null), R.id.et_nick_name));
    }

    @Test
    public void aProfileWithoutPictureOrNamesStartsEmptyAndAFailedUploadSaysSo() throws Exception {
        // Replaces the cached user with one that holds only status and id, so the form opens with
        // empty names and no picture.
        MyApplication.userInfoModel = new Gson().fromJson("{\"status\":1,\"data\":{\"id\":" + user.id() + "}}",
                UserInfoModel.class);
        PersonSettingActivity a = start(PersonSettingActivity.class, null);
        assertEquals("", text(a, R.id.et_nick_name));
        assertEquals("", text(a, R.id.et_name));
        type(a, R.id.et_nick_name, "小张");
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_desc, "全科医生");
        TestSupport.click(a.findViewById(R.id.bt_submit));
        // Submitting with the names filled in but no avatar is refused at once.
        assertTrue(TestSupport.toasted("请上传头像"));

        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        // With the file-put route down, picking a photo ends with the upload-failed toast; the
        // route is cleared in finally.
        TestSupport.backend().down = "api/v1/base/fileput";
        try {
            TestSupport.click(a.findViewById(R.id.rl_head));
            ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(pic.getPath()))));
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("头像上传失败,请重新选择"), 5000));
        } finally {
            TestSupport.backend().down = null;
        }
    }

    @Test
    public void clinicInfoIsLoadedAndEdited() throws Exception {
        Row clinic = TestSupport.backend().store.get("clinic", user.i("clinic_id"));
        // Seeds the clinic row directly; workday holds the start and end times joined by a dash.
        clinic.with("tel", "0371-11112222").with("workday", "08:30-17:30").with("description", "老诊所");
        ClinicInfoSettingActivity a = start(ClinicInfoSettingActivity.class, null);
        assertTrue(TestSupport.idleUntil(() -> "0371-11112222".equals(text(a, R.id.et_clinic_phone)), 5000));
        // The end time shown is the part after the dash.
        assertEquals("17:30", text(a, R.id.tv_end_work_time));
        // Picking 7:15 as the start turns the saved workday into 07:15-17:30: zero-padded, with
        // the end time kept.
        pickTime(a.findViewById(R.id.tv_start_work_time), 7, 15);
        type(a, R.id.et_clinic_desc, "新简介");
        TestSupport.click(a.findViewById(R.id.btn_submit));
        assertTrue(TestSupport.idleUntil(() -> "07:15-17:30".equals(clinic.s("workday"))
                && TestSupport.toasted("诊所信息修改成功"), 5000));
        assertEquals("新简介", clinic.s("description"));
    }

    @Test
    public void workDaysAndHoursAreSaved() throws Exception {
        WorkTimeSettingActivity a = start(WorkTimeSettingActivity.class, null);
        TestSupport.click(a.findViewById(R.id.rl_my_work_time));
        ShadowActivity.IntentForResult choose = shadowOf(a).getNextStartedActivityForResult();
        ChooseWorkDayActivity days = start(ChooseWorkDayActivity.class, choose.intent);
        // Confirming with no day picked only toasts.
        TestSupport.click(days.findViewById(R.id.tv_subtitle));
        assertTrue(TestSupport.toasted("请选择时间"));
        // rl_00 and rl_02 are tapped once and rl_06 twice; the second tap undoes the first, so
        // only two days come back.
        for (int id : new int[]{R.id.rl_00, R.id.rl_02, R.id.rl_06, R.id.rl_06}) TestSupport.click(days.findViewById(id));
        TestSupport.click(days.findViewById(R.id.tv_subtitle));
        assertEquals(100, shadowOf(days).getResultCode());
        // Result code 100 and its intent are passed by hand to the settings screen, which shows
        // the days as text.
        shadowOf(a).receiveResult(choose.intent, 100, shadowOf(days).getResultIntent());
        assertEquals("周一,周三", text(a, R.id.tv_my_work_time));
        pickTime(a.findViewById(R.id.rl_start_work_time), 8, 0);
        pickTime(a.findViewById(R.id.rl_end_work_time), 17, 0);
        TestSupport.click(a.findViewById(R.id.bt_sure));
        assertTrue(TestSupport.idleUntil(a::isFinishing, 5000));
        // Days are saved as numbers, rl_00 as 1 and rl_02 as 3, and the times as zero-padded hours
        // and minutes.
        assertEquals("1,3", user.s("work_week"));
        assertEquals("08:00", user.s("work_day_start"));
        assertEquals("17:00", user.s("work_day_end"));

        WorkTimeSettingActivity again = start(WorkTimeSettingActivity.class, null);
        // A new screen loads the saved days after a request, so the test waits for the text to
        // appear.
        assertTrue(TestSupport.idleUntil(() -> "周一,周三".equals(text(again, R.id.tv_my_work_time)), 5000));
    }

    @Test
    public void logoutClearsTheSavedPassword() throws Exception {
        // Saved credentials are seeded so the test can show that logout removes the password.
        SPHelper.getInstance().put("phone", user.s("phone"));
        SPHelper.getInstance().put("password", "123456");
        // Home is started so the test can check that logout finishes it as well.
        HomeActivity home = start(HomeActivity.class, null);
        SettingActivity a = start(SettingActivity.class, null);
        TestSupport.click(a.findViewById(R.id.rl_logout));
        // The logout confirmation is a support-library AlertDialog, not the platform one.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing() && a.isFinishing());
        assertNull(MyApplication.userInfoModel);
        LoginActivity login = start(LoginActivity.class, shadowOf(a).getNextStartedActivity());
        // With the password cleared, Login launches nothing within the limit and stays open,
        // unlike the automatic sign-in in the registration tests.
        assertFalse(TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 1000));
        assertFalse(login.isFinishing());
    }
}
