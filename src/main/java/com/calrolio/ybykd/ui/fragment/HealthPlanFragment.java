/*
 * Hosts a pager with a single page, a FamiliDocApplyListFragment, and passes this fragment's "id"
 * argument on to it. initView builds the page list first, then sets the adapter on the bound
 * pager.
 */
package com.calrolio.ybykd.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseFragment;
import com.calrolio.ybykd.ui.adapter.MyPagerAdapter;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanFragment extends BaseFragment {
    @BindView(R.id.nsvp_healthplan_contain)
    NoScrollViewPager nsvpHealthplanContain;
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        initFragments();
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragments);
        nsvpHealthplanContain.setAdapter(adapter);
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        FamiliDocApplyListFragment f = new FamiliDocApplyListFragment();
        Bundle args = new Bundle();
        // The arguments must hold an "id" before initView runs; with no arguments set,
        // getArguments() returns null and this line throws.
        args.putString("id", getArguments().getString("id"));
        f.setArguments(args);
        fragments.add(f);
    }

    @Override
    protected int setLayoutResourceId() {
        return R.layout.fragment_healthplan;
    }
}
