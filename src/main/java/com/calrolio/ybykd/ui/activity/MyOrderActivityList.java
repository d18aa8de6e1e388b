/*
 * Lists the signed-in user's orders twelve at a time, filtered by a start and an end time that the
 * user picks with a date picker. onCreate, pull-to-refresh and the confirm button reload from page
 * 0 with refresh set. Load-more advances page only when the last response was full. timeType
 * records which label opened the picker, so that onDateSet knows whether to update starttime or
 * endtime. The fields page, HAVE_NEXT_PAGE, starttime and endtime are shared by the click
 * handlers, the picker callback and the response handlers.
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
import com.calrolio.ybykd.entity.OrderListModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.adapter.OrderListAdapter;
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

public class MyOrderActivityList extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.srl_order_list)
    SmartRefreshLayout srlOrderList;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    private TimePickerDialog timepicker;
    private CompositeSubscription compositeSubscription;
    private OrderListAdapter adapter;
    private int page = 0;
    private boolean HAVE_NEXT_PAGE = false;
    /**
     * 0 means the next picked date sets the start time, and any other value sets the end time; it
     * is set in onClick just before the picker is shown.
     */
    private int timeType = 0;
    /**
     * Sent as t_start until the user picks a start date.
     */
    private String starttime = "0000000000";
    /**
     * Taken once at construction as the first ten characters of Constants.TIME, and sent as t_end
     * until an end date is picked.
     */
    private String endtime = Constants.TIME.substring(0, 10);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        compositeSubscription = new CompositeSubscription();
        initView();
        initData(true);
    }

    /**
     * Format used only for the date labels, not for the values sent to the server.
     */
    String pattern = "yyyy-MM-dd";

    /**
     * Builds the signed request with the page offset and the time range, runs it on the IO
     * scheduler and handles the result on the main thread; with refresh true the adapter is
     * cleared before the rows are appended.
     */
    private void initData(boolean refresh) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "orderinlis"));
        map.put("time", Constants.TIME);
        // Offset of the first row, e.g. page 2 gives "24".
        map.put("sline", page * 12 + "");
        map.put("tab", "0");
        map.put("t_start", starttime);
        map.put("t_end", endtime);
        map.put("access_user_token", MyApplication.getUserToken());
        Log.i("page", "initData: "+page);
        compositeSubscription.add(RetrofitManage.getInstance().getOrderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderListModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // Only a load-more call advanced page, so only that case steps it back
                        // after a failure.
                        if (!refresh) page--;
                        ToastUtils.showShortToast(mcontext, "请检查网络" + e.getMessage());
                    }

                    @Override
                    public void onNext(OrderListModel model) {
                        if (model.getStatus() == 1) {
                            // A page of twelve or more rows keeps load-more enabled; fewer rows
                            // ends paging.
                            if (model.getData().getList().size() >= 12) {
                                HAVE_NEXT_PAGE = true;
                            } else {
                                HAVE_NEXT_PAGE = false;
                            }
                            if (refresh) {
                                adapter.refreshDatas();
                            }
                            List<OrderListModel.DataBean.ListBean> datas = adapter.getDatas();
                            datas.addAll(model.getData().getList());
                            adapter.setDatas(datas);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!refresh) page--;
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }

    private void initView() {
        tvTitle.setText("我的订单");
        rvOrderList.setLayoutManager(new LinearLayoutManager(mcontext));
        adapter = new OrderListAdapter(mcontext);
        rvOrderList.setAdapter(adapter);
        timepicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.blue))
                .setCallBack(this)
                .build();
        srlOrderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                srlOrderList.finishRefresh(2000);
                page = 0;
                // Pull-to-refresh empties the list before the request is sent, so the list stays
                // empty if the request fails. The confirm button instead keeps the old rows until
                // a successful response arrives.
                adapter.refreshDatas();
                initData(true);
            }
        });
        srlOrderList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                srlOrderList.finishLoadmore(2000);
                // page is advanced before the request, and initData steps it back if the request
                // fails or is rejected.
                if (HAVE_NEXT_PAGE) {
                    page++;
                    initData(false);
                } else
                    ToastUtils.showShortToast(mcontext, "没有更多了");
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_start_time, R.id.tv_sure, R.id.tv_endtime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_time:
                // Marks the pending pick as the start time before the shared picker opens.
                timeType = 0;
                timepicker.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_endtime:
                timeType = 1;
                timepicker.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_sure:
                // Any new range applies from the first page, so page resets to 0 and the list is
                // replaced.
                if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
                    page = 0;
                    initData(true);
                } else {
                    ToastUtils.showShortToast(mcontext, "请选择查询的起止时间");
                }
                break;
        }
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // timeType, set by the last label tapped, decides which end of the range this date fills.
        if (timeType == 0) {
            // Keeps the first ten digits of the millisecond value, e.g. 1500000000000 becomes
            // "1500000000", which for a 13-digit value is the count in whole seconds.
            starttime = (millseconds + "").substring(0, 10);
            // The label shows the same moment formatted as yyyy-MM-dd.
            tvStartTime.setText(getDateToString(millseconds));
        } else {
            endtime = (millseconds + "").substring(0, 10);
            tvEndtime.setText(getDateToString(millseconds));
        }
    }

    /**
     * Formats a millisecond time with the pattern field, using the device's default time zone and
     * locale. A new formatter is built on each call.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }

}
