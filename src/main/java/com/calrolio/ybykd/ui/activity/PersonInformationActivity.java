/*
 * Activity that only forwards onCreate to BaseActivity and sets no layout of its own.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrolio.ybykd.base.BaseActivity;

public class PersonInformationActivity extends BaseActivity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
