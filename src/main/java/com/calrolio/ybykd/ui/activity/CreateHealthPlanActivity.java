/*
 * Lets a user fill in and submit a health plan: a required title, a service location for each of
 * three rows chosen from one fixed three-option list dialog, and three free-text contents.
 * onCreate reads three intent extras and creates the subscription container before any click can
 * arrive. Every click goes through onClick, which switches on the view id. The create button
 * passes through checkParameter before createHealthPlan sends a form map over RetrofitManage on an
 * IO thread. The reply is handled on the main thread: status 1 shows a toast and finishes the
 * screen, any other status shows the server message, and a stream error shows a network toast.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.CreateHealthPlanModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CreateHealthPlanActivity extends BaseActivity {
    /**
     * Tag for the log lines that print the request map and each observer callback.
     */
    private static final String TAG = CreateHealthPlanActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_healthplan_name)
    EditText etHealthplanName;
    @BindView(R.id.tv_drug_address)
    TextView tvDrugAddress;
    @BindView(R.id.tv_test_address)
    TextView tvTestAddress;
    @BindView(R.id.tv_cure_address)
    TextView tvCureAddress;
    @BindView(R.id.et_cure_content)
    EditText etCureContent;
    @BindView(R.id.et_motion_content)
    EditText etMotionContent;
    @BindView(R.id.et_diet_content)
    EditText etDietContent;
    /**
     * Holds the create request so it can be cancelled; it must exist before createHealthPlan runs,
     * which onCreate guarantees.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Read once from the intent in onCreate and sent unchanged; getStringExtra gives null for a
     * missing extra, and HashMap accepts null values.
     */
    private String applyId,user_id,clinic_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createhealthplan);
        applyId = getIntent().getStringExtra("applyId");
        user_id = getIntent().getStringExtra("user_id");
        clinic_id = getIntent().getStringExtra("clinic_id");
        compositeSubscription = new CompositeSubscription();
        initView();
    }

    private void initView() {
        tvTitle.setText("创建健康计划");
    }

    @OnClick({R.id.iv_back, R.id.rl_drug_address, R.id.rl_test_address, R.id.rl_cure_address, R.id.btn_create_healthplan})
    public void onClick(View view) {
        // One option array serves all three location rows; the dialog's index i picks the text, so
        // tapping the third entry (i = 2) shows the third option.
        final String[] item = {"无要求", "诊所就医", "医生上门"};
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_drug_address:
                // The listener captures the local final array, so the chosen text comes from the
                // same array the dialog displayed.
                UiUtils.showListDialog(mcontext, item, "请选择服务地点", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tvDrugAddress.setText(item[i]);
                    }
                });
                break;
            case R.id.rl_test_address:
                UiUtils.showListDialog(mcontext, item, "请选择服务地点", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tvTestAddress.setText(item[i]);
                    }
                });
                break;
            case R.id.rl_cure_address:
                UiUtils.showListDialog(mcontext, item, "请选择服务地点", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        tvCureAddress.setText(item[i]);
                    }
                });
                break;

            case R.id.btn_create_healthplan:
                // Only the title is validated; unchosen locations and empty contents are still
                // sent as whatever text their views hold.
                if (checkParameter()) {
                  createHealthPlan();
                }
                break;
        }
    }

    private void createHealthPlan() {
        // Shows the loading indicator; endnet is called again in onCompleted or onError so it is
        // dismissed on both outcomes.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The signature is built from two fixed strings, and the time comes from a shared constant
        // rather than the current clock.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "healthcreate"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        // The display text of the chosen option is sent, not its index.
        map.put("drug_address", tvDrugAddress.getText().toString());
        map.put("test_address",tvTestAddress.getText().toString());
        map.put("cure_address", tvCureAddress.getText().toString());
        map.put("motion_content", etMotionContent.getText().toString());
        map.put("diet_content", etDietContent.getText().toString());
        map.put("cure_content", etCureContent.getText().toString());
        // applyId is sent under the key family_doctor_id.
        map.put("family_doctor_id", applyId);
        map.put("clinic_id", clinic_id);
        map.put("user_id", user_id);
        map.put("title", etHealthplanName.getText().toString());
        Log.i(TAG, "createHealthPlan: "+map.toString());
        // Work runs on an IO scheduler and callbacks run on the main thread, so the toasts and
        // finish() in the observer are allowed to touch the UI.
        compositeSubscription.add(RetrofitManage.getInstance().createHealthPlan(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CreateHealthPlanModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: ");
                        showToast("健康计划创建失败,请检查网络");
                    }

                    @Override
                    public void onNext(CreateHealthPlanModel createHealthPlanModel) {
                        Log.i(TAG, "onNext: ");
                        // Only status 1 counts as success; any other status keeps the screen open
                        // so the user can retry.
                        if (createHealthPlanModel.getStatus() == 1) {
                            showToast("健康计划创建成功");
                         finish();
                        } else {
                            showToast(createHealthPlanModel.getMessage());
                        }
                    }
                }));
    }

    /**
     * Returns false with a toast when the title is empty; TextUtils.isEmpty only tests length, so
     * a title of spaces passes.
     */
    private boolean checkParameter() {
        if (TextUtils.isEmpty(etHealthplanName.getText().toString())){
            showToast("请输入健康计划名称");
            return false;
        }
        return true;
    }

}
