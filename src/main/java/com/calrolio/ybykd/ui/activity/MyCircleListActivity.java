/*
 * Shows the signed-in user's own circle posts in a pull-to-refresh list, fetched twelve at a time,
 * and lets the user delete one after confirming. onCreate builds the list and requests the first
 * page. Pull-to-refresh resets page to 0 and replaces the list. Load-more advances page only when
 * the last response was a full page. A successful delete reloads from page 0. The fields page and
 * HAVE_NEXT_PAGE are shared by the listeners and the response handlers, and every request
 * subscription is collected in one CompositeSubscription.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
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
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.MyCircleListMOdel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MyCircleAdapter;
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

public class MyCircleListActivity extends BaseActivity {

    private static final String TAG = "MyCircleListActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rv_mycircle)
    RecyclerView rvMycircle;
    @BindView(R.id.srl_mycircle)
    SmartRefreshLayout srlMycircle;
    /**
     * Holds the rows on screen; each successful response appends to the adapter's own list rather
     * than replacing it.
     */
    private MyCircleAdapter adapter;
    /**
     * Collects the subscription of each list and delete request; it must exist before initData or
     * deleteMineCircle run.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Zero-based page index; the request offset sent as sline is page * 12.
     */
    private int page = 0;
    /**
     * Set only from the last successful list response, and read by load-more to decide whether
     * another page may exist.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycirclelist);
        // Created before initData because initData adds its subscription here straight away.
        compositeSubscription = new CompositeSubscription();
        // initView must run first, since it creates the adapter that the response handler in
        // initData writes into.
        initView();
        initData(false);
    }

    /**
     * Builds the signed request for the current page, runs it on the IO scheduler and handles the
     * result on the main thread; with refresh true the adapter's list is cleared before the new
     * rows are appended.
     */
    private void initData(boolean refresh) {
        // The loading indicator started here is closed in onCompleted or onError, not in onNext.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "bbs_infome"));
        map.put("time", Constants.TIME);
        map.put("tab", Constants.CIRCLE_TYPE);
        // Offset of the first row to fetch, e.g. page 3 gives "36".
        map.put("sline", page * 12 + "");
        map.put("access_user_token", MyApplication.getUserToken());
        compositeSubscription.add(RetrofitManage.getInstance().getMyCircleList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCircleListMOdel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        if (page > 0) page--; // a failed load-more is asked for again
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(MyCircleListMOdel model) {
                        if (model.getStatus() == 1) {
                            List<MyCircleListMOdel.DataBean.ListBean> list = model.getData().getList();
                            // A page of exactly twelve rows means more may follow; eleven rows
                            // ends paging. If the last page holds exactly twelve, the next
                            // load-more gets fewer and then clears the flag.
                            if (list.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            // The old rows are cleared only once a successful response has
                            // arrived, so a failed refresh leaves the current list on screen.
                            if (refresh) {
                                adapter.refreshDatas();
                            }
                            List<MyCircleListMOdel.DataBean.ListBean> datas = adapter.getDatas();
                            datas.addAll(list);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            // A rejected page request steps page back so the next load-more asks
                            // for the same offset again; at page 0 there is nothing to undo.
                            if (page > 0) page--;
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));

    }

    private void initView() {
        tvTitle.setText("我的发布");
        rvMycircle.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new MyCircleAdapter();
        rvMycircle.setAdapter(adapter);


        srlMycircle.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the load-more footer after a 2000 ms delay whether or not the request has
                // finished.
                srlMycircle.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // page is advanced before the request, and the handlers in initData undo it if
                    // the request fails or is rejected.
                    page++;
                    initData(false);
                } else
                    ToastUtils.showShortToast(mcontext, "没有更多了");

            }
        });
        srlMycircle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlMycircle.finishRefresh(2000);
                // Back to offset 0; initData(true) then swaps in the first page on success.
                page = 0;
                initData(true);
            }
        });
        // The adapter reports a delete tap with the post's id, and only the confirm button of the
        // dialog goes on to send the delete request.
        adapter.setmDeleteListener(new MyCircleAdapter.DeleteListener() {
            @Override
            public void deleteCircle(final String circle_id) {
                UiUtils.showAlerDialog(mcontext,
                        "确认删除这条圈子?", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                deleteMineCircle(circle_id);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });

    }

    /**
     * Sends a signed delete request for one post id. On success it reloads the list from page 0. A
     * rejected delete only shows the server message, and a network failure is only logged.
     */
    private void deleteMineCircle(final String circle_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "bbs_info_del"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("bbs_info_id", circle_id);
        map.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().deleteCircle(map)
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
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getStatus() == 1) {
                            showToast("删除成功");
                            // Reloading from the start is needed because removing a row shifts the
                            // offsets of every later page already loaded.
                            page = 0;
                            initData(true);
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                }));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
