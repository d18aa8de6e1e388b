/*
 * Shows the family care agreement terms from a fixed layout, with the title set in onCreate;
 * nothing is loaded, and the back button just closes the screen.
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
 * 家庭医护合约的条款
 */
public class AgreementContentActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement_content);
        tvTitle.setText("家庭医护合约");
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // iv_back is the only bound click target, so every click here means close.
        finish();
    }
}
