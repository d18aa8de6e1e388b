/*
 * Keeps process-wide state in static fields: the Application instance and context set in onCreate,
 * the logged-in user's model, and a list of live activities. Lifecycle callbacks add an activity
 * to that list when it is created and remove it when it is destroyed. finishActivity uses the list
 * to close screens by class. The token and user id are read from SPHelper, and logout clears them.
 */
package com.calrolio.ybykd.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.calrolio.ybykd.entity.UserInfoModel;
import com.calrolio.ybykd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the Application has been created.
     */
    private static MyApplication instance;
    public static Context applicationContext;
    /** 当前登录用户的信息,由首页加载(doctauth/read) */
    public static UserInfoModel userInfoModel;
    /** 正在运行的 Activity */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** 结束该类的所有 Activity */
    public static void finishActivity(Class<?> cls) {
        // Loops over a copy because onActivityDestroyed removes entries from the same list, which
        // would otherwise break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // This is an exact class match, so an instance of a subclass of cls is not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public static String getUserToken() {
        // Falls back to an empty string when no token has been saved.
        return (String) SPHelper.getInstance().get("token", "");
    }

    public static String getLoginUserId() {
        return (String) SPHelper.getInstance().get("user_id", "");
    }

    /** 退出登录: 清除会话与旧版本保存的密码(手机号保留) */
    public static void logout() {
        SPHelper.getInstance().remove("token");
        SPHelper.getInstance().remove("user_id");
        SPHelper.getInstance().remove("loginToken");
        SPHelper.getInstance().remove("password");
        // The login flag is set to false rather than removed, and clearing userInfoModel means it
        // has to be loaded again after the next login.
        SPHelper.getInstance().put("login", false);
        userInfoModel = null;
    }
}
