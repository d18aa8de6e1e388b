/*
 * Shows an illness summary: the "content" extra as text, and one tappable image for each
 * comma-separated address in the "pic" extra. Tapping an image opens ImagePagerActivity on the
 * full list at that image's position.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.utils.DensityUtil;
import com.hss01248.image.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 病情概要: "content" 为描述, "pic" 为附件图片地址(逗号分隔), 点击图片看大图
 */
public class IllnessOutLineActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_pics)
    LinearLayout llPics;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illness_outline);
        tvTitle.setText("病情概要");
        tvContent.setText(getIntent().getStringExtra("content"));
        String pic = getIntent().getStringExtra("pic");
        final List<String> pics = new ArrayList<>();
        // A null or empty extra leaves pics empty, so no images are added. split drops trailing
        // empty pieces, so "a,b," gives two images.
        if (!TextUtils.isEmpty(pic)) {
            pics.addAll(Arrays.asList(pic.split(",")));
        }
        for (int i = 0; i < pics.size(); i++) {
            // position is copied to a final local so each listener keeps its own index.
            final int position = i;
            ImageView imageView = new ImageView(mcontext);
            // Full width, and half of DensityUtil.getScreenWidth high; for example, a width of
            // 1080 gives a height of 540.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    DensityUtil.getScreenWidth(mcontext) / 2));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.with(mcontext).url(pics.get(i)).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the shared pics list and the clicked view's measured size.
                    ImagePagerActivity.startImagePagerActivity(mcontext, pics, position,
                            new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight()));
                }
            });
            llPics.addView(imageView);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }
}
