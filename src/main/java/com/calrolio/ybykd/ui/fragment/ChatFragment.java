/*
 * Fragment that gives layout id 0 and does nothing in initView.
 */
package com.calrolio.ybykd.ui.fragment;

import com.calrolio.ybykd.base.BaseFragment;

public class ChatFragment extends BaseFragment {

    @Override
    protected int setLayoutResourceId() {
        return 0;
    }


    @Override
    protected void initView() {

    }
}
