/*
 * Stores key-value pairs in the private preferences file "ybykd" through one lazily created
 * instance.
 */
package com.calrolio.ybykd.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calrolio.ybykd.base.MyApplication;

/**
 * SharedPreferences 存取
 */
public class SPHelper {
    private static SPHelper instance;

    public static SPHelper getInstance() {
        if (instance == null) {
            instance = new SPHelper();
        }
        return instance;
    }

    /**
     * Fetched from the application object on every call, so the helper holds no preferences
     * reference.
     */
    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("ybykd", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Booleans are saved as booleans. Everything else is saved in its string form, so 5
        // becomes "5" and null becomes "null".
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        // apply() writes in the background and reports no failure.
        editor.apply();
    }

    /** 取字符串值(调用方只以字符串取值) */
    public Object get(String key, Object defaultValue) {
        return sp().getString(key, (String) defaultValue);
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
