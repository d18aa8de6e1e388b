/*
 * Displays a family doctor agreement as an image. If the intent carries a non-empty "pic" URL, the
 * image loads at once. Otherwise the "id" extra is sent in a signed request, and a status-1 reply
 * supplies the image URL in its data. Tapping the image opens ImagePagerActivity with that single
 * URL. The subscription container exists only on the request path, and onDestroy releases it only
 * when present.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.calrolio.ybykd.entity.FamilyDocAgreementModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.hss01248.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FamilyDocAgreementActivity extends BaseActivity {

    private static final String TAG = FamilyDocAgreementActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_family_doc_agreement)
    ImageView ivFamilyDocAgreement;
    /**
     * Stays null when the image URL comes straight from the intent.
     */
    private CompositeSubscription compositeSubscription;
    private String applyId;
    /**
     * Holds the last URL passed to loadPic and is what the pager shows. It is null until loadPic
     * has run.
     */
    private String pic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familydocagreement);
        initView();
        // This local variable shadows the field of the same name. The field is set only inside
        // loadPic.
        String pic = getIntent().getStringExtra("pic");
        // TextUtils.isEmpty treats both null and "" as empty, so either one takes the request
        // path.
        if (TextUtils.isEmpty(pic)) {
            applyId = getIntent().getStringExtra("id");
            // Must be created before initData, because the request is added to it.
            compositeSubscription = new CompositeSubscription();
            initData();
        } else {
            loadPic(pic);
        }
    }

    private void loadPic(String pic) {
        // The URL is stored before loading so a later tap on the image can pass it to the pager.
        this.pic = pic;
        ImageLoader.with(mcontext).widthHeight(280, 400).url(pic).into(ivFamilyDocAgreement);
    }

    private void initData() {
        generateFamilyDocAgreement();
    }

    private void generateFamilyDocAgreement() {
        HashMap<String,String> map = new HashMap<>();
        // The signature is built from "v1.base" and "protocol" and sent with the apply id and
        // shared time value.
        map.put("sign", MD5Utils.getSign("v1.base","protocol"));
        map.put("id",applyId);
        map.put("time", Constants.TIME);
        compositeSubscription.add(
                RetrofitManage.getInstance().generateFamilyDocAgreement(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<FamilyDocAgreementModel>() {
                            @Override
                            public void onCompleted() {
                                Log.i(TAG, "onCompleted: 生成协议");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure is only logged. No toast is shown and the image view
                                // stays empty.
                                Log.i(TAG, "onError: ");
                            }

                            @Override
                            public void onNext(FamilyDocAgreementModel familyDocAgreementModel) {
                                Log.i(TAG, "onNext: ");
                                if (familyDocAgreementModel.getStatus() == 1) {
                                    // On status 1, getData is treated as the image URL and goes
                                    // through the same loadPic path as an intent-supplied URL.
                                    loadPic(familyDocAgreementModel.getData());
                                } else {
                                    showToast(familyDocAgreementModel.getMessage());
                                }
                            }

                        })
        );
    }

    private void initView() {
        tvTitle.setText("查看协议");
    }

    @OnClick({R.id.iv_back, R.id.iv_family_doc_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_family_doc_agreement:
                // The pager gets the tapped view's measured size, a one-element list and start
                // index 0.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                List<String> list = new ArrayList<>();
                list.add(pic);
                ImagePagerActivity.startImagePagerActivity(mcontext, list, 0, imageSize);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the subscription container is created only when no pic extra was
        // given.
        if (compositeSubscription != null) compositeSubscription.unsubscribe();
    }
}
