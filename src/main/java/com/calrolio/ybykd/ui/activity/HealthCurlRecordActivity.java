/*
 * Supplies the physiotherapy-record specifics to BaseHealthProgressActivity: the health_id taken
 * from the launching intent, the list adapter, type code "3" and the title. To add a record it
 * opens AddHealthCurlActivity with the same health_id.
 */
package com.calrolio.ybykd.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrolio.ybykd.ui.adapter.BaseRecycleViewAdapter;
import com.calrolio.ybykd.ui.adapter.HealthCurlListAdapter;

/**
 * 理疗记录
 */
public class HealthCurlRecordActivity extends BaseHealthProgressActivity {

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
        return new HealthCurlListAdapter();
    }

    @Override
    protected void addRecord() {
        Intent intent = new Intent(mcontext, AddHealthCurlActivity.class);
        // Forwards the health_id this screen was opened with, unchanged.
        intent.putExtra("health_id", getIntent().getStringExtra("health_id"));
        startActivity(intent);
    }

    @Override
    protected String getType() {
        // This is the type code for this subclass; the medicine record screen returns "1" in the
        // same place.
        return "3";
    }

    @Override
    String setTitle() {
        return "理疗";
    }
}
