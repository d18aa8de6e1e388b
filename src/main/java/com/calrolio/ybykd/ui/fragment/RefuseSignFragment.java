/*
 * Supplies its base class with the tab code "3" and a fresh ApplySignAdapter for the list.
 */
package com.calrolio.ybykd.ui.fragment;

import com.calrolio.ybykd.ui.adapter.ApplySignAdapter;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;

/**
 * 拒绝签约fragment
 */
public class RefuseSignFragment extends BaseSignManageFragment {
    @Override
    protected String setTab() {
        return "3";
    }

    @Override
    public BaseRecycleViewAdapter setAdapter() {
        return new ApplySignAdapter();
    }
}
