/*
 * Drives the profile-editing screen: it loads the cached user info into the form, lets the user
 * pick one photo, compresses and uploads it, and then sends the edited profile as a signed
 * request. Two fields carry state between these steps. headpicurl holds the avatar's server
 * address, set from the cached profile or a successful upload and read by validation and submit.
 * GENDER is kept in step with the radio group. All network calls are added to
 * compositeSubscription, which initView creates and onDestroy cancels, so initView must run before
 * any request starts.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.BaseModel;
import com.calrolio.ybykd.entity.FilePutModel;
import com.calrolio.ybykd.entity.UserInfoModel;
import com.calrolio.ybykd.net.manager.RetrofitManage;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.calrolio.ybykd.utils.MD5Utils;
import com.calrolio.ybykd.utils.UiUtils;
import com.hss01248.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

public class PersonSettingActivity extends BaseActivity
{
  private static final int GENDER_FEMALE = 0;
  private static final int GENDER_MAN = 1;


  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.civ_head)
  CircleImageView civ_head;
  @BindView(R.id.tv_title)
  TextView      tvTitle;
  @BindView(R.id.tv_subtitle)
  TextView      tvSubtitle;
  @BindView(R.id.rl_head)
  RelativeLayout    rlHead;
  @BindView(R.id.et_nick_name)
  EditText          etNickName;
  @BindView(R.id.rl_nick_name)
  RelativeLayout    rlNickName;
  @BindView(R.id.et_name)
  EditText          etName;
  @BindView(R.id.et_desc)
  EditText et_desc;
  @BindView(R.id.rl_name)
  RelativeLayout rlName;
  @BindView(R.id.rl_gender)
  RelativeLayout        rlGender;
  @BindView(R.id.bt_submit)
  Button btSubmit;
  @BindView(R.id.iv_send_circle)
  ImageView ivSendCircle;
  @BindView(R.id.rl_normal_head)
  RelativeLayout rlNormalHead;
  @BindView(R.id.female)
  RadioButton    female;
  @BindView(R.id.man)
  RadioButton    man;
  @BindView(R.id.rg_gender)
  RadioGroup     rgGender;
  private CompositeSubscription compositeSubscription;
  /**
   * Starts at 0 and changes only through the radio group listener; it is sent as the text "0" or
   * "1".
   */
  private int GENDER = GENDER_FEMALE; //性别

  /**
   * Server address of the avatar, or empty when none exists yet; an empty value blocks submit in
   * checkParameter.
   */
  private String headpicurl = "";




  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personsetting);
    initView();
  }


  private void initView()
  {
    // Created before any request can be added to it; onDestroy later unsubscribes it.
    compositeSubscription = new CompositeSubscription();
    tvTitle.setText("个人信息设置");


    // With no cached user the form stays blank and headpicurl stays empty, so the user has to
    // upload a photo before submit passes; getData() must be non-null whenever the model exists.
    UserInfoModel userInfoModel = MyApplication.userInfoModel;
    if (null != userInfoModel)
    {
      // A missing picture is kept empty, so the avatar check still asks for one.
      String pic = userInfoModel.getData().getPicture() == null ? "" : userInfoModel.getData().getPicture();
      ImageLoader.with(mcontext).url(pic).into(civ_head);
      headpicurl = pic;
      etNickName.setText(userInfoModel.getData().getNickname());
      etName.setText(userInfoModel.getData().getRealname());

    }

    rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(RadioGroup group, @IdRes int checkedId)
      {
        // Any other checked ID leaves GENDER unchanged.
        switch (checkedId)
        {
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


  /**
   * The binding class wires these three views to this method through debounced listeners.
   */
  @OnClick({R.id.iv_back, R.id.rl_head, R.id.bt_submit})
  public void onClick(View view)
  {
    switch (view.getId())
    {
      case R.id.iv_back:
        finish();
        break;
      case R.id.rl_head:
        getHeadUrl();
        break;
      case R.id.bt_submit:
        // The request is sent only when every field check passes.
        if (checkParameter()) submitPersonSetting();
        break;
    }

  }

  /**
   * Checks run in order and stop at the first failure, so only one toast appears; with no avatar
   * and an empty nickname, only the avatar message shows. TextUtils.isEmpty checks length only, so
   * text made only of spaces passes.
   */
  private boolean checkParameter()
  {
    if (TextUtils.isEmpty(headpicurl))
    {
      showToast("请上传头像");
      return false;
    }
    else if (TextUtils.isEmpty(etNickName.getText().toString()))
    {
      showToast("姓名不能为空");
      return false;
    }

    else if (TextUtils.isEmpty(etName.getText().toString()))
    {
      showToast("姓名不能为空");
      return false;
    }
    else if (TextUtils.isEmpty(et_desc.getText().toString()))
    {
      showToast("个人描述不能为空");
      return false;
    }
    return true;

  }

  private void submitPersonSetting()
  {
    // Shows the progress indicator; onCompleted or onError hides it again.
    UiUtils.startnet(mcontext);
    HashMap map = new HashMap();
    // The signature comes from two fixed strings, which differ from the pair used for the file
    // upload.
    map.put("sign", MD5Utils.getSign("v1.doctauth", "useredit"));  //签名
    map.put("access_user_token", MyApplication.getUserToken());   //用户认证的token
    map.put("nickname", etNickName.getText().toString());   //昵称
    map.put("realname", etName.getText().toString());  //真实姓名
    map.put("picture", headpicurl);  //头像地址
    map.put("sex", GENDER + "");
    // Education and job are always sent empty.
    map.put("education", "");
    map.put("job", "");
    map.put("description", et_desc.getText().toString());   //个人描述
    map.put("time", Constants.TIME);   //公用参数
    // The network work runs on the io scheduler and results come back on the main thread, so toast
    // and finish run on the UI thread; adding the subscription lets onDestroy cancel it.
    compositeSubscription.add(
        RetrofitManage.getInstance().editPersionInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseModel>()
          {
            @Override
            public void onCompleted()
            {
              UiUtils.endnet();
            }

            @Override
            public void onError(Throwable e)
            {
              UiUtils.endnet();
            }

            @Override
            public void onNext(BaseModel model)
            {
              // Status 1 means success and closes the screen; any other status shows a toast and
              // keeps the form open for another try.
              if (model.getStatus() == 1)
              {
                showToast("个人信息修改成功");
                finish();
              }
              else showToast("请检查网络");
            }
          })
    );
  }

  /*
 * 获取头像的url*/
  private void getHeadUrl()
  {
    // Only one photo can be picked; request code 233 must match the check in onActivityResult.
    PhotoPicker.builder()
        .setPhotoCount(1)
        .setShowCamera(true)
        .setShowGif(true)
        .setPreviewEnabled(false)
        .start(this, 233);
  }

  private static final String TAG = PersonSettingActivity.class.getSimpleName();

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick, another request code or missing data leaves the avatar and headpicurl
    // untouched.
    if (resultCode == RESULT_OK && requestCode == 233 && data != null)
    {
      // photos.get(0) assumes the picker returned at least one path.
      ArrayList<String> photos =
          data.getStringArrayListExtra("SELECTED_PHOTOS");
      // The preview shows the local file at once. headpicurl keeps the previous address until the
      // upload succeeds, so a submit before then sends the old address; a failed upload puts the
      // old picture back.
      ImageLoader.with(mcontext).file(photos.get(0)).widthHeight(40, 40).into(civ_head);
      compressionPicture(photos);

    }
  }

  /*
  * 压缩图片*/
  private void compressionPicture(final ArrayList<String> picurls)
  {
    Log.i(TAG, "compressionPicture: " + picurls.toString());
    // Compressed files collect here, and the upload starts only when their count equals the number
    // of picked paths; one picked photo uploads after the first onSuccess. A compression error is
    // only logged, so nothing uploads and headpicurl keeps its old value.
    final ArrayList<File> filelists = new ArrayList<>();
    Luban.with(this)
        .load(picurls)
        .ignoreBy(100)
        .setCompressListener(new OnCompressListener()
        {
          @Override
          public void onStart()
          {
            Log.i(TAG, "onStart: 压缩开始");

          }

          @Override
          public void onSuccess(File file)
          {
            Log.i(TAG, "onSuccess: 压缩成功");
            filelists.add(file);
            if (filelists.size() == picurls.size())
            {
              getPicUrl(filesToMultipartBodyParts(filelists));
            }
          }

          @Override
          public void onError(Throwable e)
          {
            Log.i(TAG, "onError: 图片压缩失败");
          }
        }).launch();

  }

  /*
* 获取图片的url*/
  private void getPicUrl(List<MultipartBody.Part> parts)
  {
    // Hidden again in onCompleted or onError.
    UiUtils.startnet(mcontext);


    compositeSubscription.add(
        RetrofitManage.getInstance().putFile(parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<FilePutModel>()
        {
          @Override
          public void onCompleted()
          {
            UiUtils.endnet();
            Log.i(TAG, "onCompleted: 图片上传完成");
          }

          @Override
          public void onError(Throwable e)
          {
            UiUtils.endnet();
            Log.i(TAG, "onError:图片上传失败 ");
            showToast("头像上传失败,请重新选择");
            // Reloads the previous address over the local preview, because a failed upload never
            // changed headpicurl.
            ImageLoader.with(mcontext).url(headpicurl).into(civ_head);
          }

          @Override
          public void onNext(FilePutModel filePutModel)
          {
            Log.i(TAG, "onNext: 图片上传中");
            // Only status 1 replaces headpicurl with the returned address; otherwise the server
            // message is shown and the old avatar is restored.
            if (filePutModel.getStatus() == 1)
            {
              headpicurl = filePutModel.getData();
              Log.i(TAG, "onNext: 图片地址" + headpicurl);
            }
            else
            {
              showToast(filePutModel.getMessage());
              ImageLoader.with(mcontext).url(headpicurl).into(civ_head);
            }
          }
        }));
  }

  /**
   * Builds the upload form, with one "files[]" part per file under its file name and then the sign
   * and time fields, so n files give n + 2 parts.
   */
  public List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files)
  {
    List<MultipartBody.Part> parts = new ArrayList<>(files.size());
    for (File file : files)
    {

      RequestBody requestBody = RequestBody.create(
          MediaType.parse("multipart/form-data"), file);

      MultipartBody.Part part = MultipartBody.Part.createFormData("files[]",
          file.getName(),
          requestBody);
      parts.add(part);
    }
    parts.add(MultipartBody.Part.createFormData("sign", MD5Utils.getSign("v1.base", "fileput")));
    parts.add(MultipartBody.Part.createFormData("time", Constants.TIME));
    return parts;
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Cancels pending edit and upload calls so their callbacks do not reach a destroyed activity.
    compositeSubscription.unsubscribe();
  }
}
