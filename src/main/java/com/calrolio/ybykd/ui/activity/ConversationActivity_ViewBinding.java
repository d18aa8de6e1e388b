/*
 * Binds ConversationActivity's title and three tab labels. Clicks on the tabs and the back button
 * go through ButterKnife's DebouncingOnClickListener to the activity's onClick. The four numbered
 * fields hold each clickable view so unbind can detach its listener after nulling the activity's
 * fields. unbind throws if it is called twice.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  /**
   * Holds the back button view, which has no field in the activity.
   */
  private View view2131296611;

  /**
   * Holds the chat tab view.
   */
  private View view2131297760;

  /**
   * Holds the record tab view.
   */
  private View view2131297761;

  /**
   * Holds the plan tab view.
   */
  private View view2131297762;

  @UiThread
  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // Uses the decor view, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws if its id is missing from the layout, so the layout must be set
    // before binding.
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    view2131297760 = view;
    // Rapid repeat taps are filtered here before they reach onClick and showTab.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    view2131297761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onClick'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.tvChat = null;
    target.tvRecord = null;
    target.tvPlan = null;

    // Clearing the listeners drops their references to the activity.
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297761.setOnClickListener(null);
    view2131297761 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
