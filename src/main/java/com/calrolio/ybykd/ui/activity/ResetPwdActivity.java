/*
 * Lets a signed-in user change their password. Creating the screen sets the title. The reset
 * button runs checkParameter, and only if it passes does resetPwd post the old and new password to
 * the server. The request runs on an io thread and its result arrives on the main thread. A status
 * of 1 logs the user out and opens LoginActivity; any other status shows the server's message. The
 * busy indicator opened by UiUtils.startnet is closed by endnet in both onCompleted and onError.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResetPwdActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_old_pw)
    EditText etOldPw;
    @BindView(R.id.et_new_pw)
    EditText etNewPw;
    @BindView(R.id.et_new_pw2)
    EditText etNewPw2;
    /**
     * Holds the reset request's subscription. It is created in onCreate, before any click can
     * reach resetPwd, which adds to it without a null check.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acticvity_resetpwd);
        compositeSubscription = new CompositeSubscription();
        initView();

    }

    private void initView() {
        tvTitle.setText("修改密码");
    }


    /**
     * Bound to both the back icon and the reset button; the switch on the clicked view's id picks
     * the action.
     */
    @OnClick({R.id.iv_back, R.id.bt_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_reset:
                // resetPwd is reached only when all four field checks pass, so no request is sent
                // for empty or mismatched input.
                if (checkParameter())
                    resetPwd();
                break;
        }
    }


    private void resetPwd() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> params = new HashMap<>();
        // The sign value comes from MD5Utils.getSign with this request's fixed pair of strings;
        // the other requests in these activities pass a different second string.
        params.put("sign", MD5Utils.getSign("v1.doctauth", "passedit"));
        params.put("access_user_token", MyApplication.getUserToken());
        // Only the first new-password field is sent; the confirmation field was already compared
        // to it in checkParameter.
        params.put("old_pass", etOldPw.getText().toString());
        params.put("new_pass", etNewPw.getText().toString());
        params.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().resetPwd(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // endnet is called here as well as in onCompleted, because an error ends
                        // the stream without onCompleted being called.
                        UiUtils.endnet();
                        ToastUtils.showShortToast(mcontext, "重置密码失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Status 1 clears the session and reopens login, so the user signs in
                        // again with the new password; finish removes this screen from the back
                        // stack.
                        if (baseModel.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "密码重置成功,请重新登录");
                            MyApplication.logout();
                            startActivity(new Intent(mcontext, LoginActivity.class));
                            finish();
                        } else
                            ToastUtils.showShortToast(mcontext, baseModel.getMessage());
                    }
                }));
    }

    /**
     * The checks run in order: old password non-empty, new password non-empty, confirmation
     * non-empty, then new equals confirmation. The first failure shows its toast and returns
     * false. Example: old "a", new "b", confirmation "c" passes the three emptiness checks and
     * fails at the equality check.
     */
    private boolean checkParameter() {
        String newPw = etNewPw.getText().toString();
        String newPw2 = etNewPw2.getText().toString();
        if (TextUtils.isEmpty(etOldPw.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "旧密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(newPw)) {
            ToastUtils.showShortToast(mcontext, "新密码不能为空");
            return false;
        }

        if (TextUtils.isEmpty(newPw2)) {
            ToastUtils.showShortToast(mcontext, "请确定新密码");
            return false;
        }

        if (!newPw.equals(newPw2)) {
            ToastUtils.showShortToast(mcontext, "两次输入的密码不一致,请重新输入");
            return false;
        }
        return true;
    }
}
