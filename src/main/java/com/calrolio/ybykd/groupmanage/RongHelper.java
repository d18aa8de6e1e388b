/*
 * Builds the Retrofit client for group calls once per process. Its OkHttp client stamps every
 * request with app-key, nonce, timestamp and SHA-1 signature headers, and it uses a Gson converter
 * and an RxJava call adapter. The base URL comes from the stored im_server_url preference, falling
 * back to the app's string resource, and is read only during construction. getServer() then
 * creates RetrofitService implementations over that client.
 */
package com.calrolio.ybykd.groupmanage;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.utils.CodeUtil;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.gsonconverter.MyGsonConverterFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RongHelper {
    /**
     * Header names, except APPSECRET, which only feeds the signature and is never sent as a
     * header.
     */
    private final static String APPKEY = "RC-App-Key";
    private final static String APPSECRET = "YOUR_APP_SECRET";
    private final static String NONCE = "RC-Nonce";
    private final static String SIGNATURE = "RC-Signature";
    private final static String TIMESTAMP = "RC-Timestamp";

    private static RongHelper instance;
    /**
     * Set by resetApp() in the constructor; getServer() depends on it being non-null.
     */
    private Retrofit mRetrofit = null;

    private RongHelper() {
        init();
    }

    public static RongHelper getInstance() {
        // Construction reads preferences and resources, so MyApplication must already be available
        // on first call.
        if (instance == null) {
            instance = new RongHelper();
        }

        return instance;
    }

    private void init() {
        resetApp();
    }

    private void resetApp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Application interceptors run in the order they are added, so this logger sees each
        // request before the signing interceptor adds its headers.
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // a fresh nonce, timestamp and signature for each request: the server refuses stale ones
                String nonce = String.valueOf(Math.random() * 1000000);
                // Whole seconds: integer division truncates, so 1234567890 ms becomes 1234567.
                String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                // The signature is the SHA-1 hex of secret, nonce and timestamp concatenated in
                // that order, so the sent nonce and timestamp must be these same values.
                String sign = CodeUtil.hexSHA1(APPSECRET + nonce + timestamp);
                Request request = chain.request();
                Request.Builder requestBuilder = request.newBuilder();
                // header() replaces any existing value under the same name, and method() keeps the
                // original verb and form body.
                requestBuilder
                        .header(APPKEY, "YOUR_APP_KEY")
                        .header(NONCE, nonce)
                        .header(SIGNATURE, sign)
                        .header(TIMESTAMP, timestamp)
                        .method(request.method(), request.body());
                request = requestBuilder.build();

                return chain.proceed(request);
            }
        });

        // Retrofit requires the base URL to end with "/", and this is the only place the
        // preference is read, so later changes to it do not reach this client.
        mRetrofit = new Retrofit.Builder()// new一个Retrofit并进行相关的设置
                .baseUrl((String) SPHelper.getInstance().get("im_server_url", MyApplication.getInstance().getString(R.string.im_server_url)))// 设置baseurl
                .client(builder.build())
                .client(builder.build())
                .addConverterFactory(MyGsonConverterFactory.create())// 设置响应body转换器（Gson转换器）
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   // 支持Observable
                .build();
    }

    /**
     * Each call makes a new proxy over the same Retrofit instance and OkHttp client;
     * RongGroupManage calls it once and keeps the result.
     */
    public RetrofitService getServer() {
        return mRetrofit.create(RetrofitService.class);
    }
}
