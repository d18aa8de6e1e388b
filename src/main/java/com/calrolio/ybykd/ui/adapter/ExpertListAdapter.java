/*
 * Lists experts with avatar, name, education, online state and average rating. Clicks start
 * activities directly instead of going to a listener. A tap on the row opens DocDetailActivity
 * with the doctor and clinic ids, and a tap on the evaluate text opens EvaluateExpertActivity with
 * the doctor id. All ids travel as String extras.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.ExpertListModel;
import com.calrolio.ybykd.ui.activity.DocDetailActivity;
import com.calrolio.ybykd.ui.activity.EvaluateExpertActivity;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.hss01248.image.ImageLoader;

/**
 * 专家列表适配器: 点击进入专家详情,"评价"进入评价页
 */
public class ExpertListAdapter extends BaseRecycleViewAdapter {
    /**
     * Used both to load avatars and to build and start the Intents, so it must remain usable for
     * as long as the list is shown.
     */
    private Context context;

    public ExpertListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expert_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ExpertListModel.DataBean.ListBean data = (ExpertListModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Appending "" turns a null picture into the string "null" before it reaches the loader.
        ImageLoader.with(context).url(data.getPicture() + "").into(viewHolder.civHead);
        viewHolder.tvDocName.setText(data.getRealname());
        viewHolder.tvEducation.setText(data.getEducation());
        // Only an is_online of exactly 1 shows "在线"; any other value, for example 0 or 2, shows
        // "离线".
        viewHolder.tvOnlineState.setText(data.getIs_online() == 1 ? "在线" : "离线");
        // For example, an average of 4.5 shows "评分 4.5".
        viewHolder.tvGrade.setText("评分 " + data.getTotal_star_avg());
        viewHolder.llExpert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DocDetailActivity.class);
                // The keys "doc" and "clinic" must match what DocDetailActivity reads. Ids are
                // turned into strings by concatenation, so 7 becomes "7".
                intent.putExtra("doc", data.getId() + "");
                intent.putExtra("clinic", data.getClinic_id() + "");
                context.startActivity(intent);
            }
        });
        viewHolder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EvaluateExpertActivity.class);
                // Here the doctor id goes under the key "id", not "doc".
                intent.putExtra("id", data.getId() + "");
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_expert)
        LinearLayout llExpert;
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_doc_name)
        TextView tvDocName;
        @BindView(R.id.tv_education)
        TextView tvEducation;
        @BindView(R.id.tv_online_state)
        TextView tvOnlineState;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
