/*
 * Shows health progress records, each with an edit time, two data lines and a service address,
 * read as HealthProgressListModel ListBeans from datas. Binding is split so that subclasses can
 * relabel the middle lines. onBindViewHolder sets time and address itself and delegates the data
 * and dataone lines to setDataText.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.HealthProgressListModel;

/**
 * 用药记录列表, 理疗与健康检测记录列表沿用
 */
public class HealthMedicineRecordListAdapter extends BaseRecycleViewAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HealthProgressListModel.DataBean.ListBean data = (HealthProgressListModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTime.setText(data.getEdittime());
        // Runs between the two fixed lines; an override replaces both middle texts, for example
        // the therapy list puts "理疗项目: " before the data.
        setDataText(viewHolder, data);
        viewHolder.tvAddress.setText("服务地点: " + data.getAddress());
    }

    //中间两行, 理疗与健康检测记录改写
    protected void setDataText(ViewHolder viewHolder, HealthProgressListModel.DataBean.ListBean data) {
        // Values are appended to the labels as they are, so a null value shows as "null" after the
        // label.
        viewHolder.tvData.setText("药品: " + data.getData());
        viewHolder.tvDataone.setText("用法用量: " + data.getDataone());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_dataone)
        TextView tvDataone;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
