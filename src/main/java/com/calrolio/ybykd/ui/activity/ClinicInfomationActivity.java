/*
 * Shows a clinic page with two lists, one of doctors and one of comments, plus a location icon
 * that opens the AMap route page. The activity passes itself as the navigation callback. Every
 * callback method is empty and the two custom-view getters return null, so navigation events
 * change nothing here.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.ui.adapter.ClinicCommentAdapter;
import com.calrolio.ybykd.ui.adapter.DocInfoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClinicInfomationActivity extends BaseActivity implements INaviInfoCallback {


    @BindView(R.id.rv_doctor_information)
    RecyclerView rvDoctorInformation;
    @BindView(R.id.rv_clinic_comment)
    RecyclerView rvClinicComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R.id.iv_location)
    ImageView ivLocation;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clinicinfomation);
        // Must follow setContentView and come before initView, which dereferences the bound
        // RecyclerViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        rvDoctorInformation.setLayoutManager(new LinearLayoutManager(mcontext));
        // Nested scrolling is turned off on both lists so neither scrolls on its own.
        rvDoctorInformation.setNestedScrollingEnabled(false);
        rvClinicComment.setNestedScrollingEnabled(false);//禁止滑动
        rvClinicComment.setLayoutManager(new LinearLayoutManager(mcontext));
        // Both adapters are built with no arguments; no data is passed to them here.
        rvClinicComment.setAdapter(new ClinicCommentAdapter());
        rvDoctorInformation.setAdapter(new DocInfoAdapter());
    }

    @OnClick(R.id.iv_location)
    public void onClick() {
        // The params are built with null as the constructor argument. This activity is passed as
        // the INaviInfoCallback that receives the route page's events.
        AmapNaviParams amapNaviParams = new AmapNaviParams(null);
        AmapNaviPage.getInstance().showRouteActivity(this, amapNaviParams, this);
    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    /**
     * Returning null from both getters supplies no custom view to the navigation page.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStopSpeaking() {

    }
}
