/*
 * Lists health plans by title and time, and reports the id of a tapped plan, as a String, to the
 * listener set through setOnHealthPlanItemClick. Without a listener, taps do nothing.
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
import com.calrolio.ybykd.entity.HealPlanListModel;

/**
 * 健康计划列表,点击进入计划详情
 */
public class HealthPlanListAdapter extends BaseRecycleViewAdapter {
    private OnHealthPlanItemClick onHealthPlanItemClick;

    public void setOnHealthPlanItemClick(OnHealthPlanItemClick onHealthPlanItemClick) {
        this.onHealthPlanItemClick = onHealthPlanItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_plan_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects HealPlanListModel ListBeans; the final local lets the click listener
        // below capture this row's item.
        final HealPlanListModel.DataBean.ListBean data = (HealPlanListModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText(data.getTitle());
        viewHolder.tvTime.setText(data.getAddtime());
        // The listener is replaced on each bind so that a recycled row reports its current plan
        // rather than one it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHealthPlanItemClick != null) {
                    // The id is passed exactly as returned, with no null-to-"" conversion like the
                    // one ApplySignAdapter applies.
                    onHealthPlanItemClick.onClick(data.getId());
                }
            }
        });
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

    public interface OnHealthPlanItemClick {
        void onClick(String healthPlanId);
    }
}
