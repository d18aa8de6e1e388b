/*
 * Shows server messages in a RecyclerView, one row per item in the base class's datas list.
 * onCreateViewHolder inflates the row layout and lets ButterKnife fill the holder fields.
 * onBindViewHolder copies one message into those views: time, title, content, avatar image and a
 * read or unread label. Tapping the row opens a detail screen that receives the whole item as
 * JSON. The stored context is used for both image loading and starting that screen.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.ServerMessageModel;
import com.calrolio.ybykd.server.widget.CircleImageView;
import com.calrolio.ybykd.ui.activity.MessageDetailActivity;
import com.hss01248.image.ImageLoader;

public class ServerMessageListAdapter extends BaseRecycleViewAdapter {

    private Context context;

    public ServerMessageListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row keep its XML layout params
        // without adding it to the parent, which RecyclerView does itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // datas comes from the base adapter; the cast assumes every element is a
        // ServerMessageModel ListBean, and any other type throws ClassCastException here.
        final ServerMessageModel.DataBean.ListBean data = (ServerMessageModel.DataBean.ListBean) datas.get(position);
        ViewHolder itemHolder = (ViewHolder) holder;
        itemHolder.tv_time.setText(data.getEdittime());
        itemHolder.tvMessageTitle.setText(data.getDescription());
        itemHolder.tvServerMessageContent.setText(data.getContent());
        // Appending an empty string turns a null picture into the text "null" rather than passing
        // null to the loader.
        ImageLoader.with(context).url(data.getPicture() + "").into(itemHolder.civHead);

        // Holders are recycled, so the listener is set again on every bind; it captures this
        // position's item through the final local.
        itemHolder.rl_server_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到对应的详情页面
                Intent intent = new Intent(context, MessageDetailActivity.class);
                // The detail screen gets the item serialized by Gson under the key "data" and has
                // to parse it back from JSON.
                intent.putExtra("data", new Gson().toJson(data));
                context.startActivity(intent);
            }
        });
        // A log_status of 0 shows the unread label; every other value, including unknown codes,
        // shows read.
        itemHolder.tv_read_status.setText(data.getLog_status() == 0 ? "未读" : "已读");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Static so holders keep no reference to the adapter; its fields are filled by the generated
     * binding when ButterKnife.bind runs.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_server_message_content)
        TextView tvServerMessageContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.rl_server_message)
        RelativeLayout rl_server_message;
        @BindView(R.id.tv_read_status)
        TextView tv_read_status;
    }
}
