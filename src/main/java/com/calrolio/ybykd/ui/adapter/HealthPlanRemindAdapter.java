/*
 * Binds each reminder row with two pieces of text: a plan-type title taken from a fixed table, and
 * a time line whose wording depends on the reminder's type string. For type "8" the time is
 * formatted as a date by RemindListAdapter.stampToDate. For any other type it is read as seconds
 * since midnight and shown as a daily or weekday time.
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
import com.calrolio.ybykd.entity.HealthPlanDetailModel;

/**
 * 健康计划详情里的提醒
 */
public class HealthPlanRemindAdapter extends BaseRecycleViewAdapter {
    /**
     * Index 0 is blank, so plantype values 1 to 5 map straight to titles.
     */
    private static final String[] TITLES = {"", "用药", "检测", "理疗", "运动", "饮食"};

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_remind, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HealthPlanDetailModel.DataBean.RemindBean data = (HealthPlanDetailModel.DataBean.RemindBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        int plantype = data.getPlantype();
        // A plantype out of range, including 0 or a negative value, yields an empty title instead
        // of an index error.
        viewHolder.tvTitle.setText(plantype > 0 && plantype < TITLES.length ? TITLES[plantype] : "");
        // Parsed before the switch, so a non-numeric time throws even for type "8".
        long value = Long.parseLong(data.getTime());
        switch (data.getType()) {
            case "8":
                viewHolder.tvTime.setText(RemindListAdapter.stampToDate(data.getTime()));
                break;
            case "0":
                // Example: value 30600 gives 30600/3600 = 8 hours and (30600%3600)/60 = 30
                // minutes, shown as 每天8时30分.
                viewHolder.tvTime.setText("每天" + (value / 3600) + "时" + (value % 3600) / 60 + "分");
                break;
            default:
                // Any other type string is printed right after 星期, followed by the hours, so type
                // "3" with 30600 becomes 星期38时30分.
                viewHolder.tvTime.setText("星期" + data.getType() + (value / 3600) + "时" + (value % 3600) / 60 + "分");
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
