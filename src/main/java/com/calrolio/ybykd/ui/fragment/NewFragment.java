/*
 * Gives BaseHealthFragment a NewfragmentAdapter and the tab value "1"; it is page 0 of
 * HealthFragment's pager.
 */
package com.calrolio.ybykd.ui.fragment;

import com.calrolio.ybykd.base.BaseHealthFragment;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.calrolio.ybykd.ui.adapter.NewfragmentAdapter;

public class NewFragment extends BaseHealthFragment {
    @Override
    public BaseRecycleViewAdapter setAdapter() {
        return new NewfragmentAdapter();
    }

    @Override
    protected String setTab() {
        return "1";
    }
}
