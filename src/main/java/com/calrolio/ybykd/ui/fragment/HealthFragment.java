/*
 * Builds a four-tab health page. Four bound LinearLayout tabs and four child fragments are kept in
 * two lists in the same order, and a tap on a tab selects it and moves the pager to the page at
 * the same index. initView must run after the views are bound, because initTabs reads the bound
 * fields. It must also run before any tap, because changeTabsState reads the tabs list.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseFragment;
import com.calrolio.ybykd.ui.adapter.MyPagerAdapter;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HealthFragment extends BaseFragment {

    @BindView(R.id.ll_new) LinearLayout llNew;
    @BindView(R.id.ll_video) LinearLayout llVideo;
    @BindView(R.id.ll_article) LinearLayout llArticle;
    @BindView(R.id.ll_subject) LinearLayout llSubject;
    @BindView(R.id.vp_health_contain) NoScrollViewPager vpHealthContain;



    /**
     * Index i in tabs matches index i in fragments; reordering one list without the other makes a
     * tab show the wrong page.
     */
    private List<LinearLayout> tabs;
    private List<Fragment> fragments;
    @Override
    protected void initView() {
        initTabs();
        initFragments();
        // Uses this fragment's child manager, so the pages go and come back with this view.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        vpHealthContain.setAdapter(adapter);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new NewFragment());
        fragments.add(new VideoFragment());
        fragments.add(new ArticleFragment());
        fragments.add(new SubjectFragment());
    }

    private void initTabs() {
        tabs = new ArrayList<>();
        tabs.add(llNew);
        tabs.add(llVideo);
        tabs.add(llArticle);
        tabs.add(llSubject);
        // The pager starts on item 0, so the first tab is marked selected to match it.
        llNew.setSelected(true);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_health;
    }

    @OnClick({R.id.ll_new, R.id.ll_subject, R.id.ll_video, R.id.ll_article})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_new:
                changeTabsState(0);
                break;
            case R.id.ll_video:
                changeTabsState(1);
                break;
            case R.id.ll_article:
                changeTabsState(2);
                break;
            case R.id.ll_subject:
                changeTabsState(3);
                break;
        }
    }

    /**
     * Clears the selected state of every tab, sets it on the tab at index and shows the page at
     * that index. For example, a tap on ll_article gives index 2, which is ArticleFragment.
     */
    private void changeTabsState(int index) {
        for (LinearLayout ll :tabs
             ) {
            ll.setSelected(false);
        }
        tabs.get(index).setSelected(true);
        vpHealthContain.setCurrentItem(index);
    }

}
