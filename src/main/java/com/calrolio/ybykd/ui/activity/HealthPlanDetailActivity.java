/*
 * Shows one health plan. onCreate reads the plan id, initView prepares the header, the four test
 * tabs and the remind list, and initData requests the plan detail through RetrofitManage. A
 * successful response is stored in data, fills the remind adapter and then calls refreshUI, which
 * writes the profile, medicine, physiotherapy, motion and diet texts and selects the first test
 * tab. changeTabs fills one shared test panel from data.getTest() for the chosen tab. Clicks open
 * the detail lists, reminders, test data and agreement screens, passing the plan id on as
 * health_id.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.calrolio.ybykd.entity.HealthPlanDetailModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.HealthPlanRemindAdapter;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.hss01248.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HealthPlanDetailActivity extends BaseActivity {
    private static final String TAG = HealthPlanDetailActivity.class.getSimpleName();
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
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_medicine_record_last_date)
    TextView tvMedicineRecordLastDate;
    @BindView(R.id.tv_medicine_record_load_more)
    TextView tvMedicineRecordLoadMore;
    @BindView(R.id.tv_medicine_content)
    TextView tvMedicineContent;
    @BindView(R.id.tv_medicine_place)
    TextView tvMedicinePlace;
    @BindView(R.id.tv_medicine_record)
    TextView tvMedicineRecord;
    @BindView(R.id.tv_curl_last_date)
    TextView tvCurlLastDate;
    @BindView(R.id.tv_curl_load_more)
    TextView tvCurlLoadMore;
    @BindView(R.id.tv_curl_content)
    TextView tvCurlContent;
    @BindView(R.id.tv_curl_place)
    TextView tvCurlPlace;
    @BindView(R.id.tv_curl_record)
    TextView tvCurlRecord;
    @BindView(R.id.tv_motion_content)
    TextView tvMotionContent;
    @BindView(R.id.tv_diet_content)
    TextView tvDietContent;
    @BindView(R.id.tv_health_test_title)
    TextView tvHealthTestTitle;
    @BindView(R.id.tv_more_health_data)
    TextView tvMoreHealthData;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_00)
    TextView tv00;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.ll_00)
    LinearLayout ll00;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_10)
    LinearLayout ll10;
    @BindView(R.id.ll_11)
    LinearLayout ll11;
    @BindView(R.id.ll_12)
    LinearLayout ll12;
    @BindView(R.id.tv_health_test_date)
    TextView tvHealthTestDate;
    @BindView(R.id.tv_health_test_data)
    TextView tvHealthTestData;
    @BindView(R.id.tv_health_test_sum)
    TextView tvHealthTestSum;
    @BindView(R.id.tv_di)
    TextView tvDi;
    @BindView(R.id.tv_gao)
    TextView tvGao;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.rv_health_notices)
    RecyclerView rvHealthNotices;
    @BindView(R.id.iv_add_notices)
    ImageView ivAddNotices;
    @BindView(R.id.ll_sort_01)
    RelativeLayout llSort01;
    @BindView(R.id.ll_sort_02)
    RelativeLayout llSort02;
    @BindView(R.id.ll_sort_03)
    RelativeLayout llSort03;
    @BindView(R.id.ll_sort_04)
    RelativeLayout llSort04;
    /**
     * Stays null until a response with status 1 arrives, so changeTabs and the agreement click
     * check it before reading.
     */
    private HealthPlanDetailModel.DataBean data;
    /**
     * Read from the health_plan_id extra, but sent to the server and to other screens under the
     * key health_id.
     */
    private String healthPlanId;
    /**
     * A tab's index in this list is the position changeTabs takes: ll_sort_01 is 0, through
     * ll_sort_04 at 3.
     */
    private List<RelativeLayout> tabs;
    private HealthPlanRemindAdapter adapter;
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthplan_detail);
        // Created before initData, which adds the request's subscription to it.
        compositeSubscription = new CompositeSubscription();
        healthPlanId = getIntent().getStringExtra("health_plan_id");
        // initView must run before initData, so that the adapter and tabs already exist when the
        // response calls setDatas and changeTabs.
        initView();
        initData();
    }

    private void initData() {
        // Starts the loading display; onCompleted or onError closes it with endnet.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The request carries a sign from MD5Utils, the user token, the plan id and the shared
        // time constant.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "health_detail"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("health_id", healthPlanId);
        map.put("time", Constants.TIME);
        // The request runs on an IO thread and its results arrive on the main thread, because
        // onNext writes to views. The subscription is kept in compositeSubscription.
        compositeSubscription.add(RetrofitManage.getInstance().getHealthPlanDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HealthPlanDetailModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                        // Also reached after onNext has handled a status other than 1, so the
                        // loading display closes whether or not the status was 1.
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                        // onError is the other terminal event, so endnet is needed here too, or a
                        // failed request would leave the loading display open.
                        UiUtils.endnet();
                        showToast("获取健康计划数据失败,请检查网络");
                    }

                    @Override
                    public void onNext(HealthPlanDetailModel healthPlanDetailModel) {
                        // Only status 1 counts as success. Any other status shows the same message
                        // as a network failure and leaves data and the views as they were.
                        if (healthPlanDetailModel.getStatus() == 1) {
                            data = healthPlanDetailModel.getData();
                            List<HealthPlanDetailModel.DataBean.RemindBean> list = data.getRemind();
                            // A null remind list leaves the adapter's earlier contents in place,
                            // but refreshUI still runs.
                            if (list != null) {
                                // A list of 5 or more entries is cut to its first 3, for example 6
                                // becomes 3. A list of exactly 4 is shown whole.
                                if (list.size() > 4) {
                                    list = list.subList(0, 3);
                                }
                                adapter.setDatas(list);
                                adapter.notifyDataSetChanged();
                            }
                            refreshUI();
                        } else {
                            showToast("获取健康计划数据失败,请检查网络");
                        }
                    }
                }));
    }

    //加载数据
    private void refreshUI() {
        // Runs after data is assigned, so the null check in changeTabs passes and the blood
        // pressure figures fill the test panel.
        changeTabs(0);
        ImageLoader.with(mcontext).url(data.getPicture()).into(civHead);
        tvName.setText(data.getFamily_name());
        tvAddress.setText(data.getFamily_address());

//        用药记录
        tvMedicineRecordLastDate.setText("" + data.getDrug().getEdittime());
        tvMedicineContent.setText("" + data.getDrug().getData());
        tvMedicinePlace.setText("" + data.getDrug().getAddress());
        tvMedicineRecord.setText("" + data.getDrug().getDataone());
//        理疗记录
        tvCurlContent.setText("" + data.getCure().getData());
        tvCurlLastDate.setText("" + data.getCure().getEdittime());
        tvCurlPlace.setText("" + data.getCure().getAddress());
        tvCurlRecord.setText("" + data.getCure().getDataone());
//        运动内容
        tvMotionContent.setText("" + data.getMotion_content());
//        饮食内容
        tvDietContent.setText("" + data.getDiet_content());
    }

    private void initView() {
        tvTitle.setText("健康计划");
        // The header's right icon becomes the agreement button handled in onClick.
        ivSendCircle.setImageResource(R.drawable.agreement_icon);
        ivSendCircle.setVisibility(View.VISIBLE);
        // The order of adds fixes each tab's position for changeTabs and for the cases in onClick.
        tabs = new ArrayList<>();
        tabs.add(llSort01);
        tabs.add(llSort02);
        tabs.add(llSort03);
        tabs.add(llSort04);
        //设置remind列表
        rvHealthNotices.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new HealthPlanRemindAdapter();
        rvHealthNotices.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_send_circle, R.id.ll_sort_01, R.id.ll_sort_02, R.id.ll_sort_03,
            R.id.ll_sort_04, R.id.tv_more_health_data, R.id.tv_curl_load_more, R.id.tv_medicine_record_load_more,
            R.id.iv_add_notices})
    public void onClick(View view) {
        // Every screen opened from here receives health_id, the plan id this activity was started
        // with. The back case ignores it. Until the detail has loaded, the agreement does nothing
        // and a test tab only changes the selection.
        Intent intent = new Intent();
        intent.putExtra("health_id", healthPlanId);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_send_circle:
                if (data == null) break;
                intent.setClass(mcontext, FamilyDocAgreementActivity.class);
                // The protocol value goes to the agreement screen as the pic extra, turned into a
                // String by the concatenation.
                intent.putExtra("pic", data.getProtocol() + "");
                startActivity(intent);
                break;
            case R.id.ll_sort_01:
                changeTabs(0);
                break;
            case R.id.ll_sort_02:
                changeTabs(1);
                break;
            case R.id.ll_sort_03:
                changeTabs(2);
                break;
            case R.id.tv_curl_load_more:
                intent.setClass(mcontext, HealthCurlRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_medicine_record_load_more:
                intent.setClass(mcontext, HealthMedicineRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_add_notices:
                intent.setClass(mcontext, RemindListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more_health_data:
                intent.setClass(mcontext, HealthPlanTestDataActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * 改变tab的显示
     */
    private void changeTabs(int position) {
        // Clears every tab before marking one, so only the chosen tab stays selected.
        for (RelativeLayout tab : tabs) {
            tab.setSelected(false);
        }
        // position must be 0 to 3, or tabs.get throws IndexOutOfBoundsException.
        tabs.get(position).setSelected(true);
        // Before the detail loads, a tab click only moves the selection. refreshUI fills the panel
        // later by calling this with 0.
        if (data == null) return;

        // Each case rewrites the same seven views, so switching tabs fully replaces the previous
        // figures. Positions other than 0 to 2 leave them as they were.
        switch (position) {
            case 0:
                tvHealthTestTitle.setText("收缩压(高压)/舒张压(低压)");
                tvHealthTestDate.setText(data.getTest().getEdittime() + "");
                // Joins the two blood pressure readings with a slash, so 120 and 80 show as
                // "120/80".
                tvHealthTestData.setText(data.getTest().getBlood_ss() + "/"
                        + data.getTest().getBlood_sz());
                // The sum and the low, high and normal counts are wrapped in the surrounding text,
                // so a sum of 5 shows as 共记录5次.
                tvHealthTestSum.setText("共记录" + data.getTest().getBlood_sum() + "次");
                tvDi.setText("偏低" + data.getTest().getBlood_min() + "次");
                tvGao.setText("偏高" + data.getTest().getBlood_max() + "次");
                tvNormal.setText("正常" + data.getTest().getBlood_avg() + "次");
                break;
            case 1:
                // The blood sugar case shows a single reading instead of a pair, with its own sum
                // and low, high and normal counts.
                tvHealthTestTitle.setText("血糖");
                tvHealthTestDate.setText(data.getTest().getEdittime());
                tvHealthTestData.setText(data.getTest().getSugar() + "");
                tvHealthTestSum.setText("共记录" + data.getTest().getSugar_sum() + "次");
                tvDi.setText("偏低" + data.getTest().getSugar_min() + "次");
                tvGao.setText("偏高" + data.getTest().getSugar_max() + "次");
                tvNormal.setText("正常" + data.getTest().getSugar_avg() + "次");
                break;
            case 2:
                // The blood fat case follows the blood sugar layout, using the fat fields of
                // getTest().
                tvHealthTestTitle.setText("血脂");
                tvHealthTestDate.setText(data.getTest().getEdittime());
                tvHealthTestData.setText(data.getTest().getFat() + "");
                tvHealthTestSum.setText("共记录" + data.getTest().getFat_sum() + "次");
                tvDi.setText("偏低" + data.getTest().getFat_min() + "次");
                tvGao.setText("偏高" + data.getTest().getFat_max() + "次");
                tvNormal.setText("正常" + data.getTest().getFat_avg() + "次");
                break;
        }
    }
}
