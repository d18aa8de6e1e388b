/*
 * Lists health articles with a picture, title, description, date and comment, like and visitor
 * counts. A tap on a row opens ArticleContentActivity for that article. Items come from the base
 * adapter's datas list as HealthModel.DataBean.ListBean, and ViewHolder binds
 * item_fragment_article through ButterKnife. The context given to the constructor is used only to
 * start the detail activity.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.entity.HealthModel;
import com.calrolio.ybykd.ui.activity.ArticleContentActivity;
import com.hss01248.image.ImageLoader;

public class ArticlefragmentAdapter extends BaseRecycleViewAdapter {
    private static final String TAG =
            "ArticlefragmentAdapter";
    private Context mcontext;

    public ArticlefragmentAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fragment_article, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast assumes every entry in datas is a HealthModel list item; any other type throws
        // ClassCastException here.
        final HealthModel.DataBean.ListBean data =
                (HealthModel.DataBean.ListBean) datas.get(position);

        String pic = data.getPicture();
        Log.i(TAG, "onBindViewHolder: picture == " + pic);
        ImageLoader.with(MyApplication.getInstance())
                .url(pic)
                .into(viewHolder.ivArticle);


        // The counts are numbers, so "" + turns them into text. Passing an int to setText directly
        // would be read as a string resource id.
        viewHolder.tv_comment_count.setText("" + data.getTotal_comment());
        viewHolder.tv_like_count.setText("" + data.getTotal_like());
        viewHolder.tv_visitor_count.setText("" + data.getVisitor());
        viewHolder.tvArticleDate.setText(data.getEdittime());
        viewHolder.tvArticleTitle.setText(data.getName());
        viewHolder.tvArticleContent.setText(data.getDescription());

        // The listener is replaced on each bind and captures this position's data, so a recycled
        // row opens the article it currently shows.
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =
                        new Intent(mcontext, ArticleContentActivity.class);
                // The id travels as a string extra under "content_id"; for example, id 7 is sent
                // as "7", so the receiving activity must read it as a string.
                intent.putExtra("content_id", data.getId() + "");
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_article)
        ImageView ivArticle;
        @BindView(R.id.tv_article_title)
        TextView tvArticleTitle;
        @BindView(R.id.tv_article_content)
        TextView tvArticleContent;
        @BindView(R.id.tv_article_date)
        TextView tvArticleDate;
        @BindView(R.id.fengge_1)
        View fengge1;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_comment_count)
        TextView tv_comment_count;
        @BindView(R.id.tv_like_count)
        TextView tv_like_count;
        @BindView(R.id.tv_visitor_count)
        TextView tv_visitor_count;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
