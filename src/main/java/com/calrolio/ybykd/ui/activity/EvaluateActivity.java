/*
 * Shows the signed-in user's own evaluations in a pull-to-refresh list, twelve per page, and lets
 * the user select entries and delete them. initView wires the list and the refresh and load-more
 * gestures, then initData fetches the first page. Every fetch goes through getEvaluate, which
 * shares the page counter and the more-pages flag with the gesture listeners. An edit mode,
 * toggled from the title bar, shows the selection and delete controls, and a successful delete
 * resets paging and reloads from the start.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.EvaluateModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.EvaluateAdapter;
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

/**
 * 用户的评价
 */

public class EvaluateActivity extends BaseActivity {

    /**
     * Tag for the Log.i traces in the request callbacks.
     */
    private static final String TAG = EvaluateActivity.class.getSimpleName();
    /**
     * Holds the subscription of every request started by getEvaluate and deleteEvaluate.
     */
    private CompositeSubscription compositeSubscription;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_all_pick)
    ImageView iv_all_pick;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @BindView(R.id.srl_evaluate)
    SmartRefreshLayout srlEvaluate;
    @BindView(R.id.ll_evaluate_all_pick)
    LinearLayout llEvaluateAllPick;
    @BindView(R.id.tv_evaluate_delete)
    TextView tvEvaluateDelete;
    @BindView(R.id.ll_evaluate_edit)
    LinearLayout llEvaluateEdit;
    /**
     * Zero-based index of the last requested page; getEvaluate sends it as the offset page * 12.
     */
    private int page = 0;
    /**
     * True only when the last successful page came back with exactly 12 items, and only then may a
     * load-more gesture request another page.
     */
    private boolean HAVE_NEXT_PAGE = false;
    /**
     * Whether edit mode is on; each tap on the subtitle flips it.
     */
    private boolean IS_EDIT = false;
    /**
     * Whether all entries are currently selected; each tap on the select-all text flips it, and it
     * decides which icon is shown.
     */
    private boolean ALL_PICK = false;
    private EvaluateAdapter evaluateAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        initView();
        initData();

    }

    private void initView() {
        // Created in initView, which runs before initData, so the first getEvaluate call has
        // somewhere to add its subscription.
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText("我的评价");
        tvSubtitle.setText("编辑");
        tvSubtitle.setVisibility(View.VISIBLE);

        rvEvaluate.setLayoutManager(new LinearLayoutManager(mcontext));
        evaluateAdapter = new EvaluateAdapter();
        rvEvaluate.setAdapter(evaluateAdapter);
        //上下拉事件
        srlEvaluate.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The load-more indicator closes after 2000 ms whatever the request does; the list
                // itself is updated only by getEvaluate's callback.
                srlEvaluate.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // The page is advanced before the request so the offset reaches the next
                    // block, and getEvaluate rolls it back on failure. Example: page 1 becomes 2
                    // and the request asks for sline 24; if it fails, page returns to 1, so the
                    // next swipe retries the same block.
                    ++page;
                    getEvaluate(false);
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });

        srlEvaluate.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlEvaluate.finishRefresh(2000);
                // A refresh always restarts at offset 0, and passing true makes the callback empty
                // the adapter before adding the new items.
                page = 0;
                getEvaluate(true);
            }
        });
    }

    private void initData() {
        getEvaluate(true);
    }

    /**
     * 获取用户的评价
     */
    private void getEvaluate(boolean isRefresh) {
        //显示进度动画
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "user_comment"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        // The offset is the item count of the earlier pages: page 0 sends "0" and page 3 sends
        // "36".
        map.put("sline", "" + page * 12);
        // The request runs on the io scheduler and its callbacks on the main thread, so the
        // callbacks may touch the adapter and views directly.
        Subscription subscription = RetrofitManage.getInstance().getUserEvaluate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EvaluateModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 获取用户评价 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // Only a load-more advanced page, so only a load-more undoes that step
                        // here; a refresh keeps page at 0.
                        if (!isRefresh) page--;
                        Log.i(TAG, "onError: 获取用户评价");
                    }

                    @Override
                    public void onNext(EvaluateModel evaluateModel) {
                        Log.i(TAG, "onNext:获取用户评价 ");
                        if (evaluateModel.getStatus() == 1) {
                            List<EvaluateModel.DataBean.ListBean> list = evaluateModel.getData().getList();
                            // Exactly 12 items means another page may follow, and 11 or fewer ends
                            // paging. When the total is a multiple of 12, one extra load-more
                            // returns an empty list and then clears the flag.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // On a refresh, refreshDatas runs before the append, so the new page
                            // replaces the list. On a load-more, the items go after the existing
                            // ones.
                            if (isRefresh) {
                                evaluateAdapter.refreshDatas();
                            }
                            List<EvaluateModel.DataBean.ListBean> listBeans = evaluateAdapter.getDatas();
                            listBeans.addAll(list);
                            evaluateAdapter.setDatas(listBeans);
                            evaluateAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success status also rolls back a load-more's page step, and
                            // the server's message is shown.
                            if (!isRefresh) page--;
                            ToastUtils.showShortToast(mcontext, evaluateModel.getMessage());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Taps on the back button, edit toggle, delete button, edit bar and select-all text all arrive
     * here and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_subtitle, R.id.tv_evaluate_delete, R.id.ll_evaluate_edit, R.id.tv_all_pick})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all_pick://全选按钮
                // The icon and the adapter's selection follow the old ALL_PICK value, and the flag
                // flips only afterwards.
                if (ALL_PICK) {
                    evaluateAdapter.allNotPick();
                    iv_all_pick.setImageResource(R.drawable.circle_black);
                } else {
                    iv_all_pick.setImageResource(R.drawable.address_isselect);
                    evaluateAdapter.allPick();
                }
                ALL_PICK = !ALL_PICK;
                break;
            case R.id.tv_evaluate_delete://删除按钮
                String deleteId = evaluateAdapter.getDeleteId();
                // An empty id string from the adapter sends no request and asks the user to pick
                // entries first.
                if ("".equals(deleteId)) {
                    ToastUtils.showShortToast(mcontext, "请选择要删除的条目");
                } else {
                    deleteEvaluate(deleteId);
                }
                break;
            case R.id.tv_subtitle://编辑按钮
                // Each toggle changes the edit bar's visibility, the adapter's isedit flag and its
                // showEdit or hideEdit state together, so the list and the bar stay in the same
                // mode.
                if (IS_EDIT) {
                    llEvaluateEdit.setVisibility(View.GONE);
                    evaluateAdapter.isedit = false;
                    evaluateAdapter.hideEdit();
                } else {
                    llEvaluateEdit.setVisibility(View.VISIBLE);
                    evaluateAdapter.isedit = true;
                    evaluateAdapter.showEdit();
                }
                IS_EDIT = !IS_EDIT;
                break;
            case R.id.ll_evaluate_edit:
                break;
        }

    }

    /**
     * 删除用户评价
     *
     * @param userCommentId 删除的用户评价的id序列
     */
    private void deleteEvaluate(String userCommentId) {
        // Sends the selected id string to the delete endpoint, with the same sign, token and time
        // fields as the list request.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "user_commentdel"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        map.put("user_comment_id", userCommentId);
        Subscription subscribe = RetrofitManage.getInstance().deleteUserEvaluate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 删除评价完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 删除评价失败");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Only status 1 triggers the reload; any other status, or a failure,
                        // leaves the list as it is and is only logged.
                        if (baseModel.getStatus() == 1) {
                            page = 0; // the reload starts at the first page
                            initData();
                        }
                        Log.i(TAG, "onNext: 删除评价");
                    }
                });
        compositeSubscription.add(subscribe);
    }
}
