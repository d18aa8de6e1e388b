/*
 * Reuses the medicine record list rows and replaces only their two data lines with blood pressure,
 * blood sugar and blood lipid readings.
 */
package com.calrolio.ybykd.ui.adapter;

import com.calrolio.ybykd.entity.HealthProgressListModel;

/**
 * 健康检测记录列表: data/dataone 为收缩压/舒张压,datatow 为血糖,datathree 为血脂
 */
public class HealthTestListAdapter extends HealthMedicineRecordListAdapter {

    @Override
    protected void setDataText(ViewHolder viewHolder, HealthProgressListModel.DataBean.ListBean data) {
        // The two pressure readings appear as a slash pair, e.g. 120/80.
        viewHolder.tvData.setText("血压: " + data.getData() + "/" + data.getDataone());
        viewHolder.tvDataone.setText("血糖: " + data.getDatatow() + "  血脂: " + data.getDatathree());
    }
}
