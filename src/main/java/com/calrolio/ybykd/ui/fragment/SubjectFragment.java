/*
 * Supplies BaseHealthFragment with the tab code "3", a SubjectAdapter built on the fragment's
 * context and a two-column grid layout.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calrolio.ybykd.base.BaseHealthFragment;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.calrolio.ybykd.ui.adapter.SubjectAdapter;

/**
 * 专题,两列
 */
public class SubjectFragment extends BaseHealthFragment {
    @Override
    protected String setTab() {
        return "3";
    }

    @Override
    public BaseRecycleViewAdapter setAdapter() {
        return new SubjectAdapter(context);
    }

    @Override
    public RecyclerView.LayoutManager setLayoutManager() {
        // A span count of 2 places items side by side, so eight items fill four rows.
        return new GridLayoutManager(context, 2);
    }
}
