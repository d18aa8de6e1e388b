package com.calrolio.ybykd;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.UserInfoModel;
import com.calrolio.ybykd.stub.Backend;
import com.calrolio.ybykd.stub.Row;
import com.calrolio.ybykd.utils.SPHelper;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Starts the backend stand-in once per JVM, points the app at it, and drives the main looper. */
public final class TestSupport {
    private static Backend backend;

    private TestSupport() {
    }

    public static void setUp() throws Exception {
        if (backend == null) backend = new Backend().start(0);
        // granted as a user would, so Login's permission request starts no screen
        String[] permissions = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        SPHelper.getInstance().put("server_url", backend.url());
        SPHelper.getInstance().put("im_server_url", backend.url());
    }

    public static Backend backend() {
        return backend;
    }

    /** A clinic with its admin, logged in as Login and Home leave the session. */
    public static Row signIn() {
        Row clinic = backend.store.insert("clinic", new Row().with("name", "测试诊所"));
        String phone = "138" + (10000000 + backend.store.all("user").size());
        Row user = backend.store.insert("user", new Row().with("phone", phone).with("password", "123456")
                .with("token", UUID.randomUUID().toString()).with("realname", "张医生").with("nickname", "张医生")
                .with("type", "1").with("clinic_id", clinic.id()).with("picture", ""));
        SPHelper.getInstance().put("token", user.s("token"));
        SPHelper.getInstance().put("user_id", "" + user.id());
        SPHelper.getInstance().put("login", true);
        MyApplication.userInfoModel = new Gson().fromJson("{\"status\":1,\"data\":" + new Gson().toJson(
                user.pick("id", "clinic_id", "realname", "nickname", "picture").with("clinic_name", clinic.get("name")))
                + "}", UserInfoModel.class);
        return user;
    }

    public static boolean idleUntil(Callable<Boolean> cond, long timeoutMs) throws Exception {
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs);
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (backend.store) { // the server's handlers change the store under this lock
                if (cond.call()) return true;
            }
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (backend.store) {
            return cond.call();
        }
    }

    /**
     * Whether a toast with this text was shown since the last such check, whichever reply of a
     * screen's loads came last; the toasts seen so far are then forgotten.
     */
    public static boolean toasted(String text) {
        if (!ShadowToast.showedToast(text)) return false;
        ShadowToast.reset();
        return true;
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out and returns the row at that position. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list up at its end, as a user asking for the next page does. */
    public static void loadMore(SmartRefreshLayout srl) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("loadmoreListener");
        f.setAccessible(true);
        ((OnLoadmoreListener) f.get(srl)).onLoadmore(srl);
    }

    /** Pulls the list up while the backend answers that path as down, and waits until the screen has taken the failure. */
    public static void loadMoreWhileDown(SmartRefreshLayout srl, String path, Callable<Boolean> failed) throws Exception {
        backend.down = path;
        try {
            loadMore(srl);
            assertTrue(path, idleUntil(failed, 5000));
        } finally {
            backend.down = null;
        }
    }

    /** Pulls the list down at its top. */
    public static void refresh(SmartRefreshLayout srl) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField("refreshListener");
        f.setAccessible(true);
        ((OnRefreshListener) f.get(srl)).onRefresh(srl);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }
}
