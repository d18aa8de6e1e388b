/*
 * Drives a form that either creates a new doctor account or resets an existing one. The mode is
 * chosen once from the launching intent's "action" extra, and the target doctor's id comes from
 * its "id" extra. Three upload screens are started for results and hand back image references,
 * which are kept in string fields. The confirm button then runs a fixed chain: local checks in
 * checkParameter, a server name check, a server phone check, and finally register or reset. Each
 * network step starts the next only from its onNext on status 1, and every request joins one
 * CompositeSubscription.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.server.widget.CircleImageView;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResetDocActivity extends BaseActivity {

    private static final String TAG = ResetDocActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_admin_name)
    EditText etAdminName;
    @BindView(R.id.et_admin_idcard_number)
    EditText etAdminIdcardNumber;
    @BindView(R.id.et_admin_pwd)
    EditText et_admin_pwd;
    @BindView(R.id.et_admin_pwdd)
    EditText et_admin_pwdd;
    @BindView(R.id.et_admin_phone)
    EditText etAdminPhone;
    @BindView(R.id.iv_admin_pic)
    CircleImageView ivAdminPic;
    @BindView(R.id.tv_admin_pic)
    TextView tvAdminPic;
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
     * Doctor id from the "id" extra. Only reset sends it, as doctor_id, so it can stay null in
     * create mode.
     */
    private String docId;
    /**
     * True only when the action extra is exactly "registe". It decides the title in initView and
     * whether phoneValidate ends in register or reset.
     */
    private boolean isregiste;
    /**
     * Collects the subscription of every request this screen starts.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Image references returned by the upload screens. They start empty, so checkParameter's
     * TextUtils.isEmpty blocks submission until onActivityResult has filled each one.
     */
    private String idcard1="";
    private String idcard2="";
    private String adminlis="";
    private String adminyishi="";
    private String adminyaoshi="";
    private String adminpic="";
    /**
     * Account name and phone accepted by the server checks. nameValidate and phoneValidate set
     * them before register or reset reads them, so those two never send raw field text for these
     * values.
     */
    String account;
    String phone;
    /**
     * The intent is read before initView because the title depends on isregiste.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetdoc);
        Intent intent = getIntent();
        docId = intent.getStringExtra("id");
        String action = intent.getStringExtra("action");
        // Comparing from the literal means a missing action extra gives false instead of throwing,
        // so the screen falls back to reset mode.
        if ("registe".equals(action)){
            isregiste = true;
        }
        compositeSubscription = new CompositeSubscription();
        initView();
    }

    /**
     * Only the title differs between the two modes; all other views are the same.
     */
    private void initView() {
        if (isregiste){
            tvTitle.setText("创建医生账号");
        }else {
            tvTitle.setText("重置医生账号");
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: ID number,
     * name, phone, idcard1, idcard2, adminlis, adminyishi, adminyaoshi, adminpic, then the two
     * password fields.
     */
    private boolean checkParameter() {
        if (etAdminIdcardNumber.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "身份证号不能为空");
            return false;
        }
        if (etAdminName.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "姓名不能为空");
            return false;
        }
        if (etAdminPhone.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "联系方式不能为空");
            return false;
        }
        if (TextUtils.isEmpty(idcard1)){
            ToastUtils.showShortToast(mcontext,"请上传身份证");
            return  false;
        }
        if (TextUtils.isEmpty(idcard2)){
            ToastUtils.showShortToast(mcontext,"请上传身份证");
            return false;
        }
        if (TextUtils.isEmpty(adminlis)){
            ToastUtils.showShortToast(mcontext,"请上传从业资格证");
            return false;
        }
        if (TextUtils.isEmpty(adminyishi)){
            ToastUtils.showShortToast(mcontext,"请上传职业医师证书");
            return false;
        }
        if (TextUtils.isEmpty(adminyaoshi)){
            ToastUtils.showShortToast(mcontext,"请上传职业药师证书");
            return false;
        }
        if (TextUtils.isEmpty(adminpic)){
            ToastUtils.showShortToast(mcontext,"请上传管理员照片");
            return false;
        }

        // Only equality is tested, so two empty password fields pass.
        if (!et_admin_pwd.getText().toString().equals(et_admin_pwdd.getText().toString())){
            ToastUtils.showShortToast(mcontext, "输入密码不一致");
            return false;
        }
        return true;
    }

    /**
     * Only these five views reach this handler. The upload screens are told apart later by request
     * code.
     */
    @OnClick({R.id.iv_back, R.id.tv_admin_pic, R.id.tv_id_card, R.id.tv_clinic_lis, R.id.bt_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_admin_pic:
                // Request codes 10, 20 and 30 must match the cases in onActivityResult. Note that
                // the ID-card screen uses 30 and the credentials screen uses 20.
                startActivityForResult(new Intent(mcontext,UpLoadAdminPicActivity.class),10);
                break;
            case R.id.tv_id_card:
                startActivityForResult(new Intent(mcontext,UpLoadClinicIdCardActivity.class),30);
                break;
            case R.id.tv_clinic_lis:
                startActivityForResult(new Intent(mcontext,UpLoadAdminCredentialsActivity.class),20);
                break;
            case R.id.bt_sure:
                // The server checks start only after every local check passes.
                if (checkParameter()){
                    nameValidate(etAccount.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result data is read whenever it is non-null; resultCode is not consulted.
        if (data!=null){
            switch (requestCode){
                case 10:
                    Bundle bundle = data.getBundleExtra("pic");
                    HashMap hashmap = (HashMap) bundle.get("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + hashmap.toString());
                    // The literal 100 boxes to Integer, so the returned map needs Integer keys. An
                    // absent key yields null, which checkParameter's isEmpty treats like an empty
                    // field.
                    adminpic = (String) hashmap.get(100);
                    tvAdminPic.setText("上传完成");
                    break;
                case 20:
                    Bundle bundle1 = data.getBundleExtra("pic");
                    HashMap hashmap1 = (HashMap) bundle1.get("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + hashmap1.toString());
                     // One result from the credentials screen fills three fields: 200, 201 and 202
                     // go to adminlis, adminyishi and adminyaoshi, in that order.
                     adminlis = (String) hashmap1.get(200);
                     adminyishi = (String) hashmap1.get(201);
                     adminyaoshi = (String) hashmap1.get(202);
                     tvClinicLis.setText("上传完成");
                    break;
                case 30:
                    Bundle bundle2 = data.getBundleExtra("pic");
                    HashMap hashmap2 = (HashMap) bundle2.get("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + hashmap2.toString());
                     // 300 and 301 become the two ID-card sides, sent later as identity_pic_a and
                     // identity_pic_b.
                     idcard1 = (String) hashmap2.get(300);
                     idcard2 = (String) hashmap2.get(301);
                     tvIdCard.setText("上传完成");
                    break;

            }
        }
    }

    /**
     * First server step: asks whether the typed account name is free. On status 1 the name is kept
     * in account and phoneValidate runs from inside onNext, so its startnet call comes before this
     * stream's onCompleted calls endnet. Any other status clears and focuses the account field and
     * stops the chain.
     */
    private void nameValidate(String name) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> stringMap = new HashMap<>();
        // The signature is built from the service and method names only; the time comes from
        // Constants.TIME and is not computed here.
        stringMap.put("sign", MD5Utils.getSign("v1.base", "namevalidate"));
        stringMap.put("name", name);
        stringMap.put("time", Constants.TIME);
        // The request runs on the io scheduler and results return on the main thread, so the
        // callbacks can touch views directly.
        compositeSubscription.add(RetrofitManage.getInstance().nameValidate(stringMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: name验证");
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(mcontext, "请检查网络");
                        UiUtils.endnet();
                        Log.i(TAG, "onError: name验证");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.i(TAG, "onNext: name验证");
                        if (baseModel.getStatus() == 1) {
                            account = name;
                            phoneValidate(etAdminPhone.getText().toString());

                        } else {
                            etAccount.requestFocus();
                            etAccount.setText("");
                            ToastUtils.showShortToast(mcontext, "该名称已被使用 请重新输入");
                        }
                    }
                })
        );
    }

    /**
     * Second server step, reached only from a successful nameValidate. On status 1 the phone is
     * kept and isregiste picks register or reset. Otherwise the phone field is cleared and
     * focused. A network error here only calls endnet and shows no toast.
     */
    private void phoneValidate(String phone1) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("sign", MD5Utils.getSign("v1.base", "phonevalidate"));
        stringMap.put("phone", phone1);
        stringMap.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().phoneValidate(stringMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: name验证");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: name验证");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.i(TAG, "onNext: name验证");
                        if (baseModel.getStatus() == 1) {
                            phone = phone1;
                            if (isregiste){
                                register();
                            }else {
                                reset();
                            }

                        } else {
                            etAdminPhone.setText("");
                            etAdminPhone.requestFocus();
                            ToastUtils.showShortToast(mcontext, "该手机号不能使用");
                        }
                    }
                })
        );
    }

    /**
     * Final step in create mode. It sends the validated account and phone, the current form text
     * and every stored image reference, together with the user token from MyApplication. On status
     * 1 it shows a toast, calls addGroup and closes the screen. Otherwise the server's message is
     * shown and the form stays open for another try.
     */
    private void register() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("sign", MD5Utils.getSign("v1.doctauth", "doctoradd"));
        stringStringHashMap.put("time", Constants.TIME);
        stringStringHashMap.put("access_user_token", MyApplication.getUserToken());
        stringStringHashMap.put("name", account);
        stringStringHashMap.put("phone", phone);
        stringStringHashMap.put("realname", etAdminName.getText().toString());
        // The password is sent as typed; checkParameter only confirmed that both fields match.
        stringStringHashMap.put("password", et_admin_pwd.getText().toString());
        stringStringHashMap.put("picture", adminpic);
        stringStringHashMap.put("practitioners", adminlis);
        stringStringHashMap.put("pharmacist", adminyaoshi);
        stringStringHashMap.put("physician", adminyishi);
        stringStringHashMap.put("identity", etAdminIdcardNumber.getText().toString());
        stringStringHashMap.put("identity_pic_a", idcard1);
        stringStringHashMap.put("identity_pic_b", idcard2);
        stringStringHashMap.put("physician", adminyishi);
        compositeSubscription.add(RetrofitManage.getInstance().createDocAccount(stringStringHashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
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
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.getStatus()==1){
                            ToastUtils.showShortToast(mcontext,"创建成功");
                            addGroup();
                            finish();
                        }else {
                            ToastUtils.showShortToast(mcontext,baseModel.getMessage());
                        }
                    }
                }));
    }


    /**
     * Final step in reset mode: sends the same fields as register plus doctor_id from the intent,
     * to a different endpoint. On status 1 the screen closes; otherwise the server's message is
     * shown.
     */
    private void reset() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("sign", MD5Utils.getSign("v1.doctauth", "doctoredit"));
        stringStringHashMap.put("time", Constants.TIME);
        stringStringHashMap.put("access_user_token", MyApplication.getUserToken());
        stringStringHashMap.put("doctor_id", docId);
        stringStringHashMap.put("name", account);
        stringStringHashMap.put("phone", phone);
        stringStringHashMap.put("realname", etAdminName.getText().toString());
        stringStringHashMap.put("password", et_admin_pwd.getText().toString());
        stringStringHashMap.put("picture", adminpic);
        stringStringHashMap.put("practitioners", adminlis);
        stringStringHashMap.put("pharmacist", adminyaoshi);
        stringStringHashMap.put("physician", adminyishi);
        stringStringHashMap.put("identity", etAdminIdcardNumber.getText().toString());
        stringStringHashMap.put("identity_pic_a", idcard1);
        stringStringHashMap.put("identity_pic_b", idcard2);
        stringStringHashMap.put("physician", adminyishi);
        compositeSubscription.add(RetrofitManage.getInstance().resetDocAccount(stringStringHashMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>() {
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
                    public void onNext(BaseModel baseModel) {
                        if (baseModel.getStatus()==1){
                            ToastUtils.showShortToast(mcontext,"重置成功");
                            finish();
                        }else {
                            ToastUtils.showShortToast(mcontext,baseModel.getMessage());
                        }
                    }
                }));
    }

    /**
     * Called only after a successful register. Its body is empty, so creation is followed only by
     * finish.
     */
    private void addGroup(){
    }

}
