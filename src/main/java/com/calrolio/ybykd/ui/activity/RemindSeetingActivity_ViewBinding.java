/*
 * Connects RemindSeetingActivity to its layout through ButterKnife. The constructor looks up the
 * title, category, repeat and time text views into the activity's fields. It also sends taps on
 * the back, category, repeat, time and submit views to the activity's onClick(View), which
 * receives the tapped view. unbind clears the fields and listeners and may run only once.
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

public class RemindSeetingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can detect it.
   */
  private RemindSeetingActivity target;

  /**
   * Each of these five click views is kept only so unbind can remove its listener.
   */
  private View ivBackView;

  private View rlPlantypeView;

  private View rlRepeatView;

  private View rlRemindTimeView;

  private View tvSubmitView;

  @UiThread
  public RemindSeetingActivity_ViewBinding(RemindSeetingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindSeetingActivity_ViewBinding(final RemindSeetingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not a TextView, so a layout mismatch
    // fails right away.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlantype = Utils.findRequiredViewAsType(source, R.id.tv_plantype, "field 'tvPlantype'", TextView.class);
    target.tvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'tvRepeat'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener ignores a tap that comes before clicks are re-enabled after the
    // previous one, so a double tap cannot open two dialogs or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_plantype, "method 'onClick'");
    rlPlantypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat, "method 'onClick'");
    rlRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remind_time, "method 'onClick'");
    rlRemindTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    RemindSeetingActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPlantype = null;
    target.tvRepeat = null;
    target.tvRemindTime = null;

    // Detaching the listeners stops taps from reaching the activity once bindings are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlPlantypeView.setOnClickListener(null);
    rlPlantypeView = null;
    rlRepeatView.setOnClickListener(null);
    rlRepeatView = null;
    rlRemindTimeView.setOnClickListener(null);
    rlRemindTimeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
