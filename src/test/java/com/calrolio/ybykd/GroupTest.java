/*
 * Robolectric tests of the group-member management screen for the group whose id is the signed-in
 * admin's clinic_id. open builds the screen and waits for a given number of member rows. menu taps
 * a row and picks an entry from the dialog's list. member looks up a user's row for this group in
 * a given table. The tests check creating a missing group, muting and unmuting a member, and
 * kicking a member, through both the list and the im_group, im_group_user, im_gag and group_user
 * tables.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.GroupManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private Store store;
    private Row admin;
    private String group;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        store = TestSupport.backend().store;
        admin = TestSupport.signIn();
        // The group id is the admin's clinic_id read as a string, and all lookups below compare it
        // that way.
        group = admin.s("clinic_id");
    }

    private RecyclerView open(int rows) throws Exception {
        GroupManageActivity activity = Robolectric.buildActivity(GroupManageActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv_group_manage);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == rows, 5000));
        return rv;
    }

    /** Taps the row and picks an item of the member menu. */
    private void menu(RecyclerView rv, int position, int item) {
        TestSupport.click(row(rv, position));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks list position item with id item; no view is passed.
        dialog.getListView().performItemClick(null, item, item);
    }

    private Row member(String table, String user) {
        // Returns the first row for this group whose user_id string equals user, or null if there
        // is none.
        for (Row r : store.where(table, "group_id", group)) if (user.equals(r.s("user_id"))) return r;
        return null;
    }

    @Test
    public void missingGroupIsCreatedWithTheAdmin() throws Exception {
        // With no group stored, opening creates the im_group row and lists the admin alone.
        RecyclerView rv = open(1);
        assertNotNull(store.first("im_group", "group_id", group));
        View row = row(rv, 0);
        assertEquals("张医生", text(row, R.id.tv_nickname));
        assertEquals("管理员", text(row, R.id.tv_user_type));
        assertEquals("正常", text(row, R.id.tv_state));
        open(1); // opened again later: each group call is signed anew
    }

    @Test
    public void leavingTheScreenDropsItsRequests() throws Exception {
        synchronized (store) { // the member query is answered only after the screen is gone
            // Because the reply is dropped after destroy, the group is never created.
            Robolectric.buildActivity(GroupManageActivity.class).setup().pause().stop().destroy();
        }
        TestSupport.idleUntil(() -> false, 1000);
        assertNull(store.first("im_group", "group_id", group));
    }

    @Test
    public void muteAndUnmuteAMember() throws Exception {
        store.insert("im_group_user", new Row().with("group_id", group).with("user_id", admin.s("id")));
        store.insert("im_group_user", new Row().with("group_id", group).with("user_id", "1001"));
        RecyclerView rv = open(2);
        assertEquals("王小明", text(row(rv, 1), R.id.tv_nickname));

        // Menu entry 1 toggles muting: the first pick adds an im_gag row and shows the muted
        // state, the second removes it again.
        menu(rv, 1, 1);
        assertTrue(TestSupport.idleUntil(() -> member("im_gag", "1001") != null
                && "禁言".equals(text(row(rv, 1), R.id.tv_state)), 5000));
        assertEquals("正常", text(row(rv, 0), R.id.tv_state));

        menu(rv, 1, 1);
        assertTrue(TestSupport.idleUntil(() -> member("im_gag", "1001") == null
                && "正常".equals(text(row(rv, 1), R.id.tv_state)), 5000));
    }

    @Test
    public void kickRemovesTheMemberFromBothServers() throws Exception {
        store.insert("im_group_user", new Row().with("group_id", group).with("user_id", admin.s("id")));
        store.insert("im_group_user", new Row().with("group_id", group).with("user_id", "1002"));
        store.insert("group_user", new Row().with("group_id", group).with("user_id", "1002"));
        RecyclerView rv = open(2);

        // Menu entry 0 kicks the member: it leaves both group_user and im_group_user, and the list
        // drops to one row.
        menu(rv, 1, 0);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1
                && member("group_user", "1002") == null, 5000));
        assertNull(member("im_group_user", "1002"));
    }
}
