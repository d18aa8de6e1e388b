/*
 * Tests the clinic management screens reached from ClinicManageActivity. They cover the clinic's
 * own stock, the new-goods form with its categories, memos, and the platform medicine lists with
 * their search and paging. setUp signs in, keeps the backend store and opens the menu screen, and
 * tearDown idles the main looper. Helpers open a screen from a click and check its class, pick and
 * upload a picture, open the new-category window, type a search, and read a row's tick icon. Tests
 * that add catalogue rows delete them again in finally.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.AllMedicineRepertoryActivity;
import com.calrolio.ybykd.ui.activity.AllMedicineRepertoryListActivity;
import com.calrolio.ybykd.ui.activity.ClinicManageActivity;
import com.calrolio.ybykd.ui.activity.MedicineRepertoryActivity;
import com.calrolio.ybykd.ui.activity.MemorandumActivity;
import com.calrolio.ybykd.ui.activity.NewGoodsActivity;
import com.calrolio.ybykd.ui.activity.YBMedicineRepertoryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClinicManageTest {
    /**
     * The signed-in user row; its clinic_id ties the categories and products below to this clinic.
     */
    private Row user;
    private Store store;
    /**
     * The clinic management menu, opened fresh for each test as the start of the open() paths.
     */
    private ClinicManageActivity menu;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        user = TestSupport.signIn();
        store = TestSupport.backend().store;
        menu = Robolectric.buildActivity(ClinicManageActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs messages still queued on the main looper when a test ends, so they don't spill into
        // the next test's setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view of `from` and starts the screen it opened, which must be `cls`. */
    private static <T extends Activity> ActivityController<T> open(Activity from, View v, Class<T> cls) {
        // The click only records the intent. It is checked against the expected class, and the
        // screen is built from it through setup(), which runs create, start and resume.
        TestSupport.click(v);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static boolean count(RecyclerView rv, int n) {
        // Exact count, for use inside idleUntil conditions.
        return rv.getAdapter().getItemCount() == n;
    }

    private List<Row> products() {
        // Products of the signed-in clinic, matched against clinic_id read as a string.
        return store.where("product", "clinic_id", user.s("clinic_id"));
    }

    /** Picks a picture for the goods and waits until it is uploaded. */
    private static void pickPicture(NewGoodsActivity g, View picker) throws Exception {
        // Three bytes are enough for a picture file that only has to be uploaded.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "goods.jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        TestSupport.click(picker);
        ShadowActivity.IntentForResult started = shadowOf(g).getNextStartedActivityForResult();
        // The dialog shown before the result is kept, so a finished upload dialog from an earlier
        // pick cannot satisfy the wait below.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(g).receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Collections.singletonList(pic.getPath()))));
        // The upload shows a ProgressDialog, so the wait ends when a new one has appeared and
        // closed again, marking the upload as done.
        assertTrue(TestSupport.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != before && d instanceof ProgressDialog && !d.isShowing();
        }, 5000));
    }

    @Test
    public void newGoodsGoIntoTheStockUnderTheChosenCategory() throws Exception {
        // One category for this clinic, so the category popup lists a single row.
        Row category = store.insert("category", new Row().with("clinic_id", user.get("clinic_id"))
                .with("name", "抗生素").with("picture", ""));
        ActivityController<MedicineRepertoryActivity> stock =
                open(menu, menu.findViewById(R.id.rl_medicine_repertory), MedicineRepertoryActivity.class);
        // The stock screen's add button opens the new-goods form; the stock controller is kept so
        // it can be resumed later.
        NewGoodsActivity g = open(stock.get(), stock.get().findViewById(R.id.iv_add), NewGoodsActivity.class).get();

        pickPicture(g, g.findViewById(R.id.rl_goods_uppic));
        ((EditText) g.findViewById(R.id.et_goods_name)).setText("阿莫西林胶囊");
        ((EditText) g.findViewById(R.id.et_goods_price)).setText("25");
        ((EditText) g.findViewById(R.id.et_goods_count)).setText("20");
        ((EditText) g.findViewById(R.id.et_goods_desc)).setText("消炎");

        TestSupport.click(g.findViewById(R.id.rl_goods_category));
        // The category popup fills its list asynchronously, so the wait is for a popup whose list
        // has the one row.
        assertTrue(TestSupport.idleUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && count(p.getContentView().findViewById(R.id.rv_category), 1);
        }, 5000));
        RecyclerView categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_category);
        TestSupport.click(row(categories, 0));
        assertEquals("抗生素", text(g, R.id.tv_select_category));

        TestSupport.click(g.findViewById(R.id.bt_new_goods));
        // Creating the goods finishes the form.
        assertTrue(TestSupport.idleUntil(g::isFinishing, 5000));
        Row p = products().get(0);
        assertEquals(category.id(), p.i("category_id"));
        // The typed count and price become total 20 and price 25.0, stored as a Double.
        assertEquals(20, p.i("total"));
        assertEquals(25.0, (Double) p.get("price"), 0.001);
        // The picture field holds the uploaded picture's URL.
        assertTrue(p.s("picture").startsWith("http"));

        // Resuming the stock screen reloads its list with the new product.
        stock.pause().resume();
        RecyclerView rv = stock.get().findViewById(R.id.rv_medicine_repertory);
        assertTrue(TestSupport.idleUntil(() -> count(rv, 1), 5000));
        View shown = row(rv, 0);
        assertEquals("抗生素", text(shown, R.id.tv_category_name));
        assertEquals("阿莫西林胶囊", text(shown, R.id.tv_good_name));
        // The row shows the category as its header, along with the stock count.
        assertEquals("库存 :20", text(shown, R.id.tv_goods_count));
    }

    @Test
    public void newGoodsNeedAPriceANameAPictureAndACategory() throws Exception {
        // Built directly, since validation needs no earlier screen.
        NewGoodsActivity g = Robolectric.buildActivity(NewGoodsActivity.class).setup().get();
        View create = g.findViewById(R.id.bt_new_goods);
        ((EditText) g.findViewById(R.id.et_goods_name)).setText("板蓝根颗粒");
        ((EditText) g.findViewById(R.id.et_goods_count)).setText("5");
        // Validation order, traced. With name and count set but no price, the price is reported
        // first. With the name cleared and price 12, the name comes next, then the picture, then
        // the category. Each click stops at the first failing check and toasts it.
        TestSupport.click(create);
        assertTrue(TestSupport.toasted("请输入商品价格"));
        ((EditText) g.findViewById(R.id.et_goods_name)).setText("");
        ((EditText) g.findViewById(R.id.et_goods_price)).setText("12");
        TestSupport.click(create);
        assertTrue(TestSupport.toasted("商品名称不能为空"));
        ((EditText) g.findViewById(R.id.et_goods_name)).setText("板蓝根颗粒");
        TestSupport.click(create);
        assertTrue(TestSupport.toasted("请选择商品图片"));
        pickPicture(g, g.findViewById(R.id.rl_goods_uppic));
        TestSupport.click(create);
        assertTrue(TestSupport.toasted("请选择分类"));
        // None of the refused attempts made a product.
        assertTrue(products().isEmpty());

        // a new category is made with its picture; the next one starts empty and needs its own
        View add = newCategoryWindow(g);
        ((EditText) add.findViewById(R.id.et_category_name)).setText("中成药");
        // The category window takes its own picture through the same upload path.
        pickPicture(g, add.findViewById(R.id.iv_category_pic));
        TestSupport.click(add.findViewById(R.id.bt_create_category));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("分类创建成功"), 5000));
        // The new category is stored with its uploaded picture URL.
        assertTrue(store.first("category", "name", "中成药").s("picture").startsWith("http"));
        add = newCategoryWindow(g);
        // Reopening the window shows an empty name field, so nothing from the previous category
        // carries over.
        assertEquals("", text(add, R.id.et_category_name));
        ((EditText) add.findViewById(R.id.et_category_name)).setText("西药");
        TestSupport.click(add.findViewById(R.id.bt_create_category));
        // Without a picture of its own, the second category is refused and never stored.
        assertTrue(TestSupport.toasted("分类图片不能为空"));
        assertNull(store.first("category", "name", "西药"));
    }

    /** 选择分类, then 新建分类 in its list: the new-category window's view. */
    private static View newCategoryWindow(NewGoodsActivity g) throws Exception {
        // The popup open before the click is kept, so the wait below ends only when a new category
        // popup is shown.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestSupport.click(g.findViewById(R.id.rl_goods_category));
        assertTrue(TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before, 5000));
        // The add entry in the category list opens the new-category window, which becomes the
        // latest popup.
        TestSupport.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_add_category));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void memoIsAddedEditedAndDeleted() throws Exception {
        MemorandumActivity m = open(menu, menu.findViewById(R.id.rl_beiwanglu), MemorandumActivity.class).get();
        // An empty memo is refused with a toast.
        TestSupport.click(m.findViewById(R.id.bt_add_memo));
        assertTrue(TestSupport.toasted("请输入备忘内容"));
        ((EditText) m.findViewById(R.id.et_memo)).setText("周五进货");
        TestSupport.click(m.findViewById(R.id.bt_add_memo));
        RecyclerView rv = m.findViewById(R.id.rv_memorandum);
        // Adding stores the memo under the user and lists it.
        assertTrue(TestSupport.idleUntil(() -> count(rv, 1), 5000));
        assertEquals("周五进货", store.where("memo", "user_id", user.id()).get(0).s("content"));
        assertEquals("周五进货", text(row(rv, 0), R.id.tv_memo_content));

        // Tapping a row loads its text into the edit field, and the next save then edits that memo
        // instead of adding one.
        TestSupport.click(row(rv, 0));
        assertEquals("周五进货", text(m, R.id.et_memo));
        ((EditText) m.findViewById(R.id.et_memo)).setText("周六进货");
        TestSupport.click(m.findViewById(R.id.bt_add_memo));
        assertTrue(TestSupport.idleUntil(() -> "周六进货".equals(text(row(rv, 0), R.id.tv_memo_content)), 5000));
        // Still one memo row after the edit.
        assertEquals(1, store.where("memo", "user_id", user.id()).size());

        TestSupport.click(row(rv, 0).findViewById(R.id.tv_memo_del));
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The delete waits for the confirm dialog's positive button.
        TestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> count(rv, 0), 5000));
        assertTrue(store.where("memo", "user_id", user.id()).isEmpty());
    }

    @Test
    public void platformMedicinesJoinTheStockAtTheClinicsPrice() throws Exception {
        AllMedicineRepertoryActivity all =
                open(menu, menu.findViewById(R.id.rl_all_product), AllMedicineRepertoryActivity.class).get();
        // The all-products screen lists four platform medicines.
        assertTrue(TestSupport.idleUntil(() -> count(all.findViewById(R.id.rv_buy_medicine), 4), 5000));
        YBMedicineRepertoryActivity yb =
                open(menu, menu.findViewById(R.id.rl_yuanbo_product), YBMedicineRepertoryActivity.class).get();
        RecyclerView categories = yb.findViewById(R.id.rv_buy_medicine);
        // The platform screen lists two categories.
        assertTrue(TestSupport.idleUntil(() -> count(categories, 2), 5000));
        assertEquals("感冒用药", text(row(categories, 0), R.id.tv_subject_name));
        // A category's icon opens the medicine list for that category.
        AllMedicineRepertoryListActivity list = open(yb, row(categories, 0).findViewById(R.id.iv_subject),
                AllMedicineRepertoryListActivity.class).get();
        RecyclerView rv = list.findViewById(R.id.rv_goods_car);
        assertTrue(TestSupport.idleUntil(() -> count(rv, 3), 5000));

        // The price view doubles as the button for setting the clinic's own price; the dialog's
        // view is the input.
        TestSupport.click(row(rv, 0).findViewById(R.id.tv_chat));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("20");
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The row shows the new price at once, as "￥ 20.0".
        assertTrue(TestSupport.idleUntil(() -> "￥ 20.0".equals(text(row(rv, 0), R.id.tv_chat)), 5000));

        TestSupport.click(list.findViewById(R.id.tv_addprivate_ku));
        // Adding with nothing ticked only toasts.
        assertTrue(TestSupport.toasted("请选择药品"));
        // Ticking rows 0 and 1 sums their prices: 20.0 from the price just set plus the second
        // row's 9.8, giving the 29.8 checked below.
        TestSupport.click(row(rv, 0).findViewById(R.id.iv_select_state));
        TestSupport.click(row(rv, 1).findViewById(R.id.iv_select_state));
        // the total sits beside the add button (the rows hold price views with the same id)
        assertEquals("29.8", text((View) list.findViewById(R.id.tv_addprivate_ku).getParent(), R.id.tv_chat));
        TestSupport.click(list.findViewById(R.id.tv_addprivate_ku));
        // Adding the ticked medicines finishes the list screen.
        assertTrue(TestSupport.idleUntil(list::isFinishing, 5000));
        List<Row> stock = products();
        // Both ticked medicines become products of this clinic. The first keeps the price set
        // here, 20.0, and the second its listed 9.8 with category_id 101.
        assertEquals(2, stock.size());
        assertEquals(20.0, ((Number) stock.get(0).get("price")).doubleValue(), 0.001);
        assertEquals(9.8, ((Number) stock.get(1).get("price")).doubleValue(), 0.001);
        assertEquals(101, stock.get(1).i("category_id"));
    }

    /** Types the word into the screen's search field and presses the keyboard's search key. */
    private static void search(Activity a, String word) {
        // onEditorAction with the search action fires the field's editor listener as the keyboard
        // key would. The main looper is then idled so the search request goes out before
        // returning.
        EditText et = a.findViewById(R.id.search_et);
        et.setText(word);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int tick(View row) {
        // Reads which drawable resource the tick icon was made from, which tells ticked rows from
        // unticked ones.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_select_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aCategorysMedicinesPageWithTheSearchAndReloadFromTheTopAfterAPrice() throws Exception {
        List<Row> added = new ArrayList<>();
        try {
            // 25 rows in one catalogue category: twelve named 退烧片1..12, then thirteen named
            // 止咳糖浆1..13, all priced 10.
            for (int i = 1; i <= 25; i++) {
                added.add(store.insert("catalogue", new Row().with("category_id", 9901).with("name",
                        i <= 12 ? "退烧片" + i : "止咳糖浆" + (i - 12)).with("picture", "").with("price", 10).with("description", "")));
            }
            // The extras select category 9901, given as a string, and type "1".
            AllMedicineRepertoryListActivity list = Robolectric.buildActivity(AllMedicineRepertoryListActivity.class,
                    new Intent().putExtra("category_id", "9901").putExtra("type", "1")).setup().get();
            RecyclerView rv = list.findViewById(R.id.rv_goods_car);
            // The first page holds 12 rows.
            assertTrue(TestSupport.idleUntil(() -> count(rv, 12), 5000));
            // The search matches the thirteen 止咳糖浆 rows, so its first page again has 12.
            search(list, "止咳");
            assertTrue(TestSupport.idleUntil(() -> "止咳糖浆1".equals(text(row(rv, 0), R.id.tv_good_name)), 5000));
            // Load more keeps the search term, and the next page adds only 止咳糖浆13.
            TestSupport.loadMore(list.findViewById(R.id.srl_goods_car));
            assertTrue(TestSupport.idleUntil(() -> count(rv, 13), 5000));
            assertEquals("止咳糖浆13", text(row(rv, 12), R.id.tv_good_name));

            // ticked rows, one with a changed price, come back from the first page of the search, unticked
            for (int i = 0; i < 13; i++) TestSupport.click(row(rv, i).findViewById(R.id.iv_select_state));
            // All thirteen rows are ticked before a price is changed.
            assertEquals(R.drawable.select_icon, tick(row(rv, 0)));
            TestSupport.click(row(rv, 0).findViewById(R.id.tv_chat));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            ((EditText) shadowOf(dialog).getView()).setText("20");
            TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(TestSupport.idleUntil(() -> "￥ 20.0".equals(text(row(rv, 0), R.id.tv_chat)), 5000));
            // Changing a price reloads from the first page of the same search: 12 rows starting at
            // 止咳糖浆1, every tick cleared.
            assertEquals(12, rv.getAdapter().getItemCount());
            assertEquals("止咳糖浆1", text(row(rv, 0), R.id.tv_good_name));
            for (int i = 0; i < 12; i++) assertEquals(R.drawable.not_select_icon, tick(row(rv, i)));
        } finally {
            // The catalogue rows are deleted in finally, so later tests see the catalogue as it
            // was.
            for (Row r : added) store.delete("catalogue", r.id());
        }
    }

    @Test
    public void stockPagesKeepTheSearchShowEachHeaderOnceAndStartAgainOnReturn() throws Exception {
        // Each entry is a category name, a product-name stem and a product count: 12 in the first
        // category and 7 in each of the others. The third category's product names also contain
        // 感冒.
        String[][] kinds = {{"胃药类", "胃药", "12"}, {"感冒类", "感冒药", "7"}, {"止咳类", "感冒胶囊", "7"}};
        for (String[] k : kinds) {
            Row c = store.insert("category", new Row().with("clinic_id", user.get("clinic_id")).with("name", k[0])
                    .with("picture", ""));
            for (int i = 1; i <= Integer.parseInt(k[2]); i++) {
                // Each product carries its category as a one-element list of id and name.
                store.insert("product", new Row().with("clinic_id", user.get("clinic_id")).with("category_id", c.id())
                        .with("category", Collections.singletonList(c.pick("id", "name"))).with("name", k[1] + i)
                        .with("total", i).with("price", 5.0).with("picture", "").with("description", ""));
            }
        }
        ActivityController<MedicineRepertoryActivity> stock =
                Robolectric.buildActivity(MedicineRepertoryActivity.class).setup();
        RecyclerView rv = stock.get().findViewById(R.id.rv_medicine_repertory);
        // The first page is 12 rows, all from the first category.
        assertTrue(TestSupport.idleUntil(() -> count(rv, 12) && "胃药1".equals(text(row(rv, 0), R.id.tv_good_name)), 5000));
        // The search matches 感冒药1..7 and 感冒胶囊1..7, which is 14 rows over two categories.
        search(stock.get(), "感冒");
        assertTrue(TestSupport.idleUntil(() -> "感冒药1".equals(text(row(rv, 0), R.id.tv_good_name)), 5000));
        TestSupport.loadMore(stock.get().findViewById(R.id.srl_medicine_repertory));
        // Load more keeps the search and adds the last two rows, ending with 感冒胶囊7 at position 13.
        assertTrue(TestSupport.idleUntil(() -> count(rv, 14), 5000));
        assertEquals("感冒胶囊7", text(row(rv, 13), R.id.tv_good_name));

        // scrolled down and back up, a header shows where the category differs from the row above
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // A fixed 1080 by 600 layout lets the list bind and recycle row views while it scrolls.
        rv.layout(0, 0, 1080, 600);
        // The list scrolls past the end, then back up in 20 steps of 150 px. Each attached row
        // must show its header only where its category differs from the row above. For these 14
        // rows that is positions 0 and 7, even after views are recycled.
        rv.scrollBy(0, 100000);
        for (int step = 0; step < 20; step++) {
            rv.scrollBy(0, -150);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View v = rv.getChildAt(i);
                int p = rv.getChildAdapterPosition(v);
                assertEquals("row " + p, p == 0 || p == 7 ? View.VISIBLE : View.GONE,
                        v.findViewById(R.id.tv_category_name).getVisibility());
            }
        }

        // Returning to the screen reloads from the first page but keeps the search, so 12 rows
        // start at 感冒药1 again.
        stock.pause().resume();
        assertTrue(TestSupport.idleUntil(() -> count(rv, 12) && "感冒药1".equals(text(row(rv, 0), R.id.tv_good_name)), 5000));
    }

    @Test
    public void platformCategoriesKeepTheSearchAndRetryAFailedPage() throws Exception {
        List<Row> added = new ArrayList<>();
        try {
            // 25 recommended platform categories named 专科1..25.
            for (int i = 1; i <= 25; i++) {
                added.add(store.insert("catalogue_category", new Row().with("name", "专科" + i).with("picture", "")
                        .with("recommend", 1)));
            }
            YBMedicineRepertoryActivity yb = Robolectric.buildActivity(YBMedicineRepertoryActivity.class).setup().get();
            RecyclerView rv = yb.findViewById(R.id.rv_buy_medicine);
            SmartRefreshLayout srl = yb.findViewById(R.id.srl_buy_medicine);
            // The first page here holds 24 categories.
            assertTrue(TestSupport.idleUntil(() -> count(rv, 24), 5000));
            search(yb, "专科");
            // The searched list starts at 专科1.
            assertTrue(TestSupport.idleUntil(() -> "专科1".equals(text(row(rv, 0), R.id.tv_subject_name)), 5000));
            // The next page is first asked for while its endpoint is down, until the network toast
            // shows.
            TestSupport.loadMoreWhileDown(srl, "api/v1/doctauth/proincat_ss", () -> TestSupport.toasted("请检查网络"));
            // Asking again brings the 25th row, 专科25, at the end.
            TestSupport.loadMore(srl);
            assertTrue(TestSupport.idleUntil(() -> count(rv, 25), 5000));
            assertEquals("专科25", text(row(rv, 24), R.id.tv_subject_name));
        } finally {
            // The added categories are deleted in finally.
            for (Row r : added) store.delete("catalogue_category", r.id());
        }
    }
}
