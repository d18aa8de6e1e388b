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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Store store;
    private Row me;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        store = TestSupport.backend().store;
        me = TestSupport.signIn();
    }

    private static RecyclerView listOf(android.app.Activity a, int id, int count) throws Exception {
        RecyclerView rv = a.findViewById(id);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == count, 5000));
        return rv;
    }

    /** The total in the bottom bar (the rows' prices share its id). */
    private static String total(android.app.Activity a) {
        return text((View) a.findViewById(R.id.tv_generate_order).getParent(), R.id.tv_chat);
    }

    private Row address(String receiver, int isDefault) {
        return store.insert("address", new Row().with("user_id", me.id()).with("receiver", receiver)
                .with("tel", "13700000000").with("province", "河南").with("city", "郑州").with("area", "金水区")
                .with("content", "花园路1号").with("default", isDefault));
    }

    /** Picks 广东 广州 天河区 in the city picker. */
    private static void place(NewAddressActivity n) {
        TestSupport.click(n.findViewById(R.id.tv_address_location));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup box = (ViewGroup) shadowOf(picker).getView();
        String[] place = {"广东", "广州", "天河区"};
        for (int i = 0; i < 3; i++) ((EditText) box.getChildAt(i)).setText(place[i]);
        TestSupport.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aPrescriptionIsSentToThePatient() throws Exception {
        Row cat = store.insert("category", new Row().with("clinic_id", me.s("clinic_id")).with("name", "抗生素")
                .with("picture", ""));
        Row drug = store.insert("product", new Row().with("clinic_id", me.s("clinic_id")).with("category_id", cat.id())
                .with("name", "阿莫西林胶囊").with("total", 10).with("price", 20.0).with("picture", ""));
        ClinicMedicineStore a = Robolectric.buildActivity(ClinicMedicineStore.class,
                new Intent().putExtra("id", "1001")).setup().get();
        RecyclerView cats = listOf(a, R.id.rv_medicine_store, 1);
        TestSupport.click(row(cats, 0).findViewById(R.id.iv_subject));

        ChufangActivity c = Robolectric.buildActivity(ChufangActivity.class, shadowOf(a).getNextStartedActivity())
                .setup().get();
        RecyclerView rv = listOf(c, R.id.rv_goods_car, 1);
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_add));
        assertEquals("40.0", total(c));
        TestSupport.click(c.findViewById(R.id.tv_generate_order));
        assertTrue(TestSupport.idleUntil(() -> store.first("order_out", "user_id", me.id()) != null, 5000));
        Row o = store.first("order_out", "user_id", me.id());
        assertEquals(1001, o.i("patient_id"));
        Row sent = (Row) ((List<?>) o.get("goods")).get(0);
        assertEquals(drug.id(), sent.i("content_id"));
        assertEquals(2, sent.i("number"));
        assertTrue(TestSupport.idleUntil(() -> {
            List<Message> chat = RongIM.getInstance().getConversations().get("1001");
            return chat != null && ((TextMessage) chat.get(chat.size() - 1).getContent()).getContent()
                    .contains("阿莫西林胶囊*  2");
        }, 5000));
    }

    @Test
    public void theStoreGridPagesWithoutRepeatsAndEachTabStartsAtItsTop() throws Exception {
        for (int i = 1; i <= 30; i++) {
            Row cat = store.insert("category", new Row().with("clinic_id", me.s("clinic_id")).with("name", "分类" + i)
                    .with("picture", ""));
            store.insert("product", new Row().with("clinic_id", me.s("clinic_id")).with("category_id", cat.id())
                    .with("name", "药品" + i).with("total", 1).with("price", 1.0).with("picture", ""));
        }
        ClinicMedicineStore a = Robolectric.buildActivity(ClinicMedicineStore.class,
                new Intent().putExtra("id", "1001")).setup().get();
        SmartRefreshLayout srl = a.findViewById(R.id.srl_medicine_store);
        listOf(a, R.id.rv_medicine_store, 12);
        TestSupport.loadMore(srl);
        listOf(a, R.id.rv_medicine_store, 24);
        // a search opens the prescriptions and the grid starts again at its first page
        EditText search = a.findViewById(R.id.search_et);
        search.setText("药品");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(ChufangActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        listOf(a, R.id.rv_medicine_store, 12);
        TestSupport.loadMore(srl);
        RecyclerView cats = listOf(a, R.id.rv_medicine_store, 24);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 24; i++) names.add(text(row(cats, i), R.id.tv_subject_name));
        assertEquals(24, names.size());
        TestSupport.click(a.findViewById(R.id.ll_yb));
        listOf(a, R.id.rv_medicine_store, 2);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) assertFalse(item.msg, item.msg.contains(me.s("token")));
    }

    @Test
    public void aRefusedPrescriptionTellsThePatientNothing() throws Exception {
        ChufangActivity c = Robolectric.buildActivity(ChufangActivity.class, new Intent().putExtra("category_id", "101")
                .putExtra("type", "2").putExtra("user_id", "999")).setup().get();
        RecyclerView rv = listOf(c, R.id.rv_goods_car, 3);
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(c.findViewById(R.id.tv_generate_order));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("用户不存在"), 5000));
        assertNull(store.first("order_out", "user_id", me.id()));
        assertNull(RongIM.getInstance().getConversations().get("999"));
    }

    @Test
    public void theCartSendsTheChosenGoodsAtTheEditedPrice() throws Exception {
        ChufangActivity c = Robolectric.buildActivity(ChufangActivity.class, new Intent().putExtra("category_id", "102")
                .putExtra("type", "2").putExtra("user_id", "1002")).setup().get();
        RecyclerView goods = listOf(c, R.id.rv_goods_car, 2);
        TestSupport.click(row(goods, 0).findViewById(R.id.iv_add_to_good_car));
        assertTrue(TestSupport.idleUntil(() -> store.where("cart", "user_id", me.id()).size() == 1, 5000));
        TestSupport.click(row(goods, 1).findViewById(R.id.iv_add_to_good_car));
        assertTrue(TestSupport.idleUntil(() -> store.where("cart", "user_id", me.id()).size() == 2, 5000));
        TestSupport.click(c.findViewById(R.id.iv_good_car));

        SendToUserGoodsCarActivity cart = Robolectric.buildActivity(SendToUserGoodsCarActivity.class,
                shadowOf(c).getNextStartedActivity()).setup().get();
        RecyclerView rv = listOf(cart, R.id.rv_goods_car, 2);
        TestSupport.click(row(rv, 0).findViewById(R.id.tv_chat));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("20");
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2
                && "￥ 20.0".equals(text(row(rv, 0), R.id.tv_chat)), 5000));
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(cart.findViewById(R.id.tv_generate_order));
        assertTrue(TestSupport.idleUntil(() -> store.first("order_out", "user_id", me.id()) != null, 5000));
        Row sent = (Row) ((List<?>) store.first("order_out", "user_id", me.id()).get("goods")).get(0);
        assertEquals(5004, sent.i("content_id"));
        assertEquals(20.0, ((Number) sent.get("price")).doubleValue(), 0.001);
        List<Row> left = store.where("cart", "user_id", me.id());
        assertEquals(1, left.size());
        assertEquals(5005, left.get(0).i("goodsid"));
    }

    @Test
    public void boughtMedicinesAreOrderedToTheChosenAddress() throws Exception {
        address("王收货", 1);
        BuyMedicineActivity b = Robolectric.buildActivity(BuyMedicineActivity.class).setup().get();
        RecyclerView cats = listOf(b, R.id.rv_buy_medicine, store.all("catalogue_category").size());
        TestSupport.click(row(cats, 0).findViewById(R.id.iv_subject));
        GoodsCarActivity g = Robolectric.buildActivity(GoodsCarActivity.class, shadowOf(b).getNextStartedActivity())
                .setup().get();
        RecyclerView rv = listOf(g, R.id.rv_goods_car, 3);
        TestSupport.click(row(rv, 1).findViewById(R.id.iv_select_state));
        TestSupport.click(row(rv, 1).findViewById(R.id.iv_add));
        assertEquals("19.6", total(g));
        TestSupport.click(g.findViewById(R.id.tv_generate_order));

        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(g).getNextStartedActivity())
                .setup().get();
        assertEquals("合计: ￥ 19.6", text(d, R.id.tv_total_price));
        TestSupport.click(d.findViewById(R.id.ll_address));
        ShadowActivity.IntentForResult forResult = shadowOf(d).getNextStartedActivityForResult();
        AddressManagementActivity m = Robolectric.buildActivity(AddressManagementActivity.class, forResult.intent)
                .setup().get();
        RecyclerView addresses = listOf(m, R.id.rv_address, 1);
        TestSupport.click(row(addresses, 0).findViewById(R.id.ll_choose_address));
        shadowOf(d).receiveResult(forResult.intent, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals("王收货  13700000000", text(d, R.id.tv_receiver));
        TestSupport.click(d.findViewById(R.id.tv_submit_order));
        assertTrue(TestSupport.idleUntil(d::isFinishing, 5000));
        assertEquals("河南郑州金水区花园路1号", store.first("order_in", "user_id", me.id()).s("address"));

        MyOrderActivityList list = Robolectric.buildActivity(MyOrderActivityList.class).setup().get();
        RecyclerView orders = listOf(list, R.id.rv_order_list, 1);
        assertEquals("板蓝根颗粒×2", text(row(orders, 0), R.id.tv_order_goods));
        assertEquals("合计: ￥ 19.6", text(row(orders, 0), R.id.tv_order_price));
    }

    @Test
    public void addressesAreAddedEditedAndDeletedWithOneDefault() throws Exception {
        Row old = address("老地址", 1);
        NewAddressActivity n = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        ((EditText) n.findViewById(R.id.et_receiver_name)).setText("李四");
        ((EditText) n.findViewById(R.id.et_phone)).setText("13600000000");
        ((EditText) n.findViewById(R.id.et_address_content)).setText("人民路8号");
        place(n);
        TestSupport.click(n.findViewById(R.id.iv_address_default));
        TestSupport.click(n.findViewById(R.id.bt_submit_address));
        assertTrue(TestSupport.idleUntil(n::isFinishing, 5000));
        Row added = store.first("address", "receiver", "李四");
        assertEquals("天河区", added.s("area"));
        assertEquals(1, added.i("default"));
        assertEquals(0, old.i("default"));

        AddressManagementActivity m = Robolectric.buildActivity(AddressManagementActivity.class).setup().get();
        RecyclerView rv = listOf(m, R.id.rv_address, 2);
        assertEquals("已设为默认地址", text(row(rv, 1), R.id.tv_default_desc));
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_address_default)); // the old one is the default again
        assertTrue(TestSupport.idleUntil(() -> "已设为默认地址".equals(text(row(rv, 0), R.id.tv_default_desc)), 5000));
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
        android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertNull(store.get("address", added.id()));
    }

    @Test
    public void nothingTickedNoAddressOrNoReceiverStopsThere() throws Exception {
        GoodsCarActivity g = Robolectric.buildActivity(GoodsCarActivity.class, new Intent().putExtra("id", "101"))
                .setup().get();
        RecyclerView rv = listOf(g, R.id.rv_goods_car, 3);
        TestSupport.click(g.findViewById(R.id.tv_generate_order));
        assertTrue(TestSupport.toasted("请选择商品"));
        assertNull(shadowOf(g).getNextStartedActivity());

        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(g.findViewById(R.id.tv_generate_order));
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(g).getNextStartedActivity())
                .setup().get();
        TestSupport.click(d.findViewById(R.id.tv_submit_order));
        assertTrue(TestSupport.toasted("请选择收货地址"));
        assertFalse(d.isFinishing());

        NewAddressActivity n = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        place(n);
        ((EditText) n.findViewById(R.id.et_address_content)).setText("人民路8号");
        TestSupport.click(n.findViewById(R.id.bt_submit_address));
        assertTrue(TestSupport.toasted("收货人不能为空"));
        ((EditText) n.findViewById(R.id.et_receiver_name)).setText("李四");
        TestSupport.click(n.findViewById(R.id.bt_submit_address));
        assertTrue(TestSupport.toasted("收货人手机号不能为空"));
        assertNull(store.first("order_in", "user_id", me.id()));
        assertNull(store.first("address", "user_id", me.id()));
    }
}
