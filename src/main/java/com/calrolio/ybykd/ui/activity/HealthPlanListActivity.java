/*
 * Shows the health plans for the id sent as family_doctor_id as a pull-to-refresh, load-more list
 * of 12 plans per page. initView wires up the RecyclerView, the adapter and the SmartRefreshLayout
 * listeners. initData and the refresh listener reset page to 0 and load with refresh set to true,
 * while load-more advances page and loads with refresh set to false. getHealthPlanList runs the
 * request on an IO thread and handles the reply on the main thread, appending the items to the
 * adapter and updating HAVE_NEXT_PAGE. Tapping a plan opens its detail screen, and the subtitle
 * opens plan creation with the same three intent values.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.HealPlanListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.HealthPlanListAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HealthPlanListActivity extends BaseActivity {
    private static final String TAG = "HealthPlanListActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_health_plan_list)
    RecyclerView rvHealthPlanList;
    @BindView(R.id.srl_health_plan_list)
    SmartRefreshLayout srlHealthPlanList;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    /**
     * Collects the subscription of every list request started by this screen.
     */
    private CompositeSubscription compositeSubscription;
    private String applyId;
    private String user_id;
    private String clinic_id;
    private HealthPlanListAdapter adapter;
    /**
     * Zero-based index of the most recently requested page. Page n starts at offset 12*n.
     */
    private int page = 0;
    /**
     * True only when the last successful page came back with exactly 12 items; load-more checks it
     * before asking for another page.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_plan_list);

        // The three extras are read once here. All of them are forwarded unchanged to
        // CreateHealthPlanActivity, and applyId is also sent with every list request.
        applyId = getIntent().getStringExtra("applyId");
        user_id = getIntent().getStringExtra("user_id");
        clinic_id = getIntent().getStringExtra("clinic_id");

        // Created before initData, so the first request has somewhere to register its
        // subscription.
        compositeSubscription = new CompositeSubscription();
        initView();
        initData();
    }

    /**
     * Goes back to the first page and reloads in refresh mode.
     */
    private void initData() {
        page = 0;
        getHealthPlanList(true);
    }

    /**
     * With refresh true the adapter is reset before the items are added; with false the page is
     * appended to what is already shown. Either way the request uses the current value of page, so
     * callers set page first.
     */
    private void getHealthPlanList(final boolean refresh) {
        // startnet is paired with endnet in onCompleted or onError; under the Observer contract
        // one of the two ends each request.
        UiUtils.startnet(mcontext);
        Map<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth","health_list"));
        map.put("time", Constants.TIME);
        // offset of the first item; pages hold 12 items
        map.put("sline",12*page+"");
        map.put("family_doctor_id",applyId);
        map.put("access_user_token",MyApplication.getUserToken());
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it so they can touch the adapter and show toasts.
        compositeSubscription.add(RetrofitManage.getInstance().getHealthPlanList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealPlanListModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A failed load-more gives its page back, so the next pull asks for it again.
                        if (!refresh) page--;
                        showToast("获取健康计划列表失败,请检查网络");
                        Log.i(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(HealPlanListModel healPlanListModel) {
                        // Status 1 means success; any other status shows the server's message and
                        // leaves the list as it is, and a failed load-more gives its page back.
                        if (1 == healPlanListModel.getStatus()) {
                            List<HealPlanListModel.DataBean.ListBean> list = healPlanListModel.getData().getList();

                            // A full page is taken to mean more may follow. A page of 7 clears the
                            // flag at once. A page of exactly 12 with nothing after it lets the
                            // next load-more ask for page 1, get 0 items, and clear the flag then.
                            if (12 == list.size()) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }

                            // Only a refresh resets the adapter through refreshDatas and warns
                            // when no plan exists yet. An empty load-more page adds nothing and
                            // shows no message.
                            if (refresh) {
                                adapter.refreshDatas();
                                if (0 == list.size()) {
                                    showToast("还没有创建健康计划,点击创建");
                                }
                            }

                            // The fetched items are appended to the adapter's current list, and
                            // the whole list is redrawn.
                            List<HealPlanListModel.DataBean.ListBean> datas = adapter.getDatas();
                            datas.addAll(list);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!refresh) page--;
                            showToast(healPlanListModel.getMessage());
                        }

                    }
                })
        );
    }

    /**
     * Runs after onCreate and on every return to this screen, such as coming back from the create
     * or detail screen, and reloads page 0 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        tvTitle.setText("健康计划列表");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("创建");

        rvHealthPlanList.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new HealthPlanListAdapter();
        rvHealthPlanList.setAdapter(adapter);
        srlHealthPlanList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // finishLoadmore(2000) closes the loading indicator after two seconds, whatever
                // happens to the request.
                srlHealthPlanList.finishLoadmore(2000);

                if (HAVE_NEXT_PAGE) {
                    // page is raised before the call so the request uses the new offset. For
                    // example, going from page 1 to page 2 sends sline 24.
                    page += 1;
                    getHealthPlanList(false);
                } else {
                    showToast("没有更多了");
                }
            }
        });

        srlHealthPlanList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator closes on its own two-second delay, independent of the reload
                // below.
                srlHealthPlanList.finishRefresh(2000);

                page = 0;
                getHealthPlanList(true);
            }
        });
        // Opens the detail screen for the tapped plan, passing the id the adapter reports as
        // health_plan_id.
        adapter.setOnHealthPlanItemClick(new HealthPlanListAdapter.OnHealthPlanItemClick() {
            @Override
            public void onClick(String healthPlanId) {
                Intent intent = new Intent(mcontext,HealthPlanDetailActivity.class);
                intent.putExtra("health_plan_id",healthPlanId);
                startActivity(intent);
            }
        });
    }

    /**
     * Reached through the binding class for both views; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_subtitle:
                Intent intent = new Intent(mcontext,CreateHealthPlanActivity.class);
                intent.putExtra("applyId",applyId);
                intent.putExtra("user_id",user_id);
                intent.putExtra("clinic_id",clinic_id);
                startActivity(intent);
                break;
        }
    }
}
