/*
 * Lists friends with their name and avatar, and opens a RongIM private chat when a row container
 * is tapped. The context given to the constructor is used both to load avatars and to start the
 * chat, so it must stay valid while the list is shown.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.FriendListModel;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.hss01248.image.ImageLoader;

import io.rong.imkit.RongIM;

/**
 * 我的好友(患者/专家),点击进入会话
 */
public class MyFriendsAdapter extends BaseRecycleViewAdapter {
    /**
     * Used for image loading and for starting the chat; the parent's context is used only to
     * inflate rows.
     */
    private Context mcontext;

    public MyFriendsAdapter(Context context) {
        mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FriendListModel.DataBean.ListBean data = (FriendListModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvName.setText(data.getRealname());
        // Appending an empty string turns the picture value into a String before loading, with
        // default_head given as the placeholder.
        ImageLoader.with(mcontext).url(data.getPicture() + "").placeHolder(R.drawable.default_head, true).into(viewHolder.civHead);
        viewHolder.rlFriendItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend's id, converted to a string, is the chat target, and the real name is
                // passed as the chat title.
                RongIM.getInstance().startPrivateChat(mcontext, data.getId() + "", data.getRealname());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_friend_item)
        RelativeLayout rlFriendItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
