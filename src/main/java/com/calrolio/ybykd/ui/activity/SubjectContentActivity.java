/*
 * Shows one category's article list, picked by the "id" extra and titled from the "title" extra. A
 * single request, sent when the screen is created, fetches the list and replaces the adapter's
 * rows on status 1, or shows the server's message otherwise. The network call runs on the io
 * scheduler, and its result is handled on the main thread.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.HealthListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.SubjectContentAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SubjectContentActivity extends BaseActivity {
    private static final String TAG = "SubjectContentActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_subject_content)
    RecyclerView rvSubjectContent;
    @BindView(R.id.srl_subject_content)
    SmartRefreshLayout srlSubjectContent;
    private CompositeSubscription compositeSubscription;
    private SubjectContentAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjectcontent);
        // initView goes first: it creates compositeSubscription and the adapter, and initData and
        // its callbacks use both.
        initView();
        initData();
    }

    private void initData() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> params = new HashMap<>();
        // The sign comes from MD5Utils for this API group and action, sent with the time and
        // token.
        params.put("sign", MD5Utils.getSign("v1.doctauth", "cmslis"));
        params.put("time", Constants.TIME);
        params.put("access_user_token", MyApplication.getUserToken());
        // The category id comes straight from the intent; if the "id" extra is absent, a null
        // value is put into the map.
        params.put("category_id", getIntent().getStringExtra("id"));
        Subscription subscription = RetrofitManage.getInstance().getHealthList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthListModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted:获取健康课堂列表 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 获取健康课堂列表");
                        // A failure only shows a toast; there is no retry or paging.
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(HealthListModel healthListModel) {
                        Log.i(TAG, "onNext: 获取健康课堂列表");
                        if (healthListModel.getStatus() == 1) {
                            List<HealthListModel.DataBean.ListBean> list = healthListModel.getData().getList();
                            // The whole list replaces the adapter's rows; no page offset is sent.
                            adapter.setDatas(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(mcontext, healthListModel.getMessage());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void initView() {
        // Created here rather than in onCreate, so it exists before initData adds its
        // Subscription.
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText(getIntent().getStringExtra("title"));
        rvSubjectContent.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new SubjectContentAdapter(mcontext);
        rvSubjectContent.setAdapter(adapter);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
