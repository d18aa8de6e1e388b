/*
 * Shows a paged list of family doctor applications under a health plan title, with pull-to-refresh
 * and load-more. initData sends a signed request whose offset is page times 12. A status-1 reply
 * either replaces the adapter's items (refresh) or appends to them (load-more), and it updates two
 * counters. HAVE_NEXT_PAGE, set from the reply size, decides whether load-more advances page. A
 * failed load-more steps page back. Tapping an item opens HealthPlanListActivity with that item's
 * ids.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.FamilyDocAgreementListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.ApplyListAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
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

public class FamilyDocApplyListActivity extends BaseActivity {

    private static final String TAG = FamilyDocApplyListActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_have_lay_down)
    TextView tvHaveLayDown;
    @BindView(R.id.tv_need_lay_down)
    TextView tvNeedLayDown;
    @BindView(R.id.rv_health_plan)
    RecyclerView rvHealthPlan;
    @BindView(R.id.srl_health_plan)
    SmartRefreshLayout srlHealthPlan;
    /**
     * Created in initView, which onCreate calls before the first initData, so it exists before any
     * reply arrives.
     */
    private ApplyListAdapter adapter;
    /**
     * Must exist before initData adds requests to it. onDestroy unsubscribes everything it holds.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_plan);
        compositeSubscription = new CompositeSubscription();
        initView();
        initData(true);
    }

    /**
     * Zero-based page index. The request offset is page times 12.
     */
    private int page = 0;
    /**
     * Set true only when the last reply held exactly 12 items. If the final page has exactly 12,
     * the next load-more asks for a page that comes back with fewer items, and that reply turns
     * the flag false.
     */
    private boolean HAVE_NEXT_PAGE = false;

    private void initData(boolean refresh) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "healthlist"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        // For example, page 2 sends sline "24".
        map.put("sline", page * 12 + "");
        compositeSubscription.add(RetrofitManage.getInstance().getFamilyDocList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FamilyDocAgreementListModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A failed load-more undoes the page++ done before the request, so the
                        // next attempt asks for the same page again. A refresh leaves page at 0.
                        if (!refresh) page--;
                        showToast("获取健康计划列表失败,请检查网络");
                    }

                    @Override
                    public void onNext(FamilyDocAgreementListModel healthListModel) {
                        if (healthListModel.getStatus() == 1) {
                            List<FamilyDocAgreementListModel.DataBean.ListBean> data = healthListModel.getData().getList();
                            // 12 matches the page size used in the offset calculation.
                            if (data.size() == 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }

                            if (refresh) {
                                // Refresh calls refreshDatas before anything is appended.
                                // Load-more skips this and adds to the items already loaded.
                                adapter.refreshDatas();
                            }
                            // New items are appended to the adapter's own list, which is then set
                            // back and redrawn in full.
                            List<FamilyDocAgreementListModel.DataBean.ListBean> list = adapter.getDatas();
                            list.addAll(data);
                            adapter.setDatas(list);
                            adapter.notifyDataSetChanged();

                            // number is shown as the need-to-lay-down count and total minus number
                            // as the have count. For example, total 10 and number 3 show "3" and
                            // "7".
                            int number = healthListModel.getData().getNumber();
                            tvNeedLayDown.setText(number + "");
                            tvHaveLayDown.setText(healthListModel.getData().getTotal() - number + "");
                        } else {
                            // A non-success status rolls page back the same way a network error
                            // does.
                            if (!refresh) page--;
                            showToast(healthListModel.getMessage());
                        }
                    }
                }));
    }

    private void initView() {
        tvTitle.setText("健康计划");
        rvHealthPlan.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new ApplyListAdapter();
        rvHealthPlan.setAdapter(adapter);
        srlHealthPlan.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // The footer is scheduled to close after 2000 ms, whatever the state of the
                // request.
                srlHealthPlan.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // page advances only when more items are expected. Otherwise the user is only
                    // told there is nothing more.
                    page++;
                    initData(false);
                } else {
                    showToast("没有更多了");
                }
            }
        });
        srlHealthPlan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after 2000 ms. page is reset before the request so the refresh
                // fetches offset 0.
                srlHealthPlan.finishRefresh(2000);
                page = 0;
                initData(true);
            }
        });
        adapter.setOnHealthListClickLintener(new ApplyListAdapter.onHealthListClickLintener() {
            @Override
            public void onClick(String id, String user_id, String clinic_id) {
                // The item's id is passed as "applyId", alongside user_id and clinic_id.
                Intent intent = new Intent(mcontext, HealthPlanListActivity.class);
                intent.putExtra("applyId", id);
                intent.putExtra("user_id", user_id);
                intent.putExtra("clinic_id", clinic_id);
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing drops pending callbacks so they do not update views after the activity is
        // destroyed.
        compositeSubscription.unsubscribe();
    }
}
