/*
 * Runs the login screen, where a phone number and password are sent to the server through a chain
 * of three RxJava requests: getTime, then userLogin, then getRongToken. Each step starts the next
 * only when its response reports status 1. Success saves the session values through SPHelper and
 * opens HomeActivity. Every subscription goes into one shared CompositeSubscription, and the chain
 * can start from the login button or straight from onCreate.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.RongTokenModel;
import com.calrolio.ybykd.entity.TimeModel;
import com.calrolio.ybykd.entity.UserModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etpwd;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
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
    /**
     * Holds every request subscription made by this screen; it must exist before the first request
     * is added, so onCreate creates it before any call to getTime.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Filled by onNext of the userLogin request and read in that request's onCompleted, so the
     * result is handled only after the stream has finished.
     */
    private UserModel usermodel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Created before the auto-login branch below, because getTime adds to it at once.
        compositeSubscription = new CompositeSubscription();
        requestPermissions();
        // Auto-login needs both the phone saved under the "phone" key and a "password" intent
        // extra to be non-empty; if either is empty, the fields stay blank and the user must press
        // the button.
        String phone = (String) SPHelper.getInstance().get("phone", "");
        String pwd = getIntent().getStringExtra("password");
        if (!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(pwd)){
            etPhone.setText(phone);
            etpwd.setText(pwd);
            getTime(phone,pwd);
        }
        // Runs after any auto-login request has started; it only sets the title text.
        initView();
    }
    private void initView() {
        tvTitle.setText("登录");
    }

    @OnClick({R.id.iv_back,R.id.tv_to_register, R.id.bt_login, R.id.tv_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_register:
                Intent intentregis = new Intent(LoginActivity.this, RegisterHintActivity.class);
                startActivity(intentregis);
                break;
            case R.id.bt_login:
                String phone = etPhone.getText().toString();
                String pwd = etpwd.getText().toString();
                // TextUtils.isEmpty checks only for null or zero length, so a field holding just
                // spaces passes this check and is sent to the server.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                    Toast.makeText(mcontext, "帐号和密码不能为空...", Toast.LENGTH_SHORT).show();
                } else {
                    getTime(phone, pwd);
                }
                break;
            case R.id.tv_forget_pwd:
                Intent intent_forget = new Intent(mcontext, ForgetPwdActivity.class);
                startActivity(intent_forget);
                break;
        }
    }


    /**
     * First step of the chain: it fetches the server time and calls userLogin only when the status
     * is 1. Any other status ends the request in onCompleted with no message.
     */
    private void getTime(final String phone, final String pwd) {
        // Paired with UiUtils.endnet in both onCompleted and onError, so the progress indicator is
        // closed whether the request ends normally or with an error.
        UiUtils.startnet(mcontext);
        compositeSubscription.add(
                RetrofitManage.getInstance().getTime()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<TimeModel>() {
                            @Override
                            public void onCompleted() {
                                UiUtils.endnet();
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.endnet();
                                ToastUtils.showShortToast(mcontext, "登录失败,请检查网络");
                            }

                            @Override
                            public void onNext(TimeModel timemodel) {
                                if (timemodel.getStatus() == 1) {
                                    userLogin(phone, pwd);
                                }
                            }
                        }));
    }

    /**
     * 登录
     */
    private void userLogin(final String phone, final String pwd) {
        // Second step: it posts the login form and handles the result in onCompleted, using the
        // model that onNext stored in usermodel.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The signature comes from MD5Utils.getSign for the module "v1.base" and action "login".
        // The time is read from Constants.TIME, and the same pair is built again in getRongToken
        // with its own module and action.
        map.put("sign", MD5Utils.getSign("v1.base", "login"));
        map.put("type", "2");
        map.put("phone", phone);
        map.put("password", pwd);
        map.put("time", Constants.TIME);
        // Only the key names are logged, so the phone and password values never appear in the log.
        Log.i(TAG, "userLogin: map " + map.keySet());
        compositeSubscription.add(
                RetrofitManage.getInstance().userLogin(map).
                        subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UserModel>() {
                            @Override
                            public void onCompleted() {
                                UiUtils.endnet();
                                // Success is checked here, after the stream has finished, instead
                                // of in onNext.
                                if (usermodel.getStatus() == 1) {
                                    String userToken = usermodel.getData().getToken();
                                    int user_id = usermodel.getData().getUser_id();
                                    // These saved values are read by later screens. "phone" is the
                                    // key that onCreate reads back for auto-login on a later
                                    // launch.
                                    SPHelper.getInstance().put("token", userToken);
                                    SPHelper.getInstance().put("user_id", "" + user_id);
                                    SPHelper.getInstance().put("login", true);
                                    SPHelper.getInstance().put("phone", phone);
                                    Log.i(TAG, "onCompleted:  登录成功");
                                    // Opening HomeActivity happens only in getRongToken, so a
                                    // login that succeeds here still stays on this screen if that
                                    // request fails or reports another status.
                                    getRongToken(usermodel.getData().getUser_id());
                                    //别名必须为字符串
                                    JPushInterface.setAlias(mcontext, 1, usermodel.getData().getUser_id() + "");
                                    // Push is resumed for the application as a whole, after the
                                    // alias has been set for this user id.
                                    JPushInterface.resumePush(MyApplication.getInstance());
                                }else {
                                    Toast.makeText(mcontext, "登录失败.. 失败信息"+usermodel.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.endnet();
                                ToastUtils.showShortToast(mcontext,"登录失败");
                            }

                            @Override
                            public void onNext(UserModel userModel) {
                                // Stores the response so onCompleted can read it, because the
                                // decision is made only once the stream completes.
                                usermodel = userModel;
                            }
                        }));
    }

    /**
     * 获取融云Token
     */
    private void getRongToken(int id) {
        // Third step: it requests a token for the given user id, signed with module "v1.ry" and
        // action "getaccesstoken", and keeps this screen's own progress indicator open until that
        // request ends.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.ry", "getaccesstoken"));
        map.put("time", Constants.TIME);
        map.put("user_id", id + "");
        compositeSubscription.add(
                RetrofitManage.getInstance().getRongToken(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<RongTokenModel>() {
                            @Override
                            public void onCompleted() {
                                UiUtils.endnet();
                            }

                            @Override
                            public void onError(Throwable e) {
                                UiUtils.endnet();
                                ToastUtils.showShortToast(mcontext,"请检查网络");
                            }

                            @Override
                            public void onNext(RongTokenModel tokenModel) {
                                if (tokenModel.getStatus() == 1) {
                                    String token = tokenModel.getData();
                                    // Saved under "loginToken", which is a different key from the
                                    // "token" that userLogin stores.
                                    SPHelper.getInstance().put("loginToken", token);
                                    Log.i(TAG, "onNext: 保存的token");
                                    // Closes any LoginActivity tracked by MyApplication before
                                    // HomeActivity starts; this screen then calls finish itself.
                                    MyApplication.finishActivity(LoginActivity.class);
                                    Intent intent_home = new Intent(mcontext, HomeActivity.class);
                                    startActivity(intent_home);
                                    finish();
                                }else {
                                    ToastUtils.showShortToast(mcontext,tokenModel.getMessage());
                                }
                            }
                        })
        );
    }
}
