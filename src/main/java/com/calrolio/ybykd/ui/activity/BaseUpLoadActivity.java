/*
 * Shows up to three image slots for an upload screen, each labelled and tied to an integer key
 * supplied by the subclass constructor. onCreate sets the title and labels and passes the unused
 * slots to gone. setPicView gives the base class a map from key to image view. Tapping an image
 * calls upLoadPicUrl with that slot's key, and the confirm button returns every key with its
 * picResult entry, or an empty string when there is none.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BasePicUpLoadActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册资料上传页: 每个子类给出标题和每张图片的 key 与名称(最多三张)。
 * 确定时返回 Bundle extra "pic",其中 "pic" 为 HashMap<Integer, String>,未上传的 key 为 ""。
 */
public abstract class BaseUpLoadActivity extends BasePicUpLoadActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pic_0)
    TextView tvPic0;
    @BindView(R.id.iv_pic_0)
    ImageView ivPic0;
    @BindView(R.id.tv_pic_1)
    TextView tvPic1;
    @BindView(R.id.iv_pic_1)
    ImageView ivPic1;
    @BindView(R.id.tv_pic_2)
    TextView tvPic2;
    @BindView(R.id.iv_pic_2)
    ImageView ivPic2;

    private final String title;
    private final int[] keys;
    private final String[] names;
    private ImageView[] pics;

    /**
     * Package-private, so only subclasses in this package can call it. names needs at least as
     * many entries as keys, and keys may hold at most three, because onCreate reads names[i] and
     * setPicView reads pics[i] for each key.
     */
    BaseUpLoadActivity(String title, int[] keys, String... names) {
        this.title = title;
        this.keys = keys;
        this.names = names;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uploadpic);
        tvTitle.setText(title);
        // pics is built here, so setPicView works only after onCreate has run this line.
        pics = new ImageView[]{ivPic0, ivPic1, ivPic2};
        TextView[] labels = {tvPic0, tvPic1, tvPic2};
        for (int i = 0; i < pics.length; i++) {
            if (i < keys.length) {
                labels[i].setText(names[i]);
            } else {
                gone(labels[i]);
                gone(pics[i]);
            }
        }
    }

    @Override
    public Map<Integer, View> setPicView() {
        Map<Integer, View> viewMap = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            viewMap.put(keys[i], pics[i]);
        }
        return viewMap;
    }

    @OnClick({R.id.iv_back, R.id.iv_pic_0, R.id.iv_pic_1, R.id.iv_pic_2, R.id.bt_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic_0:
                upLoadPicUrl(keys[0]);
                break;
            case R.id.iv_pic_1:
                upLoadPicUrl(keys[1]);
                break;
            case R.id.iv_pic_2:
                upLoadPicUrl(keys[2]);
                break;
            case R.id.bt_sure:
                HashMap<Integer, String> map = new HashMap<>();
                for (int key : keys) {
                    // Example: keys {3, 4} with picResult holding only key 3 gives {3 -> its
                    // value, 4 -> ""}, so the caller gets one entry for each key.
                    map.put(key, picResult.containsKey(key) ? picResult.get(key) : "");
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("pic", map);
                // The map is stored under "pic" inside a Bundle that is itself the "pic" extra, so
                // the caller reads getBundleExtra("pic").getSerializable("pic").
                setResult(RESULT_OK, new Intent().putExtra("pic", bundle));
                finish();
                break;
        }
    }
}
