/*
 * Hosts three switchable pages for one chat partner: a ConversationFragmentEx chat, a
 * MedicalRecordFragment and a HealthPlanFragment. The last two get the partner's targetId as their
 * "id" argument. onCreate reads the title and targetId from the intent's data URI and builds the
 * fragments and tab labels as parallel lists. showTab, called from onCreate and from the tab
 * clicks, adds a page the first time it is shown and afterwards only shows or hides it.
 */
package com.calrolio.ybykd.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.ui.fragment.ConversationFragmentEx;
import com.calrolio.ybykd.ui.fragment.HealthPlanFragment;
import com.calrolio.ybykd.ui.fragment.MedicalRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话页面: 聊天、该患者的病历和健康计划
 * 由 rong://包名/conversation/private?targetId=..&title=.. 打开
 */
public class ConversationActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_plan)
    TextView tvPlan;

    private List<Fragment> fragments;
    private List<TextView> tabs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        // The intent must carry a data URI. Without one, getData returns null and the next line
        // throws.
        Uri uri = getIntent().getData();
        tvTitle.setText(uri.getQueryParameter("title"));
        // This one Bundle instance becomes the arguments of both the record and plan fragments.
        Bundle args = new Bundle();
        args.putString("id", uri.getQueryParameter("targetId"));
        MedicalRecordFragment recordFragment = new MedicalRecordFragment();
        recordFragment.setArguments(args);
        HealthPlanFragment planFragment = new HealthPlanFragment();
        planFragment.setArguments(args);
        fragments = new ArrayList<>();
        fragments.add(new ConversationFragmentEx());
        fragments.add(recordFragment);
        fragments.add(planFragment);
        tabs = new ArrayList<>();
        tabs.add(tvChat);
        tabs.add(tvRecord);
        tabs.add(tvPlan);
        showTab(0);
    }

    /**
     * 显示第 index 个页面,页面在第一次显示时才加入
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // fragments and tabs share their indices, so index 1 means both the record page and the
        // tv_record label.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Example: showTab(1) after showTab(0) hides the chat page, adds and shows the record
            // page, and leaves the plan page alone because it was never added.
            if (i == index) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_conversation, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            tabs.get(i).setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.text_gray));
        }
        // Committing right away makes isAdded true before the next showTab, so that call does not
        // add the same fragment again. State loss is allowed so the commit does not throw after
        // the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }

    @OnClick({R.id.iv_back, R.id.tv_chat, R.id.tv_record, R.id.tv_plan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_chat:
                showTab(0);
                break;
            case R.id.tv_record:
                showTab(1);
                break;
            case R.id.tv_plan:
                showTab(2);
                break;
        }
    }
}
