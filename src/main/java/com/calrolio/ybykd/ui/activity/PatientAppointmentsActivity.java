/*
 * Shows a paged list of patient appointments filtered by a start and end date, and lets an item's
 * status be changed through the server. On creation the views, the date picker and the
 * subscription container are set up, then the first page is requested together with a separate
 * reminder request. Pull-to-refresh and the confirm button restart from page 0, while load-more
 * advances one page at a time, but only after a full page came back. The fields page,
 * HAVE_NEXT_PAGE, starttime and endtime carry state between the picker, the buttons and the
 * network callbacks, which run on the main thread.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.AppointmentModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.MyAppointmentAdapter;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 预约消息状态修改
 * 预约消息列表
 * 预约消息轮询
 */
public class PatientAppointmentsActivity extends BaseActivity implements OnDateSetListener {

    private static final String TAG = "PatientAppointmentsActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_appointment)
    RecyclerView rvAppointment;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.srl_appoint)
    SmartRefreshLayout srlAppoint;

    /**
     * Set from the size of the last successful list response: 12 or more rows means another page
     * may exist, so load-more is allowed to advance page.
     */
    private boolean HAVE_NEXT_PAGE; // 是否有下一页

    private MyAppointmentAdapter myAppointmentAdapter;

    /**
     * Holds the list and reminder subscriptions; it is created in initView, so initView must run
     * before any request is made.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * One picker serves both date fields; timeType records which field the next chosen date is
     * written to.
     */
    private TimePickerDialog timepicker;
    /**
     * Sent as t_start until a start date is picked; onDateSet replaces it with the first ten
     * digits of the chosen time.
     */
    private String starttime = "0000000000";
    /**
     * The default end bound is the first ten characters of Constants.TIME, the same value that is
     * sent as the time parameter.
     */
    private String endtime = Constants.TIME.substring(0, 10);
    /**
     * Zero-based page index; each page is 12 rows, so the request offset is page * 12.
     */
    private int page = 0; //第几页

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment);
        // initView must come first because it creates the adapter and compositeSubscription that
        // the requests in initdata use.
        initView();
        initdata();
    }

    private void initdata() {
        // 重新加载时从第一页开始
        page = 0;

        // Passing true makes the response replace the adapter's rows instead of being appended to
        // them.
        getAppointmentList(true);

        // The reminder request runs alongside the list request; its result is only logged.
        refreshAppointmentCount();

    }

    /**
     * 刷新预约消息提醒数量
     */
    private void refreshAppointmentCount() {
        HashMap<String, String> map = new HashMap<>();
        // The sign for this call is built from the action name subscribe_reminddel; the response
        // changes no screen state.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "subscribe_reminddel"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("time", Constants.TIME);
        compositeSubscription.add(
                RetrofitManage.getInstance().refreshAppointmentCount(
                        map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.i(TAG, "onNext: " + baseModel.getMessage());
                    }
                })
        );
    }

    /**
     * 预约消息列表
     */
    private void getAppointmentList(final boolean refresh) {
        // Starts the loading indicator; each list request ends it again in onCompleted or onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "subscribe"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("t_start", starttime);  //开始时间   1507215000
        map.put("t_end", endtime);  //结束时间   1509830400
        // Offset of the first row to fetch; for example page 2 gives sline "24".
        map.put("sline", "" + page * 12);  //起始值
        compositeSubscription.add(RetrofitManage.getInstance().getAppointmentList(
                map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AppointmentModel>() {
            @Override
            public void onCompleted() {
                UiUtils.endnet();
                Log.i(TAG, "onCompleted: 获取预约完成");
            }

            @Override
            public void onError(Throwable e) {
                UiUtils.endnet();
                // A failed load-more undoes the page++ from onLoadmore, so the next attempt asks
                // for the same offset; a refresh leaves page at 0.
                if (!refresh) page--;
                Log.i(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(AppointmentModel appointmentModel) {
                Log.i(TAG, "onNext: 获取预约中...");
                // Only status 1 changes the list; any other status leaves the rows and
                // HAVE_NEXT_PAGE as they were.
                if (appointmentModel.getStatus() == 1) {
                    List<AppointmentModel.DataBean.ListBean> datas;

                    // A full page means more may follow: 12 rows sets true and the next load-more
                    // sends sline 12, while 5 rows sets false and load-more then only shows a
                    // toast.
                    if (appointmentModel.getData().getList().size() >= 12) {
                        HAVE_NEXT_PAGE = true;
                    } else {
                        HAVE_NEXT_PAGE = false;
                    }
                    // On a refresh the adapter's refreshDatas runs before its rows are read back
                    // and extended; on load-more the new rows are appended to those already shown.
                    if (refresh) {
                        myAppointmentAdapter.refreshDatas();
                    }
                    datas = myAppointmentAdapter.getDatas();

                    datas.addAll(appointmentModel.getData().getList());
                    myAppointmentAdapter.setDatas(datas);
                    myAppointmentAdapter.notifyDataSetChanged();
                }
            }
        }));
    }

    private void initView() {
        // The picker offers year, month and day only and reports the chosen time to onDateSet
        // through setCallBack(this).
        timepicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.blue))
                .setCallBack(this)
                .build();
        compositeSubscription = new CompositeSubscription();

        tvTitle.setText("患者预约");
        rvAppointment.setLayoutManager(new LinearLayoutManager(mcontext));
        myAppointmentAdapter = new MyAppointmentAdapter(mcontext);
        rvAppointment.setAdapter(myAppointmentAdapter);


        srlAppoint.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is told to close after 2000 ms, regardless of when the request
                // returns.
                srlAppoint.finishRefresh(2000);
                // Pull-to-refresh restarts at the first page and replaces the list.
                page = 0;
                getAppointmentList(true);
            }
        });
        srlAppoint.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Closed after 2000 ms, as on refresh.
                srlAppoint.finishLoadmore(2000);
                // Advances only when the last page was full; getAppointmentList(false) appends the
                // rows, and its onError steps page back if the request fails.
                if (HAVE_NEXT_PAGE) {
                    page++;
                    getAppointmentList(false);
                } else {
                    ToastUtils.showShortToast(mcontext, "没有更多了");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_sure, R.id.tv_endtime, R.id.tv_start_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_time:
                // timeType is set before the shared picker opens, so onDateSet writes the start
                // bound here and the end bound in the next case.
                timeType = 0;
                timepicker.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_endtime:
                timeType = 1;
                timepicker.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_sure:
                // Requires both bounds; initdata then reloads from page 0 with the chosen range
                // and resends the reminder request.
                if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime)) {
                    ToastUtils.showShortToast(mcontext, "请选择查询的起止时间");
                    return;
                } else {
                    initdata();
                }
                break;
        }
    }

    /**
     * 0 sends the picker's next date to starttime; any other value sends it to endtime.
     */
    private int timeType = 0;

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        if (timeType == 0) {
            // The value is in milliseconds. Its first ten digits are seconds for 13-digit values, for
            // example 1507215000000 gives "1507215000".
            starttime = ("" + millseconds).substring(0, 10);
            tvStartTime.setText(getDateToString(millseconds));
        } else {
            // The end bound is cut to ten digits the same way as the start bound.
            endtime = ("" + millseconds).substring(0, 10);
            tvEndtime.setText(getDateToString(millseconds));
        }
    }

    /**
     * Display format for both date fields.
     */
    String pattern = "yyyy-MM-dd";

    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        // A new formatter is built on each call and uses the device's default locale and time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 预约消息状态修改
     *
     * @param subscribeId 点击的条目的预约id
     * @param status      点击按钮的状态
     */
    public void changeState(final int status, int subscribeId) {
        // The indicator is ended in onCompleted or onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "subscribe_status_edit"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("subscribe_id", "" + subscribeId);
        map.put("status", "" + status);
        map.put("time", Constants.TIME);
        // This request goes into a new CompositeSubscription rather than the activity's
        // compositeSubscription field.
        new CompositeSubscription().add(
                RetrofitManage.getInstance().changeAppointmentState(
                        map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe
                        (new Observer<BaseModel>() {
                            @Override
                            public void onCompleted() {
                                UiUtils.endnet();
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.endnet();
                                ToastUtils.showShortToast(mcontext, "请检查网络");
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                // On success the list is reloaded from page 0 and the reminder
                                // request is sent again; otherwise the server's message is shown.
                                if (baseModel.getStatus() == 1) {
                                    initdata();
                                } else {
                                    ToastUtils.showShortToast(mcontext, baseModel.getMessage());
                                }
                            }
                        }));
    }

}
