/*
 * Lets a subclass screen pick one photo per slot key, show it, compress it and upload it, keeping
 * the returned address per key. upLoadPicUrl starts the picker with the key as request code, and
 * onActivityResult uses that code to find the preview View in setPicView(). The chosen path then
 * goes to compressionPicture, whose Luban callback passes the compressed file to upLoad. upLoad
 * posts a multipart request on an IO thread and, back on the main thread, writes picResult or
 * shows a toast. Pending uploads are held in picSubscription until onDestroy ends them.
 */
package com.calrolio.ybykd.base;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.calrolio.ybykd.entity.FilePutModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.hss01248.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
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
 * 选择图片并上传的基类: upLoadPicUrl(key) 选一张图片,压缩后上传(base/fileput),
 * 图片显示在 setPicView() 中该 key 的 View 上,上传后的地址放在 picResult 的该 key 下
 */
public abstract class BasePicUpLoadActivity extends BaseActivity {
    private static final String TAG = BasePicUpLoadActivity.class.getSimpleName();

    /**
     * Maps a slot key to the address returned by an upload; a key is written only when the server
     * answers status 1, and a later upload for the same key replaces the old value.
     */
    protected Map<Integer, String> picResult = new HashMap<>();
    private CompositeSubscription picSubscription = new CompositeSubscription();

    /**
     * 每个 key 显示图片的 View
     */
    public abstract Map<Integer, View> setPicView();

    /**
     * The key is also the request code, so it must be a key of setPicView(); the camera is
     * offered, GIFs are hidden and only one photo can be chosen.
     */
    public void upLoadPicUrl(int key) {
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, key);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Intent, stops here, so no preview or upload
        // starts.
        if (resultCode != RESULT_OK || data == null) return;
        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
        ImageLoader.with(mcontext).file(photos.get(0)).into(setPicView().get(requestCode));
        compressionPicture(requestCode, photos);
    }

    private void compressionPicture(final int key, ArrayList<String> photos) {
        // Luban calls onSuccess once per compressed file, so one chosen photo gives one upload;
        // ignoreBy(100) leaves files of 100 KB or less uncompressed.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        upLoad(key, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure is only logged: nothing is uploaded and picResult
                        // keeps its previous value for this key.
                        Log.i(TAG, "onError: 图片压缩失败");
                    }
                }).launch();
    }

    private void upLoad(final int key, File file) {
        UiUtils.startnet(mcontext);
        List<MultipartBody.Part> parts = new ArrayList<>();
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        parts.add(MultipartBody.Part.createFormData("files[]", file.getName(), requestBody));
        // The sign part is built before the time part because, per Constants.TIME, getSign writes
        // the timestamp that the next line reads.
        parts.add(MultipartBody.Part.createFormData("sign", MD5Utils.getSign("v1.base", "fileput")));
        parts.add(MultipartBody.Part.createFormData("time", Constants.TIME));
        picSubscription.add(RetrofitManage.getInstance().putFile(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FilePutModel>() {
                    @Override
                    public void onCompleted() {
                        // endnet runs in onCompleted and in onError, and an Rx stream ends with
                        // exactly one of them, so each startnet above is matched once.
                        UiUtils.endnet();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UiUtils.endnet();
                        showToast("图片上传失败");
                    }

                    @Override
                    public void onNext(FilePutModel model) {
                        if (model.getStatus() == 1) {
                            picResult.put(key, model.getData());
                        } else {
                            showToast(model.getMessage());
                        }
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        picSubscription.unsubscribe();
    }
}
