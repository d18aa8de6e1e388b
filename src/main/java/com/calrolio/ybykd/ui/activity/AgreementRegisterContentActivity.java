/*
 * Shows the registration integrity terms from a fixed layout, with the title set in onCreate;
 * nothing is loaded, and the back button only closes the screen.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;

/**
 * 注册时的诚信条款
 */
public class AgreementRegisterContentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreementregistercontent);
        tvTitle.setText("诚信条款");
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // The back button is the only bound view, so any click closes this screen.
        finish();
    }
}
