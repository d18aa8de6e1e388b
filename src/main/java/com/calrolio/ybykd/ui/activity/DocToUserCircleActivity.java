/*
 * User circle screen for doctors. It sets the shared Constants.CIRCLE_TYPE to "1", then places a
 * new CommunityFragment in R.id.container.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.base.Constants;
import com.calrolio.ybykd.ui.fragment.CommunityFragment;

/**
 * 医生端,用户圈
 */
public class DocToUserCircleActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        // The value is static; the doctor-circle screen sets "2".
        Constants.CIRCLE_TYPE = "1";
        CommunityFragment fragment = new CommunityFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
