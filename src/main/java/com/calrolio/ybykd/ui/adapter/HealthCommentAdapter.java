/*
 * Lists comments on a health article, one row per HealthContentEvaluateModel ListBean, showing the
 * commenter's picture, name, text and time. It has no click handling; the constructor's context is
 * used only to load pictures.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.HealthContentEvaluateModel;
import com.hss01248.image.ImageLoader;

/**
 * 健康资讯的评论列表
 */
public class HealthCommentAdapter extends BaseRecycleViewAdapter {
    private Context mcontext;

    public HealthCommentAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast expects every datas element to be this ListBean; any other type throws
        // ClassCastException on bind.
        HealthContentEvaluateModel.DataBean.ListBean data =
                (HealthContentEvaluateModel.DataBean.ListBean) datas.get(position);
        // Unlike the review and expert adapters, the picture URL is passed without appending "",
        // so a null value reaches ImageLoader unchanged.
        ImageLoader.with(mcontext).url(data.getPicture()).into(viewHolder.ivCommentHead);
        viewHolder.tvCommentName.setText(data.getRealname());
        viewHolder.tvCommentContent.setText(data.getContent());
        viewHolder.tvCommentTime.setText(data.getAddtime());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_comment_head)
        ImageView ivCommentHead;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;

        /**
         * ButterKnife.bind fills the annotated fields from this row, looking each view up by the
         * id in its annotation.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
