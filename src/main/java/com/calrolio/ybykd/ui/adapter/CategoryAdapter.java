/*
 * Lists goods categories, each showing a name and a picture loaded from its URL. Tapping a row
 * passes that category's DataBean to the listener set through setMonClickListener. Unlike the base
 * class, the item count tolerates a null datas list and reports zero rows.
 */
package com.calrolio.ybykd.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.entity.GoodsCategoryModel;
import com.hss01248.image.ImageLoader;

/**
 * 商品分类选择,点击一项回调该分类
 */
public class CategoryAdapter extends BaseRecycleViewAdapter {
    /**
     * Context handed to ImageLoader for every picture load; it is supplied once through the
     * constructor.
     */
    private Context mcontext;
    private onClickListener monClickListener;

    public CategoryAdapter(Context context) {
        this.mcontext = context;
    }

    public void setMonClickListener(onClickListener monClickListener) {
        this.monClickListener = monClickListener;
    }

    public interface onClickListener {
        void onClick(GoodsCategoryModel.DataBean dataBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The cast expects every element to be a GoodsCategoryModel.DataBean. The final local lets
        // the click listener below capture this row's item.
        final GoodsCategoryModel.DataBean data = (GoodsCategoryModel.DataBean) datas.get(position);
        viewHolder.tvCategoryName.setText(data.getName());
        ImageLoader.with(mcontext).url(data.getPicture()).into(viewHolder.ivCategoryPic);
        // The whole row view is the click target; with no listener set, the tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monClickListener != null) {
                    monClickListener.onClick(data);
                }
            }
        });
    }

    /**
     * With datas null this returns 0, so RecyclerView never asks onBindViewHolder for a position
     * and the null list is not read; for example, setDatas(null) shows an empty list.
     */
    @Override
    public int getItemCount() {
        // 获取分类失败时传入的是 null
        return datas == null ? 0 : datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category_pic)
        ImageView ivCategoryPic;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
