/*
 * Tests the doctor circle screens and CirclePresenter against the test backend's store. setUp
 * clears the post, like and comment tables and signs in twice, leaving `other` as an earlier user
 * and `me` as the session user. The post helper inserts posts directly, and each test drives a
 * screen and polls the store and adapters with idleUntil. One test instead runs the presenter
 * against a proxy view to check replies that arrive after recycle(). Several tests set
 * backend().down to an endpoint path to make that endpoint fail, and clear it again in finally.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.contract.CircleContract;
import com.calrolio.ybykd.presenter.CirclePresenter;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.DocToDocCircleActivity;
import com.calrolio.ybykd.ui.activity.DocToUserCircleActivity;
import com.calrolio.ybykd.ui.activity.MyCircleListActivity;
import com.calrolio.ybykd.ui.activity.PublishCircleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private Store store;
    /**
     * The session user: the second signIn is the active one, which is why new comments carry this
     * row's id.
     */
    private Row me;
    /**
     * An earlier signed-in user, renamed so its posts show a known author name.
     */
    private Row other;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        store = TestSupport.backend().store;
        // Feed, likes and comments start empty, so every count below counts only what the test
        // adds.
        for (String t : new String[]{"bbs_info", "bbs_like", "bbs_comment"}) store.all(t).clear();
        other = TestSupport.signIn().with("realname", "王医生");
        me = TestSupport.signIn();
    }

    /**
     * Type "2" posts show in DocToDocCircleActivity and type "1" posts in DocToUserCircleActivity,
     * as the tests below rely on.
     */
    private Row post(Row author, String type, String content) {
        return store.insert("bbs_info", new Row().with("user_id", author.id()).with("type", type)
                .with("content", content).with("album", "").with("addtime", "2026-12-01 08:00")
                .with("edittime", "2026-12-01 08:00"));
    }

    @Test
    public void feedShowsPostsAndTakesOneLikeAndAComment() throws Exception {
        Row p = post(other, "2", "周末义诊");
        post(other, "1", "医患圈的帖子");
        Activity a = Robolectric.buildActivity(DocToDocCircleActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_circle);
        // Of the two posts, only the type "2" one reaches this feed.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        View row = row(rv, 0);
        assertEquals("周末义诊", text(row, R.id.tv_content));
        assertEquals("王医生", text(row, R.id.tv_name));

        TestSupport.click(row.findViewById(R.id.tv_like));
        assertTrue(TestSupport.idleUntil(() -> "赞 1".equals(text(row(rv, 0), R.id.tv_like)), 5000));
        TestSupport.click(row(rv, 0).findViewById(R.id.tv_like));
        // A second tap must not add a like. The condition never holds, so this only waits out 300
        // ms, giving a stray request time to land before the store is counted.
        TestSupport.idleUntil(() -> false, 300);
        assertEquals(1, store.where("bbs_like", "bbs_info_id", p.id()).size());
        assertEquals("赞 1", text(row(rv, 0), R.id.tv_like));

        TestSupport.click(row(rv, 0).findViewById(R.id.tv_comment));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_edittext_body).getVisibility());
        TestSupport.click(a.findViewById(R.id.tv_send_comment));
        // An empty comment is refused with a toast before any request.
        assertTrue(TestSupport.toasted("评论内容不能为空"));
        ((EditText) a.findViewById(R.id.et_circle_comment)).setText("算我一个");
        TestSupport.click(a.findViewById(R.id.tv_send_comment));
        assertTrue(TestSupport.idleUntil(() -> store.first("bbs_comment", "content", "算我一个") != null, 5000));
        Row c = store.first("bbs_comment", "content", "算我一个");
        assertEquals(p.id(), c.i("bbs_info_id"));
        assertEquals(me.id(), c.i("user_id"));
        // Once the feed rebinds, the new comment appears as "<commenter name>: <text>" in the
        // post's comment list.
        assertTrue(TestSupport.idleUntil(() -> {
            ViewGroup comments = row(rv, 0).findViewById(R.id.ll_comments);
            return comments.getChildCount() > 0
                    && "张医生: 算我一个".equals(((TextView) comments.getChildAt(0)).getText().toString());
        }, 5000));
        // Sending also hides the input bar that the comment button showed.
        assertEquals(View.GONE, a.findViewById(R.id.ll_edittext_body).getVisibility());
    }

    @Test
    public void feedPagesTwelveAtATimeWithAnAdInTheSixthSlot() throws Exception {
        for (int i = 1; i <= 13; i++) post(other, "2", "帖子" + i);
        Activity a = Robolectric.buildActivity(DocToDocCircleActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_circle);
        // Thirteen posts give twelve on the first page plus one ad, newest first, so the
        // thirteenth post sits at position 0.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13, 5000));
        assertEquals("帖子13", text(row(rv, 0), R.id.tv_content));
        // Position 5, the sixth slot, holds the ad, with its like and comment controls hidden.
        assertEquals("广告", text(row(rv, 5), R.id.tv_name));
        assertEquals(View.GONE, row(rv, 5).findViewById(R.id.ll_operate).getVisibility());

        HealthInfoTest.pull(rv, -300);
        // Pulling up loads the next page, which holds only the oldest post, so it lands last at
        // position 13.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 14, 5000));
        assertEquals("帖子1", text(row(rv, 13), R.id.tv_content));
        HealthInfoTest.pull(rv, -300);
        TestSupport.idleUntil(() -> false, 300);
        // A further pull finds nothing and only toasts; the count stays at 13 posts plus the ad.
        assertTrue(TestSupport.toasted("没有更多了"));
        assertEquals(14, rv.getAdapter().getItemCount());
    }

    @Test
    public void aRecycledPresenterIgnoresLateReplies() throws Exception {
        Row p = post(other, "2", "周末义诊");
        Row c = store.insert("bbs_comment", new Row().with("bbs_info_id", p.id()).with("user_id", other.id())
                .with("content", "广告链接").with("status", 1));
        // A View proxy whose every method returns null, so the presenter's callbacks run with no
        // screen behind them.
        CircleContract.View view = (CircleContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CircleContract.View.class}, (o, m, args) -> null);
        List<Throwable> crashes = new ArrayList<>(); // a callback's throw, which would end the app
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions escaping on this thread are collected instead of ending the run; the original
        // handler is put back in finally.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // This presenter's load hits a down endpoint and is recycled at once, so its error
            // reply comes after it was let go. The 500 ms wait gives the reply time to arrive.
            CirclePresenter failed = new CirclePresenter(view);
            TestSupport.backend().down = "api/v1/doct/bbs_info";
            failed.loadData(0, 0);
            failed.recycle();
            TestSupport.idleUntil(() -> false, 500);
            TestSupport.backend().down = null;
            CirclePresenter presenter = new CirclePresenter(view);
            synchronized (store) { // answered only after the presenter was let go
                // The two loads cover an answered reply for type "2" and a refused one for an
                // empty type.
                Constants.CIRCLE_TYPE = "2";
                presenter.loadData(0, 0);
                Constants.CIRCLE_TYPE = ""; // refused: status 0
                presenter.loadData(0, 0);
                // The like and the comment report still take effect in the store, although their
                // replies reach a recycled presenter.
                presenter.addFavort("" + p.id());
                presenter.deleteComment(c.id(), "垃圾广告");
                presenter.recycle();
            }
            // Status 2 on the comment and a new like row show that both requests were served once
            // the lock was released.
            assertTrue(TestSupport.idleUntil(() -> c.i("status") == 2
                    && store.first("bbs_like", "bbs_info_id", p.id()) != null, 5000));
            // A further 300 ms lets the remaining replies reach their callbacks before the crash
            // list is checked.
            TestSupport.idleUntil(() -> false, 300);
        } finally {
            TestSupport.backend().down = null;
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // Comparing the toString puts any collected exception into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void clickingACommentAsksToDeleteItWithAReason() throws Exception {
        // A type "1" post by the session user appears in the doctor-to-user circle.
        Row p = post(me, "1", "我的帖子");
        Row c = store.insert("bbs_comment", new Row().with("bbs_info_id", p.id()).with("user_id", other.id())
                .with("content", "广告链接").with("status", 1));
        Activity a = Robolectric.buildActivity(DocToUserCircleActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_circle);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("医患圈", text(a, R.id.tv_title));
        // The first child of the comment container is the inserted comment's line.
        View comment = ((ViewGroup) row(rv, 0).findViewById(R.id.ll_comments)).getChildAt(0);

        TestSupport.click(comment);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with no reason only toasts, and the comment keeps status 1.
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.toasted("请填写申请理由"));
        assertEquals(1, c.i("status"));

        TestSupport.click(comment);
        // The dialog's custom view is the EditText for the reason.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("垃圾广告");
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("申诉已提交"), 5000));
        // Status 2 and deltext record the reported comment with its reason.
        assertEquals(2, c.i("status"));
        assertEquals("垃圾广告", c.s("deltext"));
    }

    @Test
    public void publishUploadsThePhotoAndPostsToTheChosenCircle() throws Exception {
        // A five-byte file in the cache directory serves as the picked photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        PublishCircleActivity a = Robolectric.buildActivity(PublishCircleActivity.class).setup().get();
        ViewGroup picker = a.findViewById(R.id.rv_circle_pic);
        // The picker's second child starts the photo chooser for a result, which is answered with
        // the file's path under SELECTED_PHOTOS.
        TestSupport.click(picker.getChildAt(1));
        Intent picked = new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath())));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);

        TestSupport.click(a.findViewById(R.id.tv_send_circle));
        // Empty content is refused before any upload.
        assertTrue(TestSupport.toasted("圈子内容不能为空"));
        ((EditText) a.findViewById(R.id.et_circle_content)).setText("新年义诊通知");
        TestSupport.backend().down = "api/v1/base/fileput";
        try { // the upload fails: the user is told and can send again
            // Sending first asks which circle to post to; item 1 is chosen here and again below.
            TestSupport.click(a.findViewById(R.id.tv_send_circle));
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("图片上传失败,请检查网络"), 5000));
            // After the failed upload the send button is clickable again, so the same send can be
            // repeated.
            assertTrue(a.findViewById(R.id.tv_send_circle).isClickable());
        } finally {
            TestSupport.backend().down = null;
        }
        TestSupport.click(a.findViewById(R.id.tv_send_circle));
        android.support.v7.app.AlertDialog types = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        types.getListView().performItemClick(null, 1, 1);
        // A successful send finishes the screen.
        assertTrue(TestSupport.idleUntil(a::isFinishing, 5000));
        Row p = store.first("bbs_info", "content", "新年义诊通知");
        assertEquals(me.id(), p.i("user_id"));
        // List item 1 maps to type "2", the circle the doctor feed shows.
        assertEquals("2", p.s("type"));
        // The album holds the uploaded file's URL under the backend's uploads/ path.
        assertTrue(p.s("album").startsWith(TestSupport.backend().url() + "uploads/"));
        Activity feed = Robolectric.buildActivity(DocToDocCircleActivity.class).setup().get();
        RecyclerView rv = feed.findViewById(R.id.rv_circle);
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("新年义诊通知", text(row(rv, 0), R.id.tv_content));
        // The post shows one picture in the first child of its image grid.
        assertEquals(1, ((ViewGroup) ((ViewGroup) row(rv, 0).findViewById(R.id.multiImagView)).getChildAt(0)).getChildCount());
    }

    @Test
    public void myPostsListsOnlyMineInThisCircleAndDeletesAfterConfirming() throws Exception {
        Row mine = post(me, "2", "我的医医圈帖子");
        post(me, "1", "我的医患圈帖子");
        post(other, "2", "别人的帖子");
        ActivityController<DocToDocCircleActivity> feed = Robolectric.buildActivity(DocToDocCircleActivity.class).setup();
        RecyclerView posts = feed.get().findViewById(R.id.rv_circle);
        // The feed shows both type "2" posts, whichever user wrote them.
        assertTrue(TestSupport.idleUntil(() -> posts.getAdapter().getItemCount() == 2, 5000));
        // The subtitle opens the session user's own posts, and that list is built from the
        // recorded intent.
        TestSupport.click(feed.get().findViewById(R.id.tv_subtitle));
        Intent mineList = shadowOf(feed.get()).getNextStartedActivity();
        MyCircleListActivity a = Robolectric.buildActivity(MyCircleListActivity.class, mineList).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_mycircle);
        // Only the session user's type "2" post is listed, not the type "1" post or the other
        // user's.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
        assertEquals("我的医医圈帖子", text(row(rv, 0), R.id.tv_content));

        TestSupport.click(row(rv, 0).findViewById(R.id.iv_delete));
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        TestSupport.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 0, 5000));
        // Deleting removes the row from the store rather than marking it.
        assertNull(store.get("bbs_info", mine.id()));
        assertTrue(TestSupport.toasted("删除成功"));
        // Resuming the feed reloads it, which drops the deleted post.
        feed.pause().resume(); // back on the feed: the post is gone
        assertTrue(TestSupport.idleUntil(() -> posts.getAdapter().getItemCount() == 1
                && "别人的帖子".equals(text(row(posts, 0), R.id.tv_content)), 5000));
    }

    @Test
    public void aFailedLoadMoreOfMyPostsIsAskedAgain() throws Exception {
        for (int i = 1; i <= 13; i++) post(me, "2", "帖子" + i);
        // Set directly because this list is not opened from a feed here; it selects the type "2"
        // posts.
        Constants.CIRCLE_TYPE = "2";
        MyCircleListActivity a = Robolectric.buildActivity(MyCircleListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_mycircle);
        // Thirteen posts fill a first page of 12.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 12, 5000));
        TestSupport.backend().down = "api/v1/doctauth/bbs_infome";
        try {
            TestSupport.loadMore(a.findViewById(R.id.srl_mycircle));
            // The failed page is reported with a network toast.
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("请检查网络"), 5000));
        } finally {
            TestSupport.backend().down = null;
        }
        // The retry brings the thirteenth post, the oldest, at the end.
        TestSupport.loadMore(a.findViewById(R.id.srl_mycircle));
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 13, 5000));
        assertEquals("帖子1", text(row(rv, 12), R.id.tv_content));
    }
}
