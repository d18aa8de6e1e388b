/*
 * Shows a two-tab screen in which the article and video header layouts switch a NoScrollViewPager
 * between an ArticleFragment and a VideoFragment. initTabs and initFragments fill two lists in the
 * same order, so a tab's index is also its page index. changeTabsState relies on that to mark one
 * header selected and move the pager to the matching page. The article tab starts selected,
 * matching index 0 in both lists.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.ui.adapter.MyPagerAdapter;
import com.calrolio.ybykd.ui.fragment.ArticleFragment;
import com.calrolio.ybykd.ui.fragment.VideoFragment;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章，循频
 */

public class HealthClassRoomActivity extends BaseActivity {

    @BindView(R.id.ll_article)
    LinearLayout llArticle;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.vp_health_contain)
    NoScrollViewPager vpHealthContain;
    @BindView(R.id.iv_send_circle)
    ImageView ivSendCircle;
    @BindView(R.id.ll_health_title)
    LinearLayout llHealthTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fengge_1)
    View fengge1;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;

    /**
     * Page order here must match the header order in tabs: index 0 is articles and index 1 is
     * videos.
     */
    private List<Fragment> fragments;
    private List<LinearLayout> tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_classroom);
        initView();
    }

    private void initView() {
        tvTitle.setText("医学堂");
        // initFragments must run before the adapter is built, because the adapter is given the
        // fragments list.
        initTabs();
        initFragments();
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
        vpHealthContain.setAdapter(adapter);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new ArticleFragment());
        fragments.add(new VideoFragment());
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        tabs.add(llArticle);
        tabs.add(llVideo);
        // Only the selected flag is set here; the pager's page is not changed, so this matches
        // index 0.
        llArticle.setSelected(true);
    }

    @OnClick({R.id.iv_back, R.id.ll_article, R.id.ll_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_article:
                // The index passed in is used for both tabs.get and setCurrentItem, so 0 selects
                // the article header and its page.
                changeTabsState(0);
                break;
            case R.id.ll_video:
                changeTabsState(1);
                break;
            case R.id.iv_back:
                finish();
        }
    }

    /**
     * 切换tabs,vp.item
     */
    private void changeTabsState(int position) {
        // Clears every header first, so exactly one header is selected after the next line.
        for (LinearLayout ll : tabs) {
            ll.setSelected(false);
        }
        tabs.get(position).setSelected(true);
        //vp.当前条目
        vpHealthContain.setCurrentItem(position);
    }
}
