/*
 * Base activity for screens to extend: on creation it stores itself as the context, tints the
 * status bar white on Android 6.0 and later, and locks the screen to portrait. Every
 * setContentView overload binds ButterKnife views right after the layout is set, so a subclass
 * gets its annotated fields filled whichever overload it calls. It also offers a runtime
 * permission request and small helpers to hide a view and show a short toast.
 */
package com.calrolio.ybykd.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.calrolio.ybykd.utils.runtimepermissions.PermissionsManager;
import com.calrolio.ybykd.utils.runtimepermissions.PermissionsResultAction;
import com.lljjcoder.citylist.Toast.ToastUtils;

/**
 * 基类Activity
 */

public class BaseActivity extends FragmentActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first so showToast has a context; a toast shown before onCreate would pass null.
        mcontext = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        }

        // Only asks for portrait when another orientation is requested, so an activity already in
        // portrait skips the call.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }



    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the annotated views exist only once
        // the layout is in the window.
        ButterKnife.bind(this);
    }

    public Context mcontext;

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions() {
        // Asks the shared PermissionsManager instance for the permissions declared in the
        // manifest, where they still need granting.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    public void gone(View view) {
        view.setVisibility(View.GONE);
    }

    protected void showToast(String msg) {
        ToastUtils.showShortToast(mcontext, msg);
    }



}
