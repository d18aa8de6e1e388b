/*
 * Lists EvaluateModel.DataBean.ListBean entries, each with a head picture, nickname, clinic name
 * and total star score, plus a selection indicator for picking entries. Selection is stored on the
 * entries themselves in their isselect flag. Tapping an indicator flips one flag, allPick and
 * allNotPick set every flag, and getDeleteId gathers the selected ids into one string. Callers set
 * the public isedit flag and then call showEdit or hideEdit, which only redraw.
 */
package com.calrolio.ybykd.ui.adapter;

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
import com.calrolio.ybykd.entity.EvaluateModel;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.hss01248.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends BaseRecycleViewAdapter {
    /**
     * Read on every bind: true shows the indicators, false hides them with GONE so they take no
     * space. Changing it has no visible effect until rows are rebound.
     */
    public boolean isedit = false;
    private static String TAG = "EvaluateAdapter";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate, parent, false);
        return new EvaluateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final EvaluateModel.DataBean.ListBean data = (EvaluateModel.DataBean.ListBean) datas.get(position);
        EvaluateViewHolder viewHolder = (EvaluateViewHolder) holder;
        // The request is sized from the head view's current width and height, which are 0 on a
        // view that has not been laid out yet.
        ImageLoader.with(MyApplication.applicationContext).
                url(data.getPicture()).
                widthHeight(viewHolder.civEvaluateDocHead.getWidth(), viewHolder.civEvaluateDocHead.getHeight()).
                asCircle(R.color.colorPrimary).
                into(viewHolder.civEvaluateDocHead);
        viewHolder.tvEvaluateDocName.setText(data.getNickname());
        viewHolder.tvEvaluateHosName.setText(data.getClinic_name());
        // Prefixing "" turns the star total into text; an int passed straight to setText would be
        // taken as a string resource id.
        viewHolder.tv_evaluate_score.setText("" + data.getTotal_star());
        viewHolder.ivCircleIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag of the entry at the position captured at bind time, then redraws
                // every row so the indicator image follows the new state.
                List datas = EvaluateAdapter.this.datas;
                ((EvaluateModel.DataBean.ListBean) datas.get(position)).isselect = !((EvaluateModel.DataBean.ListBean) datas.get(position)).isselect;
                setDatas(datas);
                notifyDataSetChanged();
                Log.i(TAG, "onClick: " + position);
            }
        });

        // Both branches set the image on each bind, so a recycled row never keeps the image of the
        // entry it showed before.
        if (data.isselect) {
            viewHolder.ivCircleIndicator.setImageResource(R.drawable.address_isselect);

        } else {
            viewHolder.ivCircleIndicator.setImageResource(R.drawable.circle_black);

        }
        if (isedit) {
            viewHolder.ivCircleIndicator.setVisibility(View.VISIBLE);

        } else {
            viewHolder.ivCircleIndicator.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    /**
     * showEdit only redraws; isedit must be set to true first, or the indicators stay hidden.
     */
    public void showEdit() {
        notifyDataSetChanged();
    }

    /**
     * hideEdit likewise only redraws, after the caller has set isedit to false.
     */
    public void hideEdit() {
        notifyDataSetChanged();
    }

    public String getDeleteId() {
        // Walks the inherited list in order, so ids come out in display order.
        List<EvaluateModel.DataBean.ListBean> list = getDatas();
        List<Integer> ids = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isselect) {
                ids.add(list.get(i).getId());
            }
        }
        // List.toString gives "[3, 7]"; stripping the brackets leaves "3, 7", separated by a comma
        // and a space. With no selection, "[]" becomes an empty string.
        String idlist = ids.toString().replaceAll("[\\[\\]]", "");
        Log.i("getDeleteId", "getDeleteId: " + idlist);
        return idlist;
    }

    /**
     * Sets every entry's flag in place, then redraws so all indicators show as selected.
     */
    public void allPick() {
        List<EvaluateModel.DataBean.ListBean> list = getDatas();

        for (EvaluateModel.DataBean.ListBean listBean : list) {
            listBean.isselect = true;
        }
        setDatas(list);
        notifyDataSetChanged();
    }

    /**
     * The mirror of allPick: clears every flag, then redraws.
     */
    public void allNotPick() {
        List<EvaluateModel.DataBean.ListBean> list = getDatas();

        for (EvaluateModel.DataBean.ListBean listBean : list) {
            listBean.isselect = false;
        }
        setDatas(list);
        notifyDataSetChanged();
    }

    static class EvaluateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_circle_indicator)
        ImageView ivCircleIndicator;
        @BindView(R.id.civ_evaluate_doc_head)
        CircleImageView civEvaluateDocHead;
        @BindView(R.id.tv_evaluate_doc_name)
        TextView tvEvaluateDocName;
        @BindView(R.id.tv_evaluate_hos_name)
        TextView tvEvaluateHosName;
        @BindView(R.id.tv_evaluate_score)
        TextView tv_evaluate_score;
        @BindView(R.id.rl_evaluate_item)
        RelativeLayout rlEvaluateItem;

        EvaluateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }
}
