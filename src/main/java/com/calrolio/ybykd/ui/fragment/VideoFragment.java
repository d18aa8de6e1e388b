/*
 * Supplies BaseHealthFragment with the tab code "2" and a VideofragmentAdapter built on the
 * fragment's context; setLayoutManager is not overridden here.
 */
package com.calrolio.ybykd.ui.fragment;

import com.calrolio.ybykd.base.BaseHealthFragment;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.calrolio.ybykd.ui.adapter.VideofragmentAdapter;

/**
 * 视频列表
 */
public class VideoFragment extends BaseHealthFragment {
    @Override
    protected String setTab() {
        return "2";
    }

    @Override
    public BaseRecycleViewAdapter setAdapter() {
        return new VideofragmentAdapter(context);
    }
}
