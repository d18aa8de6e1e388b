/*
 * Lists health reminders for the health_id passed in the starting intent and lets the user switch
 * each one on or off. initView wires the list, the adapter and the adapter's toggle callback.
 * initData requests the list and replaces the adapter's rows; editRemindStatus sends one toggle
 * and reloads the list when the server accepts it. Requests run on an IO thread, results arrive on
 * the main thread, and every subscription goes into a shared CompositeSubscription. The header
 * plus button opens the reminder settings screen with the same health_id.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.RemindListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.RemindListAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 提醒时间列表
 */

public class RemindListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rl_normal_head)
    RelativeLayout rlNormalHead;
    @BindView(R.id.rv_remind_list)
    RecyclerView rvRemindList;
    private RemindListAdapter adapter;
    /**
     * Created in onCreate before any request, because both initData and editRemindStatus add their
     * subscriptions to it.
     */
    private CompositeSubscription compositeSubscription;
    private static final String TAG = RemindListActivity.class.getSimpleName();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remindlist);
        compositeSubscription = new CompositeSubscription();
        // initView runs first so the adapter exists before any response can reach onNext.
        initView();
        initData();
    }

    private void initData() {
        // startnet is paired with endnet in both onCompleted and onError, so every request that
        // finishes or fails ends it.
        UiUtils.startnet(mcontext);
        HashMap map = new HashMap();
        // The sign is built by MD5Utils.getSign from the two route strings and is sent along with
        // the user token and Constants.TIME.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "health_remindlist"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        // getStringExtra yields null if the starting intent carries no health_id, and that null
        // goes into the map as it is.
        map.put("health_id", getIntent().getStringExtra("health_id"));
        compositeSubscription.add(RetrofitManage.getInstance()
                .getRemindList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RemindListModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onNext(RemindListModel remindListModel) {
                        // Status 1 means success: the adapter's rows are replaced wholesale, not
                        // merged, and then redrawn. Any other status leaves the current rows in
                        // place and shows a no-data toast.
                        if (remindListModel.getStatus() == 1) {
                            adapter.setDatas(remindListModel.getData()
                                    .getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            showToast("暂无数据");
                        }
                    }
                }));
    }

    private void initView() {
        tvTitle.setText("提醒时间设置");
        ivSendCircle.setVisibility(View.VISIBLE);
        rvRemindList.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new RemindListAdapter();
        rvRemindList.setAdapter(adapter);
        // A toggle in a row calls back here with that row's bean and its new on/off value.
        adapter.setmOnclick(new RemindListAdapter.Onclick() {
            @Override
            public void changeState(RemindListModel.DataBean.ListBean bean, boolean status) {
                editRemindStatus(bean,status);
            }
        });
    }

    /**
     * 改变状态
     */
    private void editRemindStatus(RemindListModel.DataBean.ListBean bean, boolean status) {
        // Copies the reminder's id, plan type, type and times from the bean, so the edit carries
        // its current settings along with the new status; mode and style are fixed at 0.
        HashMap map = new HashMap();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "health_remindedit"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("remind_id", bean.getId() + "");
        map.put("plantype", bean.getPlantype()+"");
        map.put("time", Constants.TIME);
        map.put("type", bean.getType());
        map.put("times", bean.getTime());
        map.put("mode", "0");
        map.put("style", "0");
        // true becomes "1" and false becomes "0".
        map.put("status", status ? "1" : "0");

        compositeSubscription.add(RetrofitManage.getInstance()
                .editRemind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                        showToast("请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // On success the whole list is fetched again so every row reflects the
                        // server state; on failure the server's message is shown and the rows are
                        // not refreshed.
                        if (baseModel.getStatus() == 1) {
                            initData();
                        } else {
                            showToast(baseModel.getMessage());
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the settings screen closes, so the
        // list is reloaded each time.
        initData();
    }

    @OnClick({R.id.iv_back, R.id.iv_send_circle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_send_circle:
                Intent intent = new Intent(mcontext, RemindSeetingActivity.class);
                // Forwards the same health_id this screen was started with.
                intent.putExtra("health_id",getIntent().getStringExtra("health_id"));
                startActivity(intent);
        }
    }
}
