/*
 * Feeds a RecyclerView rows inflated from item_doc_information. It reports a fixed count of three
 * and binds no data, so each of the three rows shows its layout exactly as inflated. ButterKnife
 * fills the holder's fields when the holder is constructed.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.CircleImageView;

public class DocInfoAdapter extends BaseRecycleViewAdapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_information, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // This fixed count never reads the inherited data list, so exactly three rows appear.
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_dc_head)
        CircleImageView ivDcHead;
        @BindView(R.id.tv_dc_name)
        TextView tvDcName;
        @BindView(R.id.tv_work_time)
        TextView tvWorkTime;
        @BindView(R.id.tv_work_state)
        TextView tvWorkState;
        @BindView(R.id.iv_add_focus)
        ImageView ivAddFocus;

        ViewHolder(View view) {
            super(view);
            // Fills the five annotated fields from this row's view, so a missing or mistyped id
            // fails when the holder is created, not when the row is bound.
            ButterKnife.bind(this, view);

        }


    }
}
