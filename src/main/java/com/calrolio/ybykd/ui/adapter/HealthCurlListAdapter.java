/*
 * Reuses the record row of HealthMedicineRecordListAdapter for therapy records and changes only
 * the two middle lines, labelling them as therapy item and therapy condition.
 */
package com.calrolio.ybykd.ui.adapter;

import com.calrolio.ybykd.entity.HealthProgressListModel;

/**
 * 理疗记录列表
 */
public class HealthCurlListAdapter extends HealthMedicineRecordListAdapter {

    @Override
    protected void setDataText(ViewHolder viewHolder, HealthProgressListModel.DataBean.ListBean data) {
        viewHolder.tvData.setText("理疗项目: " + data.getData());
        viewHolder.tvDataone.setText("理疗情况: " + data.getDataone());
    }
}
