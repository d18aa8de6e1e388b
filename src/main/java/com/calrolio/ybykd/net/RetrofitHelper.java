/*
 * Lazily builds one Retrofit with Gson conversion and RxJava call adaptation, and hands out
 * service proxies from it.
 */
package com.calrolio.ybykd.net;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.gsonconverter.MyGsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Retrofit 实例; 服务器地址取设置 server_url(默认 R.string.server_url)
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private final Retrofit mRetrofit;

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    private RetrofitHelper() {
        // The base URL is read once, when the single instance is built, so a later change to
        // server_url does not reach it. Retrofit rejects a base URL whose path does not end in a
        // slash.
        String baseUrl = (String) SPHelper.getInstance().get("server_url",
                MyApplication.getInstance().getString(R.string.server_url));
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public RetrofitService getServer() {
        // Each call creates a new proxy from the shared Retrofit.
        return mRetrofit.create(RetrofitService.class);
    }
}
