/*
 * Robolectric tests that drive the clinic store, prescription, cart, order and address screens
 * against the backend's in-memory store, then check the rows written to that store, the toasts
 * shown and the chat messages sent. Before each test, setUp resets the support state, takes the
 * store and signs in a user whose row supplies the id, clinic_id and token used to seed and query
 * data. Screens are chained by building each next activity from the intent the previous one
 * started, and a picked result is handed back with receiveResult. The helpers wait for a list to
 * hold an exact number of items, read the bottom-bar total, seed addresses and products, collect
 * item names by reflection and fill the city picker.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.AddressManagementActivity;
import com.calrolio.ybykd.ui.activity.BuyMedicineActivity;
import com.calrolio.ybykd.ui.activity.ChufangActivity;
import com.calrolio.ybykd.ui.activity.ClinicMedicineStore;
import com.calrolio.ybykd.ui.activity.EditAddressActivity;
import com.calrolio.ybykd.ui.activity.GoodsCarActivity;
import com.calrolio.ybykd.ui.activity.MyOrderActivityList;
import com.calrolio.ybykd.ui.activity.NewAddressActivity;
import com.calrolio.ybykd.ui.activity.OrderDetailActivity;
import com.calrolio.ybykd.ui.activity.SendToUserGoodsCarActivity;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Tests seed data through this store and read it back after a screen acts. Some tests read
     * fields of rows returned by insert after the screens have changed them, so they rely on those
     * rows showing later changes.
     */
    private Store store;
    /**
     * The signed-in user: its id owns seeded carts, addresses and orders, its clinic_id scopes
     * categories and products, and its token must never appear in the log.
     */
    private Row me;

    /**
     * Reassigns store and me before every test, so no test sees the field values another test left
     * behind.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        store = TestSupport.backend().store;
        me = TestSupport.signIn();
    }

    /**
     * Asserts that the adapter reaches exactly count items within the wait. A list that stops at
     * 11 or overshoots to 13 when 12 is expected fails here, which is how the tests check page
     * sizes and reloads.
     */
    private static RecyclerView listOf(android.app.Activity a, int id, int count) throws Exception {
        RecyclerView rv = a.findViewById(id);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count, 5000));
        return rv;
    }

    /** The total in the bottom bar (the rows' prices share its id). */
    private static String total(android.app.Activity a) {
        // Searching the whole activity for tv_chat could match a row's price first. Starting from
        // the parent of the generate-order button limits the lookup to the bottom bar.
        return text((View) a.findViewById(R.id.tv_generate_order).getParent(), R.id.tv_chat);
    }

    /**
     * The parts join to 河南郑州金水区花园路1号, the address string the bought-medicine test expects on the
     * saved order.
     */
    private Row address(String receiver, int isDefault) {
        return store.insert("address", new Row().with("user_id", me.id()).with("receiver", receiver)
                .with("tel", "13700000000").with("province", "河南").with("city", "郑州").with("area", "金水区")
                .with("content", "花园路1号").with("default", isDefault));
    }

    /** The names of the items a list holds, in order. */
    private static List<String> names(RecyclerView rv) throws Exception {
        List<String> names = new ArrayList<>();
        // Items are read through the base adapter and getName is called by reflection, so this
        // works for any item class with a public no-argument getName and throws for one without
        // it.
        for (Object o : ((BaseRecycleViewAdapter) rv.getAdapter()).getDatas()) {
            names.add((String) o.getClass().getMethod("getName").invoke(o));
        }
        return names;
    }

    /** Whether the list holds count items, each named with the word. */
    private static boolean allNamed(RecyclerView rv, int count, String word) throws Exception {
        List<String> names = names(rv);
        // Returns false at the first name without the word. Only then is the size checked, so the
        // list must match both ways: three matching names where two are expected is still false.
        for (String n : names) if (!n.contains(word)) return false;
        return names.size() == count;
    }

    /** Fails the next load of that path, then lets it through. */
    private static void loadMoreWhileDown(SmartRefreshLayout srl, String path, String toast) throws Exception {
        // Clears earlier toasts so a stale message cannot satisfy the wait. The wait ends when the
        // latest toast starts with the given prefix.
        ShadowToast.reset();
        TestSupport.loadMoreWhileDown(srl, path, () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(toast));
    }

    /**
     * Each product has a stock of 10 and a price of 20.0 in the signed-in user's clinic, so two of
     * one item total 40.0.
     */
    private Row product(Row cat, String name) {
        return store.insert("product", new Row().with("clinic_id", me.s("clinic_id")).with("category_id", cat.id())
                .with("name", name).with("total", 10).with("price", 20.0).with("picture", ""));
    }

    /** Picks 广东 广州 天河区 in the city picker. */
    private static void place(NewAddressActivity n) {
        TestSupport.click(n.findViewById(R.id.tv_address_location));
        // The picker is taken as the latest dialog, so it must be the last one opened before this
        // call.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) shadowOf(picker).getView();
        String[] place = {"广东", "广州", "天河区"};
        // Relies on the dialog's view being a ViewGroup whose first three children are EditTexts
        // for province, city and area, in that order.
        for (int i = 0; i < 3; i++) ((EditText) box.getChildAt(i)).setText(place[i]);
        TestSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aPrescriptionIsSentToThePatient() throws Exception {
        // Seeds one category holding one drug priced 20.0, so the store grid shows exactly one
        // tile.
        Row cat = store.insert("category", new Row().with("clinic_id", me.s("clinic_id")).with("name", "抗生素")
                .with("picture", ""));
        Row drug = store.insert("product", new Row().with("clinic_id", me.s("clinic_id")).with("category_id", cat.id())
                .with("name", "阿莫西林胶囊").with("total", 10).with("price", 20.0).with("picture", ""));
        // The id extra 1001 is the patient: the order must carry patient_id 1001 and the message
        // must land in conversation "1001".
        ClinicMedicineStore a = Robolectric.buildActivity(ClinicMedicineStore.class,
                new Intent().putExtra("id", "1001")).setup().get();
        RecyclerView cats = listOf(a, R.id.rv_medicine_store, 1);
        TestSupport.click(row(cats, 0).findViewById(R.id.iv_subject));

        // The prescription screen is built from the intent the tile click started, so it receives
        // whatever extras the store screen put on it.
        ChufangActivity c = Robolectric.buildActivity(ChufangActivity.class, shadowOf(a).getNextStartedActivity())
                .setup().get();
        RecyclerView rv = listOf(c, R.id.rv_goods_car, 1);
        // Ticks the drug and raises its count from 1 to 2; the total of 40.0 is 2 × 20.0.
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_add));
        assertEquals("40.0", total(c));
        TestSupport.click(c.findViewById(R.id.tv_generate_order));
        // The order is written asynchronously, so the test waits for it before reading its goods.
        assertTrue(TestSupport.idleUntil(() -> store.first("order_out", "user_id", me.id()) != null, 5000));
        Row o = store.first("order_out", "user_id", me.id());
        assertEquals(1001, o.i("patient_id"));
        Row sent = (Row) ((List<?>) o.get("goods")).get(0);
        assertEquals(drug.id(), sent.i("content_id"));
        assertEquals(2, sent.i("number"));
        // Only the newest message in the patient's conversation is checked. It must name the drug
        // followed by "*", two spaces and the count.
        assertTrue(TestSupport.idleUntil(() -> {
            List<Message> chat = RongIM.getInstance().getConversations().get("1001");
            return chat != null && ((TextMessage) chat.get(chat.size() - 1).getContent()).getContent()
                    .contains("阿莫西林胶囊*  2");
        }, 5000));
    }

    @Test
    public void theStoreGridPagesWithoutRepeatsAndEachTabStartsAtItsTop() throws Exception {
        // Thirty categories, each with one product, give more than two pages of 12.
        for (int i = 1; i <= 30; i++) {
            Row cat = store.insert("category", new Row().with("clinic_id", me.s("clinic_id")).with("name", "分类" + i)
                    .with("picture", ""));
            store.insert("product", new Row().with("clinic_id", me.s("clinic_id")).with("category_id", cat.id())
                    .with("name", "药品" + i).with("total", 1).with("price", 1.0).with("picture", ""));
        }
        ClinicMedicineStore a = Robolectric.buildActivity(ClinicMedicineStore.class,
                new Intent().putExtra("id", "1001")).setup().get();
        SmartRefreshLayout srl = a.findViewById(R.id.srl_medicine_store);
        // The first load shows 12 tiles and one more load brings 24.
        listOf(a, R.id.rv_medicine_store, 12);
        TestSupport.loadMore(srl);
        listOf(a, R.id.rv_medicine_store, 24);
        // a search opens the prescriptions and the grid starts again at its first page
        EditText search = a.findViewById(R.id.search_et);
        search.setText("药品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search starts the prescription screen; the grid meanwhile must drop back to its
        // first page of 12 instead of keeping 24.
        assertEquals(ChufangActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        listOf(a, R.id.rv_medicine_store, 12);
        TestSupport.loadMore(srl);
        RecyclerView cats = listOf(a, R.id.rv_medicine_store, 24);
        Set<String> names = new HashSet<>();
        // Twenty-four distinct names after paging again show the second page did not repeat the
        // first.
        for (int i = 0; i < 24; i++) names.add(text(row(cats, i), R.id.tv_subject_name));
        assertEquals(24, names.size());
        TestSupport.click(a.findViewById(R.id.ll_yb));
        // Switching to the ll_yb tab must leave exactly 2 items, with nothing appended to the 24
        // already shown.
        listOf(a, R.id.rv_medicine_store, 2);
        // Every log line written during the test is checked, and none may contain the signed-in
        // user's token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(me.s("token")));
    }

    @Test
    public void aRefusedPrescriptionTellsThePatientNothing() throws Exception {
        // User 999 is refused by the backend with 用户不存在; category 101 lists three goods.
        ChufangActivity c = Robolectric.buildActivity(ChufangActivity.class, new Intent().putExtra("category_id", "101")
                .putExtra("type", "2").putExtra("user_id", "999")).setup().get();
        RecyclerView rv = listOf(c, R.id.rv_goods_car, 3);
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(c.findViewById(R.id.tv_generate_order));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("用户不存在"), 5000));
        // After the refusal there is neither an order for the signed-in user nor a conversation
        // with 999.
        assertNull(store.first("order_out", "user_id", me.id()));
        assertNull(RongIM.getInstance().getConversations().get("999"));
    }

    @Test
    public void theCartSendsTheChosenGoodsAtTheEditedPrice() throws Exception {
        ChufangActivity c = Robolectric.buildActivity(ChufangActivity.class, new Intent().putExtra("category_id", "102")
                .putExtra("type", "2").putExtra("user_id", "1002")).setup().get();
        RecyclerView goods = listOf(c, R.id.rv_goods_car, 2);
        // Each add waits for the cart row count to rise before the next click, so the two adds
        // reach the store one at a time.
        TestSupport.click(row(goods, 0).findViewById(R.id.iv_add_to_good_car));
        assertTrue(TestSupport.idleUntil(() -> store.where("cart", "user_id", me.id()).size() == 1, 5000));
        TestSupport.click(row(goods, 1).findViewById(R.id.iv_add_to_good_car));
        assertTrue(TestSupport.idleUntil(() -> store.where("cart", "user_id", me.id()).size() == 2, 5000));
        TestSupport.click(c.findViewById(R.id.iv_good_car));

        SendToUserGoodsCarActivity cart = Robolectric.buildActivity(SendToUserGoodsCarActivity.class,
                shadowOf(c).getNextStartedActivity()).setup().get();
        RecyclerView rv = listOf(cart, R.id.rv_goods_car, 2);
        // The price on a cart row opens a dialog whose view is a single EditText. Confirming 20
        // must reload the list, still at 2 items, with row 0 showing ￥ 20.0.
        TestSupport.click(row(rv, 0).findViewById(R.id.tv_chat));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("20");
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2
                && "￥ 20.0".equals(text(row(rv, 0), R.id.tv_chat)), 5000));
        // Only the first row is ticked, so the order carries one good, 5004 at the edited price
        // 20.0.
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(cart.findViewById(R.id.tv_generate_order));
        assertTrue(TestSupport.idleUntil(() -> store.first("order_out", "user_id", me.id()) != null, 5000));
        Row sent = (Row) ((List<?>) store.first("order_out", "user_id", me.id()).get("goods")).get(0);
        assertEquals(5004, sent.i("content_id"));
        assertEquals(20.0, ((Number) sent.get("price")).doubleValue(), 0.001);
        // The sent good leaves the cart and the unticked one, 5005, stays.
        List<Row> left = store.where("cart", "user_id", me.id());
        assertEquals(1, left.size());
        assertEquals(5005, left.get(0).i("goodsid"));
    }

    @Test
    public void boughtMedicinesAreOrderedToTheChosenAddress() throws Exception {
        address("王收货", 1);
        BuyMedicineActivity b = Robolectric.buildActivity(BuyMedicineActivity.class).setup().get();
        // The category list must show every catalogue_category row, however many the backend
        // holds.
        RecyclerView cats = listOf(b, R.id.rv_buy_medicine, store.all("catalogue_category").size());
        TestSupport.click(row(cats, 0).findViewById(R.id.iv_subject));
        GoodsCarActivity g = Robolectric.buildActivity(GoodsCarActivity.class, shadowOf(b).getNextStartedActivity())
                .setup().get();
        RecyclerView rv = listOf(g, R.id.rv_goods_car, 3);
        // Ticks the second of three goods and raises its count to 2; 19.6 is twice its unit price,
        // and the same sum must reach the order detail and the order list.
        TestSupport.click(row(rv, 1).findViewById(R.id.iv_select_state));
        TestSupport.click(row(rv, 1).findViewById(R.id.iv_add));
        assertEquals("19.6", total(g));
        TestSupport.click(g.findViewById(R.id.tv_generate_order));

        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(g).getNextStartedActivity())
                .setup().get();
        assertEquals("合计: ￥ 19.6", text(d, R.id.tv_total_price));
        TestSupport.click(d.findViewById(R.id.ll_address));
        // The address screen is started for a result. The test builds it from that intent and then
        // feeds its result code and intent back to the order detail.
        ShadowActivity.IntentForResult forResult = shadowOf(d).getNextStartedActivityForResult();
        AddressManagementActivity m = Robolectric.buildActivity(AddressManagementActivity.class, forResult.intent)
                .setup().get();
        RecyclerView addresses = listOf(m, R.id.rv_address, 1);
        TestSupport.click(row(addresses, 0).findViewById(R.id.ll_choose_address));
        shadowOf(d).receiveResult(forResult.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        // The receiver line shows the name, two spaces and the phone of the chosen address.
        assertEquals("王收货  13700000000", text(d, R.id.tv_receiver));
        TestSupport.click(d.findViewById(R.id.tv_submit_order));
        // Submitting finishes the order detail once the order is stored; the stored address joins
        // province, city, area and street with no separators.
        assertTrue(TestSupport.idleUntil(d::isFinishing, 5000));
        assertEquals("河南郑州金水区花园路1号", store.first("order_in", "user_id", me.id()).s("address"));

        MyOrderActivityList list = Robolectric.buildActivity(MyOrderActivityList.class).setup().get();
        RecyclerView orders = listOf(list, R.id.rv_order_list, 1);
        // The order list names the good with × and its count, and shows the same total as the
        // detail screen.
        assertEquals("板蓝根颗粒×2", text(row(orders, 0), R.id.tv_order_goods));
        assertEquals("合计: ￥ 19.6", text(row(orders, 0), R.id.tv_order_price));
    }

    @Test
    public void addressesAreAddedEditedAndDeletedWithOneDefault() throws Exception {
        // An existing default address; adding a new default must clear this one's flag.
        Row old = address("老地址", 1);
        NewAddressActivity n = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((EditText) n.findViewById(R.id.et_receiver_name)).setText("李四");
        ((EditText) n.findViewById(R.id.et_phone)).setText("13600000000");
        ((EditText) n.findViewById(R.id.et_address_content)).setText("人民路8号");
        place(n);
        // Ticks default on the new address before submitting.
        TestSupport.click(n.findViewById(R.id.iv_address_default));
        TestSupport.click(n.findViewById(R.id.bt_submit_address));
        assertTrue(TestSupport.idleUntil(n::isFinishing, 5000));
        Row added = store.first("address", "receiver", "李四");
        assertEquals("天河区", added.s("area"));
        assertEquals(1, added.i("default"));
        assertEquals(0, old.i("default"));

        AddressManagementActivity m = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        RecyclerView rv = listOf(m, R.id.rv_address, 2);
        // The new address is listed second and carries the default label.
        assertEquals("已设为默认地址", text(row(rv, 1), R.id.tv_default_desc));
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_address_default)); // the old one is the default again
        assertTrue(TestSupport.idleUntil(() -> "已设为默认地址".equals(text(row(rv, 0), R.id.tv_default_desc)), 5000));
        // Making the old address the default again clears the label on the new one and its flag in
        // the store, while leaving the old address's content untouched.
        assertEquals("设为默认地址", text(row(rv, 1), R.id.tv_default_desc));
        assertEquals("花园路1号", old.s("content"));
        assertEquals(0, added.i("default"));
        TestSupport.click(row(rv, 0).findViewById(R.id.tv_edit_record));
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, shadowOf(m).getNextStartedActivity())
                .setup().get();
        ((EditText) e.findViewById(R.id.et_receiver_name)).setText("老地址改");
        TestSupport.click(e.findViewById(R.id.bt_submit_address));
        assertTrue(TestSupport.idleUntil(e::isFinishing, 5000));
        assertEquals("老地址改", old.s("receiver"));
        assertEquals(1, old.i("default"));

        TestSupport.click(row(rv, 1).findViewById(R.id.tv_delete_record));
        // The delete confirmation is a support-library AlertDialog, unlike the city picker, so the
        // cast must use that class.
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        // Confirming removes the row from the list and the address from the store.
        assertNull(store.get("address", added.id()));
    }

    @Test
    public void nothingTickedNoAddressOrNoReceiverStopsThere() throws Exception {
        GoodsCarActivity g = Robolectric.buildActivity(GoodsCarActivity.class, new Intent().putExtra("id", "101"))
                .setup().get();
        RecyclerView rv = listOf(g, R.id.rv_goods_car, 3);
        // With nothing ticked, generating an order only toasts 请选择商品 and starts no screen.
        TestSupport.click(g.findViewById(R.id.tv_generate_order));
        assertTrue(TestSupport.toasted("请选择商品"));
        assertNull(shadowOf(g).getNextStartedActivity());

        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(g.findViewById(R.id.tv_generate_order));
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(g).getNextStartedActivity())
                .setup().get();
        // The signed-in user has no address in this test, so submitting toasts 请选择收货地址 and the
        // order detail stays open.
        TestSupport.click(d.findViewById(R.id.tv_submit_order));
        assertTrue(TestSupport.toasted("请选择收货地址"));
        assertFalse(d.isFinishing());

        NewAddressActivity n = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        place(n);
        ((EditText) n.findViewById(R.id.et_address_content)).setText("人民路8号");
        // Receiver is checked before phone: with both empty only 收货人不能为空 shows, and with a
        // receiver set 收货人手机号不能为空 follows.
        TestSupport.click(n.findViewById(R.id.bt_submit_address));
        assertTrue(TestSupport.toasted("收货人不能为空"));
        ((EditText) n.findViewById(R.id.et_receiver_name)).setText("李四");
        TestSupport.click(n.findViewById(R.id.bt_submit_address));
        assertTrue(TestSupport.toasted("收货人手机号不能为空"));
        // None of the refused steps may write an order or an address.
        assertNull(store.first("order_in", "user_id", me.id()));
        assertNull(store.first("address", "user_id", me.id()));
    }

    @Test
    public void searchesKeepTheirKeywordOnTheNextPagesAndFailedPagesAreAskedAgain() throws Exception {
        List<Row> added = new ArrayList<>();
        // The finally block deletes every inserted row whether the test passes or fails. Each id
        // is removed from both catalogue_category and catalogue.
        try {
            for (int i = 0; i < 25; i++) {
                added.add(store.insert("catalogue_category", new Row().with("name", "测试分类" + i).with("picture", "")
                        .with("recommend", 0)));
            }
            BuyMedicineActivity b = Robolectric.buildActivity(BuyMedicineActivity.class).setup().get();
            RecyclerView cats = listOf(b, R.id.rv_buy_medicine, 12);
            ((EditText) b.findViewById(R.id.search_et)).setText("测试分类");
            // The search button runs the keyword search, which must give 12 categories that all
            // contain 测试分类.
            TestSupport.click(b.findViewById(R.id.iv_00));
            assertTrue(TestSupport.idleUntil(() -> allNamed(cats, 12, "测试分类"), 5000));
            SmartRefreshLayout srl = b.findViewById(R.id.srl_buy_medicine);
            // The first load of the next page fails with a toast starting 请检查网络, and the retry
            // then succeeds.
            loadMoreWhileDown(srl, "api/v1/doctauth/proincat", "请检查网络");
            TestSupport.loadMore(srl);
            assertTrue(TestSupport.idleUntil(() -> allNamed(cats, 24, "测试分类"), 5000));
            // Item 12 being 测试分类12 shows that the failed second page was requested again rather
            // than skipped, and the keyword was kept for it.
            assertEquals("测试分类12", names(cats).get(12));

            // Thirteen matching and thirteen other goods in category 900. A second page that lost
            // the keyword would add 别的品 items, and allNamed would fail.
            for (int i = 0; i < 13; i++) {
                added.add(store.insert("catalogue", new Row().with("category_id", 900).with("name", "测试品" + i)
                        .with("picture", "").with("price", 5)));
            }
            for (int i = 0; i < 13; i++) {
                added.add(store.insert("catalogue", new Row().with("category_id", 900).with("name", "别的品" + i)
                        .with("picture", "").with("price", 5)));
            }
            GoodsCarActivity g = Robolectric.buildActivity(GoodsCarActivity.class, new Intent().putExtra("id", "900"))
                    .setup().get();
            RecyclerView goods = listOf(g, R.id.rv_goods_car, 12);
            ((EditText) g.findViewById(R.id.search_et)).setText("测试品");
            TestSupport.click(g.findViewById(R.id.iv_00));
            TestSupport.loadMore(g.findViewById(R.id.srl_goods_car));
            // The second page adds only the thirteenth match, for 13 in all.
            assertTrue(TestSupport.idleUntil(() -> allNamed(goods, 13, "测试品"), 5000));
        } finally {
            for (Row r : added) {
                store.delete("catalogue_category", r.id());
                store.delete("catalogue", r.id());
            }
        }
    }

    @Test
    public void aPrescriptionSearchKeepsItsKeywordAndAPriceChangeReloadsFromTheTop() throws Exception {
        Row cat = store.insert("category", new Row().with("clinic_id", me.s("clinic_id")).with("name", "抗生素")
                .with("picture", ""));
        // Thirteen matching drugs and thirteen others, so a second page that lost the keyword
        // would add 别的药 items.
        for (int i = 0; i < 13; i++) product(cat, "测试药" + i);
        for (int i = 0; i < 13; i++) product(cat, "别的药" + i);
        ChufangActivity c = Robolectric.buildActivity(ChufangActivity.class, new Intent()
                .putExtra("category_id", "" + cat.id()).putExtra("type", "3").putExtra("user_id", "1001")).setup().get();
        RecyclerView rv = listOf(c, R.id.rv_goods_car, 12);
        ((EditText) c.findViewById(R.id.search_et)).setText("测试药");
        TestSupport.click(c.findViewById(R.id.iv_00));
        TestSupport.loadMore(c.findViewById(R.id.srl_goods_car));
        assertTrue(TestSupport.idleUntil(() -> allNamed(rv, 13, "测试药"), 5000));

        // Changing a price through the dialog must reload from the first page: back to 12 items,
        // still filtered by 测试药, with the edited one first at ￥ 30.0.
        TestSupport.click(row(rv, 0).findViewById(R.id.tv_chat));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("30");
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> allNamed(rv, 12, "测试药")
                && "￥ 30.0".equals(text(row(rv, 0), R.id.tv_chat)), 5000));
        assertEquals("测试药0", names(rv).get(0));

        // A count too long for a number puts the last count back.
        ((EditText) row(rv, 0).findViewById(R.id.goods_count)).setText("12345678901");
        // 12345678901 is larger than the int maximum of 2147483647, so the field reverts to its
        // previous count of 1.
        assertEquals("1", text(row(rv, 0), R.id.goods_count));
    }

    @Test
    public void addressesReloadFromTheFirstPageAfterMorePages() throws Exception {
        // Fourteen addresses give one full page of 12 and a second page of 2.
        for (int i = 0; i < 14; i++) address("收货人" + i, 0);
        ActivityController<AddressManagementActivity> page = Robolectric.buildActivity(AddressManagementActivity.class)
                .setup();
        AddressManagementActivity m = page.get();
        RecyclerView rv = listOf(m, R.id.rv_address, 12);
        // The condition never holds, so this always waits the full second; its false result is
        // ignored.
        TestSupport.idleUntil(() -> false, 1000); // the loads of create and resume both answered
        TestSupport.loadMore(m.findViewById(R.id.srl_address));
        listOf(m, R.id.rv_address, 14);
        // Pausing and resuming must reload from the first page, dropping back from 14 to 12 items
        // in the original order.
        page.pause().resume(); // back from the edit or new-address screen
        listOf(m, R.id.rv_address, 12);
        assertEquals("收货人0", text(row(rv, 0), R.id.tv_address_name));

        TestSupport.loadMore(m.findViewById(R.id.srl_address));
        listOf(m, R.id.rv_address, 14);
        // Deleting the second address, 收货人1, must also reload from the first page, giving 12 items
        // with 收货人2 moved up to second.
        TestSupport.click(row(rv, 1).findViewById(R.id.tv_delete_record));
        TestSupport.click(((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE));
        listOf(m, R.id.rv_address, 12);
        assertEquals("收货人0", text(row(rv, 0), R.id.tv_address_name));
        assertEquals("收货人2", text(row(rv, 1), R.id.tv_address_name));
    }

    @Test
    public void theCartAndTheOrdersGoOnPageByPage() throws Exception {
        Row cat = store.insert("category", new Row().with("clinic_id", me.s("clinic_id")).with("name", "抗生素")
                .with("picture", ""));
        // Thirteen cart rows, one per product, so a second page holds exactly one.
        for (int i = 0; i < 13; i++) {
            store.insert("cart", new Row().with("user_id", me.id()).with("goodsid", product(cat, "药" + i).id())
                    .with("number", 1).with("price", 20.0));
        }
        SendToUserGoodsCarActivity cart = Robolectric.buildActivity(SendToUserGoodsCarActivity.class,
                new Intent().putExtra("user_id", "1001")).setup().get();
        RecyclerView rv = listOf(cart, R.id.rv_goods_car, 12);
        TestSupport.loadMore(cart.findViewById(R.id.srl_goods_car));
        // The 13th item must be 药12, the last one inserted.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13
                && "药12".equals(names(rv).get(12)), 5000));

        // Twenty-five orders with addtime one minute ago, in seconds, give pages of 12, 12 and 1.
        for (int i = 0; i < 25; i++) {
            List<Row> goods = new ArrayList<>();
            goods.add(new Row().with("content_id", 5001).with("name", "感冒灵颗粒").with("price", 12.5).with("number", 1));
            store.insert("order_in", new Row().with("user_id", me.id()).with("goods", goods).with("price", 12.5)
                    .with("receiver", "王收货").with("tel", "13700000000").with("address", "河南郑州")
                    .with("addtime", System.currentTimeMillis() / 1000 - 60));
        }
        MyOrderActivityList list = Robolectric.buildActivity(MyOrderActivityList.class).setup().get();
        RecyclerView orders = listOf(list, R.id.rv_order_list, 12);
        SmartRefreshLayout srl = list.findViewById(R.id.srl_order_list);
        // The order-list path fails once with the network toast, and the retried load must still
        // bring the list to 24 before the last page adds the 25th.
        loadMoreWhileDown(srl, "api/v1/doctauth/orderinlis", "请检查网络");
        TestSupport.loadMore(srl);
        listOf(list, R.id.rv_order_list, 24);
        TestSupport.loadMore(srl);
        listOf(list, R.id.rv_order_list, 25);
    }

    @Test
    public void aCartRowShowsAndChangesOnlyTheItemItIsBoundTo() throws Exception {
        GoodsCarActivity g = Robolectric.buildActivity(GoodsCarActivity.class, new Intent().putExtra("id", "101"))
                .setup().get();
        RecyclerView rv = listOf(g, R.id.rv_goods_car, 3);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
        // A holder created and bound by hand stands for one recycled row, so rebinding it shows
        // whether its state follows the item or stays with the view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, 0);
        EditText count = holder.itemView.findViewById(R.id.goods_count);
        // Sets the first item's count to 3 and ticks it.
        count.setText("3");
        TestSupport.click(holder.itemView.findViewById(R.id.iv_select_state));
        // After the holder is rebound to the second item, both the count and the tick must come
        // from that item: 1 and unticked.
        adapter.bindViewHolder(holder, 1); // scrolled: the row now shows the second item
        assertEquals("1", count.getText().toString());
        assertEquals(R.drawable.not_select_icon, shadowOf(((ImageView) holder.itemView
                .findViewById(R.id.iv_select_state)).getDrawable()).getCreatedFromResId());
        // Typing into the rebound row must change only the second item; the first keeps its count
        // of 3.
        count.setText("5");
        List<?> items = ((BaseRecycleViewAdapter) adapter).getDatas();
        assertEquals(3, ((com.calrolio.ybykd.entity.MedicineSubjectModel.DataBean.ListBean) items.get(0)).count);
        assertEquals(5, ((com.calrolio.ybykd.entity.MedicineSubjectModel.DataBean.ListBean) items.get(1)).count);
        // The total is read after both edits, so a count written to the wrong item would change
        // it.
        assertEquals("37.5", total(g));
        // An out-of-range count brings back the last valid count of the bound item, 5, not the
        // first item's 3.
        count.setText("12345678901");
        assertEquals("5", count.getText().toString());
    }
}
