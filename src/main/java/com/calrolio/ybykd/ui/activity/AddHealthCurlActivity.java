/*
 * Reuses the medication-record screen for therapy records, replacing only the layout, title and
 * empty-field tip, and returning type code "3" instead of "1".
 */
package com.calrolio.ybykd.ui.activity;

import com.calrolio.ybykd.R;

/**
 * 添加理疗记录: data 为理疗项目, dataone 为理疗情况
 */
public class AddHealthCurlActivity extends AddHealthMedicineActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_health_curl);
        tvTitle.setText("添加理疗记录");
    }

    @Override
    protected String getEmptyTip() {
        return "请输入理疗项目";
    }

    @Override
    protected String getPlantType() {
        return "3";
    }
}
