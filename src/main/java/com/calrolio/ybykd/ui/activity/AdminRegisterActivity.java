/*
 * Second registration step: collects the administrator's ID number, name and phone, plus image
 * references returned by three upload screens. Tapping 下一步 checks the required inputs, then asks
 * the server to validate a name made from the current time in milliseconds. On status 1 it packs
 * all the fields into a HashMap and starts RegisterActivity with it. Upload results arrive in
 * onActivityResult under request codes 10, 20 and 30 and fill the image fields that checkParameter
 * requires.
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
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.Logger;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.util.HashMap;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AdminRegisterActivity extends BaseActivity {


    private static final String TAG = AdminRegisterActivity.class.getSimpleName();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_admin_pic)
    TextView tvAdminPic;
    @BindView(R.id.tv_clinic_lis)
    TextView tvClinicLis;
    @BindView(R.id.tv_yishi)
    TextView tvYishi;
    @BindView(R.id.tv_yaoshi)
    TextView tvYaoshi;
    @BindView(R.id.bt_next)
    Button btNext;

    @BindView(R.id.et_admin_name)
    EditText etAdminName;
    @BindView(R.id.et_admin_phone)
    EditText etAdminPhone;
    @BindView(R.id.et_admin_idcard_number)
    EditText et_admin_idcard_number;

    private CompositeSubscription compositeSubscription;

    /**
     * Image references stay empty until the matching upload screen returns. checkParameter
     * requires idcard1, idcard2, adminlis and adminpic, but not adminyishi or adminyaoshi.
     */
    private String idcard1 = "";
    private String idcard2 = "";
    private String adminlis = "";
    private String adminyishi = "";
    private String adminyaoshi = "";
    private String adminpic = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adminregiste);

        compositeSubscription = new CompositeSubscription();

        initView();

    }

    private void initView() {
        tvTitle.setText("第2步 管理员资质");
    }

    @OnClick({R.id.bt_next, R.id.iv_back, R.id.tv_admin_pic, R.id.tv_clinic_lis, R.id.tv_id_card, R.id.tv_yishi, R.id.tv_yaoshi})
    public void onClick(View v) {
        // The upload screens are started for a result with codes 10, 20 and 30, which
        // onActivityResult matches. Taps on tv_yishi and tv_yaoshi match no case and do nothing.
        switch (v.getId()) {
            case R.id.bt_next:
                if (checkParameter()) {
                    nameValidate();
                }

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_admin_pic://上传管理员照片
                startActivityForResult(new Intent(mcontext, UpLoadAdminPicActivity.class), 10);
                break;
            case R.id.tv_clinic_lis://上传诊所从业资质资料
                startActivityForResult(new Intent(mcontext, UpLoadAdminCredentialsActivity.class), 20);
                break;
            case R.id.tv_id_card:///上传管理员身份证
                startActivityForResult(new Intent(mcontext, UpLoadClinicIdCardActivity.class), 30);
                break;
        }
    }

    private void goRegister(String userName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.base", "register"));
        map.put("time", Constants.TIME);
        map.put("type", "2");
        // clinic_id is taken from the intent that started this screen, and it is null if that
        // extra is absent.
        map.put("clinic_id", getIntent().getStringExtra("clinic_id"));
        map.put("identity", et_admin_idcard_number.getText().toString());
        map.put("name", userName);
        map.put("realname", etAdminName.getText().toString());
        map.put("picture", adminpic);
        map.put("identity_pic_a", idcard1);
        map.put("identity_pic_b", idcard2);
        map.put("practitioners", adminlis);
        map.put("physician", adminyishi);
        map.put("pharmacist", adminyaoshi);
        Intent intent = new Intent(mcontext, RegisterActivity.class);
        Bundle bundle = new Bundle();
        // The HashMap is Serializable, so it is put in a Bundle under "map", and that Bundle is
        // put in the intent under the same key.
        bundle.putSerializable("map", map);
        intent.putExtra("map", bundle);
        startActivity(intent);
    }

    //验证name
    private void nameValidate() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.base", "namevalidate"));
        // The timestamp is captured once and is final, so the name that is validated is also the
        // name passed to goRegister. For example, if currentTimeMillis returns 1234567890123, both
        // carry "1234567890123".
        final long timestamp = System.currentTimeMillis();
        map.put("name", timestamp + "");
        map.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().nameValidate(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Logger.i(TAG, "onCompleted: name验证");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        // A network failure is only logged, and the screen stays as it is.
                        Logger.i(TAG, "onError: name验证");

                    }

                    @Override
                    public void onNext(BaseModel s) {
                        Logger.i(TAG, "onNext: name验证");
                        // Status 1 goes on with this name. Any other status shows the server's
                        // message; the next tap on 下一步 tries again with a fresh timestamp.
                        if (s.getStatus() == 1) {
                            goRegister(timestamp + "");
                        } else {
                            ToastUtils.showShortToast(mcontext, s.getMessage());
                        }
                    }
                }));
    }

    private boolean checkParameter() {
        // Checks run in order and stop at the first failure, so only one toast is shown per tap.
        // An input made only of spaces is not equal to "" and passes.
        if (et_admin_idcard_number.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "身份证号不能为空");
            return false;
        }
        else if (etAdminName.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "管理员姓名不能为空");
            return false;
        } else if (etAdminPhone.getText().toString().equals("")) {
            ToastUtils.showShortToast(mcontext, "联系方式不能为空");
            return false;
        } else if (TextUtils.isEmpty(idcard1)) {
            ToastUtils.showShortToast(mcontext, "请上传身份证");
            return false;
        } else if (TextUtils.isEmpty(idcard2)) {
            ToastUtils.showShortToast(mcontext, "请上传身份证");
            return false;
        } else if (TextUtils.isEmpty(adminlis)) {
            ToastUtils.showShortToast(mcontext, "请上传从业资格证");
            return false;
        } else if (TextUtils.isEmpty(adminpic)) {
            ToastUtils.showShortToast(mcontext, "请上传管理员照片");
            return false;
        } else return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, for example when an upload screen is left without a result, changes
        // nothing. resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 10:
                    Bundle bundle = data.getBundleExtra("pic");
                    // The "pic" bundle holds a HashMap keyed by integer codes. A key that is
                    // missing gives null, which TextUtils.isEmpty treats as empty, so
                    // checkParameter still blocks the next step.
                    HashMap<Integer, String> hashMap = (HashMap<Integer, String>) bundle.get("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + hashMap.toString());
                    adminpic = hashMap.get(100);
                    tvAdminPic.setText("上传完成");
                    break;
                case 20:
                    bundle = data.getBundleExtra("pic");
                    hashMap = (HashMap<Integer, String>) bundle.get("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + hashMap.toString());
                    // All three entries from the credentials screen are stored, though only
                    // adminlis (key 200) is required later.
                    adminlis = hashMap.get(200);
                    adminyishi = hashMap.get(201);
                    adminyaoshi = hashMap.get(202);
                    tvClinicLis.setText("上传完成");
                    break;
                case 30:
                    bundle = data.getBundleExtra("pic");
                    hashMap = (HashMap<Integer, String>) bundle.get("pic");
                    Log.i(TAG, "onActivityResult: hashmap = " + hashMap.toString());
                    // Both sides of the ID card come from one result, under keys 300 and 301, and
                    // each must be non-empty to pass checkParameter.
                    idcard1 = hashMap.get(300);
                    idcard2 = hashMap.get(301);
                    tvIdCard.setText("上传完成");
                    break;
            }
        }

    }
}
