/*
 * Base for paged sign-application lists: subclasses give the status value through setTab and the
 * adapter through setAdapter. Pull to refresh resets page to 0 and replaces the list, while load
 * more advances page only when the last response was full. Both go through getSignList, whose
 * main-thread callbacks update page, HAVE_NEXT_PAGE and the adapter, with subscriptions kept so
 * onDestroyView can cancel them.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseFragment;
import com.calrolio.ybykd.base.BaseHealthFragment;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.ApplySignListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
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

public abstract class BaseSignManageFragment extends BaseFragment {
    private static final String TAG = BaseHealthFragment.class.getSimpleName();
    /**
     * Zero-based page index; the request offset is page times 12, so page 2 asks from item 24.
     */
    private int page = 0;
    /**
     * True only when the last accepted response held exactly 12 items; a shorter page means the
     * end was reached.
     */
    private boolean HAVE_NEXT_PAGE = false;
    @BindView(R.id.rv_base)
    RecyclerView rvBase;
    @BindView(R.id.srl_base)
    SmartRefreshLayout srlBase;
    private BaseRecycleViewAdapter adapter;
    private CompositeSubscription compositeSubscription;

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_health_base;
    }

    @Override
    protected void initData() {

        getSignList(true);

    }

    @Override
    protected void initView() {
        rvBase.setLayoutManager(setLayoutManager());
        adapter = setAdapter();
        if (setItemDecoration() != null) {
            rvBase.addItemDecoration(setItemDecoration());
        }
        rvBase.setAdapter(adapter);
        // getSignList() adds its request to this, so it must exist before the first request is
        // made.
        compositeSubscription = new CompositeSubscription();
        srlBase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The footer spinner is closed after 2000 ms whether or not the request has
                // finished.
                srlBase.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // Moved forward before the request; getSignList's error and refused paths step
                    // it back so a failed load can be retried.
                    page++;
                    getSignList(false);
                } else {
                    ToastUtils.showShortToast(context, "没有更多了");
                }
            }
        });
        srlBase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlBase.finishRefresh(2000);
                // Back to the first page; the refresh flag makes onNext call refreshDatas before
                // adding the new items.
                page = 0;
                getSignList(true);
            }
        });


    }

    private void getSignList(final boolean refresh) {
        UiUtils.startnet(context);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "family_doctor"));
        map.put("time", Constants.TIME);
        map.put("sline", "" + page * 12);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("status",setTab());
        // The request runs on the io scheduler and results come back on the main thread, where the
        // adapter may be touched.
        compositeSubscription.add(RetrofitManage.getInstance().getApplySignList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplySignListModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted:获取签约数据 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 获取签约数据 e==" + e.getMessage());
                        // Only load more had advanced page, so only it is rolled back; a refresh
                        // stays on page 0.
                        if (!refresh) page--;
                    }

                    @Override
                    public void onNext(ApplySignListModel applySignListModel) {
                        Log.i(TAG, "onNext: 获取签约数据");
                        // A refused request (e.g. an expired login) carries no data.
                        if (applySignListModel.getStatus() != 1) {
                            if (!refresh) page--;
                            showToast(applySignListModel.getMessage());
                            return;
                        }
                        List<ApplySignListModel.DataBean.ListBean> list = applySignListModel.getData().getList();
                        // A full page of 12 means more may follow; if exactly 12 items were the
                        // last ones, the next load returns none and this turns false.
                        if (list.size() == 12) {
                            HAVE_NEXT_PAGE = true;
                        } else {
                            HAVE_NEXT_PAGE = false;
                        }
                        if (refresh) {
                            adapter.refreshDatas();
                        }
                        // New items are appended to the list the adapter holds after any
                        // refreshDatas call, then the whole list is redrawn.
                        List datas = adapter.getDatas();
                        datas.addAll(list);
                        adapter.setDatas(datas);
                        adapter.notifyDataSetChanged();
                    }
                }));
    }


    /**
     * Defaults to a vertical list; subclasses override for another arrangement.
     */
    public RecyclerView.LayoutManager setLayoutManager() {

        return new LinearLayoutManager(context);
    }

    /**
     * Null means no decoration is added; subclasses override to supply one.
     */
    protected RecyclerView.ItemDecoration setItemDecoration() {
        return null;
    }

    /**
     * 请求中的status参数
     */
    protected abstract String setTab();

    public abstract BaseRecycleViewAdapter setAdapter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests so no callback updates the adapter after the view is gone.
        compositeSubscription.unsubscribe();
    }
}
