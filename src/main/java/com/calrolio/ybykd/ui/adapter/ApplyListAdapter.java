/*
 * Shows agreement entries as rows of name, phone and plan count, and reports a tapped row's id,
 * user id and clinic id to one optional listener. Rows are read from the base adapter's datas list
 * and cast to FamilyDocAgreementListModel.DataBean.ListBean.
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
import com.calrolio.ybykd.entity.FamilyDocAgreementListModel;

/**
 * 已签约家庭医生的患者列表,点击进入该协议的健康计划
 */
public class ApplyListAdapter extends BaseRecycleViewAdapter {
    /**
     * Null until set. Taps are ignored while it is null.
     */
    private onHealthListClickLintener onHealthListClickLintener;

    public void setOnHealthListClickLintener(onHealthListClickLintener onHealthListClickLintener) {
        this.onHealthListClickLintener = onHealthListClickLintener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, so any other element type in datas throws ClassCastException
        // here.
        final FamilyDocAgreementListModel.DataBean.ListBean data = (FamilyDocAgreementListModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(data.getRealname());
        viewHolder.tvPhone.setText(data.getPhone());
        // A count of 0 shows 待制定. Otherwise, for example, 3 shows 已制定3份.
        viewHolder.tvState.setText(data.getHealth_num() == 0 ? "待制定" : "已制定" + data.getHealth_num() + "份");
        // A new listener is set on every bind so a recycled row reports the item it currently
        // shows. data is final so this inner class can capture it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHealthListClickLintener != null) {
                    onHealthListClickLintener.onClick(data.getId(), data.getUser_id(), data.getClinic_id());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_state)
        TextView tvState;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the agreement id, the user id and the clinic id, in that order.
     */
    public interface onHealthListClickLintener {
        void onClick(String id, String user_id, String clinic_id);
    }
}
