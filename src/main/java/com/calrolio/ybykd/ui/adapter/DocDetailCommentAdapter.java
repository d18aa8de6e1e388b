/*
 * Lists reviews on an expert's detail page. Each DocCommentModel ListBean in datas becomes a row
 * with avatar, reviewer name, time, text and a star count shown on an XLHRatingBar. The adapter
 * has no click handling and keeps no constructor state; images load with the row view's own
 * context.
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
import com.calrolio.ybykd.entity.DocCommentModel;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.hss01248.image.ImageLoader;

/**
 * 专家详情页的评价列表适配器
 */
public class DocDetailCommentAdapter extends BaseRecycleViewAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast expects every element of datas to be a DocCommentModel.DataBean.ListBean; any
        // other type throws ClassCastException.
        DocCommentModel.DataBean.ListBean data = (DocCommentModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Appending "" turns a null picture into the string "null" rather than passing null to the
        // loader.
        ImageLoader.with(holder.itemView.getContext()).url(data.getPicture() + "").into(viewHolder.civHead);
        viewHolder.tvName.setText(data.getRealname());
        viewHolder.tvTime.setText(data.getAddtime());
        viewHolder.tvContent.setText(data.getContent());
        // The review's total star value becomes the number of stars shown as selected.
        viewHolder.ratingBar.setCountSelected(data.getTotal_star());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ratingBar)
        XLHRatingBar ratingBar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
