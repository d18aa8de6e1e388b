/*
 * Shows the contact-editing screen: onCreate only runs BaseActivity's setup and sets the
 * activity_edit_contact layout, binding no views or handlers.
 */
package com.calrolio.ybykd.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;

public class EditContactActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
    }
}
