/*
 * Runs the main screen. It has a list of feature rows that each open another activity, and a
 * HealthFragment page, and a RadioGroup shows one and hides the other. onCreate also connects
 * RongIM with the stored "loginToken" and requests the current user's info. A successful reply is
 * stored in MyApplication.userInfoModel and replaces the title with the clinic name. The request's
 * subscription is held in a CompositeSubscription that onCreate creates first and onDestroy
 * unsubscribes.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.UserInfoModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.fragment.HealthFragment;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 首页: 以保存的融云 token 连接聊天,加载当前用户信息; "首页"标签列出各功能入口, "资讯"标签显示健康资讯
 */
public class HomeActivity extends BaseActivity {

    /**
     * Row labels for the list. LABELS[i] opens SCREENS[i], so both arrays must keep the same order
     * and length (23 entries each).
     */
    private static final String[] LABELS = {"医生管理", "签约管理", "诊所管理", "健康课堂", "医医圈", "医患圈",
            "我的评价", "评价申诉", "病历管理", "健康计划", "我的患者", "群组管理", "患者预约", "药品采购",
            "收货地址", "专家列表", "系统消息", "诊所信息", "产品介绍", "联系方式", "个人资料", "讨论组", "设置"};
    /**
     * Example: tapping row 0, "医生管理", starts DocManageActivity, and row 22, "设置", starts
     * SettingActivity.
     */
    private static final Class<?>[] SCREENS = {DocManageActivity.class, ApplySignManagementActivity.class,
            ClinicManageActivity.class, HealthClassRoomActivity.class, DocToDocCircleActivity.class,
            DocToUserCircleActivity.class, EvaluateActivity.class, EvaluateDelApplyActivity.class,
            MedicalRecordActivity.class, FamilyDocApplyListActivity.class, FriendListActivity.class,
            GroupManageActivity.class, PatientAppointmentsActivity.class, BuyMedicineActivity.class,
            AddressManagementActivity.class, DocListActivity.class, ServerMessageListActivity.class,
            ClinicInfomationActivity.class, YuanboProductActivity.class, EditContactActivity.class,
            PersonInformationActivity.class, SubConversationListActivity.class, SettingActivity.class};

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_home)
    ListView lvHome;
    @BindView(R.id.fl_health)
    FrameLayout flHealth;
    @BindView(R.id.rg_home)
    RadioGroup rgHome;
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Created before getUserInfo runs, because that method adds its subscription to it.
        compositeSubscription = new CompositeSubscription();
        gone(ivBack);
        tvTitle.setText("首页");
        lvHome.setAdapter(new ArrayAdapter<>(mcontext, android.R.layout.simple_list_item_1, LABELS));
        lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position is used directly as the SCREENS index.
                startActivity(new Intent(mcontext, SCREENS[position]));
            }
        });
        // HealthFragment is added only here. The radio buttons change only visibility and never
        // replace it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_health, new HealthFragment()).commit();
        rgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than rb_home or rb_health hides both panes.
                lvHome.setVisibility(checkedId == R.id.rb_home ? View.VISIBLE : View.GONE);
                flHealth.setVisibility(checkedId == R.id.rb_health ? View.VISIBLE : View.GONE);
            }
        });
        connectRong();
        getUserInfo();
    }

    /**
     * 用登录时保存的融云 token 连接聊天
     */
    private void connectRong() {
        // The token is read from SPHelper under "loginToken". A successful connection needs no
        // action here, and a failure only shows a toast telling the user to log in again.
        RongIM.connect((String) SPHelper.getInstance().get("loginToken", ""), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showShortToast(mcontext, "聊天连接失败,请重新登录");
            }
        });
    }

    /**
     * 获取当前用户信息
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        // The signature comes from MD5Utils.getSign over the two fixed strings, and is sent with
        // Constants.TIME and the user token from MyApplication.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "read"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        // The request runs on the io scheduler and its callbacks run on the main thread, so onNext
        // can set tvTitle directly.
        compositeSubscription.add(RetrofitManage.getInstance().getUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserInfoModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(UserInfoModel userInfoModel) {
                        // Status 1 counts as success. Any other status shows the server's message
                        // and leaves the title that onCreate set.
                        if (userInfoModel.getStatus() == 1) {
                            // Shared through a static field of MyApplication.
                            MyApplication.userInfoModel = userInfoModel;
                            tvTitle.setText(userInfoModel.getData().getClinic_name());
                        } else {
                            ToastUtils.showShortToast(mcontext, userInfoModel.getMessage());
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending user-info reply from reaching the views of the destroyed
        // activity.
        compositeSubscription.unsubscribe();
    }
}
