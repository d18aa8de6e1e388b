/*
 * Drives clinic sign-up end to end under Robolectric: the hint screen, the clinic-details step,
 * the administrator step, the phone-and-code account step, and then login. It also covers the
 * forgotten-password path and one real upload screen. Each test builds activities directly, types
 * into their fields and taps views through TestSupport. It then checks what the stub backend
 * stored or which toast appeared. Screens are chained by taking the intent one activity launched
 * and starting the next activity with it. Upload rows are answered with a ready-made result map,
 * except in the last test, which runs a real upload screen.
 */
package com.calrolio.ybykd;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.calrolio.ybykd.stub.Backend;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.ui.activity.AdminRegisterActivity;
import com.calrolio.ybykd.ui.activity.AgreementRegisterContentActivity;
import com.calrolio.ybykd.ui.activity.ForgetPwdActivity;
import com.calrolio.ybykd.ui.activity.HomeActivity;
import com.calrolio.ybykd.ui.activity.LoginActivity;
import com.calrolio.ybykd.ui.activity.RegisterActivity;
import com.calrolio.ybykd.ui.activity.RegisterHintActivity;
import com.calrolio.ybykd.ui.activity.SubmitClinicInformationActivity;
import com.calrolio.ybykd.ui.activity.UpLoadAdminCredentialsActivity;
import com.calrolio.ybykd.ui.activity.UpLoadAdminPicActivity;
import com.calrolio.ybykd.ui.activity.UpLoadClinicCredentialsActivity;
import com.calrolio.ybykd.ui.activity.UpLoadClinicIdCardActivity;
import com.calrolio.ybykd.ui.activity.UpLoadClinicPicActivity;
import com.calrolio.ybykd.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Every test begins from TestSupport.setUp, and then seeds and inspects its backend store.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * Builds the activity with the given intent, which may be null, and runs its setup lifecycle
     * so its views exist before anything is typed or tapped.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * The id must name an EditText; any other view fails the cast.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits up to the limit for a launch, then removes that intent from the queue, so a second
     * call returns the following launch rather than the same one.
     */
    private static Intent next(Activity a) throws Exception {
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null, 5000);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Reads the code from the first sms row stored for the phone, so it only works after a
     * get-code tap has reached the backend.
     */
    private static String code(String phone) {
        return TestSupport.backend().store.first("sms", "phone", phone).s("code");
    }

    /** Taps a row that opens an upload screen and answers as that screen does. */
    private static void upload(Activity a, int id, Class<?> screen, int... keys) {
        TestSupport.click(a.findViewById(id));
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // Also drops the same launch from the plain started-activity queue, so a later next(a)
        // returns the step's real successor instead of the upload screen.
        shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        HashMap<Integer, String> map = new HashMap<>();
        for (int k : keys) map.put(k, "http://pic/" + k + ".jpg");
        Bundle bundle = new Bundle();
        bundle.putSerializable("pic", map);
        // Returns a map inside a bundle under pic, the same shape the real upload screen gives
        // back in the last test.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("pic", bundle));
    }

    /**
     * Depth-first search for the first ListView in a view tree; a view that is not a ViewGroup
     * skips the loop and yields null.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Compares each adapter item to the name with equals and returns -1 when none match, which
     * lets callers assert that a name is absent.
     */
    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(list.getAdapter().getItem(i))) return i;
        return -1;
    }

    private static void pick(ListView list, String name) throws Exception {
        // The same list is refilled level by level, so the name may not be there yet; the item
        // click passes no view and id 0.
        assertTrue(TestSupport.idleUntil(() -> indexOf(list, name) >= 0, 5000));
        list.performItemClick(null, indexOf(list, name), 0);
    }

    /** The first step filled in: 河南-郑州-金水区, every picture "uploaded". */
    private static SubmitClinicInformationActivity fillClinic(String name) throws Exception {
        SubmitClinicInformationActivity a = start(SubmitClinicInformationActivity.class, null);
        type(a, R.id.et_clinic_name, name);
        type(a, R.id.et_clinic_phone, "0371-66668888");
        type(a, R.id.et_clinic_address, "花园路1号");
        type(a, R.id.et_clinic_des, "社区诊所");
        TestSupport.click(a.findViewById(R.id.bt_citypick));
        // The picker list is found by searching the latest dialog's window rather than by id.
        ListView list = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        pick(list, "河南");
        // After the province pick, the same list holds that province's cities, so another
        // first-level name must be gone.
        assertEquals(-1, indexOf(list, "北京"));
        pick(list, "郑州");
        pick(list, "金水区");
        // The result is not asserted; the uploads below go ahead either way.
        TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000);
        // The three rows answer with two, three and two keys respectively.
        upload(a, R.id.tv_clinic_pic, UpLoadClinicPicActivity.class, 100, 101);
        upload(a, R.id.tv_yingye, UpLoadClinicCredentialsActivity.class, 200, 201, 202);
        upload(a, R.id.tv_id_card, UpLoadClinicIdCardActivity.class, 300, 301);
        return a;
    }

    @Test
    public void registerClinicAndAdminThenLogIn() throws Exception {
        RegisterHintActivity hint = start(RegisterHintActivity.class, null);
        // The tick on iv_status must come before bt_ready; the hint test shows that bt_ready alone
        // only toasts.
        TestSupport.click(hint.findViewById(R.id.iv_status));
        TestSupport.click(hint.findViewById(R.id.bt_ready));
        assertEquals(SubmitClinicInformationActivity.class.getName(), next(hint).getComponent().getClassName());

        SubmitClinicInformationActivity clinic = fillClinic("仁心诊所");
        assertEquals("河南-郑州-金水区", text(clinic, R.id.tv_clinic_address));
        // Tapping next stores the clinic before launching the admin step, and that launch carries
        // the new row's id as clinic_id.
        TestSupport.click(clinic.findViewById(R.id.bt_next));
        Intent toAdmin = next(clinic);
        Row c = TestSupport.backend().store.first("clinic", "name", "仁心诊所");
        // The city value 1000 is what the picked district is expected to be stored as.
        assertEquals("1000", c.s("city"));
        assertEquals("http://pic/301.jpg", c.s("identity_pic_b"));
        assertEquals(c.s("id"), toAdmin.getStringExtra("clinic_id"));

        AdminRegisterActivity admin = fillAdmin(toAdmin);
        TestSupport.click(admin.findViewById(R.id.bt_next));

        // Replays the admin step's launch intent to start the account step.
        RegisterActivity register = start(RegisterActivity.class, next(admin));
        type(register, R.id.et_phone, "13612340001");
        TestSupport.click(register.findViewById(R.id.tv_get_code));
        // The sms row appears only once the get-code request reaches the backend, so the code is
        // read after it exists.
        assertTrue(TestSupport.idleUntil(() -> TestSupport.backend().store.first("sms", "phone", "13612340001") != null, 5000));
        type(register, R.id.et_code, code("13612340001"));
        type(register, R.id.et_pw, "abc123");
        type(register, R.id.et_pw2, "abc123");
        TestSupport.click(register.findViewById(R.id.bt_register));
        Intent toLogin = next(register);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The account row joins both earlier steps: type 1, the clinic's id and the admin's real
        // name arrive through the intents, not from the account form.
        Row u = TestSupport.backend().store.first("user", "phone", "13612340001");
        assertEquals("1", u.s("type"));
        assertEquals(c.s("id"), u.s("clinic_id"));
        assertEquals("周管理", u.s("realname"));
        assertEquals("", SPHelper.getInstance().get("password", "")); // handed to Login, not saved

        // Started with the intent the register screen launched, Login finishes by itself and opens
        // Home without any typing.
        LoginActivity login = start(LoginActivity.class, toLogin);
        assertTrue(TestSupport.idleUntil(login::isFinishing, 5000));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The second step filled in for 周管理, every picture "uploaded". */
    private static AdminRegisterActivity fillAdmin(Intent intent) {
        // The intent must carry clinic_id; the failure test passes one built by hand with id 1.
        AdminRegisterActivity admin = start(AdminRegisterActivity.class, intent);
        type(admin, R.id.et_admin_name, "周管理");
        type(admin, R.id.et_admin_phone, "13612340001");
        type(admin, R.id.et_admin_idcard_number, "410105199001011234");
        upload(admin, R.id.tv_admin_pic, UpLoadAdminPicActivity.class, 100);
        upload(admin, R.id.tv_clinic_lis, UpLoadAdminCredentialsActivity.class, 200, 201, 202);
        upload(admin, R.id.tv_id_card, UpLoadClinicIdCardActivity.class, 300, 301);
        return admin;
    }

    @Test
    public void aFailedClinicAddOrARefusedAdminNameSaysSoOnce() throws Exception {
        SubmitClinicInformationActivity clinic = fillClinic("安康诊所");
        // While down names the clinic-add route, the tap is expected to toast the network failure
        // and launch nothing.
        TestSupport.backend().down = "api/v1/doct/clinicadd";
        try {
            TestSupport.click(clinic.findViewById(R.id.bt_next));
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("创建诊所失败,请检查网络"), 5000));
        } finally {
            // Cleared in finally so that a failed assertion cannot leave the route down for the
            // rest of the test.
            TestSupport.backend().down = null;
        }
        assertNull(shadowOf(clinic).getNextStartedActivity());

        // The original handler is kept here and put back in the finally below.
        Backend.Handler check = TestSupport.backend().route("api/v1/base/namevalidate");
        AtomicInteger asked = new AtomicInteger();
        // Counts each call and fails it with a message the screen is expected to show as it is.
        TestSupport.backend().on("api/v1/base/namevalidate", r -> {
            asked.incrementAndGet();
            throw new Backend.Fail("签名错误");
        });
        try {
            AdminRegisterActivity admin = fillAdmin(new Intent().putExtra("clinic_id", "1"));
            TestSupport.click(admin.findViewById(R.id.bt_next));
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("签名错误"), 5000));
            // A condition that never holds only lets time pass, so any repeated request can arrive
            // before the count is checked.
            TestSupport.idleUntil(() -> false, 300);
            assertEquals(1, asked.get()); // asked once, not again and again
            assertNull(shadowOf(admin).getNextStartedActivity());
        } finally {
            TestSupport.backend().on("api/v1/base/namevalidate", check);
        }
    }

    @Test
    public void hintWaitsForTheTickedAgreement() throws Exception {
        RegisterHintActivity hint = start(RegisterHintActivity.class, null);
        // Without the iv_status tick, bt_ready toasts at once; the check runs with no waiting.
        TestSupport.click(hint.findViewById(R.id.bt_ready));
        assertTrue(TestSupport.toasted("请阅读并同意诚信条款"));
        assertNull(shadowOf(hint).getNextStartedActivity());
        // The agreement link works without the tick and opens the screen titled with the clause
        // name.
        TestSupport.click(hint.findViewById(R.id.tv_agreement));
        AgreementRegisterContentActivity agreement = start(AgreementRegisterContentActivity.class, next(hint));
        assertEquals("诚信条款", text(agreement, R.id.tv_title));
    }

    @Test
    public void takenClinicNameIsRefused() throws Exception {
        // Seeds a clinic of the same name so the add is refused; afterwards the name field is
        // empty and still only one row of that name exists.
        TestSupport.backend().store.insert("clinic", new Row().with("name", "康宁诊所"));
        SubmitClinicInformationActivity clinic = fillClinic("康宁诊所");
        TestSupport.click(clinic.findViewById(R.id.bt_next));
        TestSupport.idleUntil(() -> TestSupport.toasted("该诊所已存在,请重新输入诊所名"), 5000);
        assertEquals("", text(clinic, R.id.et_clinic_name));
        assertNull(shadowOf(clinic).getNextStartedActivity());
        assertEquals(1, TestSupport.backend().store.where("clinic", "name", "康宁诊所").size());
    }

    @Test
    public void registeredPhoneOrWrongCodeIsRefused() throws Exception {
        // signIn returns a stored user whose phone is already registered.
        Row taken = TestSupport.signIn();
        HashMap<String, String> map = new HashMap<>();
        map.put("clinic_id", taken.s("clinic_id"));
        // nanoTime keeps the account name unique between runs.
        map.put("name", "x" + System.nanoTime());
        map.put("realname", "王管理");
        Bundle bundle = new Bundle();
        // The account screen reads clinic_id, name and realname from a map bundled under the map
        // extra.
        bundle.putSerializable("map", map);
        RegisterActivity register = start(RegisterActivity.class, new Intent().putExtra("map", bundle));
        type(register, R.id.et_phone, taken.s("phone"));
        TestSupport.click(register.findViewById(R.id.tv_get_code));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("发送失败--该手机号已注册"), 5000));

        type(register, R.id.et_phone, "13612340002");
        TestSupport.click(register.findViewById(R.id.tv_get_code));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("验证码已发送 "), 5000));
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(register, R.id.et_code, code("13612340002").equals("000000") ? "111111" : "000000");
        type(register, R.id.et_pw, "abc123");
        type(register, R.id.et_pw2, "abc123");
        TestSupport.click(register.findViewById(R.id.bt_register));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("注册失败--验证码错误"), 5000));
        // The refused registration leaves no user row for the phone.
        assertNull(TestSupport.backend().store.first("user", "phone", "13612340002"));
    }

    @Test
    public void forgottenPasswordIsReplacedWithTheSmsCode() throws Exception {
        Row user = TestSupport.signIn();
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, null);
        // An unregistered number is refused before any code is sent.
        type(forget, R.id.et_phone, "13699999999");
        TestSupport.click(forget.findViewById(R.id.tv_get_code));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("发送失败--该手机号未注册"), 5000));

        type(forget, R.id.et_phone, user.s("phone"));
        TestSupport.click(forget.findViewById(R.id.tv_get_code));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("验证码已发送 "), 5000));
        String code = code(user.s("phone"));
        type(forget, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.et_pw, "newpass");
        type(forget, R.id.et_pw2, "newpass");
        TestSupport.click(forget.findViewById(R.id.bt_register));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("修改失败--验证码错误"), 5000));
        // signIn's row is the stored one, so reading it after the request shows the live password,
        // still 123456.
        assertEquals("123456", user.s("password"));

        // Only the code is corrected; the new passwords typed earlier stay in their fields.
        type(forget, R.id.et_code, code);
        TestSupport.click(forget.findViewById(R.id.bt_register));
        // A correct code leads to Login, which signs in with the new password while nothing is
        // saved to preferences.
        LoginActivity login = start(LoginActivity.class, next(forget));
        assertEquals("newpass", user.s("password"));
        assertEquals("", SPHelper.getInstance().get("password", ""));
        assertTrue(TestSupport.idleUntil(login::isFinishing, 5000));
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uploadScreenReturnsTheUploadedAddress() throws Exception {
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        // A small file in the cache dir gives the chooser answer a real path to upload.
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        UpLoadClinicIdCardActivity a = start(UpLoadClinicIdCardActivity.class, null);
        TestSupport.click(a.findViewById(R.id.iv_pic_0));
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        // Answers the photo chooser with a single path under SELECTED_PHOTOS.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(pic.getPath()))));
        // The upload counts as finished once the latest dialog is a ProgressDialog that is no
        // longer showing.
        assertTrue(TestSupport.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof ProgressDialog && !d.isShowing();
        }, 5000));
        TestSupport.click(a.findViewById(R.id.bt_sure));
        HashMap<?, ?> map = (HashMap<?, ?>) shadowOf(a).getResultIntent().getBundleExtra("pic").get("pic");
        // iv_pic_0 fills key 300 with an address under the backend's uploads/ path, while the
        // untouched key 301 comes back as an empty string rather than missing.
        assertTrue(((String) map.get(300)).startsWith(TestSupport.backend().url() + "uploads/"));
        assertEquals("", map.get(301));
    }
}
