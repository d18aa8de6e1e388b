/*
 * Collects a medication record and hands submission to BaseAddHealthActivity's addHealthProgress
 * once the first field is filled; the second field and the address are not checked. onCreate
 * defers layout and title to the overridable initView, so AddHealthCurlActivity can swap both
 * while inheriting this class's validation, click handling and getters. The getters read etData,
 * etDataone and etAddress directly, so a replacement layout needs views with those ids. The third
 * and fourth data slots return empty strings.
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
 * 添加用药记录: data 为药品, dataone 为用法用量; 理疗记录只换布局、标题、提示与类型
 */
public class AddHealthMedicineActivity extends BaseAddHealthActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_data)
    EditText etData;
    @BindView(R.id.et_dataone)
    EditText etDataone;
    @BindView(R.id.et_address)
    EditText etAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, and is the only place the layout is set, so subclasses change
        // the screen by overriding initView rather than onCreate.
        initView();
    }

    //布局与标题, 理疗记录改写
    protected void initView() {
        setContentView(R.layout.activity_add_health_medicine);
        tvTitle.setText("添加用药记录");
    }

    //第一项为空时的提示
    protected String getEmptyTip() {
        return "请输入药品名称";
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Only the first field is checked, and the text is not trimmed, so an entry of a
                // single space " " counts as filled and is submitted.
                if (TextUtils.isEmpty(etData.getText().toString())) {
                    showToast(getEmptyTip());
                } else {
                    addHealthProgress();
                }
                break;
        }
    }

    @Override
    String getHealthId() {
        // getStringExtra returns null when the launching intent has no "health_id" extra.
        return getIntent().getStringExtra("health_id");
    }

    @Override
    protected String getPlantType() {
        return "1";
    }

    @Override
    protected String getAddress() {
        return etAddress.getText().toString();
    }

    @Override
    protected String getData() {
        return etData.getText().toString();
    }

    @Override
    protected String getDataOne() {
        return etDataone.getText().toString();
    }

    @Override
    protected String getDataTwo() {
        // This record type has no third or fourth value, so both slots report an empty string
        // rather than null.
        return "";
    }

    @Override
    protected String getDataThree() {
        return "";
    }
}
