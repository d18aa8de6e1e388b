/*
 * Supplies BaseSignManageFragment with an ApplySignAdapter and the tab value "1". A click on an
 * item opens a signing screen chosen by comparing the item's userId with the logged-in user's id.
 */
package com.calrolio.ybykd.ui.fragment;

import android.content.Intent;

import com.calrolio.ybykd.base.MyApplication;
import com.calrolio.ybykd.ui.activity.AdminSignActivity;
import com.calrolio.ybykd.ui.activity.DocSignActivity;
import com.calrolio.ybykd.ui.adapter.ApplySignAdapter;
import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.lljjcoder.citylist.Toast.ToastUtils;

public class NeedSignFragment extends BaseSignManageFragment {
    @Override
    public BaseRecycleViewAdapter setAdapter() {
        ApplySignAdapter adapter = new ApplySignAdapter();
        adapter.setOnItemClickListener(new ApplySignAdapter.onItemClickListener() {
            @Override
            public void onClick(String id, String userId) {
                // When the item's userId matches the logged-in user, DocSignActivity opens with
                // the record id under the upper-case key "ID".
                if (userId.equals(MyApplication.getLoginUserId())) { //医生签字
                    Intent intent = new Intent(context, DocSignActivity.class);
                    intent.putExtra("ID", id);
                    context.startActivity(intent);
                } else if (userId.equals("")) { //无医生签字
                    Intent intent = new Intent(context, AdminSignActivity.class);
                    intent.putExtra("ID", id);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShortToast(context, "等待医生签字");
                }
            }
        });
        return adapter;
    }

    @Override
    protected String setTab() {
        return "1";
    }
}
