/*
 * Shows DocListModel.DataBean.ListBean entries, one row per item in the inherited data list, and
 * each row displays that entry's real name. A click anywhere on the row layout passes the row's
 * entry to the listener given to setOnDocItemClickListener. With no listener, the click is
 * ignored.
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
import com.calrolio.ybykd.entity.DocListModel;

public class DocListAdapter extends BaseRecycleViewAdapter {
    private Context mcontext;
    private OnDocItemClickListener onDocItemClickListener;

    public void setOnDocItemClickListener(OnDocItemClickListener onDocItemClickListener) {
        this.onDocItemClickListener = onDocItemClickListener;
    }

    public DocListAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_list, parent, false);
        return new DocListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every item in the inherited list must be a ListBean, or this cast throws. data is final
        // so the click handler below captures the entry from this bind.
        final DocListModel.DataBean.ListBean data = (DocListModel.DataBean.ListBean) datas.get(position);
        DocListViewHolder viewHolder = (DocListViewHolder) holder;
        viewHolder.tvName.setText(data.getRealname());

        // A new handler is attached on every bind, replacing the one a recycled row carried for
        // its earlier entry, so a click reports the entry now shown.
        viewHolder.rlDoc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after the row was bound
                // still receives clicks.
                if (onDocItemClickListener != null) {
                    onDocItemClickListener.onClick(data);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the inherited list; an empty list shows no rows.
        return datas.size();
    }

    static class DocListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl_doc)
        RelativeLayout rlDoc;

        DocListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }

    public interface OnDocItemClickListener {
        void onClick(DocListModel.DataBean.ListBean data);
    }
}
