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
 * 添加理疗记录: data 为理疗项目, dataone 为理疗情况
 */
public class AddHealthCurlActivity extends BaseAddHealthActivity {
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
        setContentView(R.layout.activity_add_health_curl);
        tvTitle.setText("添加理疗记录");
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                if (TextUtils.isEmpty(etData.getText().toString())) {
                    showToast("请输入理疗项目");
                } else {
                    addHealthProgress();
                }
                break;
        }
    }

    @Override
    String getHealthId() {
        return getIntent().getStringExtra("health_id");
    }

    @Override
    protected String getPlantType() {
        return "3";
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
        return "";
    }

    @Override
    protected String getDataThree() {
        return "";
    }
}
