/*
 * Base screen that gathers one health record from a subclass and posts it to the server. A
 * subclass supplies the record's values through the abstract getters and calls addHealthProgress.
 * The request runs on an IO thread and its result arrives on the main thread, where a status of 1
 * closes the screen. The subscription is tracked so that onDestroy can cancel a request that is
 * still running.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;

import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能：添加健康者的健康记录
 */
public abstract class BaseAddHealthActivity extends BaseActivity {
    /**
     * Created in onCreate, so addHealthProgress must not be called before super.onCreate has
     * returned.
     */
    private CompositeSubscription compositeSubscription;
    private static final String TAG = "BaseAddHealthActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeSubscription=new CompositeSubscription();
    }
    //真正的添加方法部分
    protected void addHealthProgress() {
        HashMap<String,String> map=new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth","health_fareadd"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        map.put("user_id",MyApplication.getLoginUserId());
        // The getters are called when the request is built, so they send whatever the subclass's
        // inputs hold at that moment.
        map.put("health_id",getHealthId());
        map.put("plantype",getPlantType());
        map.put("address",getAddress());
        map.put("data",getData());
        map.put("dataone",getDataOne());
        map.put("datatow",getDataTwo());
        map.put("datathree",getDataThree());
        Subscription subscribe = RetrofitManage.getInstance().addHealthProgress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: ");
                        showToast("添加失败,请检查网络");
                    }
                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Any status other than 1 shows the same message as a network failure, and
                        // the screen stays open so the user can try again.
                        if (baseModel.getStatus()==1){
                            finish();
                        }else {
                            showToast("添加失败,请检查网络");
                        }
                    }
                });
        compositeSubscription.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops callbacks for an unfinished request, so onNext cannot call finish or
        // showToast on a destroyed activity.
        compositeSubscription.unsubscribe();
    }
    //获取到相关数据的健康者的id
    abstract String getHealthId();
    //获取计划书的类型
    protected abstract String getPlantType();
    //获取位置信息
    protected abstract String getAddress();
    //获取数据信息
    protected abstract String getData();
    //获取数据信息
    protected abstract String getDataOne();
    //获取数据信息
    protected abstract String getDataTwo();
    //获取数据信息
    protected abstract String getDataThree();

}
