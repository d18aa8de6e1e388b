/*
 * Collects a new medical record form (clinic, doctor, two dates chosen in a dialog, patient name,
 * age, gender, result text and three groups of photos) and posts it in two network steps. Submit
 * runs checkParameter. Then submitPicture gathers the paths of the three photo pickers in a fixed
 * order and records how many came from each. compressionPicture shrinks them, and getPicUrl
 * uploads them and cuts the returned comma list back into three groups using those counts.
 * submitRecord then sends the form with the three URL lists. The picked dates, gender and
 * per-group counts are state shared between these steps, and both requests go into one
 * subscription set.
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
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.entity.FilePutModel;
import com.calrolio.ybykd.entity.PutRecordResultModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.SPHelper;
import com.calrolio.ybykd.utils.UiUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.io.File;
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
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the date dialog's callback itself, so every picked date arrives in onDateSet and
 * time_state decides which field it belongs to.
 */
public class NewMedicalRecordActivity extends BaseActivity implements OnDateSetListener {

    private static final String TAG = NewMedicalRecordActivity.class.getSimpleName();
    /**
     * These values are written into the request's sex field as decimal text, so female is sent as
     * 0 and male as 1.
     */
    private static final int GENDER_FEMALE = 0;//性别 女
    private static final int GENDER_MAN    = 1;//性别 男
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
    /**
     * Built once in initView and reused for both date fields; which field receives a pick depends
     * on time_state at the moment the dialog is shown.
     */
    private TimePickerDialog  timepicker;
    /**
     * Starts as female and changes only when the radio group reports a check on the female or man
     * button, so an untouched group submits 0.
     */
    private int               GENDER     = GENDER_FEMALE;
    /**
     * Holds both the photo upload subscription and the record post subscription created by this
     * screen.
     */
    private CompositeSubscription compositeSubscription;//订阅集合
    /**
     * Set by onClick just before showing the picker and read back in onDateSet; any value other
     * than 0 is treated as the consultation time.
     */
    private int   time_state = 0;//0-开药时间  1-问诊
    /**
     * Zero means not chosen yet, and checkParameter refuses submission while either time is zero;
     * a pick stores the dialog's epoch milliseconds.
     */
    private long  ky_time    = 0;//开药时间
    private long  wz_time    = 0;//问诊时间
    /**
     * Filled by submitPicture with the photo counts of the three pickers in upload order, e.g. {2,
     * 1, 3}, which getPicUrl uses to cut the returned URL list back into groups.
     */
    private int[] pic_classify;//0-病例 1-处方 2-病灶
    /**
     * Last value delivered by onNext of the record request, read in onCompleted to choose between
     * closing the screen and showing an error toast.
     */
    private PutRecordResultModel recordResultModel;
    /**
     * Last upload response from onNext, read in onCompleted for its status and comma-separated URL
     * data.
     */
    private FilePutModel         fileputmodel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newmedicalrecord);
        // Created before initView so the set exists before any click can start a request.
        compositeSubscription = new CompositeSubscription();
        initView();
    }

    /**
     * Sets up the three photo pickers with request codes 11, 12 and 13, builds the shared
     * year-month-day dialog and listens for gender changes.
     */
    private void initView() {
        tvTitle.setText("新建记录");
        // These request codes must match the cases in onActivityResult, otherwise the picked
        // photos are handed to no picker.
        rvPicBl.init(this, 1, null, 3, 11);
        rvPicCf.init(this, 1, null, 3, 12);
        rvPicBg.init(this, 1, null, 3, 13);
        timepicker = new TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY)
                                                   .setTitleStringId("请选择时间")
                                                   .setThemeColor(getResources().getColor(
                                                           R.color.blue))
                                                   .setCallBack(this).build();
        //设置性别的选择事件
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // A check of any other id leaves GENDER unchanged.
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
        // Other request codes are only handled by the superclass call above.
        switch (requestCode) {
            case 11://病例
                rvPicBl.onActivityResult(requestCode, resultCode, data);
                break;
            case 12://处方
                rvPicCf.onActivityResult(requestCode, resultCode, data);
                break;
            case 13://病灶
                rvPicBg.onActivityResult(requestCode, resultCode, data);
                break;

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_select_wz_time, R.id.tv_select_ky_time, R.id.rv_pic_bl, R.id.rv_pic_cf, R.id.rv_pic_bg, R.id.tv_submit})
    public void onClick(View view) {
        // Each date button sets time_state first, because the shared dialog reports back through
        // one callback and onDateSet needs to know which field to fill.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_select_ky_time://开药时间
                time_state = 0;
                showTimePicker();
                break;
            case R.id.tv_select_wz_time:
                time_state = 1;
                showTimePicker();
                break;
            case R.id.tv_submit:
                // Nothing is compressed or uploaded unless every form check passes; checkParameter
                // shows the toast for the first failing field.
                if (checkParameter()) {
                    submitPicture();
                }
                break;
        }
    }

    //生成MultipartBody.Part的集合
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files[]", file.getName(), requestBody);
            parts.add(part);
        }
        // The signature is computed from the fixed pair passed here, not from the files being
        // sent.
        parts.add(MultipartBody.Part.createFormData("sign", MD5Utils.getSign("v1.base", "fileput")));
        parts.add(MultipartBody.Part.createFormData("time", Constants.TIME));
        return parts;
    }

    /*****
     * 获取三种照片并压缩
     */
    private void submitPicture() {
        ArrayList<String> filelists = new ArrayList<>();//文件路径集合
        ArrayList<String> picurl_bl = rvPicBl.getPhotos();//病例
        filelists.addAll(picurl_bl);
        ArrayList<String> picurl_cf = rvPicCf.getPhotos();//处方
        filelists.addAll(picurl_cf);
        ArrayList<String> picurl_bg = rvPicBg.getPhotos();//病灶
        filelists.addAll(picurl_bg);
        // Counts follow the same order as the paths, e.g. 2, 1 and 3 photos give {2, 1, 3} and a
        // six-path list.
        pic_classify = new int[]{picurl_bl.size(), picurl_cf.size(), picurl_bg.size()};
        compressionPicture(filelists);
    }

    /****
     *  图片压缩
     *   小于100K的图片不压缩
     * @param filelists
     */
    private void compressionPicture(final ArrayList<String> filelists) {
        final ArrayList<File> compressedFiles = new ArrayList<>();
        Luban.with(this)
             .load(filelists)
             .ignoreBy(100)
             .setCompressListener(new OnCompressListener() {
                 @Override
                 public void onStart() {
                     Log.i(TAG, "onStart: 压缩开始");
                 }

                 @Override
                 public void onSuccess(File file) {
                     Log.i(TAG, "onSuccess: 压缩成功");
                     // Files are added in the order the callbacks arrive, and that order is the
                     // order in which the upload sends them.
                     compressedFiles.add(file);
                     if (compressedFiles.size() == filelists.size()) {
                         getPicUrl(filesToMultipartBodyParts(compressedFiles));
                     }
                 }

                 @Override
                 public void onError(Throwable e) {
                     // A failed compression is only logged, so the count never reaches the total
                     // and no upload follows for that submit.
                     Log.i(TAG, "onError: 图片压缩失败");
                 }
             }).launch();
    }

    /****
     * 获取图片的网址
     */
    private void getPicUrl(List<MultipartBody.Part> files) {
        UiUtils.startnet(mcontext);
        Subscription subscribe = RetrofitManage.getInstance()
                                               .putFile(files)
                                               .subscribeOn(Schedulers.io())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe(new Observer<FilePutModel>() {
                                                   @Override
                                                   public void onCompleted() {
                                                       UiUtils.endnet();
                                                       Log.i(TAG, "onCompleted: 图片上传完成");
                                                       if (fileputmodel.getStatus() == 1) {
                                                           // The returned data is split on commas and taken to
                                                           // list the URLs in the same order the files were
                                                           // uploaded.
                                                           String[] split      =
                                                                   fileputmodel.getData().split(",");
                                                           StringBuilder bl = new StringBuilder();
                                                           StringBuilder cf = new StringBuilder();
                                                           StringBuilder bg = new StringBuilder();
                                                           // Each group takes a consecutive slice of split
                                                           // starting after the earlier groups: with
                                                           // pic_classify {2, 1, 3}, bl gets indices 0–1, cf
                                                           // index 2 (0 + 2) and bg indices 3–5 (i + 1 + 2); a
                                                           // group with count 0 yields an empty string.
                                                           for (int j = 0; j < 3; j++) {
                                                               switch (j) {
                                                                   case 0:
                                                                       for (int i = 0;
                                                                            i < pic_classify[j]; i++) {
                                                                           bl.append(split[i]);
                                                                           // A separator goes after every element except the
                                                                           // last of its group, so no string ends with a comma.
                                                                           if (i < pic_classify[j] - 1) {
                                                                               bl.append(",");
                                                                           }
                                                                       }
                                                                       break;
                                                                   case 1:
                                                                       for (int i = 0;
                                                                            i < pic_classify[j]; i++) {
                                                                           cf.append(split[i + pic_classify[j - 1]]);
                                                                           if (i < pic_classify[j] - 1) {
                                                                               cf.append(",");
                                                                           }
                                                                       }
                                                                       break;
                                                                   case 2:
                                                                       for (int i = 0;
                                                                            i < pic_classify[j]; i++) {
                                                                           bg.append(split[i + pic_classify[j - 1] + pic_classify[j - 2]]);
                                                                           if (i < pic_classify[j] - 1) {
                                                                               bg.append(",");
                                                                           }
                                                                       }
                                                                       break;
                                                               }
                                                           }
                                                           // The three strings are passed in bl, cf, bg order
                                                           // to match submitRecord's parameters.
                                                           submitRecord(bl.toString(), cf.toString(), bg.toString());
                                                       } else {
                                                           Toast.makeText(mcontext, "上传失败", Toast.LENGTH_SHORT).show();
                                                       }
                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {
                                                       UiUtils.endnet();
                                                       Log.i(TAG, "onError:图片上传失败 ");
                                                       Toast.makeText(mcontext, "上传失败 请检查网络", Toast.LENGTH_SHORT).show();
                                                   }

                                                   @Override
                                                   public void onNext(FilePutModel putModel) {
                                                       fileputmodel = putModel;
                                                       Log.i(TAG, "onNext: 图片上传中");
                                                   }
                                               });
        compositeSubscription.add(subscribe);
    }

    /******
     * 上传病例
     * @param bl 病例
     * @param cf 处方
     * @param bg 病灶
     */
    private void submitRecord(String bl, String cf, String bg) {
        UiUtils.startnet(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // Signed with its own fixed pair, different from the one used for the upload parts.
        map.put("sign", MD5Utils.getSign("v1.doctauth", "medicaladd"));
        map.put("time", Constants.TIME);
        // The patient id comes from the launching intent's "id" extra; it is empty when the form
        // was opened from the clinic's list.
        map.put("user_id", getIntent().hasExtra("id") ? getIntent().getStringExtra("id") : "");//患者id
        // Token read from shared preferences, with "" given as the fallback value.
        map.put("access_user_token", (String) SPHelper.getInstance().get("token", ""));
        map.put("clinic_name", etClinicName.getText().toString());//机构名称
        map.put("doctor_name", etDocName.getText().toString());//问诊医生
        map.put("name", etName.getText().toString());//姓名
        map.put("age", rtAge.getText().toString() + "");//年龄
        map.put("sex", GENDER + "");//性别
        // The stored times are epoch milliseconds; keeping the first 10 digits of their decimal
        // text drops the last three, which gives seconds for any 13-digit value, e.g.
        // 1500000000000 becomes 1500000000.
        String wz_time_str = wz_time + "";
        String wz = wz_time_str.substring(0, 10);
        String ky_time_str = ky_time + "";
        String ky = ky_time_str.substring(0, 10);
        map.put("jz_time", wz);//问诊时间
        map.put("ky_time", ky);//开药时间
        map.put("content", etContent.getText().toString());//就诊结果
        map.put("bl_album", bl);//病例
        map.put("bg_album", bg);//病灶
        map.put("cf_album", cf);//处方
        Subscription subscribe = RetrofitManage.getInstance()
                                               .putMedicalRecord(map)
                                               .subscribeOn(Schedulers.io())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe(new Observer<PutRecordResultModel>() {
                                                   @Override
                                                   public void onCompleted() {
                                                       UiUtils.endnet();
                                                       Log.i(TAG, "onCompleted: 报告上传成功");
                                                       // recordResultModel was set by onNext before the
                                                       // stream completed.
                                                       if (recordResultModel.getStatus() == 1) {
                                                           finish();
                                                       } else {
                                                           Toast.makeText(mcontext, "上传失败 请检查网络", Toast.LENGTH_SHORT).show();
                                                       }
                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {
                                                       UiUtils.endnet();
                                                       Log.i(TAG, "onError: 报告上传失败 --" + e.getMessage());
                                                       Toast.makeText(mcontext, "上传失败 请检查网络", Toast.LENGTH_SHORT).show();
                                                   }

                                                   @Override
                                                   public void onNext(PutRecordResultModel resultModel) {
                                                       recordResultModel = resultModel;
                                                   }
                                               });
        compositeSubscription.add(subscribe);
    }

    /****
     * 填写的条件判断
     * @return
     */
    private boolean checkParameter() {
        if (TextUtils.isEmpty(etClinicName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "机构名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(etDocName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "问诊医生不能为空");
            return false;
        } else if (wz_time == 0) {
            ToastUtils.showShortToast(mcontext, "请选择问诊时间");
            return false;
        } else if (ky_time == 0) {
            ToastUtils.showShortToast(mcontext, "请选择开药时间");
            return false;
        } else if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(rtAge.getText().toString()) || rtAge.length() > 9 || Integer.parseInt(rtAge.getText().toString()) < 0) {
            ToastUtils.showShortToast(mcontext, "年龄不合法");
            return false;
        } else if (TextUtils.isEmpty(etContent.getText().toString())) {
            ToastUtils.showShortToast(mcontext, "就诊结果不能为空");
            return false;
        } else if (rvPicBl.getPhotos().size() == 0 && rvPicCf.getPhotos().size() == 0 && rvPicBg.getPhotos().size() == 0) {
            ToastUtils.showShortToast(mcontext, "病例不能为空");
            return false;
        } else {
            return true;
        }
    }

    /****
     * 显示时间
     */
    private void showTimePicker() {
        // The tag names the dialog fragment in the support fragment manager; the same dialog
        // object is shown for both date fields.
        timepicker.show(getSupportFragmentManager(), "year_month_day");
    }

    /**
     * Display format for picked dates: four-digit year, two-digit month and two-digit day joined
     * by dashes.
     */
    String pattern = "yyyy-MM-dd";

    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        Log.i(TAG, "onDateSet: --" + millseconds);
        if (time_state == 0) {
            ky_time = millseconds;
            tvSelectKyTime.setText(getDateToString(ky_time));
        } else {
            wz_time = millseconds;
            tvSelectWzTime.setText(getDateToString(wz_time));
        }
    }

    /**
     * A new SimpleDateFormat is created on each call and formats in the default time zone and
     * locale, so the shown day can differ from the UTC day of the stored milliseconds.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(d);
    }
}
