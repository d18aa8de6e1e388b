/*
 * Shows one family-doctor signing application, fetched by the "ID" extra, and lets the doctor sign
 * it and send it back. onCreate sets up the views and fetches the details; refreshUi fills the
 * text views from them. Tapping the signature area opens CreateSignPicActivity (request 22). Its
 * result is read from a fixed file path, previewed, compressed with Luban and uploaded by
 * getPicUrl, which stores the returned URL in signPic. Submitting needs that URL and the agreement
 * checkbox, then posts status "2". Every network subscription goes into one CompositeSubscription
 * that onDestroy cancels.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.ApplyFamilyDocDetailModel;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.FilePutModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.DensityUtil;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 医生家签约申请签字页
 */
public class DocSignActivity extends BaseActivity {
    private static final String TAG = "DocSignActivity";
    @BindView(R.id.tv_clinic_address)
    TextView tvClinicAddress;
    @BindView(R.id.tv_clinic_name)
    TextView tvClinicName;
    @BindView(R.id.tv_clinic_phone)
    TextView tvClinicPhone;
    @BindView(R.id.tv_yi_name)
    TextView tvYiName;
    @BindView(R.id.tv_yi_phone)
    TextView tvYiPhone;
    @BindView(R.id.tv_yi_address)
    TextView tvYiAddress;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @BindView(R.id.tv_patient_address)
    TextView tvPatientAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.tv_relation)
    TextView tv_relation;
    @BindView(R.id.tv_yi_date)
    TextView tv_yi_date;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.iv_sign_pic)
    ImageView ivSignPic;
    @BindView(R.id.rl_select_doctor)
    RelativeLayout rl_select_doctor;

    /**
     * Read from the "ID" intent extra and sent as the "id" field of both the detail request and
     * the update request.
     */
    private String applyId;// 申请id
    /**
     * Set only from the doctor-picker result (request code 100), together with docName.
     */
    private String docId = "";// 选择的医生id
    private String fujianpics = "";// 附件图片url
    private String docName;//医生名字
    /**
     * Stays empty until a signature upload returns status 1. checkParameter blocks submission
     * while it is empty.
     */
    private String signPic = "";//签字图片
    /**
     * Holds the detail, upload and submit subscriptions so that onDestroy can cancel all of them
     * in one call.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Flipped by changeStatus each time the checkbox image is tapped; checkParameter refuses to
     * submit while it is false.
     */
    private boolean isRead = false;//是否已经阅读家庭医护合约

    /**
     * Set by refreshUi from the detail response and passed on as the "pic" extra of
     * IllnessOutLineActivity; it stays null until the details arrive.
     */
    private String enclosure;
    /**
     * Set by refreshUi and passed on as the "content" extra of IllnessOutLineActivity; it stays
     * null until the details arrive.
     */
    private String family_content;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adminsign);
        // If the extra is missing this is null, and the null is put into both request maps as the
        // "id" value.
        applyId = getIntent().getStringExtra("ID");
        // Has to exist before initData runs, because initData adds its request to it straight
        // away.
        compositeSubscription = new CompositeSubscription();
        initView();
        initData();
    }

    /**
     * 获取家签约申请详情
     */
    private void initData() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The request signature comes from MD5Utils applied to the fixed names of this endpoint;
        // "time" uses the shared Constants.TIME value.
        hashMap.put("sign", MD5Utils.getSign("v1.doctauth", "family_doctordetail"));
        hashMap.put("access_user_token", MyApplication.getUserToken());
        hashMap.put("id", applyId);
        hashMap.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().getApplyFamilyDocDetail(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApplyFamilyDocDetailModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 获取申请详情");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 获取申请详情");
                        showToast("获取申请详情失败,请检查网络");
                    }

                    @Override
                    public void onNext(ApplyFamilyDocDetailModel model) {
                        Log.i(TAG, "onNext: 获取申请详情");
                        // Status 1 means success and fills the screen; any other status shows the
                        // server's message and leaves the views empty.
                        if (model.getStatus() == 1) {
                            refreshUi(model.getData());

                        } else {
                            showToast(model.getMessage());
                        }
                    }
                })

        );
    }

    /**
     * 初始化UI
     */
    private void refreshUi(ApplyFamilyDocDetailModel.DataBean data) {
        String clinic_name = data.getClinic_name();
        String clinic_address = data.getClinic_address();
        String clinic_phone = data.getClinic_phone();
        String username = data.getUsername();
        // String concatenation turns whatever getPhone returns into text, so a null value is shown
        // as the word "null".
        String phone = "" + data.getPhone();
        String address = data.getAddress();
        String family_address = data.getFamily_address();
        String family_atten = data.getFamily_atten();
        family_content = data.getFamily_content();
        String family_name = data.getFamily_name();
        String family_phone = data.getFamily_phone();
        String dztime = data.getDztime();
        enclosure = data.getEnclosure();
        data.getUser_to_id();
        tvClinicAddress.setText("地址 :" + clinic_address);
        tvClinicName.setText(clinic_name);
        tvClinicPhone.setText("联系方式 :" + clinic_phone);
        tvYiAddress.setText("地址 :" + address);
        tvYiName.setText(username);
        tvYiPhone.setText("联系方式 :" + phone);
        tvPatientAddress.setText("地址 :" + family_address);
        tvPatientName.setText(family_name);
        tvPatientPhone.setText("联系方式 :" + family_phone);
        tv_relation.setText(family_atten);
        tv_yi_date.setText("签约时长 :" + dztime);
    }

    private void initView() {
        // The doctor-selection row is hidden on this screen, so its click case is not reached from
        // here.
        gone(rl_select_doctor);
        tvTitle.setText("签约申请");
        ViewGroup.LayoutParams layoutParams = ivSignPic.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth(mcontext);
        // The signature preview keeps a 16:7 shape across the full screen width; for example, a
        // width of 1080 px gives 1080 * 7 / 16 = 472 px of height (integer division).
        layoutParams.height = DensityUtil.getScreenWidth(mcontext) * 7 / 16;
        ivSignPic.setLayoutParams(layoutParams);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a plain back press in the launched screen, is
        // ignored for both request codes.
        if (data != null) {
            switch (requestCode) {
                // The signature is always read from the fixed path Constants.signaturePath +
                // Constants.fileName. The preview is set only when decoding succeeds, but
                // compression and upload go ahead either way.
                case 22://签字返回
                    ArrayList<String> list = new ArrayList<>();
                    list.add(Constants.signaturePath + Constants.fileName);
                    Bitmap bitmap = BitmapFactory.decodeFile(Constants.signaturePath + Constants.fileName);
                    if (bitmap != null) {
                        ivSignPic.setImageBitmap(bitmap);
                    }
                    Log.i(TAG, "onActivityResult: 签字 == " + list);
                    compressionPicture(list);

                    break;
                // The doctor picker returns the chosen doctor's "id" and "name" extras; the name
                // is shown at once.
                case 100:
                    docId = data.getStringExtra("id");
                    docName = data.getStringExtra("name");
                    tv_doc_name.setText(docName);
                    Log.i(TAG, "onActivityResult: applyId ==" + docId + "  name  ==  " + docName);
                    break;
            }
        }
    }

    /**
     * 压缩图片
     */
    private void compressionPicture(final ArrayList<String> picurls) {
        final ArrayList<File> filelists = new ArrayList<>();
        Luban.with(this)
                .load(picurls)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.i(TAG, "onStart: 压缩开始");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(TAG, "onSuccess: 压缩成功");
                        // The list is local to this call, so each new signature starts counting
                        // from zero.
                        filelists.add(file);
                        if (filelists.size() == picurls.size()) {
                            getPicUrl(filesToMultipartBodyParts(filelists));
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 图片压缩失败");
                    }
                }).launch();
    }

    /**
     * 上传图片，获取图片地址
     */
    private void getPicUrl(List<MultipartBody.Part> parts) {
        UiUtils.startnet(mcontext);
        compositeSubscription.add(RetrofitManage.getInstance().putFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FilePutModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: 图片上传完成");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i(TAG, "onError:图片上传失败 ");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onNext(FilePutModel model) {
                        Log.i(TAG, "onNext: 图片上传中");
                        if (model.getStatus() == 1) {
                            // A new signature replaces the URL of any earlier one, so the last
                            // successful upload is what gets submitted.
                            signPic = model.getData();
                            Log.i(TAG, "onNext: 图片地址" + fujianpics);
                        } else {
                            ToastUtils.showShortToast(mcontext, model.getMessage());
                        }
                    }
                }));
    }


    /**
     * Each file goes into a "files[]" form part named after the file, followed by one "sign" part
     * and one "time" part. For example, one signature file gives three parts: the file, then sign,
     * then time.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", file.getName(), requestBody);
            parts.add(part);
        }
        String sign = MD5Utils.getSign("v1.base", "fileput");//上传文件
        MultipartBody.Part signs = MultipartBody.Part.createFormData("sign", sign);

        MultipartBody.Part time = MultipartBody.Part.createFormData("time", Constants.TIME);

        parts.add(signs);
        parts.add(time);

        return parts;
    }

    /**
     * The generated binding sends clicks on all seven listed views here; the branch depends on the
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_illness_outline, R.id.rl_select_doctor, R.id.iv_sign_pic, R.id.iv_status, R.id.tv_agreement, R.id.bt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_illness_outline:
                Intent outline = new Intent(mcontext, IllnessOutLineActivity.class);
                outline.putExtra("pic", enclosure);
                outline.putExtra("content", family_content);
                startActivity(outline);
                break;
            case R.id.rl_select_doctor:
                Intent intent = new Intent(mcontext, DocManageActivity.class);
                // The picker's answer comes back through onActivityResult under request code 100.
                intent.putExtra("action", "result");
                startActivityForResult(intent, 100);
                break;

            case R.id.iv_sign_pic://签字图片

                // Request code 22 must match the signature case in onActivityResult.
                startActivityForResult(new Intent(mcontext, CreateSignPicActivity.class), 22);
                break;
            case R.id.iv_status://选中状态
                changeStatus();
                break;
            case R.id.tv_agreement://家医护合约
                startActivity(new Intent(mcontext, AgreementContentActivity.class));
                break;

            case R.id.bt_submit://提交
                // The submit request is sent only after both checks pass; otherwise checkParameter
                // has already shown the reason.
                if (checkParameter()) {
                    submitApply();
                }

                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        UiUtils.startnet(mcontext);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sign", MD5Utils.getSign("v1.doctauth", "family_doctorupdate"));
        hashMap.put("access_user_token", MyApplication.getUserToken());
        hashMap.put("id", applyId);
        hashMap.put("doctor_confirm", signPic);
        hashMap.put("status", "2");
        hashMap.put("time", Constants.TIME);
        compositeSubscription.add(RetrofitManage.getInstance().submitDocFamilyDocApplyResult(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted: ");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: ");
                        showToast("提交结果失败,请检查网络");
                        UiUtils.endnet();
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        Log.i(TAG, "onNext: ");
                        if (model.getStatus() == 1) {
                            showToast("处理结果已提交");
                            finish();
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                })

        );
    }

    /**
     * 检查参数
     */
    private boolean checkParameter() {
        if (TextUtils.isEmpty(signPic)) {
            showToast("请签字");
            return false;
        }
        if (!isRead) {
            showToast("请同意家庭医护合约");
            return false;
        }
        return true;
    }

    /**
     * The icon is chosen from the state before the flip: when unchecked, the selected image is
     * shown and isRead becomes true.
     */
    private void changeStatus() {
        if (!isRead) {
            iv_status.setImageResource(R.drawable.selected);
        } else {
            iv_status.setImageResource(R.drawable.no_selected);
        }
        isRead = !isRead;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops pending network callbacks from updating views or calling finish
        // after the screen is gone.
        compositeSubscription.unsubscribe();
    }
}
