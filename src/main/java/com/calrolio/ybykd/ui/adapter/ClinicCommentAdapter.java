/*
 * Shows one line of text per datas element in the tv_content view of item_clinic_comment, using an
 * anonymous holder that caches no fields.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrolio.ybykd.R;

/**
 * 门诊信息页的评价列表适配器: 每行显示 datas 中的一条评价文字
 */
public class ClinicCommentAdapter extends BaseRecycleViewAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clinic_comment, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * String.valueOf accepts any element type and shows a null element as "null"; tv_content is
     * looked up again on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(String.valueOf(datas.get(position)));
    }
}
