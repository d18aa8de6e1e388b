/*
 * Shows a paged article list for one category tab inside a pull-to-refresh RecyclerView.
 * Subclasses supply the tab and adapter, and may supply a layout manager and divider. initView
 * wires these up with the refresh and load-more listeners, and initData fetches the first page.
 * Each fetch sends the page offset and tab off the main thread, then on the main thread either
 * replaces the list on refresh or appends to it on load-more. The page counter and next-page flag
 * are shared by the listeners and the response handler.
 */
package com.calrolio.ybykd.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.HealthModel;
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

/**
 * 健康学堂列表基类fragment
 */

public abstract class BaseHealthFragment extends BaseFragment {
    private static final String TAG = "BaseHealthFragment";
    @BindView(R.id.rv_base)
    RecyclerView rvBase;
    @BindView(R.id.srl_base)
    SmartRefreshLayout srlBase;

    /**
     * Holds every article request; created in initView, which BaseFragment runs before initData,
     * so the first request already has it.
     */
    private CompositeSubscription compositeSubscription;


    private BaseRecycleViewAdapter adapter;

    @Override
    protected void initView() {
        //给RecycleView布局
        rvBase.setLayoutManager(setLayoutManager());
        // 适配器
        adapter = setAdapter();
        //分割线
        if (setItemDecoration() != null)
            rvBase.addItemDecoration(setItemDecoration());
        //设置适配器
        rvBase.setAdapter(adapter);
        compositeSubscription = new CompositeSubscription();
        srlBase.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Ends the load-more indicator after a fixed 2000 ms, however long the request
                // takes.
                srlBase.finishLoadmore(2000);
                // Only a successful response sets this flag, so until a page loads it stays false
                // and load-more just shows the toast.
                if (HAVE_NEXT_PAGE) {
                    page = page + 1;
                    getArticleData(false);
                } else {
                    ToastUtils.showShortToast(context, "没有更多了");
                }
            }
        });
        srlBase.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlBase.finishRefresh(2000);
                // Pull-down restarts from page 0, and isRefresh true makes the response replace
                // the old rows.
                page = 0;
                getArticleData(true);
            }
        });

    }


    @Override
    protected void initData() {
        // A rebuilt view loads from the first page again, as a pull-down does.
        page = 0;
        getArticleData(true);
    }


    /**
     * 当前页
     */
    private int page = 0;
    /**
     * 是否有下一页
     */
    private boolean HAVE_NEXT_PAGE = false;


    /**
     * Builds the parameters for the current page and subscribes; isRefresh decides whether the
     * result replaces or extends the adapter's rows.
     */
    private void getArticleData(final boolean isRefresh) {
        UiUtils.startnet(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "cms"));
        map.put("time", Constants.TIME);
        // Offset of the first row at 12 rows per page: page 2 sends "24".
        map.put("sline", page * 12 + "");
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("tab", setTab());

        // Runs the call on the io scheduler and delivers results on the main thread, so the
        // adapter can be updated directly.
        compositeSubscription.add(RetrofitManage.getInstance()
                .getHealth(map)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted:获取健康学堂数据 ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 获取健康学堂数据");
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (!isRefresh) page--;
                        ToastUtils.showShortToast(context, "请检查网络");
                    }

                    @Override
                    public void onNext(HealthModel modelResponse) {
                        Log.i(TAG, "onNext: 获取健康学堂数据");

                        List<HealthModel.DataBean.ListBean> list = modelResponse.getData().getList();
                        // A full page of 12 means more may follow: 12 rows gives true, 7 rows
                        // gives false.
                        if (list.size() == 12) {
                            //还有下一页
                            HAVE_NEXT_PAGE = true;
                        } else {
                            //没有下一页
                            HAVE_NEXT_PAGE = false;

                        }
                        // Done only after data arrives, so a failed refresh leaves the adapter
                        // untouched.
                        if (isRefresh) {
                            //刷新之前需要清除页面数据
                            adapter.refreshDatas();
                        }
                        // Appends the new page to the adapter's current rows and redraws the whole
                        // list.
                        List<HealthModel.DataBean.ListBean> datas = adapter.getDatas();
                        datas.addAll(list);
                        adapter.setDatas(datas);
                        adapter.notifyDataSetChanged();


                    }
                })
        );

    }

    /**
     * 设置Recycle的 LayoutManager
     */
    public RecyclerView.LayoutManager setLayoutManager() {
        // Default vertical list; subclasses can override it.
        return new LinearLayoutManager(context);
    }

    /**
     * 设置请求的文章分类标签
     */
    protected abstract String setTab();

    /**
     * 设置adapter
     */
    public abstract BaseRecycleViewAdapter setAdapter();

    /**
     * 设置分隔符
     */
    protected RecyclerView.ItemDecoration setItemDecoration() {
        // Null means initView adds no divider.
        return null;
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_health_base;
    }


}
