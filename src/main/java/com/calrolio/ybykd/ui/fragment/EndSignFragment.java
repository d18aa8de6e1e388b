/*
 * Configures the shared sign-management fragment with tab value "9" and an ApplySignAdapter that
 * lists the rows.
 */
package com.calrolio.ybykd.ui.fragment;

import com.calrolio.ybykd.ui.adapter.ApplySignAdapter;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;

/**
 * Describe:结束签约fragment
 */

public class EndSignFragment extends BaseSignManageFragment {
    @Override
    protected String setTab() {
        return "9";
    }

    @Override
    public BaseRecycleViewAdapter setAdapter() {
        ApplySignAdapter adapter = new ApplySignAdapter();
        // Row clicks deliver the item id and user id, but the listener performs no action with
        // them.
        adapter.setOnItemClickListener(new ApplySignAdapter.onItemClickListener() {
            @Override
            public void onClick(String id, String userId) {

            }

        });
        return adapter;
    }

}
