/*
 * Registers an administrator by phone number, SMS code and password. A get-code tap checks for an
 * 11-character number and requests a code. On success it starts a countdown that shows the
 * remaining seconds on the get-code view and blocks it until the countdown ends. A register tap
 * checks the stored phone, a 6-character code and two matching passwords, then adds these to the
 * map handed in through the intent and posts it. In both requests onNext only stores the response
 * in a field and onCompleted acts on it; a successful registration saves the token, the login flag
 * and the phone, then opens LoginActivity.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.UserModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.TimeCount;
import com.calrolio.ybykd.utils.UiUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 管理员注册界面
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_pw2)
    EditText etPw2;
    @BindView(R.id.bt_register)
    Button btRegister;

    private String phone = "";
    /**
     * Passed to TimeCount as 60000 and 1000; the tick handler divides by 1000 to show seconds.
     */
    private int MILLIS_IN_FUTURE = 60000;
    private int COUNTDOWN_INTERVAL = 1000;
    private TimeCount timeCount;
    private String code = "";
    private String password = "";
    /**
     * Responses of the code and register requests, each set in its onNext and read in the matching
     * onCompleted.
     */
    private BaseModel codemodel;
    private CompositeSubscription compositeSubscription;
    private UserModel usermodel;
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
        initListener();

    }


    private void initView() {
        tvTitle.setText("管理员注册");
        compositeSubscription = new CompositeSubscription();
        // TimeCount is created once here and restarted after each successful code request.
        timeCount = new TimeCount(MILLIS_IN_FUTURE, COUNTDOWN_INTERVAL);
    }

    private void initListener() {
        timeCount.setCountDownListener(new TimeCount.CountDownListener() {
            @Override
            public void onCountDown(long time) {
                // Each tick shows whole seconds left, so 45000 becomes "45s", and keeps the view
                // unclickable so no new code can be requested mid-countdown.
                tvGetCode.setClickable(false);
                tvGetCode.setText(time / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvGetCode.setClickable(true);
                tvGetCode.setText("重新获取");
            }
        });
    }

    @OnClick({R.id.tv_get_code, R.id.bt_register, R.id.iv_status, R.id.tv_agreement})
    public void onClick(View view) {
        String pw1;
        String pw2;
        switch (view.getId()) {
            case R.id.tv_get_code:
                phone = etPhone.getText().toString();
                // Only the length is checked, not whether the characters are digits.
                if (phone.length() != 11) {
                    Toast.makeText(mcontext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else {
                    getCode();
                }

                break;
            case R.id.bt_register:
                pw1 = etPw.getText().toString();
                pw2 = etPw2.getText().toString();
                code = etCode.getText().toString();
                // phone holds the number taken at the last get-code tap and is not re-read from
                // etPhone here, so registration uses the number last submitted for a code.
                if (phone.length() == 11) {
                    if (code.length() == 6) {
                        if (pw1.equals(pw2)) {
                            password = pw1;
                            userRegister();
                        } else {
                            Toast.makeText(mcontext, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(mcontext, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(mcontext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }

        }
    }

    private void getCode() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.base", "identify"));
        map.put("type", "1");
        map.put("phone", phone);
        map.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getCode(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        // codemodel is the value stored by onNext just before completion; the
                        // countdown starts only for status 1.
                        if (codemodel.getStatus() == 1) {
                            Toast.makeText(mcontext, "验证码已发送 ", Toast.LENGTH_SHORT).show();
                            timeCount.start();
                        } else {
                            Toast.makeText(mcontext, "发送失败--" + codemodel.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Toast.makeText(mcontext, "发送失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        codemodel = baseModel;
                    }
                }));
    }

    private void userRegister() {
        UiUtils.startnet(mcontext);
        // The intent must carry a Bundle extra "map" holding a HashMap<String, String> under the
        // key "map". Phone, password and code are added to that map, replacing any entries with
        // those keys.
        Bundle bundle = getIntent().getBundleExtra("map");
        HashMap<String, String> map = (HashMap<String, String>) bundle.get("map");
        map.put("phone", phone);
        map.put("password", password);
        map.put("code", code);
        compositeSubscription.add(RetrofitManage.getInstance().userRegister(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        // On status 1 the response token, a login flag of true and the phone are
                        // saved through SPHelper, and LoginActivity opens with the password as an
                        // extra; this screen stays open.
                        if (usermodel.getStatus() == 1) {
                            Toast.makeText(mcontext, "注册成功", Toast.LENGTH_SHORT).show();
                            SPHelper.getInstance().put("token", usermodel.getData().getToken());
                            SPHelper.getInstance().put("login", true);
                            Intent intent = new Intent(mcontext, LoginActivity.class);
                            SPHelper.getInstance().put("phone", phone);
                            intent.putExtra("password", password);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mcontext, "注册失败--" + usermodel.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Toast.makeText(mcontext, "注册失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(UserModel userModel) {
                        usermodel = userModel;
                    }
                }));

    }

    /**
     * Bound only to iv_back; the overloaded onClick(View) has no case for it.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
      
    }
}
