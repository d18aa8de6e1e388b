/*
 * Shows one doctor's account details and links to a reset screen. onCreate reads the doctor id
 * from the "id" extra, then initView hides the caption labels and the confirm button, creates the
 * subscription container and sets the title and subtitle. initData then requests the doctor's
 * details, and on status 1 showDocInfo fills four text fields and loads five images. Tapping the
 * subtitle opens ResetDocActivity with the same id. onDestroy cancels the request.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.DocAccountInfoModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.server.widget.CircleImageView;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.hss01248.image.ImageLoader;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class DocAccountInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.iv_admin_pic)
    CircleImageView ivAdminPic;
    @BindView(R.id.tv_admin_pic)
    TextView tvAdminPic;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_admin_name)
    EditText etAdminName;
    @BindView(R.id.et_admin_phone)
    EditText etAdminPhone;
    @BindView(R.id.et_admin_idcard_number)
    EditText etAdminIdcardNumber;
    @BindView(R.id.iv_id_card)
    CircleImageView ivIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.iv_clinic_lis)
    CircleImageView ivClinicLis;
    @BindView(R.id.tv_clinic_lis)
    TextView tvClinicLis;
    @BindView(R.id.iv_yishi)
    CircleImageView ivYishi;
    @BindView(R.id.tv_yishi)
    TextView tvYishi;
    @BindView(R.id.iv_yaoshi)
    CircleImageView ivYaoshi;
    @BindView(R.id.tv_yaoshi)
    TextView tvYaoshi;
    @BindView(R.id.bt_sure)
    Button btSure;

    /**
     * Constant log tag; this class writes no log lines with it.
     */
    private static final String TAG = "DocAccountInfoActivity";
    /**
     * Taken from the intent's "id" extra and reused both for the request and for the reset screen.
     */
    private String docId;
    /**
     * Created in initView; initData adds the request to it, and onDestroy cancels it.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_doc);
        docId = getIntent().getStringExtra("id");
        // initView must run first because it creates compositeSubscription; calling initData
        // before it would add to a null field.
        initView();
        initData();
    }

    private void initData() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "doctorcon"));
        map.put("time", Constants.TIME);
        // Concatenating with "" turns a missing id into the text "null" rather than a null map
        // value.
        map.put("doctor_id", "" + docId);
        map.put("access_user_token", MyApplication.getUserToken());
        // The request runs on an IO thread and results arrive on the main thread, so onNext can
        // set views directly.
        compositeSubscription.add(RetrofitManage.getInstance().getDocInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DocAccountInfoModel>() {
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
                    public void onNext(DocAccountInfoModel docAccountInfoModel) {
                        // Status 1 fills the form; any other status only shows the server message
                        // and leaves the fields empty.
                        if (docAccountInfoModel.getStatus()==1){
                            showDocInfo(docAccountInfoModel.getData());
                        }else {
                            ToastUtils.showShortToast(mcontext,docAccountInfoModel.getMessage());
                        }
                    }
                }));
    }

    /**
     * 展示医生信息
     */
    private void showDocInfo(DocAccountInfoModel.DataBean data) {
        // The account field shows getName and the admin name field shows getRealname.
        etAccount.setText(data.getName());
        etAdminName.setText(data.getRealname());
        etAdminPhone.setText(data.getPhone());
        etAdminIdcardNumber.setText(data.getIdentity());
        loadPic(data.getPicture(),ivAdminPic);
        // The image getters map to views by position: identity_pic_a to the ID card, practitioners
        // to the clinic licence view, pharmacist to ivYaoshi and physician to ivYishi.
        loadPic(data.getIdentity_pic_a(),ivIdCard);
        loadPic(data.getPractitioners(),ivClinicLis);
        loadPic(data.getPharmacist(),ivYaoshi);
        loadPic(data.getPhysician(),ivYishi);
    }

    /**
     * Each image is loaded by URL into its view through the ImageLoader library, so the calls in
     * showDocInfo return at once.
     */
    private void loadPic(String url, ImageView imageView) {
        ImageLoader.with(mcontext).url(url).into(imageView);
    }

    private void initView() {
        goneView();
        compositeSubscription = new CompositeSubscription();
        tvTitle.setText("医生帐号");
        tvSubtitle.setVisibility(View.VISIBLE);
        tvSubtitle.setText("重置");
    }

    /**
     * Hides the caption labels and the confirm button, so this screen offers no save action.
     */
    private void goneView() {
        gone(tvAdminPic);
        gone(tvClinicLis);
        gone(tvIdCard);
        gone(tvYaoshi);
        gone(tvYishi);
        gone(btSure);
    }

    @OnClick({R.id.iv_back, R.id.tv_subtitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_subtitle:
                // The reset screen receives the same doctor id under the same "id" key this screen
                // read it from.
                Intent intent = new Intent(mcontext, ResetDocActivity.class);
                intent.putExtra("id",docId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks do not reach views after the activity is
        // destroyed.
        compositeSubscription.unsubscribe();
    }
}
