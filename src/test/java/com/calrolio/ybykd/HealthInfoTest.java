/*
 * Robolectric tests of the health information lists: news, video, article and subject pages in a
 * ViewPager, shown either in the home screen's health tab or in HealthClassRoomActivity, each
 * loaded 12 rows at a time. page waits for a pager page's list to reach a row count, pull fakes a
 * drag on a list's refresh layout, and open clicks a view and builds the activity whose intent
 * that click recorded. The tests also cover article comments and likes, video playback from an
 * article and subject contents. tearDown idles the main looper and then drops the articles the
 * tests added, so other tests see only seeded cms rows.
 */
package com.calrolio.ybykd;

import static com.calrolio.ybykd.TestSupport.row;
import static com.calrolio.ybykd.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.stub.Store;
import com.calrolio.ybykd.ui.activity.ArticleContentActivity;
import com.calrolio.ybykd.ui.activity.HealthClassRoomActivity;
import com.calrolio.ybykd.ui.activity.HomeActivity;
import com.calrolio.ybykd.ui.activity.PlayActivity;
import com.calrolio.ybykd.ui.activity.SubjectContentActivity;
import com.calrolio.ybykd.ui.adapter.MyPagerAdapter;
import com.calrolio.ybykd.ui.widget.SampleVideo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthInfoTest {
    private Row user;
    private Store store;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        user = TestSupport.signIn();
        store = TestSupport.backend().store;
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs first, so nothing touches the store while the added
        // articles are removed under the lock.
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (store) {
            store.all("cms").removeIf(c -> c.s("name").startsWith("测试文章"));
        }
    }

    /** The list of the pager's page `page`, once it holds n rows. */
    private static RecyclerView page(View root, int page, int n) throws Exception {
        ViewPager vp = root.findViewById(R.id.vp_health_contain);
        // The pager must already be on that page; this helper does not switch pages.
        assertEquals(page, vp.getCurrentItem());
        assertTrue(TestSupport.idleUntil(() -> {
            // A page's fragment view can be null until the pager creates it, so the poll checks
            // for null before reading the list.
            View v = ((MyPagerAdapter) vp.getAdapter()).getItem(page).getView();
            return v != null && ((RecyclerView) v.findViewById(R.id.rv_base)).getAdapter().getItemCount() == n;
        }, 5000));
        // Read again after the wait, since the view may only have been created while polling.
        return ((MyPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.rv_base);
    }

    /** Home with its "资讯" tab chosen. */
    private static HomeActivity healthTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Choosing the health radio button shows the health container.
        TestSupport.click(home.findViewById(R.id.rb_health));
        assertEquals(View.VISIBLE, home.findViewById(R.id.fl_health).getVisibility());
        return home;
    }

    /** A pull on the list's refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    static void pull(RecyclerView rv, int dy) {
        // Scrolls to the last row for a load-more or to the first for a refresh, so that the
        // layout accepts the drag.
        rv.scrollToPosition(dy < 0 ? rv.getAdapter().getItemCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The list's parent is its refresh layout.
        View srl = (View) rv.getParent();
        // Down at y 400, then up 10 ms later at y 400 + dy; for dy -300 the release is at y 100,
        // an upward drag.
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 400, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 400 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, View v, Class<T> cls) {
        TestSupport.click(v);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the target class before building it from the recorded intent.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Ten more news articles, 测试文章1 (the oldest) to 测试文章10. */
    private void tenArticles() {
        for (int i = 1; i <= 10; i++) {
            // Stamped with days 11 to 20, so article 10 is the newest and article 1 the oldest.
            store.insert("cms", new Row().with("type", "1").with("name", "测试文章" + i).with("picture", "")
                    .with("edittime", "2026-01-" + (10 + i) + " 08:00").with("visitor", 0));
        }
    }

    @Test
    public void homeHealthTabsSwitchAndListTwelveAPage() throws Exception {
        tenArticles();
        HomeActivity home = healthTab();
        View root = home.getWindow().getDecorView();
        // With the seeded news, 13 rows exist, so page one holds 12 and a load-more adds one.
        RecyclerView news = page(root, 0, 12);
        pull(news, -300);
        page(root, 0, 13);
        assertEquals("测试文章1", text(row(news, 12), R.id.tv_new_title));
        // The next page is empty, which gives the "no more" toast and leaves 13 rows.
        pull(news, -300);
        assertTrue(TestSupport.toasted("没有更多了"));
        assertEquals(13, news.getAdapter().getItemCount());

        store.insert("cms", new Row().with("type", "1").with("name", "测试文章新").with("picture", "")
                .with("edittime", "2026-12-31 08:00").with("visitor", 0));
        // A pull down refreshes: the list goes back to 12 rows, not 14, headed by the newest
        // article.
        pull(news, 300);
        assertTrue(TestSupport.idleUntil(() -> news.getAdapter().getItemCount() == 12 && "测试文章新".equals(
                text(row(news, 0), R.id.tv_new_title)), 5000));

        // The video tab moves the pager to page 1 and marks itself selected instead of the news
        // tab.
        TestSupport.click(home.findViewById(R.id.ll_video));
        page(root, 1, 1);
        assertTrue(home.findViewById(R.id.ll_video).isSelected());
        assertFalse(home.findViewById(R.id.ll_new).isSelected());
        TestSupport.click(home.findViewById(R.id.ll_article));
        // The article tab is page 2.
        page(root, 2, 12);
    }

    @Test
    public void articleIsReadLikedAndCommented() throws Exception {
        HealthClassRoomActivity room = Robolectric.buildActivity(HealthClassRoomActivity.class).setup().get();
        // The classroom's first page holds three articles.
        RecyclerView articles = page(room.getWindow().getDecorView(), 0, 3);
        // Counted before opening, so the new comment can be checked as one more.
        int comments = store.where("cms_comment", "content_id", 1).size();
        // newest first: the oldest article (id 1) is the last row
        ArticleContentActivity a = open(room, row(articles, 2), ArticleContentActivity.class);
        RecyclerView shown = a.findViewById(R.id.rv_health_hot);
        assertTrue(TestSupport.idleUntil(() -> shown.getAdapter().getItemCount() == comments, 5000));
        assertTrue(TestSupport.idleUntil(() -> "高血压患者的日常饮食".equals(text(a, R.id.tv_health_content_title)), 5000));
        assertEquals(View.GONE, a.findViewById(R.id.iv_play_video).getVisibility());

        TestSupport.click(a.findViewById(R.id.iv_comment));
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_comment_view).getVisibility());
        // An empty comment only toasts.
        TestSupport.click(a.findViewById(R.id.iv_send_comment));
        assertTrue(TestSupport.toasted("评论内容不能为空"));
        ((EditText) a.findViewById(R.id.circleEt)).setText("受益匪浅");
        TestSupport.click(a.findViewById(R.id.iv_send_comment));
        // After sending, the list and the count label grow by one and the editor hides.
        assertTrue(TestSupport.idleUntil(() -> shown.getAdapter().getItemCount() == comments + 1, 5000));
        assertEquals("受益匪浅", store.where("cms_comment", "user_id", user.id()).get(0).s("content"));
        assertTrue(TestSupport.idleUntil(() -> text(a, R.id.tv_comment_count).equals("" + (comments + 1)), 5000));
        assertEquals(View.GONE, a.findViewById(R.id.edit_comment_view).getVisibility());

        TestSupport.click(a.findViewById(R.id.iv_like));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("点赞成功"), 5000));
        // A second like is refused, and only one cms_like row exists for the user.
        TestSupport.click(a.findViewById(R.id.iv_like));
        assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("您已经点过赞了"), 5000));
        assertEquals(1, store.where("cms_like", "user_id", user.id()).size());
    }

    @Test
    public void videoPlaysFromTheArticlePicture() throws Exception {
        HealthClassRoomActivity room = Robolectric.buildActivity(HealthClassRoomActivity.class).setup().get();
        TestSupport.click(room.findViewById(R.id.ll_video));
        // The video page holds one row.
        RecyclerView videos = page(room.getWindow().getDecorView(), 1, 1);
        ArticleContentActivity a = open(room, row(videos, 0).findViewById(R.id.iv_play_video), ArticleContentActivity.class);
        assertTrue(TestSupport.idleUntil(() -> "胰岛素注射演示".equals(text(a, R.id.tv_health_content_title)), 5000));
        // The play icon shows only for the video article.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_play_video).getVisibility());
        // Tapping the article picture opens the player with the article's video URI.
        PlayActivity play = open(a, a.findViewById(R.id.iv_health_content), PlayActivity.class);
        SampleVideo video = play.findViewById(R.id.video_player);
        assertEquals("https://media.w3.org/2010/05/sintel/trailer.mp4", shadowOf(video).getVideoURIString());
    }

    @Test
    public void subjectListsItsArticles() throws Exception {
        HomeActivity host = healthTab();
        TestSupport.click(host.findViewById(R.id.ll_subject));
        // Page 3 lists two subjects.
        RecyclerView subjects = page(host.getWindow().getDecorView(), 3, 2);
        SubjectContentActivity s = open(host, row(subjects, 0).findViewById(R.id.iv_subject), SubjectContentActivity.class);
        assertEquals("糖尿病专题", text(s, R.id.tv_title));
        RecyclerView rv = s.findViewById(R.id.rv_subject_content);
        // The first subject lists two articles, with the video article first.
        assertTrue(TestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
        assertEquals("胰岛素注射演示", text(row(rv, 0), R.id.tv_new_title));
    }

    @Test
    public void aFailedPageIsAskedForAgainAndARebuiltTabShowsItsPages() throws Exception {
        tenArticles();
        HomeActivity home = healthTab();
        View root = home.getWindow().getDecorView();
        RecyclerView news = page(root, 0, 12);
        // While down names the cms path, calls to it fail; the finally block clears it so later
        // pulls and tests succeed.
        TestSupport.backend().down = "api/v1/doctauth/cms";
        try {
            pull(news, -300);
            assertTrue(TestSupport.idleUntil(() -> TestSupport.toasted("请检查网络"), 5000));
        } finally {
            TestSupport.backend().down = null;
        }
        // The retry fetches the page that failed, bringing the list to 13.
        pull(news, -300);
        page(root, 0, 13);
        assertEquals("测试文章1", text(row(news, 12), R.id.tv_new_title));

        // The health view goes and comes back, as a tab host does when its tab is left and chosen again.
        FragmentManager fm = home.getSupportFragmentManager();
        Fragment health = fm.findFragmentById(R.id.fl_health);
        // commitNow runs each transaction at once, so the fragment's view is torn down and rebuilt
        // before polling starts.
        fm.beginTransaction().detach(health).commitNow();
        fm.beginTransaction().attach(health).commitNow();
        assertTrue(TestSupport.idleUntil(() -> {
            // The window is measured and laid out by hand on each poll, so the reattached pager
            // builds its page views and the search finds a list, which must then hold 12 rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView rv = root.findViewById(R.id.vp_health_contain).findViewById(R.id.rv_base);
            return rv != null && rv.getAdapter().getItemCount() == 12;
        }, 5000));
    }
}
