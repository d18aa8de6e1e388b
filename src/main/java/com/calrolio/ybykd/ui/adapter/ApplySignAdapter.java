/*
 * Shows sign-up applications as rows of applicant name, phone, assigned doctor and application
 * time, read as ListBean items from the base class's datas list. Tapping a row's rl_apply
 * container hands the application id and the assigned user id to the listener set through
 * setOnItemClickListener. The user id is "" when none is assigned.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.ApplySignListModel;

/**
 * 签约申请列表: 点击一行时交出申请id与分配的医生id(未分配为"")
 */
public class ApplySignAdapter extends BaseRecycleViewAdapter {
    /**
     * Optional; while it is null, taps on rows are ignored.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_sign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every element of datas is an ApplySignListModel.DataBean.ListBean; any
        // other type throws ClassCastException during binding.
        final ApplySignListModel.DataBean.ListBean data = (ApplySignListModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(data.getFamily_name());
        viewHolder.tvPhone.setText(data.getFamily_phone());
        // A null or empty doctor name shows "未分配医生" instead of the prefixed name; for example, a
        // doctor name "X" shows "签约医生 :X".
        viewHolder.tvDoc.setText(TextUtils.isEmpty(data.getDoctor_name()) ? "未分配医生" : "签约医生 :" + data.getDoctor_name());
        viewHolder.tvTime.setText("申请时间 :" + data.getAddtime());
        // A new listener is set on each bind because holders are recycled; otherwise a reused row
        // would report the item it showed earlier.
        viewHolder.rlApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Concatenating with "" makes the id a non-null string, and a null user id
                    // becomes "", so neither argument reaching the listener is null.
                    onItemClickListener.onClick("" + data.getId(), data.getUser_id() == null ? "" : data.getUser_id());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_apply)
        RelativeLayout rlApply;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_doc)
        TextView tvDoc;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onClick(String id, String userId);
    }
}
