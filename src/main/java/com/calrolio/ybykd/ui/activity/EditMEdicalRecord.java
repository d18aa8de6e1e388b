/*
 * Edits an existing medical record. The record arrives as JSON in the launching Intent and fills
 * the form. On submit, the form is validated, then the images from all three photo groups are
 * compressed and uploaded in one multipart request. The returned comma-separated URLs are split
 * back into the three groups using the counts saved in pic_classify, and then the edited record is
 * posted. The two dates are held as epoch milliseconds in wz_time and ky_time, filled either by
 * parsing the record's yyyy-MM-dd strings or by the shared date picker. Both network calls run on
 * the io scheduler, report on the main thread and are collected in compositeSubscription.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.FilePutModel;
import com.calrolio.ybykd.entity.MedicalRecordModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.UiUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.widget.MultiPickResultView;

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
 * 修改病历记录Activity
 */
public class EditMEdicalRecord extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_clinic_name)
    EditText etClinicName;
    @BindView(R.id.et_doc_name)
    EditText etDocName;
    @BindView(R.id.tv_select_wz_time)
    TextView tvSelectWzTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rt_age)
    EditText rtAge;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_select_ky_time)
    TextView tvSelectKyTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_pic_bl)
    MultiPickResultView rvPicBl;
    @BindView(R.id.rv_pic_cf)
    MultiPickResultView rvPicCf;
    @BindView(R.id.rv_pic_bg)
    MultiPickResultView rvPicBg;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;
    @BindView(R.id.female)
    RadioButton female;
    @BindView(R.id.man)
    RadioButton man;

    /**
     * One dialog serves both date fields; onDateSet tells them apart by time_state, which onClick
     * sets just before showing it.
     */
    private TimePickerDialog timepicker;
    /**
     * Collects the upload subscription and the edit subscription in one container.
     */
    private CompositeSubscription compositeSubscription;
    /**
     * Starts as female and becomes male in initView when the record's sex is not 0. After that the
     * radio group listener keeps it in step, and submitRecord sends it as the sex field.
     */
    private int GENDER = GENDER_FEMALE;          //0：女   1：男
    private int time_state = 0;     // 0：开药时间   1：问诊时间
    /**
     * Epoch milliseconds for ky_time and wz_time; 0 means no date yet, which checkParameter
     * refuses.
     */
    private long ky_time = 0;
    private long wz_time = 0;
    /**
     * Written by onNext of the upload call and read in its onCompleted.
     */
    private FilePutModel fileputmodel;
    /**
     * Written by onNext of the edit call and read in its onCompleted.
     */
    private BaseModel recordResultModel;
    private MedicalRecordModel.DataBean.ListBean intentData;    // 修改记录用

    /**
     * Photo counts of the bl, cf and bg groups in the order they are uploaded, for example {2, 1,
     * 3}; getPicUrl uses them as offsets into the returned URL list.
     */
    private int[] pic_classify;
    private static final int GENDER_FEMALE = 0;     // 女性
    private static final int GENDER_MAN = 1;        // 男性
    private static final String TAG = EditMEdicalRecord.class.getSimpleName();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getIntentData runs before initView because initView fills the form from intentData, and
        // initView runs after setContentView because it writes to the views.
        super.onCreate(savedInstanceState);
        getIntentData();
        setContentView(R.layout.activity_newmedicalrecord);
        compositeSubscription = new CompositeSubscription();
        initView();
    }

    /**
     * 获取Intent传过来的记录信息
     */
    private void getIntentData() {
        // Gson returns null when the "record" extra is missing, and then initView skips filling
        // the form.
        intentData = new Gson().fromJson(getIntent().getStringExtra("record"), MedicalRecordModel.DataBean.ListBean.class);
    }


    /**
     * 字符串转时间戳
     */

    public String dateToStamp(String time) throws ParseException {
        // Parses with pattern in the default time zone, so the result is midnight of that day in
        // milliseconds. pattern is an instance field initialised at construction, so it is set
        // before onCreate calls this.
        Date date = new SimpleDateFormat(pattern).parse(time);
        long timeStamp = date.getTime();


        // Returned as text; initView turns it back into a long with Long.parseLong.
        return String.valueOf(timeStamp);
    }

    // 初始化控件
    private void initView() {
        tvTitle.setText("修改记录");
        if (intentData != null){
            etClinicName.setText(intentData.getClinic_name());
            etContent.setText(intentData.getContent());
            etDocName.setText(intentData.getDoctor_name());
            etName.setText(intentData.getName());
            // Sex 0 checks the female button, and any other value shows male. GENDER is set by
            // hand here because the radio listener is only attached further down this method, so
            // these setChecked calls do not reach it.
            if (intentData.getSex() == GENDER_FEMALE){
                female.setChecked(true);
            }else{
                man.setChecked(true);
                GENDER = GENDER_MAN;
            }
            rtAge.setText(intentData.getAge());
            tvSelectKyTime.setText(intentData.getKy_time());
            tvSelectWzTime.setText(intentData.getJz_time());
            // A date that fails to parse leaves wz_time or ky_time at 0, which checkParameter then
            // reports as not selected.
            try {
                wz_time = Long.parseLong(dateToStamp(intentData.getJz_time()));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                ky_time = Long.parseLong(dateToStamp(intentData.getKy_time()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The last arguments 11, 12 and 13 are the request codes that onActivityResult switches on
        // to hand picked images back to the matching group.
        rvPicBl.init(this, 1, null, 3,11);
        rvPicCf.init(this, 1, null, 3,12);
        rvPicBg.init(this, 1, null, 3,13);
        // Picks year, month and day only; this activity is the callback, so the chosen value
        // arrives in onDateSet.
        timepicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.blue))
                .setCallBack(this)
                .build();

        // Keeps GENDER matching the checked button for any change the user makes after the form is
        // filled.
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.female:
                        GENDER = GENDER_FEMALE;
                        break;
                    case R.id.man:
                        GENDER = GENDER_MAN;
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without a data Intent are ignored, and request codes other than 11, 12 and 13
        // fall through without action.
        if (data != null) {
            switch (requestCode) {
                case 11:
                    rvPicBl.onActivityResult(requestCode, resultCode, data);
                    break;
                case 12:
                    rvPicCf.onActivityResult(requestCode, resultCode, data);

                    break;
                case 13:
                    rvPicBg.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_select_wz_time, R.id.tv_select_ky_time, R.id.rv_pic_bl, R.id.rv_pic_cf, R.id.rv_pic_bg, R.id.tv_submit})
    public void onClick(View view) {
        // Both date fields share showTimePicker, and time_state is set first so onDateSet knows
        // which one to fill. Submit starts the compress, upload and edit chain only when
        // checkParameter passes.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_ky_time:
                time_state = 0;
                showTimePicker();
                break;
            case R.id.tv_select_wz_time:
                time_state = 1;
                showTimePicker();
                break;
            case R.id.tv_submit://上传按钮
                if (checkParameter()) {
                    submitPicture();
                }
                break;
        }
    }

    /**
     * 获取Flies队列单独上传
     *
     * @param files 文件数组
     */

    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        // Each file becomes a files[] part under its own file name. The sign and time fields are
        // appended after the files, so an empty list still yields those two parts.
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", file.getName(), requestBody);
            parts.add(part);
        }

        parts.add(MultipartBody.Part.createFormData("sign", MD5Utils.getSign("v1.base", "fileput")));
        parts.add(MultipartBody.Part.createFormData("time", Constants.TIME));
        return parts;
    }

    /**
     * 上传图片接口调用
     */
    private void submitPicture() {
        // 得到所有相册的图片
        ArrayList<String> allPicture = new ArrayList<>();
        // Paths are joined in bl, cf, bg order, and the offsets in getPicUrl depend on that order.
        ArrayList<String> blPhotos = rvPicBl.getPhotos();
        allPicture.addAll(blPhotos);
        ArrayList<String> cfPhotos = rvPicCf.getPhotos();
        allPicture.addAll(cfPhotos);
        ArrayList<String> bgPhotos = rvPicBg.getPhotos();
        allPicture.addAll(bgPhotos);

        // For example, 2 bl, 1 cf and 3 bg photos give {2, 1, 3} and a list of six paths.
        pic_classify = new int[]{blPhotos.size(), cfPhotos.size(), bgPhotos.size()};

        compressionPicture(allPicture);
    }

    /**
     * 压缩图片
     */

    private void compressionPicture(final ArrayList<String> picurls) {
        // Gathers results across callbacks; the upload starts only once the list holds as many
        // files as paths were passed in.
        final ArrayList<File> filelists = new ArrayList<>();
        Luban.with(this)
                .load(picurls)                     // 传人要压缩的图片列表
                .ignoreBy(100)                  // 忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                        Log.i(TAG, "onStart: 压缩开始");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        Log.i(TAG, "onSuccess: 压缩成功");
                        filelists.add(file);
                        if (filelists.size() == picurls.size()) {
                            // Runs once, on the callback that brings the count up to the total.
                            getPicUrl(filesToMultipartBodyParts(filelists));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.i(TAG, "onError: 图片压缩失败");
                    }
                }).launch();    //启动压缩

    }


    /**
     * 得到图片的路径
     */
    private void getPicUrl(List<MultipartBody.Part> pictures) {
        // Shows the loading indicator; onCompleted and onError below each end it.
        UiUtils.startnet(mcontext);
        compositeSubscription.add(RetrofitManage.getInstance().putFile(pictures)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FilePutModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 图片上传完成");
                        // fileputmodel was stored by onNext. Status 1 means data holds the
                        // uploaded URLs as one comma-separated string, and they are taken by
                        // position.
                        if (fileputmodel.getStatus() == 1) {
                            String path = fileputmodel.getData();
                            String[] urls = path.split(",");
                            StringBuilder blfiles = new StringBuilder();
                            StringBuilder cffiles = new StringBuilder();
                            StringBuilder bgfiles = new StringBuilder();
                            // Slices the URL list by the group counts. With {2, 1, 3}, bl gets
                            // urls[0] and urls[1], cf gets urls[2], and bg gets urls[3] to
                            // urls[5]. Each group is rejoined with commas and stays empty when its
                            // count is 0.
                            for (int i = 0; i < 3; i++) {
                                switch (i) {
                                    case 0:
                                        for (int j = 0; j < pic_classify[0]; j++) {
                                            blfiles.append(urls[j]);
                                            if (j < pic_classify[0] - 1) {
                                                blfiles.append(",");
                                            }

                                        }

                                        break;
                                    case 1:
                                        for (int j = 0; j < pic_classify[1]; j++) {
                                            cffiles.append(urls[pic_classify[0] + j]);
                                            if (j < pic_classify[1] - 1) {
                                                cffiles.append(",");
                                            }

                                        }
                                        break;
                                    case 2:
                                        for (int j = 0; j < pic_classify[2]; j++) {
                                            bgfiles.append(urls[pic_classify[0] + pic_classify[1] + j]);
                                            if (j < pic_classify[2] - 1) {
                                                bgfiles.append(",");
                                            }

                                        }
                                        break;
                                    default:
                                        break;

                                }
                            }

                            // The record is posted only after the upload succeeds, so the albums
                            // carry the server URLs rather than local paths.
                            submitRecord(blfiles.toString(), cffiles.toString(), bgfiles.toString());   // 上传报告

                        } else {
                            Toast.makeText(mcontext, "上传失败", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the loading indicator and shows a message. Nothing is
                        // retried.
                        UiUtils.endnet();
                        Log.i(TAG, "onError:图片上传失败 ");
                        Toast.makeText(mcontext, "上传失败 请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(FilePutModel filePutModel) {

                        fileputmodel = filePutModel;
                        Log.i(TAG, "onNext: 图片上传中");
                    }
                })

        );

    }


    /**
     * 提交报告
     */
    private void submitRecord(String bl, String cf, String bg) {
        // Shows the loading indicator again for the edit call; its onCompleted and onError end it.
        UiUtils.startnet(mcontext);

        /*
            取出对应参数
         */
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sign", MD5Utils.getSign("v1.userauth", "medicaledit"));
        map.put("time", Constants.TIME);
        // Token read from SPHelper, or the empty string when none is stored.
        map.put("access_user_token", (String) SPHelper.getInstance().get("token", ""));
        map.put("clinic_name", etClinicName.getText().toString());
        map.put("doctor_name", etDocName.getText().toString());
        map.put("name", etName.getText().toString());
        map.put("age", rtAge.getText().toString());
        // medical_id names the record being edited, taken from the Intent data.
        map.put("medical_id", intentData.getId() + "");
        map.put("sex", GENDER + "");
        // 问诊时间
        String wzMillis = String.valueOf(wz_time);
        // Keeps the first ten digits of the millisecond value, which for a thirteen-digit
        // timestamp leaves whole seconds: 1500000000000 becomes 1500000000. The value from wz_time
        // is sent under the jz_time key.
        String jz = wzMillis.substring(0,10);
        String kyMillis = String.valueOf(ky_time);
        String ky = kyMillis.substring(0,10);
        map.put("jz_time", jz);
        map.put("ky_time",ky);
        map.put("content", etContent.getText().toString());
        // Each album is its group's comma-joined URL list, empty when that group had no photos.
        map.put("bl_album", bl);
        map.put("bg_album", bg);
        map.put("cf_album", cf);

        compositeSubscription.add(RetrofitManage.getInstance().editMedicalRecord(map)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {

                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 报告上传成功");
                        // recordResultModel is set in onNext, which comes before onCompleted. Status 1
                        // means the edit was accepted.
                        if (recordResultModel.getStatus() == 1)
                            ToastUtils.showShortToast(mcontext, "上传成功");
                        else
                            Toast.makeText(mcontext, "上传失败 请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 报告上传失败 --" + e.getMessage());
                        Toast.makeText(mcontext, "上传失败 请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Stores the single response so onCompleted can read its status.
                        recordResultModel = baseModel;
                    }
                }));


    }


    /**
     * 检查输入的参数
     */
    private boolean checkParameter() {

        // Clinic and doctor names must be non-empty text; whitespace alone passes this test.
        if (TextUtils.isEmpty(etClinicName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "机构名称不能为空");
            return false;
        }
        if (TextUtils.isEmpty(etDocName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "问诊医生不能为空");
            return false;
        }
        // Checks run in order, and the first failing one shows its message. Both times are
        // required, since submitRecord cuts each to its first ten digits.
        if (wz_time == 0) {
            ToastUtils.showShortToast(mcontext, "请选择问诊时间");
            return false;
        }
        if (ky_time == 0) {
            ToastUtils.showShortToast(mcontext, "请选择开药时间");
            return false;
        }

        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "姓名不能为空");
            return false;
        }
        // Age must be present and not negative. The text is parsed as an int; more than nine
        // digits may not fit one and is refused.
        if (!TextUtils.isEmpty(rtAge.getText().toString()) && rtAge.length() <= 9){
            int age = Integer.parseInt(rtAge.getText().toString());
            if (age < 0){
                ToastUtils.showShortToast(mcontext, "年龄不合法");
                return false;
            }
        }else {
            ToastUtils.showShortToast(mcontext, "年龄不合法");
            return false;
        }

        if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "就诊结果不能为空");
            return false;
        }

        // At least one photo across the three groups is required, so the upload list is never
        // empty.
        if (rvPicBl.getPhotos().size() == 0 && rvPicCf.getPhotos().size() == 0 && rvPicBg.getPhotos().size() == 0) {
            ToastUtils.showShortToast(mcontext, "病例不能为空");
            return false;
        }
        return true;

    }


    private void showTimePicker() {
        // The tag names the dialog fragment in the support fragment manager.
        timepicker.show(getSupportFragmentManager(), "year_month_day");
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        Log.i(TAG, "onDateSet: --" + millseconds);
        // time_state 0 writes ky_time and any other value writes wz_time. The chosen field then
        // shows the date formatted with pattern.
        if (time_state == 0) {
            ky_time = millseconds;
            tvSelectKyTime.setText(getDateToString(ky_time));
        } else {
            wz_time = millseconds;
            tvSelectWzTime.setText(getDateToString(wz_time));
        }

    }

    //时间戳转字符串

    String pattern = "yyyy-MM-dd";

    /**
     * Formats in the default time zone, matching how dateToStamp parses; a midnight value from
     * dateToStamp formats back to the same string.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return new SimpleDateFormat(pattern).format(d);
    }

}
