/*
 * Shows a paged, filterable list of experts fetched twelve at a time from
 * RetrofitManage.getExpertList and held in an ExpertListAdapter. Every load goes through initData,
 * which builds the request from the shared page, is_online and is_comment fields plus the current
 * search box text. Pull-to-refresh, the two filter popups and the search button reset page to 0
 * and pass true so the adapter's items are replaced, while load-more advances page and appends.
 * Each request goes into compositeSubscription, which must exist before the first initData call
 * and is unsubscribed in onDestroy.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.ExpertListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.ExpertListAdapter;
import com.calrolio.ybykd.ui.widget.CustomPopWindow;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DocListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.tv_00)
    TextView tv00;
    @BindView(R.id.rl_online_state)
    RelativeLayout rlOnlineState;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    @BindView(R.id.rv_doc_list)
    RecyclerView rvDocList;
    @BindView(R.id.srl_doc_list)
    SmartRefreshLayout srlDocList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rl_normal_head)
    RelativeLayout rlNormalHead;
    /**
     * Zero-based; only load-more advances it, and a failed load is stepped back by one, so the
     * request offset stays page * 12.
     */
    private int page = 0;               //当前页码
    /**
     * True only when the last successful response held exactly 12 items; load-more checks it
     * before requesting, so false blocks further paging until a refresh.
     */
    private boolean HAVE_NEXT_PAGE = false;
    private ExpertListAdapter adapter;
    /**
     * Holds every list request so onDestroy can cancel any that are still pending.
     */
    private CompositeSubscription compositeSubscription;
    private int is_online = 2;              //0未上线   1已上线  2所有专家（不区分）
    private int is_comment = 1;             //1降序  2升序

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_list);
        // Must be created before initData, which adds its request to this container on the first
        // call.
        compositeSubscription = new CompositeSubscription();
        initView();
        // First load uses page 0 and the default filters, and appends into the still-empty
        // adapter.
        initData(false);
    }

    /**
     * When isRefresh is true, the adapter's items are reset before the response is added; otherwise
     * the response is appended. Callers set page to 0 before passing true.
     */
    private void initData(boolean isRefresh) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The sign, time and token entries are the same on every call; only the paging, filter and
        // search entries below change between requests.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "expert"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        // An item offset, not a page number: page 3 sends sline 36.
        map.put("sline", "" + page * 12);       //每页12条
        map.put("is_online", "" + is_online);          //0未上线   1已上线  2所有专家（不区分）
        map.put("is_comment", "" + is_comment);         //1降序  2升序
        // Read from the box on every call, so load-more and filter changes also use whatever text
        // is typed, even if the search icon was never tapped; empty text leaves the parameter out.
        String key = searchEt.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            map.put("search", key);
        }

        // Network work runs on the io scheduler and callbacks on the main thread, so the adapter
        // can be updated directly in onNext.
        compositeSubscription.add(RetrofitManage.getInstance().getExpertList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExpertListModel>() {
                    @Override
                    public void onCompleted() {
                        // Pairs with the UiUtils.startnet call at the top; onError makes the same
                        // call because onCompleted does not follow an error.
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        if (page > 0) page--; // a failed load-more is asked for again
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(ExpertListModel model) {
                        // Any status other than 1 shows the server message and steps a load-more's
                        // page back. The list and HAVE_NEXT_PAGE stay as they were.
                        if (model.getStatus() == 1) {
                            // A full page of 12 sets HAVE_NEXT_PAGE so the next load-more sends a
                            // request; 7 items, for example, clears it and the next load-more only
                            // shows a toast.
                            List<ExpertListModel.DataBean.ListBean> list = model.getData().getList();
                            //判断当前是否还有下一页
                            if (list.size() == 12)
                                HAVE_NEXT_PAGE = true;
                            else
                                HAVE_NEXT_PAGE = false;

                            if (isRefresh)
                                adapter.refreshDatas();

                            // Appends the new items to the adapter's current list and hands the
                            // combined list back before redrawing; on a refresh the items were
                            // reset just above.
                            List<ExpertListModel.DataBean.ListBean> beans = adapter.getDatas();
                            beans.addAll(list);
                            adapter.setDatas(beans);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (page > 0) page--;
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    /**
     * Must run before the first initData, because onNext writes to adapter.
     */
    private void initView() {
        tvTitle.setText("专家连线");
        rvDocList.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new ExpertListAdapter(mcontext);
        rvDocList.setAdapter(adapter);

        srlDocList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the footer after a fixed 2000 ms delay rather than when the response
                // arrives.
                srlDocList.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // Advanced before the request; the onError and status branches undo this if
                    // the page is not delivered.
                    page++;
                    initData(false);
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        srlDocList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlDocList.finishRefresh(2000);
                // initData(true) resets the adapter only when the response has status 1, so a
                // failed refresh leaves the old items on screen.
                page = 0;
                initData(true);
            }
        });
    }

    /**
     * Handles the back icon, the search icon and the two filter headers.
     */
    @OnClick({R.id.iv_back, R.id.iv_search, R.id.rl_online_state, R.id.rl_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                searchExpert();
                break;
            case R.id.rl_online_state:
                // The popup is built again on each tap and shown below ll_title with a vertical
                // offset of 10; each option writes is_online, closes the popup and reloads from
                // page 0.
                View onlineContentView = LayoutInflater.from(mcontext).inflate(R.layout.pop_text1, null);
                TextView tvOnline = (TextView) onlineContentView.findViewById(R.id.tv_online);
                TextView tvOffline = (TextView) onlineContentView.findViewById(R.id.tv_offline);
                TextView tvAll = (TextView) onlineContentView.findViewById(R.id.tv_all);
                final CustomPopWindow onlinePopWindow = new CustomPopWindow.PopupWindowBuilder(mcontext)
                        .setView(onlineContentView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .enableBackgroundDark(true)
                        .create()
                        .showAsDropDown(ll_title, 0, 10);
                tvAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_online = 2;
                        onlinePopWindow.dissmiss();
                        page = 0;
                        initData(true);
                    }
                });
                tvOnline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_online = 1;
                        onlinePopWindow.dissmiss();
                        page = 0;
                        initData(true);
                    }
                });
                tvOffline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_online = 0;
                        onlinePopWindow.dissmiss();
                        page = 0;
                        initData(true);
                    }
                });

                break;
            case R.id.rl_comment:
                // Same pattern for sort order: tvS2b sends is_comment 2 and tvB2s sends 1, and
                // each then reloads from page 0.
                View contentView = LayoutInflater.from(mcontext).inflate(R.layout.pop_text0, null);
                TextView tvS2b = (TextView) contentView.findViewById(R.id.tv_s2b);
                TextView tvB2s = (TextView) contentView.findViewById(R.id.tv_b2s);
                final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(mcontext)
                        .setView(contentView)
                        .setFocusable(true)
                        .setOutsideTouchable(true)
                        .enableBackgroundDark(true)
                        .create()
                        .showAsDropDown(ll_title, 0, 10);
                tvS2b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_comment = 2;
                        customPopWindow.dissmiss();
                        page = 0;
                        initData(true);
                    }
                });
                tvB2s.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        is_comment = 1;
                        customPopWindow.dissmiss();
                        page = 0;
                        initData(true);
                    }
                });
                break;
        }
    }

    /**
     * page is reset before the empty check, so it is 0 whether or not a request follows; only
     * non-empty text triggers a reload that replaces the list.
     */
    private void searchExpert() {
        page = 0;
        if (TextUtils.isEmpty(searchEt.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "搜索内容不能为空");
        } else {
            initData(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding list requests so their callbacks do not run against the destroyed
        // activity.
        compositeSubscription.unsubscribe();
    }
}
