/*
 * Shows a paged friend list split into two tabs, sent as tab values 1 and 2. getFriendList posts
 * the tab and a row offset of page * 12, then appends the returned rows to MyFriendsAdapter,
 * clearing it first when isRefresh is true. A pull to refresh or a tap on a tab resets page to 0
 * and reloads. Load-more advances page only when the previous response was a full page of 12.
 * Requests run on the io scheduler, are delivered on the main thread and are held in
 * compositeSubscription.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.FriendListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MyFriendsAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FriendListActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_pataint)
    LinearLayout tvPataint;
    @BindView(R.id.tv_expert)
    LinearLayout tvExpert;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.srl_fried)
    SmartRefreshLayout srlFried;
    private CompositeSubscription compositeSubscription;
    private int tab = 1;//1是加载患者 2 是专家
    /**
     * Tab headers in index order: 0 is tvPataint and 1 is tvExpert, matching the positions passed
     * to changeTitle.
     */
    private ArrayList<LinearLayout> tabViews;
    private MyFriendsAdapter adapter;
    /**
     * Zero-based page index; the request offset is page * 12, for example page 2 gives sline 24.
     */
    private int page = 0;
    /**
     * True only when the last response held exactly 12 rows. A final page that is exactly full
     * therefore allows one more request, which returns fewer rows and clears the flag.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_list);
        // Created before initData so the first request has a subscription holder to join.
        compositeSubscription = new CompositeSubscription();
        initView();
        initData();
    }

    private void initData() {
        getFriendList(true);
    }

    private void getFriendList(boolean isRefresh) {
        UiUtils.startnet(mcontext);
        Map<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "friends"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("tab", tab + "");
        // The offset and the full-page check below both use 12, so this product and the size test
        // must stay in step.
        map.put("sline", page * 12 + "");
        map.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getFriendList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FriendListModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();

                    }
                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        ToastUtils.showShortToast(mcontext,"请检查网络");
                    }
                    @Override
                    public void onNext(FriendListModel model) {
                        if (model.getStatus() == 1) {
                            List<FriendListModel.DataBean.ListBean> list = model.getData().getList();

                            // A short or empty list ends paging; any size other than 12 sets the
                            // flag to false.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // On refresh the adapter is cleared first, so the new rows replace the
                            // old ones rather than being added after them.
                            if (isRefresh) {
                                adapter.refreshDatas();
                            }
                            // Rows are added to the adapter's own list and set back, so load-more
                            // pages pile up in the order they are fetched.
                            List<FriendListModel.DataBean.ListBean> datas = adapter.getDatas();
                            datas.addAll(list);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();

                        } else {
                            // A status other than 1 leaves the list as it is and only shows the
                            // server message.
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    private void initView() {
        tabViews = new ArrayList<>();
        tabViews.add(tvPataint);
        tabViews.add(tvExpert);
        tabViews.get(0).setSelected(true);
        rvFriend.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new MyFriendsAdapter(mcontext);
        rvFriend.setAdapter(adapter);

        srlFried.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the load-more indicator after 2000 ms whatever the request result, since
                // the request callbacks don't close it.
                srlFried.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // page moves forward before the request. If the request fails, the next
                    // load-more asks for the page after it.
                    page += 1;
                    getFriendList(false);
                } else {
                    ToastUtils.showShortToast(mcontext,"没有更多了");
                }
            }
        });
        srlFried.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // As with load-more, the indicator is closed on a 2000 ms delay instead of when
                // the data arrives.
                srlFried.finishRefresh(2000);
                page = 0;
                getFriendList(true);
            }
        });
    }

    @OnClick({R.id.tv_pataint, R.id.tv_expert,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pataint:
                // Switching tabs selects the header, sets tab, restarts from page 0 and refreshes,
                // so rows from the other tab are cleared.
                changeTitle(0);
                tab = 1;
                page = 0;
                getFriendList(true);
                break;
            case R.id.tv_expert:
                changeTitle(1);
                tab = 2;
                page = 0;
                getFriendList(true);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Clears the selection on every header and then selects the one at position, so exactly one
     * tab is shown as selected.
     */
    private void changeTitle(int position) {
        for (LinearLayout tabView : tabViews) {
            tabView.setSelected(false);
        }
        tabViews.get(position).setSelected(true);
    }
}
