/*
 * Template fragment: onCreateView inflates the layout a subclass names, binds its ButterKnife
 * views, then calls the listener, view and data hooks in that order. Each hook can use bound
 * views, and initData can rely on state that initView set up. onDestroyView releases the bindings
 * again. The context is captured in onAttach and used for toasts.
 */
package com.calrolio.ybykd.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lljjcoder.citylist.Toast.ToastUtils;

/**
 * 基类Fragment
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {


    //构造布局文件控件
    private Unbinder unbinder;
    /**
     * Set in onAttach, so subclasses can use it from onCreateView on.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }
    //布局View
    protected View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        //加载布局
        mRootView = inflater.inflate(setLayoutResourceId(), container, false);
        //绑定控件
        unbinder = ButterKnife.bind(this, mRootView);
        //初始化监听器
        setListener();
        //初始化布局控件
        initView();
        //初始化数据
        initData();
        Log.i("BaseFragment", "oncreateview");
        return mRootView;
    }

    /**
     * 设置监听器
     */
    protected void setListener() {
    }


    /**
     * 初始化布局View
     */
    protected abstract void initView();


    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 设置Fragment的布局
     */
    protected abstract int setLayoutResourceId();


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView; unbinding clears the bound view fields so they do
        // not outlive the destroyed view.
        unbinder.unbind();
        Log.i("BaseFragment", "ondestoryview");
    }



    public void showToast(String str) {
        ToastUtils.showShortToast(context, str);
    }
}
