// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a vertical LinearLayout that lays out its
// children and calls onRefresh on a pull down (content at its top) and onLoadmore on a pull up
// (content at its end). finishRefresh/finishLoadmore have nothing to hide, so they do nothing.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void finishRefresh(int delayed) {
    }

    public void finishLoadmore(int delayed) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            float pull = 48 * getResources().getDisplayMetrics().density;
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            if (dy > pull && refreshListener != null
                    && (content == null || !content.canScrollVertically(-1))) {
                refreshListener.onRefresh(this);
            } else if (-dy > pull && loadmoreListener != null
                    && (content == null || !content.canScrollVertically(1))) {
                loadmoreListener.onLoadmore(this);
            }
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Keep the gesture even when no child takes it, so the pull's end still arrives here.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }
}
