/*
 * Shows a list of image URLs, passed in as an intent extra, in a full-screen swipeable pager with
 * a "current/total" indicator. The static starter puts the URLs and the starting index into the
 * intent. onCreate reads them back and attaches an adapter that creates one ImageView per page
 * when needed and loads its URL into it. A page listener keeps the indicator in step with the
 * visible page, and tapping an image closes the screen.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.hss01248.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图浏览: 左右滑动查看图片, 点击图片返回
 */
public class ImagePagerActivity extends BaseActivity {
    @BindView(R.id.vp_image_pager)
    ViewPager vpImagePager;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    /**
     * URL list read from the "urls" extra in onCreate; the adapter's page count and the indicator
     * both read its size, so it must be set before the adapter is attached.
     */
    private ArrayList<String> urls;

    /**
     * imageSize 是缩略图的尺寸, 大图按屏幕显示, 不需要它
     */
    public static void startImagePagerActivity(Context context, List<String> urls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        // Copied into an ArrayList because putStringArrayListExtra takes that type; the key "urls"
        // must match the one read in onCreate.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        // The key "position" must match the getIntExtra call in onCreate, which falls back to 0
        // when it is absent.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        urls = getIntent().getStringArrayListExtra("urls");
        vpImagePager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built only when the pager asks for them, and destroyItem removes those
                // it drops.
                ImageView imageView = new ImageView(mcontext);
                ImageLoader.with(mcontext).url(urls.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The view is both added to the container and returned as the page's key, which is
                // why isViewFromObject can compare the two by identity.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpImagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so one is added: the third of five images shows "3/5".
                tvIndicator.setText((position + 1) + "/" + urls.size());
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        vpImagePager.setCurrentItem(position);
        // Set here directly because selecting the page the pager is already on (0 by default) does
        // not fire onPageSelected.
        tvIndicator.setText((position + 1) + "/" + urls.size());
    }

    public static class ImageSize {
        public ImageSize(int width, int height) {
        }
    }
}
