/*
 * Shows a paged list of family-doctor applications for the user whose id arrives in the fragment
 * arguments, with pull-to-refresh and load-more. initView wires the list, the refresh callbacks
 * and row clicks, then initData loads page 0. Both refresh and load-more go through getApplyList,
 * which requests 12 rows per page, either replaces or appends the adapter's rows and updates two
 * counters. The page counter and HAVE_NEXT_PAGE are shared between the callbacks and the response
 * handler, and every request is held in compositeSubscription until onDestroyView cancels it.
 */
package com.calrolio.ybykd.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseFragment;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.FamilyDocAgreementListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.activity.HealthPlanListActivity;
import com.calrolio.ybykd.ui.adapter.ApplyListAdapter;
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

/**
 * Describe:家医申请列表
 */

public class FamiliDocApplyListFragment extends BaseFragment {

    private static final String TAG = "FamiliDocApplyListFragment";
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
    @BindView(R.id.tv_need_lay_down)
    TextView tvNeedLayDown;
    @BindView(R.id.tv_have_lay_down)
    TextView tvHaveLayDown;
    @BindView(R.id.rv_health_plan)
    RecyclerView rvHealthPlan;
    @BindView(R.id.srl_health_plan)
    SmartRefreshLayout srlHealthPlan;
    /**
     * Holds every list request so that onDestroyView can cancel any still in flight.
     */
    private CompositeSubscription compositeSubscription;
    private ApplyListAdapter adapter;
    /**
     * Zero-based page index; the request offset is page times 12.
     */
    private int page = 0;
    /**
     * Set by the last successful response: true only when that page came back full with 12 rows.
     */
    private boolean HAVE_NEXT_PAGE = false;

    @Override
    protected void initView() {
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText("健康计划");
        rlNormalHead.setVisibility(View.GONE);
        rvHealthPlan.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ApplyListAdapter();
        rvHealthPlan.setAdapter(adapter);
        srlHealthPlan.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closes the load-more animation after a fixed 2000 ms delay, independent of when
                // or whether the request finishes.
                srlHealthPlan.finishLoadmore(2000);
                if (HAVE_NEXT_PAGE) {
                    // The page is advanced before the request; getApplyList steps it back if the
                    // request fails.
                    page++;
                    getApplyList(false);
                } else {
                    showToast("没有更多了");
                }
            }
        });
        srlHealthPlan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 0 and clears the existing rows once the response
                // arrives.
                srlHealthPlan.finishRefresh(2000);
                page = 0;
                getApplyList(true);
            }
        });
        // Opens the health-plan list for the tapped application, passing its apply id, user id and
        // clinic id as extras.
        adapter.setOnHealthListClickLintener(new ApplyListAdapter.onHealthListClickLintener() {
            @Override
            public void onClick(String applyId, String user_id, String clinic_id) {
                Intent intent = new Intent(context,HealthPlanListActivity.class);
                intent.putExtra("applyId", applyId);
                intent.putExtra("user_id", user_id);
                intent.putExtra("clinic_id", clinic_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load starts as a refresh so the adapter begins empty.
        getApplyList(true);
    }

    /**
     * When refresh is true, the adapter is cleared before the new rows are added (refresh). When
     * false, the rows are appended to the current list (load more).
     */
    private void getApplyList(boolean refresh) {
        // The progress indicator started here is ended in onCompleted or onError, so it is ended
        // on both success and failure.
        UiUtils.startnet(context);
        Map<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "healthlist"));
        map.put("time", Constants.TIME);
        // Requires the fragment arguments to contain "id"; without arguments getArguments() is
        // null and this line throws.
        map.put("user_id", getArguments().getString("id"));
        map.put("access_user_token", MyApplication.getUserToken());
        // Offset of the first row to fetch, sent as text: page 2 gives "24".
        map.put("sline", page * 12+"");
        // The network call runs on the io scheduler and results are handled on the main thread,
        // where the adapter and text views can be updated.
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
                        // A failed load-more undoes the page++ from the load-more handler, so the
                        // next attempt requests the same page again.
                        if (!refresh) page--;
                        showToast("获取健康计划列表失败,请检查网络");
                    }

                    @Override
                    public void onNext(FamilyDocAgreementListModel familyDocAgreementListModel) {
                        if (familyDocAgreementListModel.getStatus()==1){
                            List<FamilyDocAgreementListModel.DataBean.ListBean> list = familyDocAgreementListModel.getData().getList();
                            // A full page of 12 suggests there may be more; if the total is an
                            // exact multiple of 12, the next load-more simply returns an empty
                            // list.
                            if (list.size()==12){
                                HAVE_NEXT_PAGE=true;
                            }else {
                                HAVE_NEXT_PAGE=false;
                            }
                            if (refresh){
                                // Clears the adapter before appending, so a refresh replaces the
                                // rows instead of adding duplicates.
                                adapter.refreshDatas();
                            }
                            // Appends the new rows to the adapter's current list and then redraws
                            // the whole list.
                            List<FamilyDocAgreementListModel.DataBean.ListBean> datas = adapter.getDatas();
                            datas.addAll(list);
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();

                            int number = familyDocAgreementListModel.getData().getNumber();
                            tvNeedLayDown.setText(number+"");
                            int total = familyDocAgreementListModel.getData().getTotal();
                            // Second counter is total minus number, for example total 20 and
                            // number 5 shows 15.
                            tvHaveLayDown.setText((total-number)+"");
                        }else {
                            // A non-success status is treated like a network failure: the
                            // load-more page is rolled back and the server message is shown.
                            if (!refresh) page--;
                            showToast(familyDocAgreementListModel.getMessage());
                        }
                    }
                })
        );
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.activity_health_plan;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels pending requests so that no response reaches the views after they are gone.
        compositeSubscription.unsubscribe();
    }
}
