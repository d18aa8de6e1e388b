/*
 * Shows memo rows from the inherited datas list and reports taps to one optional OnMemoListener,
 * which is set through setmOnMemoListener. Tapping a row asks to edit, passing the memo's id and
 * text; tapping the delete label reports just the id. Ids are always handed over as strings.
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
import com.calrolio.ybykd.entity.MemoLisModel;

/**
 * 备忘录列表,点击该条回调它的 id 和内容(编辑),点击"删除"回调该条的 id
 */
public class MemorandumAdapter extends BaseRecycleViewAdapter {
    /**
     * May stay null; taps are then ignored.
     */
    private OnMemoListener mOnMemoListener;

    public void setmOnMemoListener(OnMemoListener mOnMemoListener) {
        this.mOnMemoListener = mOnMemoListener;
    }

    public interface OnMemoListener {
        void onEdit(String id, String content);

        void onDelete(String id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_memorandum, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Final so both click handlers capture the memo bound at this position.
        final MemoLisModel.DataBean.ListBean data = (MemoLisModel.DataBean.ListBean) datas.get(position);
        viewHolder.tvMemoContent.setText(data.getContent());
        viewHolder.tvMemoTime.setText(data.getAddtime());
        // Listeners are set on every bind because a recycled holder would otherwise keep the
        // handlers for the memo it showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnMemoListener != null) {
                    // Prefixing an empty string converts the numeric id to a String.
                    mOnMemoListener.onEdit("" + data.getId(), data.getContent());
                }
            }
        });
        viewHolder.tvMemoDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives the event.
                if (mOnMemoListener != null) {
                    mOnMemoListener.onDelete("" + data.getId());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_memo_content)
        TextView tvMemoContent;
        @BindView(R.id.tv_memo_time)
        TextView tvMemoTime;
        @BindView(R.id.tv_memo_del)
        TextView tvMemoDel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
