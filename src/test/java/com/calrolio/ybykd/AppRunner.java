/*
 * Drives the app under Robolectric. It builds the launcher activity, and when the phone property
 * is non-empty it seeds a clinic and a user, fills the login form, clicks login and rebuilds the
 * started intent as HomeActivity. Whatever activity is current at the end gets its visible view
 * tree printed and is drawn at a fixed size.
 */
package com.calrolio.ybykd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does, against the backend stand-in: the login screen, and with
 * -Dphone=... -Dpassword=... it makes that clinic admin account in the stand-in (as registering
 * would), logs in through the login screen and shows Home. Prints the screen's view tree and writes
 * target/start.png. Run through Start (mvn -q test-compile exec:exec@start).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void start() throws Exception {
        TestSupport.setUp();
        // The package's launcher intent names the first activity, and setup() takes that activity
        // through create, start and resume.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        String phone = System.getProperty("phone");
        if (phone != null && !phone.isEmpty()) {
            // The clinic row is inserted first because the user row refers to its id.
            Row clinic = TestSupport.backend().store.insert("clinic", new Row().with("name", "演示诊所"));
            TestSupport.backend().store.insert("user", new Row().with("phone", phone).with("password",
                    System.getProperty("password", "")).with("realname", "演示医生").with("type", "1")
                    .with("clinic_id", clinic.id()));
            ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) activity.findViewById(R.id.et_pwd)).setText(System.getProperty("password", ""));
            TestSupport.click(activity.findViewById(R.id.bt_login));
            // peekNextStartedActivity checks for a started intent without taking it; the next line
            // takes it.
            TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // If login started nothing, the login activity remains the one printed and drawn.
            if (next != null) activity = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            TestSupport.idleUntil(() -> false, 1000);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        print(root, "");
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // Measuring and laying out at exactly 720×1280 fixes the size the PNG shows.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(bmp));
        // try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View v, String indent) {
        // A view that is not shown is skipped together with everything under it.
        if (!v.isShown()) return;
        // Views without a positive id print no resource name.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        // Only non-empty text is quoted, so labelled buttons show their labels while empty fields
        // stay bare.
        String text = v instanceof TextView && ((TextView) v).getText().length() > 0
                ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            // Each level of children is indented two more spaces than its parent.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
