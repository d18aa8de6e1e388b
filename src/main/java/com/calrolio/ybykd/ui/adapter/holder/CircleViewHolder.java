/*
 * Holds the views shared by every circle post row and lets subclasses add content for their row
 * type through a ViewStub. The constructor first calls initSubView with the viewType and the stub,
 * then looks up the shared views.
 */
package com.calrolio.ybykd.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolio.ybykd.R;

/**
 * 圈子条目; 子类在initSubView里填充ViewStub
 */
public class CircleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each field is filled by findViewById in the constructor and stays null when the layout lacks
     * its id.
     */
    public ImageView ivHead;
    public TextView tvName;
    public TextView tvContent;
    public TextView tvTime;
    public LinearLayout llOperate;
    public TextView tvLike;
    public TextView tvComment;
    public LinearLayout llComments;

    public CircleViewHolder(View itemView, int viewType) {
        super(itemView);
        // Runs from the superclass constructor, so an override sees its own subclass fields not
        // yet initialized and the shared fields below still null.
        initSubView(viewType, (ViewStub) itemView.findViewById(R.id.view_stub));
        ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        llOperate = (LinearLayout) itemView.findViewById(R.id.ll_operate);
        tvLike = (TextView) itemView.findViewById(R.id.tv_like);
        tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        llComments = (LinearLayout) itemView.findViewById(R.id.ll_comments);
    }

    /**
     * 纯文字条目不填充ViewStub
     */
    public void initSubView(int viewType, ViewStub viewStub) {
    }
}
