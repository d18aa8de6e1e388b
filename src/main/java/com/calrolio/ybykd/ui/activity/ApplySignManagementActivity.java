/*
 * Presents four sign-management lists as fragments in a pager, switched by four tab views. tabs
 * and fragments are filled in the same order, so tab index i shows fragment i. The first tab
 * starts selected to match the pager's first page. Tab clicks go through changeTabsState, which
 * keeps exactly one tab selected and moves the pager to the same index.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.ui.adapter.MyPagerAdapter;
import com.calrolio.ybykd.ui.fragment.EndSignFragment;
import com.calrolio.ybykd.ui.fragment.HaveSignedFragment;
import com.calrolio.ybykd.ui.fragment.NeedSignFragment;
import com.calrolio.ybykd.ui.fragment.RefuseSignFragment;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ApplySignManagementActivity extends BaseActivity {
    
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_sort_01)
    RelativeLayout llSort01;
    @BindView(R.id.ll_sort_02)
    RelativeLayout llSort02;
    @BindView(R.id.ll_sort_03)
    RelativeLayout llSort03;
    @BindView(R.id.ll_sort_04)
    RelativeLayout llSort04;
    @BindView(R.id.nsvp_applymanage)
    NoScrollViewPager nsvpApplymanage;
    /**
     * Index-aligned with fragments; changeTabsState relies on both lists holding four entries in
     * matching order.
     */
    private List<RelativeLayout> tabs;
    private List<Fragment> fragments;
    
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_applysignmanagement );
        initView();
    }
    
    private void initView() {
        tvTitle.setText( "签约管理" );
        // Both lists must be filled before the adapter is created, since the adapter receives the
        // fragments list.
        initTabs();
        initFragments();
        FragmentManager fragmentManager = getSupportFragmentManager();
        nsvpApplymanage.setAdapter( new MyPagerAdapter( fragmentManager, fragments ) );
    }
    
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add( new NeedSignFragment() );
        fragments.add( new HaveSignedFragment() );
        fragments.add( new EndSignFragment() );
        fragments.add( new RefuseSignFragment() );
    }
    
    private void initTabs() {
        tabs = new ArrayList<>();
        tabs.add( llSort01 );
        tabs.add( llSort02 );
        tabs.add( llSort03 );
        tabs.add( llSort04 );
        // Only the first tab is marked, matching the pager's initial page 0.
        llSort01.setSelected( true );
    }
    
    /**
     * pos must be 0 to 3. Every tab is cleared first, so only the chosen one stays selected; for
     * pos 2 the third tab is selected and the pager shows the third fragment.
     */
    private void changeTabsState( int pos ) {
        for (RelativeLayout tab : tabs) {
            tab.setSelected( false );
        }
        tabs.get( pos ).setSelected( true );
        nsvpApplymanage.setCurrentItem( pos );
    }
    
    @OnClick({R.id.iv_back, R.id.ll_sort_01, R.id.ll_sort_02, R.id.ll_sort_03, R.id.ll_sort_04})
    public void onClick( View view ) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_sort_01:
                changeTabsState( 0 );
                break;
            case R.id.ll_sort_02:
                changeTabsState( 1 );
                break;
            case R.id.ll_sort_03:
                changeTabsState( 2 );
                break;
            case R.id.ll_sort_04:
                changeTabsState( 3 );
                break;
        }
    }
}
