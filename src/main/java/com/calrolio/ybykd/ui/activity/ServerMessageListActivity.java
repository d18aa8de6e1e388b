/*
 * Shows the server-message list in pages of 12 rows, loaded from the server through
 * RetrofitManage. The first load and each pull-to-refresh reset page to 0 and go through
 * adapter.refreshDatas() first. Each load-more advances page and appends rows, but only while
 * HAVE_NEXT_PAGE says the last page was full. Each request is built in initData and runs on the io
 * scheduler, and its result comes back on the main thread. Its Subscription is added to
 * compositeSubscription, and when a load-more fails, page is stepped back so the next swipe asks
 * for the same page again.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.ServerMessageModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.ServerMessageListAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ServerMessageListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rv_server_message_list)
    RecyclerView rvServerMessageList;
    @BindView(R.id.srl_server_message_list)
    SmartRefreshLayout srlServerMessageList;
    private ServerMessageListAdapter adapter;
    /**
     * Zero-based page index; the request offset is page * 12, so page 2 asks from row 24.
     */
    private int page = 0;
    /**
     * True only when the last successful page held exactly 12 rows; it starts false, so a
     * load-more before the first reply only shows the no-more toast.
     */
    private boolean HAVE_NEXT_PAGE = false;
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_message);
        // Must exist before initData runs, because initData adds its Subscription to it.
        compositeSubscription = new CompositeSubscription();
        // initView has to run before initData, since onNext writes to the adapter that initView
        // creates.
        initView();
        initData(true);
    }

    /**
     * With refresh true the new page replaces the rows, and with false it is appended; callers set
     * page before calling, and a failed load-more undoes their increment.
     */
    private void initData(final boolean refresh) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> params = new HashMap<>();
        // The sign comes from MD5Utils for this API group and action; time and token below travel
        // with it.
        params.put("sign", MD5Utils.getSign("v1.doctauth", "message"));
        // Sent as a string offset: page 0 gives "0" and page 3 gives "36".
        params.put("sline", page * 12 + "");
        params.put("access_user_token", MyApplication.getUserToken());
        params.put("time", Constants.TIME);
        Subscription subscription = RetrofitManage.getInstance().getServerMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServerMessageModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // Only a load-more rolls back, so a retry asks for the same offset; a
                        // refresh already uses page 0.
                        if (!refresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(ServerMessageModel serverMessageModel) {
                        if (serverMessageModel.getStatus() == 1) {
                            List<ServerMessageModel.DataBean.ListBean> list = serverMessageModel.getData().getList();
                            // A full page of 12 may have more behind it, while any shorter page
                            // ends paging; if the total is a multiple of 12, one more load-more
                            // returns an empty list and then clears the flag.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // On refresh, refreshDatas runs before the rows are read back, so it
                            // acts before the new page is added.
                            if (refresh) {
                                adapter.refreshDatas();
                            }
                            // The adapter's rows are read, extended with this page and set back
                            // before the redraw.
                            List<ServerMessageModel.DataBean.ListBean> datas = adapter.getDatas();
                            datas.addAll(list);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A status other than 1 shows the server's message and leaves the rows
                            // and the paging flag unchanged; a failed load-more is asked again.
                            if (!refresh) page--;
                            ToastUtils.showShortToast(mcontext, serverMessageModel.getMessage());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    private void initView() {
        tvTitle.setText("系统消息");
        rvServerMessageList.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new ServerMessageListAdapter(mcontext);
        rvServerMessageList.setAdapter(adapter);
        srlServerMessageList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more animation is told to finish after 2000 ms, whatever the request
                // does.
                srlServerMessageList.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // Incremented before the request; onError and a status other than 1 step it
                    // back.
                    page++;
                    initData(false);
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        srlServerMessageList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlServerMessageList.finishRefresh(2000);
                // Back to the first page, so the offset sent is "0" and the rows are replaced.
                page = 0;
                initData(true);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
