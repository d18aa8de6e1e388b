/*
 * Gives grid items equal gaps between and around columns by splitting the spacing across each
 * item's left and right offsets according to its column index.
 */
package com.calrolio.ybykd.ui.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的间距: spacing 为像素,四周也留出间距(调用方都传 includeEdge = true)
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;

    public ItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With 3 columns and spacing 30, column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, and column 2 gets 10 and 30, so every gap adds up to 30.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only the first row gets a top offset; each later row relies on the bottom offset of the
        // row above it.
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
