/*
 * Supplies the hooks of BaseHealthProgressActivity for the health-test list: the health id from
 * the "health_id" extra, a HealthTestListAdapter, type "2" and the title. Adding a record opens
 * AddHealthTestActivity with the same health_id.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.calrolio.ybykd.ui.adapter.HealthTestListAdapter;

public class HealthPlanTestDataActivity extends BaseHealthProgressActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected String getHealthId() {
        return getIntent().getStringExtra("health_id");
    }

    @Override
    protected BaseRecycleViewAdapter setAdapter() {
        return new HealthTestListAdapter();
    }

    @Override
    protected void addRecord() {
        // Passes on the same extra that getHealthId returns, read straight from the intent.
        Intent intent = new Intent(mcontext,AddHealthTestActivity.class);
        intent.putExtra("health_id",getIntent().getStringExtra("health_id"));
        startActivity(intent);
    }

    @Override
    protected String getType() {
        return "2";
    }

    @Override
    String setTitle() {
        return "健康检测";
    }
}
