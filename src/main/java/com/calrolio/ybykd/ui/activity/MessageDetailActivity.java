/*
 * Shows one system message that arrives as JSON under the "data" extra, filling the title, time
 * and content views from the parsed object. If the message's log_status is 0, it sends one signed
 * "messagered" request with the message id to mark it read. The result of that request is only
 * logged and never shown to the user. The request is held in a CompositeSubscription created in
 * onCreate.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.ServerMessageModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.google.gson.Gson;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 系统消息详情: 显示 extra "data"(JSON)中的消息,并标记为已读(doctauth/messagered)
 */
public class MessageDetailActivity extends BaseActivity {

    private static final String TAG = MessageDetailActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        compositeSubscription = new CompositeSubscription();
        // The caller must put the message under "data" as JSON; Gson returns null for a null
        // string, and the reads below need an object.
        ServerMessageModel.DataBean.ListBean data = new Gson().fromJson(getIntent().getStringExtra("data"),
                ServerMessageModel.DataBean.ListBean.class);
        tvTitle.setText("消息详情");
        tvMessageTitle.setText(data.getDescription());
        tvTime.setText(data.getEdittime());
        tvContent.setText(data.getContent());
        // Only log_status 0 triggers the request; any other value is treated as already read.
        if (data.getLog_status() == 0) {
            markRead(data.getId());
        }
    }

    /**
     * Uses the same signed fields as the other requests, plus message_id as a decimal string (id 7
     * is sent as "7").
     */
    private void markRead(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "messagered"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("message_id", id + "");
        compositeSubscription.add(RetrofitManage.getInstance().upDateReadStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged: the message stays on screen and nothing
                        // retries.
                        Log.i(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        Log.i(TAG, "onNext: " + model.getMessage());
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
