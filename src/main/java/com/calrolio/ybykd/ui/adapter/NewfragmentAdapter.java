/*
 * Shows each news item with its picture, title, edit time, and comment, like and visitor counts,
 * and opens ArticleContentActivity for it on tap. Items come from the inherited datas list as
 * HealthModel list beans. The item id travels to the article screen as the string extra
 * "content_id".
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.HealthModel;
import com.calrolio.ybykd.ui.activity.ArticleContentActivity;
import com.hss01248.image.ImageLoader;

/**
 * 最新资讯列表,点击打开资讯内容
 */
public class NewfragmentAdapter extends BaseRecycleViewAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        final HealthModel.DataBean.ListBean data = (HealthModel.DataBean.ListBean) datas.get(position);
        // Loads with the application instance from MyApplication rather than a view or activity
        // context.
        ImageLoader.with(MyApplication.getInstance()).url(data.getPicture()).into(itemHolder.ivNew);
        itemHolder.tvNewTitle.setText(data.getName());
        itemHolder.tvNewTime.setText(data.getEdittime());
        // The counts are numbers, so they are appended to an empty string; an int passed straight
        // to setText would be taken as a string resource id.
        itemHolder.tv_comment_count.setText(data.getTotal_comment() + "");
        itemHolder.tv_like_count.setText(data.getTotal_like() + "");
        itemHolder.tv_visitor_count.setText(data.getVisitor() + "");
        // Set on every bind so a recycled row opens the article for the item now at this position.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity with the tapped view's context, so the adapter keeps no
                // context of its own.
                Intent intent = new Intent(v.getContext(), ArticleContentActivity.class);
                // The id is sent as a String; the receiving screen reads it under the key
                // content_id.
                intent.putExtra("content_id", "" + data.getId());
                v.getContext().startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_new)
        ImageView ivNew;
        @BindView(R.id.tv_new_title)
        TextView tvNewTitle;
        @BindView(R.id.tv_new_time)
        TextView tvNewTime;
        @BindView(R.id.tv_visitor_count)
        TextView tv_visitor_count;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(R.id.tv_comment_count)
        TextView tv_comment_count;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
