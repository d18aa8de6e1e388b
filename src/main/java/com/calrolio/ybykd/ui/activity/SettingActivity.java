/*
 * Settings screen whose rows open other screens: password reset, personal settings, clinic info
 * and work time. Logout runs only after a confirmation dialog, and the back arrow closes the
 * screen. All click handling goes through onClick, which branches on the clicked view's id.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.utils.UiUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    /**
     * This row opens WorkTimeSettingActivity.
     */
    @BindView(R.id.rl_my_work_time)
    RelativeLayout rlMyWorkTime;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.tv_log_out)
    TextView tvLogOut;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;

    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.rl_normal_head)
    RelativeLayout rlNormalHead;
    @BindView(R.id.rl_setting_clinic_info)
    RelativeLayout rlSettingClinicInfo;
    @BindView(R.id.rl_person_setting)
    RelativeLayout rlPersonSetting;
    @BindView(R.id.rl_change_pw)
    RelativeLayout rlChangePw;
    @BindView(R.id.tv_upgrade_info)
    TextView tvUpgradeInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        tvTitle.setText("设置");
        NotificationManagerCompat.from(mcontext).areNotificationsEnabled();
    }

    /**
     * One handler serves seven ids; the other bound views take no clicks here.
     */
    @OnClick({R.id.iv_back, R.id.rl_logout, R.id.rl_my_work_time, R.id.rl_person_setting, R.id.rl_setting_clinic_info, R.id.rl_change_pw, R.id.rl_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_pw:
                startActivity(new Intent(mcontext, ResetPwdActivity.class));
                break;
            case R.id.rl_person_setting:
                startActivity(new Intent(mcontext, PersonSettingActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_setting_clinic_info:
                startActivity(new Intent(mcontext, ClinicInfoSettingActivity.class));
                break;
            case R.id.rl_logout:
                // Arguments are the message, the positive label and listener, then the negative
                // label and listener.
                UiUtils.showAlerDialog(mcontext, "确定退出登录", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        //退出登录
                        MyApplication.logout();
                        // After logout the home screen is closed by class through MyApplication,
                        // then the login screen is started and this one is finished.
                        MyApplication.finishActivity(HomeActivity.class);
                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Cancel only closes the dialog and leaves the session as it is.
                        dialogInterface.dismiss();

                    }
                });
                break;
            case R.id.rl_update:
                break;
            case R.id.rl_my_work_time:
                startActivity(new Intent(mcontext, WorkTimeSettingActivity.class));
                break;
        }
    }
}
