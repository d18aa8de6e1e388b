/*
 * Supplies BaseSignManageFragment with an ApplySignAdapter and the tab value "2" from setTab. A
 * click on an item opens FamilyDocAgreementActivity for that record.
 */
package com.calrolio.ybykd.ui.fragment;

import android.content.Intent;

import com.calrolio.ybykd.ui.activity.FamilyDocAgreementActivity;
import com.calrolio.ybykd.ui.adapter.ApplySignAdapter;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;

public class HaveSignedFragment extends BaseSignManageFragment {
    @Override
    public BaseRecycleViewAdapter setAdapter() {
        ApplySignAdapter adapter = new ApplySignAdapter();
        adapter.setOnItemClickListener(new ApplySignAdapter.onItemClickListener() {
            @Override
            public void onClick(String id, String userId) {
                Intent intent = new Intent(context, FamilyDocAgreementActivity.class);
                // Only the record id is passed, under the lower-case key "id"; the userId from the
                // click is not used here.
                intent.putExtra("id",id);
                context.startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected String setTab() {
        return "2";
    }
}
