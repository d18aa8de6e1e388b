/*
 * Loads the doctor's working week and daily start and end times from the server when the screen
 * opens, shows them, and lets the user replace each one before sending the edited set back. The
 * three string fields endTime, startTime and work_weekNum are the shared state. getWorkTime seeds
 * them from the server, and the two pickers and onActivityResult overwrite them. On the confirm
 * button, checkParameter and then editWorkTime read them. Both requests run on an IO thread and
 * deliver results on the main thread, so their callbacks may touch views directly.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.calrolio.ybykd.entity.WorkTimeModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WorkTimeSettingActivity extends BaseActivity {
    private static final String TAG = WorkTimeSettingActivity.class.getSimpleName();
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
    @BindView(R.id.tv_my_work_time)
    TextView tvMyWorkTime;
    @BindView(R.id.rl_my_work_time)
    RelativeLayout rlMyWorkTime;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_start_work_time)
    TextView tvStartWorkTime;
    @BindView(R.id.rl_start_work_time)
    RelativeLayout rlStartWorkTime;
    @BindView(R.id.tv_end_work_time)
    TextView tvEndWorkTime;
    @BindView(R.id.rl_end_work_time)
    RelativeLayout rlEndWorkTime;
    @BindView(R.id.bt_sure)
    Button btSure;
    /**
     * Groups the subscriptions of both requests started here, getWorkTime and editWorkTime.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * A new picker is built on each tap of its row, so these two fields only keep the most recent
     * one.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * These three start empty, so checkParameter blocks a submit until the server or the user
     * fills each one. Picker values are stored as "HH:mm" text.
     */
    private String endTime = "";
    private String startTime = "";
    private String work_weekNum = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worktimesetting);
        compositeSubscription = new CompositeSubscription();
        // initData only starts the asynchronous fetch, so the title from initView appears at once
        // and the fetched values fill the rows later, when the response arrives.
        initData();
        initView();
    }

    private void initData() {
        getWorkTime();
    }

    private void getWorkTime() {
        // The progress indicator opened here is closed in onCompleted or onError, whichever ends
        // the request.
        UiUtils.startnet(mcontext);
        HashMap<String, String> paramers = new HashMap<>();
        paramers.put("sign", MD5Utils.getSign("v1.doctauth", "worktime"));
        paramers.put("access_user_token", MyApplication.getUserToken());
        paramers.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getWorkTime(paramers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WorkTimeModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: " + e.getMessage());
                        showToast("请检查网络");
                    }

                    @Override
                    public void onNext(WorkTimeModel workTimeModel) {
                        // Status 1 marks success; any other status leaves every field as it was,
                        // so a field that is still empty keeps blocking a submit.
                        if (workTimeModel.getStatus() == 1) {
                            WorkTimeModel.DataBean time = workTimeModel.getData();
                            // A null week text or the placeholder text "未知" leaves the week row
                            // showing its layout text; the week number is read separately below
                            // from getWork_week.
                            if (time.getWork_week_zh() != null && !"未知".equals(time.getWork_week_zh())) {
                                tvMyWorkTime.setText("" + time.getWork_week_zh());
                            }
                            // Null values from the server keep the empty default, which
                            // checkParameter later rejects with a prompt.
                            if (time.getWork_day_start() != null) {
                                startTime = time.getWork_day_start();
                                tvStartWorkTime.setText("" + time.getWork_day_start());
                            }
                            if (time.getWork_day_end() != null) {
                                tvEndWorkTime.setText("" + time.getWork_day_end());
                                endTime = time.getWork_day_end();
                            }
                            if (null != time.getWork_week()) {
                                work_weekNum = time.getWork_week();
                            }
                        } else {
                            showToast("获取工作时间失败,请检查网络");
                        }
                    }
                }));

    }

    private void initView() {
        tvTitle.setText("出诊时间");
    }

    @OnClick({R.id.iv_back, R.id.rl_my_work_time, R.id.rl_start_work_time, R.id.rl_end_work_time, R.id.bt_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_my_work_time:
                // The chosen day text and number come back through onActivityResult under the
                // extras "workday" and "workdaynum".
                startActivityForResult(new Intent(mcontext,ChooseWorkDayActivity.class),100);
                break;
            case R.id.rl_start_work_time:
                // HOURS_MINS shows only hour and minute columns, and getTime reduces the picked
                // Date to text, so a 9:30 pick is stored and shown as "09:30".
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
            case R.id.rl_end_work_time:
                // Same flow as the start picker but writes endTime; nothing in this class compares
                // endTime with startTime.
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
            case R.id.bt_sure:
                // A failed check has already shown its prompt, and nothing is sent.
                if (checkParameter()){
                    editWorkTime();
                }
                break;
        }
    }


    //修改医生工作时间
    private void editWorkTime() {
        // Sends the three values as they stand, whether they came from the server or from the
        // user's choices, together with the token, the time value and a sign computed for the edit
        // action.
        UiUtils.startnet(mcontext);
        HashMap<String, String> paramers = new HashMap<>();
        paramers.put("sign", MD5Utils.getSign("v1.doctauth", "worktimeedit"));
        paramers.put("access_user_token", MyApplication.getUserToken());
        paramers.put("work_week",work_weekNum);
        paramers.put("work_day_start", startTime);
        paramers.put("work_day_end",endTime);
        paramers.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().editWorkTime(paramers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only logs and closes the progress indicator; the
                        // screen stays open with its values.
                        Log.i(TAG, "onError: " + e.getMessage());
                        UiUtils.endnet();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Only status 1 closes the screen; any other status shows a message and
                        // keeps the user's choices on screen for another try.
                        if (baseModel.getStatus()==1){
                            showToast("修改工作时间成功");
                            finish();
                        }else{
                            showToast("修改工作时间失败,请检查网络");
                        }
                    }
                }));

    }

    /**
     * Builds a new formatter on every call, so no formatter instance is shared; the pattern is
     * 24-hour, so 2:05 PM becomes "14:05" and 2:05 AM becomes "02:05".
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent updates the week, whatever the requestCode or resultCode. If
        // "workdaynum" is absent, work_weekNum becomes null, which checkParameter treats as empty.
        if (null != data){
            String workday = data.getStringExtra("workday");
            work_weekNum = data.getStringExtra("workdaynum");
            tvMyWorkTime.setText(workday);
        }
    }

    private boolean checkParameter() {
        // Checks run in the order week, start, end and stop at the first empty value, so each tap
        // shows only one prompt; TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(work_weekNum)){
            showToast("请选择工作日");
            return false;
        }else if (TextUtils.isEmpty(startTime)){
            showToast("请选择上班时间");
            return false;
        }else if (TextUtils.isEmpty(endTime)){
            showToast("请选择下班时间");
            return false;
        }
        return true;
    }

}
