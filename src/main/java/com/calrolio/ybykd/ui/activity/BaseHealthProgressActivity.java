/*
 * Base screen that shows a paged list of health records of one type for one person and lets the
 * user add a record. A subclass supplies the title, the adapter, the record type, the person's id
 * and the add action, and this class connects them to the header, a RecyclerView and a
 * pull-to-refresh layout. getProgress fetches one page of 12 rows. A refresh restarts at page 0
 * and replaces the list, while load-more advances the page and appends to it. The page and
 * HAVE_NEXT_PAGE fields are shared between the refresh listeners and the response handler, all of
 * which run on the main thread.
 */
package com.calrolio.ybykd.ui.activity;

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
import com.calrolio.ybykd.entity.HealthProgressListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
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

public abstract class BaseHealthProgressActivity extends BaseActivity {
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
    @BindView(R.id.rv_health_progress)
    RecyclerView rvHealthProgress;
    @BindView(R.id.srl_health_progress)
    SmartRefreshLayout srlHealthProgress;
    private BaseRecycleViewAdapter adapter;
    private CompositeSubscription compositeSubscription;
    private static final String TAG = "BaseHealthProgressActivity";
    /**
     * Zero-based page index. The row offset sent to the server is page times 12.
     */
    private int page=0;
    //判断是否有下一页
    private boolean HAVE_NEXT_PAGE=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acativity_basehealthprogress);
        // initView must run first, because it sets the adapter and creates compositeSubscription,
        // and getProgress uses both.
        initView();
        initData();
    }

    private void initData() {
        getProgress(true);
    }

    private void initView() {
        tvTitle.setText(setTitle());
        rvHealthProgress.setLayoutManager(new LinearLayoutManager(mcontext));

        adapter=setAdapter();//设置adapter

        rvHealthProgress.setAdapter(adapter);
        compositeSubscription=new CompositeSubscription();

        ivSendCircle.setVisibility(View.VISIBLE);//添加计划书按钮显示出来
        srlHealthProgress.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks the layout to end the load-more indicator after 2000 ms, whether or not a
                // request is sent.
                srlHealthProgress.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE){
                    // The page is advanced before the request so getProgress sends the next
                    // offset. When there is no next page the counter stays unchanged and only a
                    // toast appears.
                    page++;
                    getProgress(false);
                }else {
                    ToastUtils.showShortToast(mcontext,"没有更多了");
                }
            }
        });
        srlHealthProgress.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlHealthProgress.finishRefresh(2000);
                // Paging is reset before the request. The old rows stay on screen until the
                // response clears them.
                page=0;
                getProgress(true);
            }
        });
    }
    //获取健康计划列表
    private void getProgress(final boolean refresh) {
        HashMap<String,String> map=new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth","health_typelist"));
        map.put("access_user_token", MyApplication.getUserToken());
        // Offset in rows. For example, page 2 sends "24", which skips the first two pages of 12.
        map.put("sline",page*12 +"");
        map.put("health_id", getHealthId());
        map.put("type", getType());
        map.put("time", Constants.TIME);
        Subscription subscribe = RetrofitManage.getInstance().getHealthProgress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthProgressListModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: ");
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (!refresh) page--;
                        showToast("请检查网络");
                    }

                    @Override
                    public void onNext(HealthProgressListModel response) {
                        List<HealthProgressListModel.DataBean.ListBean> list=response.getData().getList();
                        // A full page of 12 means more rows may follow. If the last page has
                        // exactly 12 rows the flag is still set, and the next load appends nothing
                        // and clears it.
                        if (list.size()==12){
                            HAVE_NEXT_PAGE=true;
                        }else{
                            HAVE_NEXT_PAGE=false;
                        }
                        if (refresh){
                            adapter.refreshDatas();//刷新时才清空数据
                        }
                        // Appends the new page after the rows the adapter already holds, then
                        // redraws the whole list.
                        List datas = adapter.getDatas();
                        datas.addAll(list);
                        adapter.setDatas(datas);
                        adapter.notifyDataSetChanged();
                    }
                });
        compositeSubscription.add(subscribe);
    }

    //设置标题
    abstract String setTitle();
    //设置适配器
    protected abstract BaseRecycleViewAdapter setAdapter();
    //获取健康记录类型
    protected abstract String getType();
    //获取健康者id
    protected abstract String getHealthId();
    //添加操作
    protected abstract void addRecord();
    @OnClick({R.id.iv_back, R.id.iv_send_circle})
    public void onClick(View view) {
        // Switches on the id of the two views whose clicks the binding forwards here. Back closes
        // the screen, and the add button hands off to the subclass.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_send_circle:
                addRecord();
                break;
        }
    }
}
