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
 * 健康检测记录列表: data/dataone 为收缩压/舒张压,datatow 为血糖,datathree 为血脂
 */
public class HealthTestListAdapter extends BaseRecycleViewAdapter {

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
        viewHolder.tvData.setText("血压: " + data.getData() + "/" + data.getDataone());
        viewHolder.tvDataone.setText("血糖: " + data.getDatatow() + "  血脂: " + data.getDatathree());
        viewHolder.tvAddress.setText("服务地点: " + data.getAddress());
    }

    @Override
    public int getItemCount() {
        return datas.size();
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
