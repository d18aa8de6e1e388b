/*
 * Robolectric tests of login and the home screen against the test backend. Each test inserts one
 * doctor account and clears the static MyApplication.userInfoModel, then drives LoginActivity or
 * HomeActivity and checks the preferences saved in SPHelper, the next screen started and the
 * toasts shown.
 */
package com.calrolio.ybykd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.EditText;

import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.ui.activity.HomeActivity;
import com.calrolio.ybykd.ui.activity.LoginActivity;
import com.calrolio.ybykd.utils.SPHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Row user;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        user = TestSupport.backend().store.insert("user", new Row().with("phone", "13700000001")
                .with("password", "secret").with("realname", "李医生").with("type", "1").with("clinic_id", 0));
        // The user model is static and outlives a test, so it is cleared to make the home screen's
        // load observable.
        MyApplication.userInfoModel = null;
    }

    private Intent login(String phone, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        TestSupport.click(login.findViewById(R.id.bt_login));
        // The wait ends on a started screen or a toast; its result is not asserted, so a login
        // that does neither simply yields null below.
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getLatestToast() != null, 5000);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void loginOpensHomeWhichLoadsTheUser() throws Exception {
        Intent home = login("13700000001", "secret");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The token saved on the device must equal the one the backend issued to this user row.
        assertEquals(user.s("token"), SPHelper.getInstance().get("token", ""));
        assertEquals("13700000001", SPHelper.getInstance().get("phone", ""));
        assertEquals("", SPHelper.getInstance().get("password", "")); // no password kept on the device
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // Building HomeActivity starts the user load that fills the static model.
        assertTrue(TestSupport.idleUntil(() -> MyApplication.userInfoModel != null, 5000));
        assertEquals("李医生", MyApplication.userInfoModel.getData().getRealname());
    }

    @Test
    public void homeEntriesOpenTheirScreensAndTheHealthTabShowsNews() throws Exception {
        TestSupport.signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView entries = home.findViewById(R.id.lv_home);
        for (int i = 0; i < entries.getCount(); i++) {
            entries.performItemClick(null, i, i);
            Intent started = shadowOf(home).getNextStartedActivity();
            // Each entry must start an activity the package manager can resolve, that is one
            // declared in the manifest.
            assertTrue(started.getComponent().getClassName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(started, 0) != null);
        }
        assertEquals("设置", entries.getItemAtPosition(entries.getCount() - 1));
        TestSupport.click(home.findViewById(R.id.rb_health));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_health).getVisibility());
        assertTrue(home.findViewById(R.id.vp_health_contain).isShown());
    }

    @Test
    public void emptyFieldOrWrongPasswordStaysOnLogin() throws Exception {
        assertNull(login("13700000001", ""));
        // An empty password is refused locally with a toast, and no screen is started.
        assertEquals("帐号和密码不能为空...", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        assertNull(login("13700000001", "wrong"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("手机号或密码错误"));
        // A wrong password never gets a token written onto the user row.
        assertNull(user.get("token"));
    }

    @Test
    public void aPasswordLeftOnTheDeviceDoesNotLogIn() throws Exception {
        SPHelper.getInstance().put("phone", "13700000001");
        SPHelper.getInstance().put("password", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A saved phone and password do not log in on their own; nothing is started within a
        // second.
        assertFalse(TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 1000));
        assertEquals("", TestSupport.text(login, R.id.et_pwd));
    }
}
