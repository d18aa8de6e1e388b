/*
 * Lists group members in a RecyclerView, one row per RongUserInfo ListBean from the base adapter's
 * datas. Each row shows a name, an avatar loaded through ImageLoader with a default head
 * placeholder, a muted or normal state, and a role label chosen from group_ids. Tapping a row asks
 * the GroupMember callback, if one is set, to show a dialog for that member's id and current muted
 * flag. The Context passed to the constructor is used only for image loading.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.RongUserInfo;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.hss01248.image.ImageLoader;

public class RongGroupMenberAdapter extends BaseRecycleViewAdapter {
    /**
     * Optional. The click handlers check it for null at click time, so it can be set after rows
     * are bound.
     */
    private GroupMember mGroupMember;

    public void setmGroupMember(RongGroupMenberAdapter.GroupMember mGroupMember) {
        this.mGroupMember = mGroupMember;
    }

    private Context mcontext;
    public RongGroupMenberAdapter(Context context) {
        mcontext =context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_menber, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final RongUserInfo.DataBean.ListBean data = (RongUserInfo.DataBean.ListBean) datas.get(position);
        // Appending "" turns a null name into the text "null" rather than passing null to setText.
        // The same happens to a null picture URL on the next line.
        viewHolder.tvName.setText(data.getRealname() + "");
        ImageLoader.with(mcontext).url(data.getPicture() + "").placeHolder(R.drawable.default_head, true).into(viewHolder.civHead);
        // The listener captures this bind's data, and each bind replaces it, so a recycled row
        // opens the dialog for the member it now shows.
        viewHolder.rl_groupmember_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupMember != null) {
                    mGroupMember.showDialog(data.getId() + "", data.isGag());
                }
            }
        });
        // Both branches set the text, because a recycled holder would otherwise keep the previous
        // member's state.
        if (data.isGag()) {
            viewHolder.tv_state.setText("禁言");
        } else {
            viewHolder.tv_state.setText("正常");
        }
        // group_ids is turned into a string for the switch. Values 4, 5 and 6 get a role label,
        // while 2 and every other value get an empty label, which also clears a label left by a
        // recycled row.
        switch (data.getGroup_ids() + "") {
            case "2":
                viewHolder.rl_groupmember_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mGroupMember != null) {
                            mGroupMember.showDialog(data.getId() + "", data.isGag());
                        }
                    }
                });
                viewHolder.tv_user_type.setText("");
                break;
            case "4":
                viewHolder.tv_user_type.setText("医生");
                break;
            case "5":
                viewHolder.tv_user_type.setText("专家");
                break;
            case "6":
                viewHolder.tv_user_type.setText("管理员");
                break;
            default:
                viewHolder.tv_user_type.setText("");
                break;
        }


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_nickname)
        TextView tvName;
        @BindView(R.id.tv_user_type)
        TextView tv_user_type;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.rl_groupmember_item)
        RelativeLayout rl_groupmember_item;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * showDialog receives the member id as a string and whether that member is currently muted.
     */
    public interface GroupMember {
        void showDialog(String id, boolean isGag);
    }
}
