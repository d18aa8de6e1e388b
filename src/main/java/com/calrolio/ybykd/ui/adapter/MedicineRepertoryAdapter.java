/*
 * Lists stock items from datas under category headers, each row showing name, stock total and
 * picture, and passes taps on a row's detail area to an optional listener. onBindViewHolder
 * compares each item's category with that of the previous item to decide whether its header shows.
 * Rows of one category therefore form a single group only when they are adjacent in datas.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.MedicineRepertoryModel;
import com.hss01248.image.ImageLoader;

public class MedicineRepertoryAdapter extends BaseRecycleViewAdapter {
    private Context mcontext;
    /**
     * Receives the tapped item; while it is null, taps on rows do nothing.
     */
    private OnClickListener mOnClickListener;

    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public MedicineRepertoryAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medicine_repertory, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MedicineRepertoryModel.DataBean.ListBean data = (MedicineRepertoryModel.DataBean.ListBean) datas.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The header shows for the first row, and for any row whose category differs from
        // category_id, which is the category of the row just before this one in the list.
        if (position > 0) {
            // With categories [3, 3, 5], row 0 shows its header, row 1 hides it because 3 equals
            // 3, and row 2 shows it because 5 differs from 3.
            category_id = ((MedicineRepertoryModel.DataBean.ListBean) datas.get(position - 1)).getCategory_id();
            if (category_id == data.getCategory_id()) {
                viewHolder.tvCategoryName.setVisibility(View.GONE);
            } else {
                viewHolder.tvCategoryName.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.tvCategoryName.setVisibility(View.VISIBLE);
        }
        // The header text is set even when the header is hidden, and it always comes from the
        // first entry of getCategory, so that list must not be empty.
        viewHolder.tvCategoryName.setText((data.getCategory().get(0)).getName());
        viewHolder.tvGoodName.setText(data.getName());
        // A total of 20 shows as "库存 :20".
        viewHolder.tvGoodsCount.setText("库存 :" + data.getTotal());
        // Prefixing an empty string turns a null picture into the text null before it reaches the
        // loader.
        ImageLoader.with(mcontext).url("" + data.getPicture()).into(viewHolder.ivGoodsPic);
        // The listener gets the item object that this row was bound to, not a position.
        viewHolder.rlGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(data);
                }
            }
        });
    }

    /**
     * Category of the row before the one being bound, read and written only in onBindViewHolder.
     */
    private int category_id;

    /**
     * Fields are package-private so that the generated binding class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.iv_goods_pic)
        ImageView ivGoodsPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.rl_goods_detail)
        RelativeLayout rlGoodsDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows datas directly; each row also reads the item before it when it is
        // bound.
        return datas.size();
    }

    /**
     * Implemented by the owner to open or act on the tapped stock item.
     */
    public interface OnClickListener {
        void onClick(MedicineRepertoryModel.DataBean.ListBean data);
    }
}
