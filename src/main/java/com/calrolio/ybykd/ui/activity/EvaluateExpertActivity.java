/*
 * Shows a screen where the user rates an expert with three star bars and a text comment, then
 * submits the rating. onCreate reads the expert id from the intent. The submit button builds a
 * signed parameter map and sends it through RetrofitManage on an IO thread, with results handled
 * on the main thread. A response with status 1 shows a success toast and closes the screen. Other
 * responses show the server's message. A network error shows a check-network toast.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.xlhratingbar_lib.XLHRatingBar;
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

/**
 * 用户对医生评论
 */

public class EvaluateExpertActivity extends BaseActivity {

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
    @BindView(R.id.ratingBar_all)
    XLHRatingBar ratingBarAll;
    @BindView(R.id.ratingBar_jishu)
    XLHRatingBar ratingBarJishu;
    @BindView(R.id.ratingBar_taidu)
    XLHRatingBar ratingBarTaidu;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * Taken from the "id" intent extra and sent as expert_id. It is null if the extra is absent.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluateexpert);
        id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        tvTitle.setText("评价");
    }

    @OnClick({R.id.iv_back, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                submitComment();
                break;
        }
    }

    /**
     * Shows the progress indicator with startnet. endnet hides it in onCompleted or onError,
     * whichever ends the stream.
     */
    private void submitComment() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The signature comes from two fixed strings via MD5Utils.getSign. It is sent with the
        // shared Constants.TIME value and the current user token.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "expert_comment"));
        map.put("time", Constants.TIME);
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("expert_id", id);
        // Each bar's selected count becomes a string by concatenation, so three selected stars are
        // sent as "3". The overall bar maps to total_star, the Jishu bar to total_level and the
        // Taidu bar to total_smile.
        map.put("total_star", ratingBarAll.getCountSelected() + "");
        map.put("total_level", ratingBarJishu.getCountSelected() + "");
        map.put("total_smile", ratingBarTaidu.getCountSelected() + "");
        map.put("content", etComment.getText().toString());
        // The subscription container is local to this call and is not stored in a field.
        CompositeSubscription compositeSubscription = new CompositeSubscription();
        compositeSubscription.add(RetrofitManage.getInstance().commentExpert(map)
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
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Only status 1 counts as success. Any other status keeps the screen open
                        // so the user can edit and resubmit.
                        if (baseModel.getStatus() == 1) {
                            ToastUtils.showShortToast(mcontext, "评价成功");
                            finish();
                        } else {
                            ToastUtils.showShortToast(mcontext, baseModel.getMessage());
                        }
                    }
                }));
    }

}
