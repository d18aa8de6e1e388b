/*
 * Lets a user write a circle post, attach photos through a picker view, choose one of two circle
 * types and send it. A tap on the send view checks that the text is not empty and opens the type
 * dialog. The dialog choice sets the type and disables the send view. With photos, they are
 * compressed, uploaded as one multipart request, and the returned album value is sent with the
 * post; without photos the post goes out directly. The fields photos, content, type and circleUrl
 * carry state between these asynchronous steps, and every request is added to one
 * CompositeSubscription.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.calrolio.ybykd.entity.FilePutModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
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

public class PublishCircleActivity extends BaseActivity {
    private static final String TAG = "PublishCircleActivity";
    @BindView(R.id.rv_circle_pic)
    MultiPickResultView rvCirclePic;
    @BindView(R.id.tv_send_circle)
    TextView tvSendCircle;
    @BindView(R.id.et_circle_content)
    EditText etCircleContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private CompositeSubscription compositeSubscription;
    /**
     * Photo paths read from the picker at the send tap; showDialog later checks the list's size to
     * decide whether to compress and upload first.
     */
    private ArrayList<String> photos;
    private String content;
    /**
     * Album value sent with the post; it stays empty for a text-only post and is replaced by the
     * upload response when photos are attached.
     */
    private String circleUrl = "";
    /**
     * Circle type code sent to the server; the dialog sets "1" for the first option and "2" for
     * the second before any request starts.
     */
    private String type = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publishcircle);
        initView();


    }


    private void initView() {
        compositeSubscription = new CompositeSubscription();
        rvCirclePic.init(this, 1, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the picker view so it can take in the photos picked
        // through it.
        rvCirclePic.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Final step of both paths: builds the form map from the content, type and circleUrl fields
     * set earlier, then posts it on the io scheduler with results delivered on the main thread.
     */
    private void publishCircle() {
        UiUtils.startnet(mcontext);

        HashMap<String, String> map = new HashMap<>();
        map.put("sign", MD5Utils.getSign("v1.doctauth", "bbs_infoadd"));
        map.put("time", Constants.TIME);
        map.put("album", circleUrl);
        map.put("content", content);
        map.put("type", type);
        map.put("access_user_token", MyApplication.getUserToken());
        // keep the user token out of the log
        HashMap<String, String> logMap = new HashMap<>(map);
        logMap.remove("access_user_token");
        Log.i(TAG, "publishCircle: map==" + logMap.toString());
        compositeSubscription.add(RetrofitManage.getInstance().publishCircle(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    // Runs after onNext; re-enabling the send view here and in onError lets the
                    // user retry after a rejected or failed post.
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 发布圈子");
                        tvSendCircle.setClickable(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError: 发布圈子");
                        ToastUtils.showShortToast(mcontext, "发布失败,请检查网络");
                        tvSendCircle.setClickable(true);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        Log.i(TAG, "onNext: 发布圈子");
                        // Status 1 means the post was accepted and the screen closes; any other
                        // status shows the server message and leaves the text in place for another
                        // try.
                        if (baseModel.getStatus() == 1) {
                            finish();
                        } else {
                            ToastUtils.showShortToast(mcontext, "发布失败" + baseModel.getMessage());
                        }
                    }
                }));
    }

    /**
     * Compresses the picked images with Luban, which reports each result through onSuccess;
     * filelists gathers those results across the callbacks.
     */
    private void compressionPicture(final ArrayList<String> picurls) {
        final List<File> filelists = new ArrayList<>();
        Luban.with(this).load(picurls).ignoreBy(100).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.i(TAG, "onStart: 压缩开始");
            }

            @Override
            public void onSuccess(File file) {
                Log.i(TAG, "onSuccess: 压缩成功");
                filelists.add(file);
                // The upload starts only when the count of results matches the count of inputs.
                // With three photos the third onSuccess triggers it, and the first two only add to
                // the list.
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
     * Turns each file into a form part named files[] carrying the file name, then appends sign and
     * time fields. Two files give four parts, with the files first.
     */
    public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files) {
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
     * Uploads the image parts; a status 1 response stores the returned data as circleUrl and
     * chains straight into publishCircle, so the post is sent only after the upload succeeds.
     */
    private void getPicUrl(List<MultipartBody.Part> list) {
        UiUtils.startnet(mcontext);
        compositeSubscription.add(RetrofitManage.getInstance().putFile(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FilePutModel>() {
                    @Override
                    public void onCompleted() {
                        UiUtils.endnet();
                        Log.i(TAG, "onCompleted: 图片上传完成");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        Log.i(TAG, "onError:图片上传失败 ");
                        ToastUtils.showShortToast(mcontext, "图片上传失败,请检查网络");
                        tvSendCircle.setClickable(true);
                    }

                    @Override
                    public void onNext(FilePutModel filePutModel) {
                        Log.i(TAG, "onNext: 图片上传中");
                        if (filePutModel.getStatus() == 1) {
                            circleUrl = filePutModel.getData();
                            Log.i(TAG, "onNext: 图片地址" + circleUrl);
                            publishCircle();
                        } else {
                            // The send view is re-enabled here because publishCircle, whose
                            // callbacks would otherwise do it, is never reached.
                            ToastUtils.showShortToast(mcontext, filePutModel.getMessage());
                            tvSendCircle.setClickable(true);
                        }
                    }
                }));
    }


    @OnClick({R.id.tv_send_circle, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_circle:
                // Photos and text are captured now and read later by the dialog callback, so edits
                // after this tap do not change what is sent.
                photos = rvCirclePic.getPhotos();
                Log.i("photolist", photos.toString());
                content = etCircleContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShortToast(mcontext, "圈子内容不能为空");
                } else {
                    showDialog();
                }
                break;
            case R.id.iv_back:
                finish();
                break;

        }

    }

    private void showDialog() {
        String[] circleTypes = {"医患圈", "名医圈"};
        UiUtils.showListDialog(mcontext, circleTypes, "圈子类型", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (which == 0) {
                    type = "1";
                } else {
                    type = "2";
                }
                // Disabling the send view before any request blocks a second submission; the
                // request callbacks turn it back on.
                tvSendCircle.setClickable(false);
                // A non-empty photo list takes the compress-then-upload path, which ends in
                // publishCircle. An empty list publishes at once with the current circleUrl, which
                // is empty unless an earlier upload set it.
                if (photos.size() > 0) {
                    compressionPicture(photos);
                } else {
                    publishCircle();
                }
            }
        });
    }

}
