/*
 * Collects a health check with four measurements and an address, and refuses to submit only when
 * all four measurements are blank. The measurements map in order onto getData, getDataOne,
 * getDataTwo and getDataThree (systolic, diastolic, blood sugar, blood fat), overriding hooks of
 * BaseAddHealthActivity, whose addHealthProgress runs after the check passes. The address takes no
 * part in the check, and type code "2" marks this record kind.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;

/**
 * 添加健康检测: 收缩压、舒张压、血糖、血脂,至少填写一项
 */
public class AddHealthTestActivity extends BaseAddHealthActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_blood_ss)
    EditText etBloodSs;
    @BindView(R.id.et_blood_sz)
    EditText etBloodSz;
    @BindView(R.id.et_sugar)
    EditText etSugar;
    @BindView(R.id.et_fat)
    EditText etFat;
    @BindView(R.id.et_address)
    EditText etAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_health_test);
        tvTitle.setText("添加健康检测");
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Concatenating the four values passes the check when any one is non-empty: "120"
                // + "" + "" + "" gives "120", so submission goes ahead with three blanks. Input is
                // not trimmed, so a lone space also counts as data.
                if (TextUtils.isEmpty(getData() + getDataOne() + getDataTwo() + getDataThree())) {
                    showToast("请至少填写一项检测数据");
                } else {
                    addHealthProgress();
                }
                break;
        }
    }

    @Override
    String getHealthId() {
        // Null when the launching intent carries no "health_id" extra.
        return getIntent().getStringExtra("health_id");
    }

    @Override
    protected String getPlantType() {
        return "2";
    }

    @Override
    protected String getAddress() {
        return etAddress.getText().toString();
    }

    @Override
    protected String getData() {
        return etBloodSs.getText().toString();
    }

    @Override
    protected String getDataOne() {
        return etBloodSz.getText().toString();
    }

    @Override
    protected String getDataTwo() {
        return etSugar.getText().toString();
    }

    @Override
    protected String getDataThree() {
        return etFat.getText().toString();
    }
}
