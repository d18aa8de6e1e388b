/*
 * Builds a new health reminder from three choices (category, repeat and time of day) and posts it
 * for the health_id passed in the launching intent. Category and repeat start at defaults and are
 * changed through list dialogs. The time has no default, and submitting is refused until the time
 * picker has set it. The choices live in fields that addRemind reads when it builds the request.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 新建提醒: 提醒类别(plantype 1-5)、重复(type 0 每天、1-7 星期几)、时间(当天的秒数)
 */
public class RemindSeetingActivity extends BaseActivity {
    private static final String TAG = RemindSeetingActivity.class.getSimpleName();
    /**
     * Order matters: a tapped index i is sent as plantype i + 1, so 用药 is 1 and 饮食 is 5.
     */
    private static final String[] PLANTYPES = {"用药", "检测", "理疗", "运动", "饮食"};
    /**
     * A tapped index is sent unchanged as type, so 每天 is 0 and 星期一 to 星期日 are 1 to 7.
     */
    private static final String[] REPEATS = {"每天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_plantype)
    TextView tvPlantype;
    @BindView(R.id.tv_repeat)
    TextView tvRepeat;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    private CompositeSubscription compositeSubscription;
    /**
     * Starts at 1, the first category. It is displayed as PLANTYPES[plantype - 1].
     */
    private int plantype = 1;
    /**
     * Starts at 0, meaning daily. It indexes REPEATS directly.
     */
    private int type = 0;
    /**
     * 未选择时为 -1
     */
    private int times = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_setting);
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText("新建提醒");
        tvPlantype.setText(PLANTYPES[plantype - 1]);
        tvRepeat.setText(REPEATS[type]);
    }

    @OnClick({R.id.iv_back, R.id.rl_plantype, R.id.rl_repeat, R.id.rl_remind_time, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_plantype:
                UiUtils.showListDialog(mcontext, PLANTYPES, "请选择提醒类别", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        plantype = i + 1;
                        tvPlantype.setText(PLANTYPES[i]);
                    }
                });
                break;
            case R.id.rl_repeat:
                UiUtils.showListDialog(mcontext, REPEATS, "请选择重复", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        type = i;
                        tvRepeat.setText(REPEATS[i]);
                    }
                });
                break;
            case R.id.rl_remind_time:
                // The picker offers only hours and minutes, and only those fields of the returned
                // Date are read.
                TimePickerView timePickerView = new TimePickerView(mcontext, TimePickerView.Type.HOURS_MINS);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        // Seconds since midnight. For example, 08:30 gives 8 × 3600 + 30 × 60 =
                        // 30600 and is displayed as "08:30".
                        times = hour * 3600 + minute * 60;
                        tvRemindTime.setText(String.format("%02d:%02d", hour, minute));
                    }
                });
                timePickerView.show();
                break;
            case R.id.tv_submit:
                // A negative times value means the picker has not been used yet.
                if (times < 0) {
                    showToast("请选择提醒时间");
                } else {
                    addRemind();
                }
                break;
        }
    }

    private void addRemind() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "health_remindadd"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        // health_id is passed through from the intent unchanged.
        map.put("health_id", getIntent().getStringExtra("health_id"));
        map.put("plantype", plantype + "");
        map.put("type", type + "");
        map.put("times", times + "");
        // mode, style and status are fixed, because this screen has no controls for them.
        map.put("mode", "0");
        map.put("style", "0");
        map.put("status", "1");
        // The request runs on the IO scheduler and its callbacks on the main thread, where the
        // toasts and finish() must run.
        compositeSubscription.add(RetrofitManage.getInstance().addHealthRemind(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // The error text is logged before the generic network toast replaces it
                        // for the user.
                        Log.i(TAG, "onError: " + e.getMessage());
                        showToast("请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Status 1 means the reminder was added, and the screen closes. Any other
                        // status shows the server's message and keeps the user's choices for
                        // another try.
                        if (baseModel.getStatus() == 1) {
                            showToast("添加成功");
                            finish();
                        } else {
                            showToast(baseModel.getMessage());
                        }
                    }
                }));
    }
}
