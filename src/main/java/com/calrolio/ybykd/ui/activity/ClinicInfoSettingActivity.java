/*
 * Lets a signed-in user view and edit clinic details: phone, working hours and description. On
 * create it fetches the current values over Retrofit/RxJava and fills the form. The two hour
 * labels open time pickers that write into the startTime and endTime fields. Submit runs
 * checkParameter first, and only when every value is filled does editClinicInfo post the form; on
 * success it calls initData again so the form shows what the server now holds. Each request's
 * subscription goes into one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.ClinicInfoModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ClinicInfoSettingActivity extends BaseActivity {

    private static final String TAG = "ClinicInfoSettingActivity";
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
    @BindView(R.id.et_clinic_phone)
    EditText etClinicPhone;
    @BindView(R.id.tv_start_work_time)
    TextView tvStartWorkTime;
    @BindView(R.id.tv_fenge)
    TextView tvFenge;
    @BindView(R.id.tv_end_work_time)
    TextView tvEndWorkTime;
    @BindView(R.id.et_clinic_desc)
    EditText etClinicDesc;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds both kinds of request subscription. It is created in onCreate before initData runs, so
     * the first add has a container, and it is unsubscribed in onDestroy.
     */
    private CompositeSubscription compositeSubscription;
    private TimePickerView endTimePicker;
    private TimePickerView startTimePicker;
    /**
     * Both hours are held as "HH:mm" strings. They stay empty until loaded or picked, and
     * checkParameter blocks submit while either one is empty.
     */
    private String endTime = "";
    private String startTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinicinfosetting);
        // Must come before initData, which adds its subscription to this container.
        compositeSubscription = new CompositeSubscription();
        initView();
        initData();
    }

    private void initData() {
        // Shows the loading indicator. Both onCompleted and onError below call endnet to hide it,
        // and RxJava delivers only one of the two per request.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "clinicinfo"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // can touch the views directly.
        Subscription clinicinfo = RetrofitManage.getInstance().getClinicInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ClinicInfoModel>() {
            @Override
            public void onCompleted() {
                UiUtils.endnet();
                Log.i(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: ");
                showToast("获取诊所信息失败,请检查网络");
                UiUtils.endnet();
            }

            @Override
            public void onNext(ClinicInfoModel clinicInfoModel) {
                // A status of 1 marks success. Any other value shows the server's message and
                // leaves the form as it was.
                if (clinicInfoModel.getStatus() == 1) {
                    ClinicInfoModel.DataBean data = clinicInfoModel.getData();
                    // workday arrives as start and end joined by a hyphen: "08:30-17:30" splits
                    // into "08:30" and "17:30" for both the fields and the labels. A value without
                    // a hyphen leaves the current hours untouched.
                    if (!TextUtils.isEmpty(data.getWorkday()) && data.getWorkday().contains("-")) {
                        String[] split = data.getWorkday().split("\\-");
                        startTime = split[0];
                        endTime = split[1];
                        tvStartWorkTime.setText(split[0]);
                        tvEndWorkTime.setText(split[1]);
                    }
                    // An empty description or phone is skipped, so text already in the input is
                    // not replaced with blank text.
                    if (!TextUtils.isEmpty(data.getDescription())) {
                        etClinicDesc.setText(data.getDescription());
                    }
                    if (!TextUtils.isEmpty(data.getTel())) {
                        etClinicPhone.setText(data.getTel());
                    }
                } else {
                    showToast(clinicInfoModel.getMessage());
                }
            }
        });
        compositeSubscription.add(clinicinfo);
    }

    private void initView() {
        tvTitle.setText("诊所信息");
    }

    @OnClick({R.id.iv_back, R.id.tv_start_work_time, R.id.tv_end_work_time, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (checkParameter()) {
                    editClinicInfo();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_end_work_time:
                // A new picker is built on every tap and replaces the previous reference. The
                // selection updates both the field that submit sends and the label the user sees.
                endTimePicker = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
                endTimePicker.show();
                endTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        endTime = getTime(date);
                        tvEndWorkTime.setText(endTime);
                    }
                });
                break;
            case R.id.tv_start_work_time:
                startTimePicker = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
                startTimePicker.show();
                startTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        startTime = getTime(date);
                        tvStartWorkTime.setText(startTime);
                    }
                });
                break;
        }
    }

    /**
     * Sends the form as a signed map. Phone and description come straight from the inputs, but the
     * hours come from the fields, not the labels.
     */
    private void editClinicInfo() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "clinicedit"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("tel", etClinicPhone.getText().toString());
        // Joined with the same hyphen that initData splits on, so the saved value reloads into the
        // same two fields: "09:00" and "18:00" become "09:00-18:00".
        map.put("workday", startTime + "-" + endTime);
        map.put("description", etClinicDesc.getText().toString());
        map.put("time", Constants.TIME);
        Subscription editClinicInfo = RetrofitManage.getInstance().editClinicInfo(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
            @Override
            public void onCompleted() {
                UiUtils.endnet();
                Log.i(TAG, "onCompleted: ");
            }

            @Override
            public void onError(Throwable e) {
                UiUtils.endnet();
                Log.i(TAG, "onError: ");
                showToast("修改诊所信息失败,请检查网络");
            }

            @Override
            public void onNext(BaseModel baseModel) {
                if (baseModel.getStatus() == 1) {
                    // Reloads the form from the server, which also shows the loading indicator
                    // again until that request ends.
                    initData();
                    showToast("诊所信息修改成功");
                }
            }
        });
        compositeSubscription.add(editClinicInfo);
    }

    /**
     * Checks in a fixed order (phone, start hour, end hour, description) and stops at the first
     * empty one with its own toast. TextUtils.isEmpty treats only null or zero-length text as
     * empty, so a value made of spaces passes.
     */
    private boolean checkParameter() {
        if (TextUtils.isEmpty(etClinicPhone.getText().toString())) {
            showToast("请输入诊所电话");
            return false;
        } else if (TextUtils.isEmpty(startTime)) {
            showToast("请选择上班时间");
            return false;
        } else if (TextUtils.isEmpty(endTime)) {
            showToast("请选择下班时间");
            return false;
        } else if (TextUtils.isEmpty(etClinicDesc.getText().toString())) {
            showToast("诊所简介不能为空");
            return false;
        }
        return true;
    }

    /**
     * Keeps only hour and minute in 24-hour form, so a pick of 2:05 pm gives "14:05" and the date
     * part is dropped. A new formatter is built on each call.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so its callbacks no longer reach this activity's
        // views after it is destroyed.
        compositeSubscription.unsubscribe();
    }
}
