/*
 * Shows one family-doctor sign-up application for review and sends the reviewer's decision.
 * onCreate reads the application id, loads its details over the network and fills the clinic,
 * doctor and patient panels. The reviewer then picks a doctor (request code 100) and draws a
 * signature (request code 22); the signature is compressed and uploaded to obtain a file
 * reference. The reviewer also ticks the agreement box. Submit checks those three inputs and posts
 * the id, the doctor and the signature reference. Every network call subscribes on an io thread,
 * delivers on the main thread, and is held in one CompositeSubscription that onDestroy cancels.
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

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**对签约申请进行审核*/
public class AdminSignActivity extends BaseActivity {

    private static final String TAG = "AdminSignActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_doc_name)
    TextView tv_doc_name;
    @BindView(R.id.iv_sign_pic)
    ImageView ivSignPic;
    /**
     * Created in onCreate before initData adds to it; every request subscription goes here so
     * onDestroy can cancel them together.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Application id from the launching intent's "ID" extra; it is used both to fetch the details
     * and as the id of the submitted result.
     */
    private String applyId;
    @BindView(R.id.tv_clinic_name)
    TextView tvClinicName;
    @BindView(R.id.tv_clinic_address)
    TextView tvClinicAddress;
    @BindView(R.id.tv_clinic_phone)
    TextView tvClinicPhone;
    @BindView(R.id.tv_yi_name)
    TextView tvYiName;
    @BindView(R.id.tv_yi_address)
    TextView tvYiAddress;
    @BindView(R.id.tv_yi_phone)
    TextView tvYiPhone;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_patient_address)
    TextView tvPatientAddress;
    @BindView(R.id.tv_patient_phone)
    TextView tvPatientPhone;
    @BindView(R.id.tv_yi_date)
    TextView tv_yi_date;
    @BindView(R.id.tv_relation)
    TextView tv_relation;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    /**
     * family_content and enclosure are filled by refreshUi and only forwarded to the illness
     * outline screen; they stay null until the details arrive.
     */
    private String family_content;
    private String enclosure;
    /**
     * docId and signPic start empty so checkParameter blocks submission until a doctor result and
     * an uploaded signature have filled them.
     */
    private String docId="";
    private String docName;
    private String fujianpics="";
    private String signPic="";
    /**
     * Agreement checkbox state, flipped by changeStatus; checkParameter requires it to be true.
     */
    private boolean isRead=false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adminsign);
        // Read before initData runs, because the detail request sends it as "id".
        applyId = getIntent().getStringExtra("ID");
        // Must exist before initData, which adds its subscription to it.
        compositeSubscription = new CompositeSubscription();
        initView();

        initData();
    }

    /**
     * 申请详情
     * */
    private void initData() {

        HashMap<String, String> map = new HashMap<>();
        // Each request carries a sign built from a module name and an action name, plus the user
        // token and Constants.TIME; submitApply and the upload parts follow the same pattern.
        map.put("sign", MD5Utils.getSign("v1.doctauth","family_doctordetail"));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("id",applyId);
        map.put("time", Constants.TIME);
        Observable<ApplyFamilyDocDetailModel> apply = RetrofitManage.getInstance().getApplyFamilyDocDetail(map) ;
        compositeSubscription.add(apply.   subscribeOn(Schedulers.io())
                .    observeOn(AndroidSchedulers.mainThread())
                .    subscribe(new Observer<ApplyFamilyDocDetailModel>() {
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
                    public void onNext(ApplyFamilyDocDetailModel applyFamilyDocDetailModel) {
                        Log.i(TAG, "onNext: 获取申请详情");
                        // Only status 1 counts as success. Any other status shows the server's
                        // message and leaves the panels unfilled; a network error leaves them
                        // unfilled too.
                        if(applyFamilyDocDetailModel.getStatus() ==1 ){
                            ApplyFamilyDocDetailModel.DataBean data = applyFamilyDocDetailModel.getData();
                            refreshUi(data);
                        }else{
                            showToast(applyFamilyDocDetailModel.getMessage());
                        }
                    }
                }));
    }

    private void refreshUi(ApplyFamilyDocDetailModel.DataBean data) {
        String clinic_name = data.getClinic_name();
        String clinic_address = data.getClinic_address();
        String clinic_phone = data.getClinic_phone();
        String username = data.getUsername();
        // Concatenating with an empty string turns the phone value into text; a null value would
        // show as the word null.
        String phone=data.getPhone()+"";
        String address = data.getAddress();
        String family_address = data.getFamily_address();
        String family_atten = data.getFamily_atten();
        family_content = data.getFamily_content();
        String family_name=data.getFamily_name();
        String family_phone = data.getFamily_phone();
        String dztime = data.getDztime();
        enclosure = data.getEnclosure();
        data.getUser_to_id();

        // Fills three panels in order: clinic, assigned doctor, patient. The address and phone
        // lines put a fixed label before the value, so a null value also shows as null after the
        // label.
        tvClinicAddress.setText("地址 :"+clinic_address);
        tvClinicName.setText(clinic_name);
        tvClinicPhone.setText("联系方式 :"+clinic_phone);

        tvYiAddress.setText("地址 :"+ address);
        tvYiName.setText(username );
        tvYiPhone.setText("联系方式 :"+phone );

        tvPatientAddress.setText("地址 :"+family_address);
        tvPatientName.setText(family_name );
        tvPatientPhone.setText("联系方式 :"+family_phone );
        tv_relation.setText( family_atten);
        tv_yi_date.setText("签约时长 :"+dztime);
    }

    private void initView() {
        tvTitle.setText("签约申请");
        // Sizes the signature image to the full screen width at a 16:7 aspect. On a screen 1080
        // pixels wide the height is 1080*7/16 = 7560/16, truncated to 472. Multiplying before
        // dividing keeps the rounding loss under one pixel; dividing first would give 67*7 = 469.
        ViewGroup.LayoutParams lp = ivSignPic.getLayoutParams();
        lp.width = DensityUtil.getScreenWidth(mcontext);
        lp.height = DensityUtil.getScreenWidth(mcontext)*7/16;
        ivSignPic.setLayoutParams(lp);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super. onActivityResult(requestCode, resultCode, data);

        // A returned activity with no intent, such as a back press, leaves docId, docName and the
        // signature unchanged.
        if(data==null){
            return;
        }

        switch (requestCode) {
            // Matches the request code used to start DocManageActivity in onClick; the doctor's id
            // and name are read from the returned intent's extras.
            case 100:
                //带回分配的医生
                docId = data.getStringExtra("id");
                docName = data.getStringExtra("name");

                tv_doc_name.setText(docName);
                Log.i(TAG, "onActivityResult: applyId =="+docId+"  name  ==  "+docName );
                break;
            // Matches the request code used to start CreateSignPicActivity. The signature is read
            // from the fixed path Constants.signaturePath plus Constants.fileName, not from the
            // intent, so that file must be written before the result comes back.
            case 22:
                // 接收签字内容
                ArrayList<String> picurls = new ArrayList<>();
                picurls.add(Constants.signaturePath + Constants.fileName);
                Bitmap bitmap = BitmapFactory.decodeFile(Constants.signaturePath + Constants.fileName);
                // A missing or undecodable file gives null; the preview is then skipped, but the
                // path is still sent for compression.
                if (bitmap != null) {
                    ivSignPic.setImageBitmap(bitmap);
                }
                Log.i(TAG, "onActivityResult: 签字 == "+picurls);
                compressionPicture(picurls);
                break;
        }
    }

    //==========================================================上传签字哪里为了压缩========开始压缩图片======================================================================================
    private void compressionPicture(final ArrayList<String>picurls ) {
        final ArrayList<File> filelists = new ArrayList<>();

        // Luban compresses the listed paths, leaves files below the size threshold of 100
        // uncompressed, and reports each output file to onSuccess.
        Luban.with(this)
                .load(picurls)//传人要压缩的图片列表
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调

                    @Override
                    public void onStart() {
                        Log.i(TAG, "onStart: 压缩开始");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(TAG, "onSuccess: 压缩成功");
                        // 压缩成功后调用，返回压缩后的图片文件
                        filelists.add(file);

                        // The upload waits until one compressed file has arrived for each input
                        // path; with the single signature path that happens on the first success.
                        // If compression fails, the count never matches and nothing is uploaded.
                        if (filelists.size() == picurls.size()){
                            List<MultipartBody.Part> partList = filesToMultipartBodyParts(filelists);
                            //网络请求,上传图片
                            getPicUrl(partList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i(TAG, "onError: 图片压缩失败");
                    }
                }).launch();    //启动压缩
    }
    //============ 上传签字哪里为了压缩=====================================
    private void getPicUrl(List<MultipartBody.Part> partList) {
        // Starts a progress indicator that onCompleted or onError ends.
        UiUtils.startnet(mcontext);

        Observable<FilePutModel> filePutModelObservable = RetrofitManage.getInstance().putFile(partList);
        compositeSubscription.
                add(filePutModelObservable.   subscribeOn(Schedulers.io())
                        .    observeOn(AndroidSchedulers.mainThread())
                        .    subscribe(new Observer<FilePutModel>() {
                            @Override
                            public void onCompleted() {
                                Log.i(TAG, "onCompleted: 图片上传完成");
                                //网络请求,上传图片完成
                                UiUtils.endnet();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.i(TAG, "onError:图片上传失败 ");
                                UiUtils.endnet();

                            }

                            @Override
                            public void onNext(FilePutModel filePutModel) {
                                Log.i(TAG, "onNext: 图片上传中");
                                // A status other than 1 leaves any earlier signPic in place and
                                // only shows the server message.
                                if (filePutModel.getStatus()==1) {
                                    // signPic is set only on status 1. It is sent as
                                    // clinic_confirm on submit and is required by checkParameter.
                                    signPic = filePutModel.getData();
                                    Log.i(TAG, "onNext: 图片地址"+fujianpics);
                                } else {
                                    ToastUtils.showShortToast(mcontext, filePutModel.getMessage());
                                }

                            }
                        })
        );
    }

    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Each file becomes a part named files[] carrying its own file name, and sign and time
        // form fields follow the files; the list grows past its initial capacity to hold those
        // two.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", file.getName(), requestBody);
            parts.add(part);
        }
        // Signed for the upload action, separately from the signs used by the detail and submit
        // requests.
        parts.add(MultipartBody.Part.createFormData("sign", MD5Utils.getSign("v1.base", "fileput")));
        parts.add(MultipartBody.Part.createFormData("time", Constants.TIME));
        return parts;
    }
    //=========================提交附件图片完毕==========================================================================

    @OnClick({ R.id.iv_back,R.id.rl_select_doctor,R.id.iv_sign_pic,R.id.tv_agreement
            ,R.id.iv_status,R.id.bt_submit,R.id.rl_illness_outline})
    public void onClick(View view) {
        // Single handler for every bound click; views are told apart by id.
        switch (view.getId()) {
            case R.id.tv_agreement:
                startActivity(new Intent(mcontext,AgreementContentActivity.class ));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_illness_outline:
                Intent yiIntent = new Intent(mcontext,IllnessOutLineActivity.class );
                yiIntent.putExtra("pic",enclosure );
                yiIntent.putExtra("content",family_content );
                startActivity(yiIntent);
                break;
            case R.id.rl_select_doctor:
                //带回分配的医生
                Intent intent = new Intent(mcontext, DocManageActivity.class);
                // Started for a result with request code 100; onActivityResult reads the id and
                // name extras from the returned intent.
                intent.putExtra("action","result" );
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_sign_pic:
                startActivityForResult(new Intent(mcontext,CreateSignPicActivity.class ),22 );
                break;
            case R.id.iv_status:
                changeStatus();
                break;
            case R.id.bt_submit:
                // The request is sent only when checkParameter passes; otherwise checkParameter
                // has already shown the reason.
                if (checkParameter()) {
                    //提交申请
                    submitApply();
                }
            default:
                break;
        }
    }

    private void submitApply() {
        // The progress indicator is ended in onCompleted or onError.
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "family_doctoredit" ));
        map.put("access_user_token", MyApplication.getUserToken());
        map.put("id", applyId);
        // clinic_confirm carries the uploaded signature reference and family_doctor_id carries the
        // picked doctor; status is sent empty.
        map.put("clinic_confirm", signPic);
        map.put("family_doctor_id", docId);
        map.put("status","" );
        map.put("time", Constants.TIME);

        Observable<BaseModel> model = RetrofitManage.getInstance().submitAdminFamilyDocApplyResult(map) ;

        compositeSubscription.add(model. subscribeOn(Schedulers.io())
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
                    public void onNext(BaseModel applyModel) {
                        Log.i(TAG, "onNext: ");
                        // On status 1 the screen closes. Otherwise the server's message is shown
                        // and the reviewer stays on the screen and can submit again.
                        if (applyModel.getStatus() ==1) {
                            showToast("处理结果已提交");
                            finish();
                        }else{
                            showToast(applyModel.getMessage());
                        }
                    }
                }));
    }


    /**检查参数*/
    private boolean checkParameter() {
        // Runs the checks in a fixed order (signature, doctor, agreement) and reports only the
        // first missing item.
        if(TextUtils.isEmpty(signPic )){
            showToast("请签字");
            return false;
        }

        if(TextUtils.isEmpty(docId )){
            showToast("请分配医生");
            return false;
        }

        if (!isRead) {
            showToast("请同意家庭医护合约");
            return false;
        }

        return true;
    }

    private void changeStatus() {
        // The icon is chosen from the value before the flip: while unread it switches to the
        // selected icon, and isRead then becomes true.
        if (!isRead) {
            iv_status.setImageResource(R.drawable.selected);
        }else{
            iv_status.setImageResource(R.drawable.no_selected);
        }
        isRead=!isRead;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail, upload and submit subscriptions, so no callback touches views after
        // the screen is gone.
        compositeSubscription.unsubscribe();
    }
}
