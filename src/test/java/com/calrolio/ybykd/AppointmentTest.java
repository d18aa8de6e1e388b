/*
 * Drives the patient-appointments screen under Robolectric against the test backend's store. setUp
 * signs in, inserts one pending appointment as `mine`, bounds the list through Constants.TIME and
 * waits for the first page to load. The tests then act on that row, on the date range or on
 * paging. Helpers find `mine` by id in the adapter, confirm a dialog, or set a March 2010 day in a
 * date picker. Store rows and adapter counts change asynchronously, so every check polls with
 * idleUntil.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;

import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.entity.AppointmentModel;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.ui.activity.PatientAppointmentsActivity;
import com.calrolio.ybykd.ui.adapter.MyAppointmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {
    private Row user;
    /**
     * The appointment inserted in setUp; tests read its live status from this row as the screen's
     * requests change it in the store.
     */
    private Row mine;
    private PatientAppointmentsActivity activity;
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        user = TestSupport.signIn();
        // A pending appointment made just now.
        int now = (int) (System.currentTimeMillis() / 1000);
        // Status 1 is shown as pending, which acceptAPendingAppointment asserts. addtime is five
        // seconds before the bound written to Constants.TIME below, so the row lies inside it.
        mine = TestSupport.backend().store.insert("subscribe", new Row().with("patient_id", 1003)
                .with("time", "2026-12-30 09:00").with("addtime", now - 5).with("status", 1)
                .with("content", "复诊").with("memo", ""));
        // The screen bounds its list by the time stamp of the session's last signed request.
        Constants.TIME = String.valueOf(now);
        // Constants.TIME is written first because the screen's first load, run by setup(), reads
        // it.
        activity = Robolectric.buildActivity(PatientAppointmentsActivity.class).setup().get();
        rv = activity.findViewById(R.id.rv_appointment);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() > 0, 5000));
    }

    /** The row of the appointment made in setUp. */
    private View mine() {
        // Matched by id rather than by position, since other store rows share the list; returns
        // null once the row has left the list, e.g. after deletion.
        List<?> datas = ((MyAppointmentAdapter) rv.getAdapter()).getDatas();
        for (int i = 0; i < datas.size(); i++) {
            if (((AppointmentModel.DataBean.ListBean) datas.get(i)).getId() == mine.id()) return row(rv, i);
        }
        return null;
    }

    private void confirm(View button) {
        // The action sits behind a confirmation dialog, and on this screen its negative button
        // carries it.
        TestSupport.click(button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** Picks a day of March 2010 in the date field's picker. */
    private void pick(int field, int day) {
        TestSupport.click(activity.findViewById(field));
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ChatTest.find walks the dialog's view tree to the first DatePicker.
        ChatTest.find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2010, Calendar.MARCH, day);
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void acceptAPendingAppointment() throws Exception {
        View row = mine();
        assertEquals("张伟(男,48岁)", text(row, R.id.tv_patient_info));
        assertEquals("预约申请中", text(row, R.id.tv_appointment_state));
        assertEquals("添加预约备忘录", text(row, R.id.tv_memory));
        // Opening the screen sets subscribe_read on the signed-in user's store row.
        assertTrue(TestSupport.idleUntil(() -> user.get("subscribe_read") != null, 5000));

        confirm(row.findViewById(R.id.bt_appointment_accept));
        // Accepting moves status from 1 to 2. The store and the refreshed label are polled
        // together because they update at different moments.
        assertTrue(TestSupport.idleUntil(() -> mine.i("status") == 2
                && text(mine(), R.id.tv_appointment_state).startsWith("预约成功"), 5000));
        assertEquals(View.GONE, mine().findViewById(R.id.bt_appointment_accept).getVisibility());
    }

    @Test
    public void deletedAppointmentLeavesTheList() throws Exception {
        int before = rv.getAdapter().getItemCount();
        confirm(mine().findViewById(R.id.iv_delete));
        // Status 6 marks the deletion in the store, and the list then shrinks by exactly this one
        // row.
        assertTrue(TestSupport.idleUntil(() -> mine.i("status") == 6
                && rv.getAdapter().getItemCount() == before - 1, 5000));
    }

    @Test
    public void datesBoundTheList() throws Exception {
        Calendar made = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so addtime is exactly 10:00 local time on 5
        // March 2010, well after that day's start.
        made.clear();
        made.set(2010, Calendar.MARCH, 5, 10, 0);
        TestSupport.backend().store.insert("subscribe", new Row().with("patient_id", 1002).with("time", "2010-03-06 09:00")
                .with("addtime", (int) (made.getTimeInMillis() / 1000)).with("status", 2).with("content", "复查").with("memo", ""));

        // A range with nothing in it empties the list.
        pick(R.id.tv_start_time, 1);
        // With 1 to 4 March picked, the row made at 10:00 on the 5th falls outside the range, and
        // so does `mine`, dated 2026.
        pick(R.id.tv_endtime, 4);
        assertEquals("2010-03-04", text(activity, R.id.tv_endtime));
        TestSupport.click(activity.findViewById(R.id.tv_sure));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 0, 5000));

        // The end day counts whole.
        pick(R.id.tv_endtime, 5);
        TestSupport.click(activity.findViewById(R.id.tv_sure));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("李秀英(女,62岁)", text(row(rv, 0), R.id.tv_patient_info));
    }

    @Test
    public void aFailedPageIsAskedAgain() throws Exception {
        int shown = rv.getAdapter().getItemCount();
        int now = (int) (System.currentTimeMillis() / 1000);
        List<Row> added = new ArrayList<>();
        // Thirteen pending rows with addtime from now-101 down to now-113, all older than `mine`.
        // Together with the rows already shown they exceed one page of 12.
        for (int i = 1; i <= 13; i++) {
            added.add(TestSupport.backend().store.insert("subscribe", new Row().with("patient_id", 1001)
                    .with("time", "2026-12-30 10:00").with("addtime", now - 100 - i).with("status", 1)
                    .with("content", "复诊" + i).with("memo", "")));
        }
        // The finally removes the thirteen rows even when an assertion fails. It does so under the
        // store's lock, which the backend also holds while answering.
        try {
            SmartRefreshLayout srl = activity.findViewById(R.id.srl_appoint);
            TestSupport.refresh(srl);
            // A refresh shows only the first page, 12 rows.
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
            TestSupport.loadMoreWhileDown(srl, "api/v1/doctauth/subscribe", // refused: its loading dialog closes
                    () -> !ShadowDialog.getLatestDialog().isShowing());
            // After the refused page, a plain load more asks again and brings every row, shown +
            // 13, so nothing was skipped.
            TestSupport.loadMore(srl);
            assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == shown + 13, 5000));
        } finally {
            synchronized (TestSupport.backend().store) {
                TestSupport.backend().store.all("subscribe").removeAll(added);
            }
        }
    }
}
