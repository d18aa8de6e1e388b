/*
 * Shows the activity_yuanboproduct layout and nothing more; it binds no views and loads no data.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;

public class YuanboProductActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuanboproduct);
    }
}
