/*
 * Lays out photo cells in a three-column grid. Each time an adapter is set, it builds a new holder
 * from that adapter for every item.
 */
package com.calrolio.ybykd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.calrolio.ybykd.ui.adapter.holder.IKNinePhotoViewHolder;

/**
 * 九宫格图片: 每行三张,格子由 Adapter 创建并填充
 */
public class IKNinePhotoView extends GridLayout {

    public IKNinePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        // Old cells are dropped and none are reused. With five items the grid shows a row of three
        // and a row of two.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            IKNinePhotoViewHolder holder = adapter.createViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    /**
     * Subclasses supply the item count, cell creation and per-position binding.
     */
    public abstract static class Adapter<VH extends IKNinePhotoViewHolder> {
        public abstract int getItemCount();

        protected abstract VH createViewHolder(ViewGroup parent);

        protected abstract void onBindViewHolder(VH holder, int position);
    }
}
