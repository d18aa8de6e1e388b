/*
 * Supplies BaseFragment with a layout resource id of zero and performs no view setup in initView.
 */
package com.calrolio.ybykd.ui.fragment;

import com.calrolio.ybykd.base.BaseFragment;

public class ConversationFragment extends BaseFragment {
    @Override
    protected int setLayoutResourceId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
