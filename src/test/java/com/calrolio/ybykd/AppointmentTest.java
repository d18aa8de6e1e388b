package com.calrolio.ybykd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.ui.activity.PatientAppointmentsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    private Row user;
    private Row mine;
    private PatientAppointmentsActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        user = TestSupport.signIn();
        // A pending appointment made just now, so it is the newest (first) row.
        int now = (int) (System.currentTimeMillis() / 1000);
        mine = TestSupport.backend().store.insert("subscribe", new Row().with("patient_id", 1003)
                .with("time", "2026-12-30 09:00").with("addtime", now - 5).with("status", 1)
                .with("content", "复诊").with("memo", ""));
        // The screen bounds its list by the time stamp of the session's last signed request.
        Constants.TIME = String.valueOf(now);
        activity = Robolectric.buildActivity(PatientAppointmentsActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv_appointment);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 5000));
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void confirm(View button) {
        TestSupport.click(button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void acceptAPendingAppointment() throws Exception {
        View row = ChatTest.row(rv, 0);
        assertEquals("张伟(男,48岁)", text(row, R.id.tv_patient_info));
        assertEquals("预约申请中", text(row, R.id.tv_appointment_state));
        assertEquals("添加预约备忘录", text(row, R.id.tv_memory));
        assertTrue(TestSupport.idleUntil(() -> user.get("subscribe_read") != null, 5000));

        confirm(row.findViewById(R.id.bt_appointment_accept));
        assertTrue(TestSupport.idleUntil(() -> mine.i("status") == 2
                && text(ChatTest.row(rv, 0), R.id.tv_appointment_state).startsWith("预约成功"), 5000));
        assertEquals(View.GONE, ChatTest.row(rv, 0).findViewById(R.id.bt_appointment_accept).getVisibility());
    }

    @Test
    public void deletedAppointmentLeavesTheList() throws Exception {
        int before = rv.getAdapter().getItemCount();
        confirm(ChatTest.row(rv, 0).findViewById(R.id.iv_delete));
        assertTrue(TestSupport.idleUntil(() -> mine.i("status") == 6
                && rv.getAdapter().getItemCount() == before - 1, 5000));
    }

    @Test
    public void datesBoundTheList() throws Exception {
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2026, Calendar.DECEMBER, 12);
        activity.onDateSet(null, day.getTimeInMillis());
        TestSupport.click(activity.findViewById(R.id.tv_endtime));
        day.set(2026, Calendar.DECEMBER, 14);
        activity.onDateSet(null, day.getTimeInMillis());
        assertEquals("2026-12-14", text(activity.getWindow().getDecorView(), R.id.tv_endtime));

        TestSupport.click(activity.findViewById(R.id.tv_sure));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("李秀英(女,62岁)", text(ChatTest.row(rv, 0), R.id.tv_patient_info));
    }
}
