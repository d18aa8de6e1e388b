/*
 * Connects WorkTimeSettingActivity to its layout. The constructor finds each view by id under a
 * root view and stores it in the activity's matching field. For the five clickable views it also
 * attaches a listener that forwards the click to the activity's onClick. unbind reverses this by
 * clearing the fields and listeners, and it may be called only once per binding.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class WorkTimeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WorkTimeSettingActivity target;

  /**
   * These five views are kept so unbind can detach listeners from the same view objects they were
   * attached to.
   */
  private View ivBackClick;
  private View rlMyWorkTimeClick;
  private View rlStartWorkTimeClick;
  private View rlEndWorkTimeClick;
  private View btSureClick;

  @UiThread
  public WorkTimeSettingActivity_ViewBinding(WorkTimeSettingActivity target) {
    // The window's decor view is the root, so each id is searched across the activity's whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTimeSettingActivity_ViewBinding(final WorkTimeSettingActivity target, View source) {
    this.target = target;

    View view;
    // If the id is not found, findRequiredView throws, and its error message is built from the
    // quoted description of the field and method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the view's class, so a layout view of the wrong type fails here rather than
    // at its first use.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClick = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its posted reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get no click handling, only the lookup and the type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    target.tvMyWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_my_work_time, "field 'tvMyWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_work_time, "field 'rlMyWorkTime' and method 'onClick'");
    target.rlMyWorkTime = Utils.castView(view, R.id.rl_my_work_time, "field 'rlMyWorkTime'", RelativeLayout.class);
    rlMyWorkTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvStartWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_start_work_time, "field 'tvStartWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_start_work_time, "field 'rlStartWorkTime' and method 'onClick'");
    target.rlStartWorkTime = Utils.castView(view, R.id.rl_start_work_time, "field 'rlStartWorkTime'", RelativeLayout.class);
    rlStartWorkTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_end_work_time, "field 'tvEndWorkTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_end_work_time, "field 'rlEndWorkTime' and method 'onClick'");
    target.rlEndWorkTime = Utils.castView(view, R.id.rl_end_work_time, "field 'rlEndWorkTime'", RelativeLayout.class);
    rlEndWorkTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureClick = view;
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
    WorkTimeSettingActivity target = this.target;
    // target is cleared before the other fields, so a second call fails this check and throws
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity throws NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.tvMyWorkTime = null;
    target.rlMyWorkTime = null;
    target.imageView = null;
    target.tvStartWorkTime = null;
    target.rlStartWorkTime = null;
    target.tvEndWorkTime = null;
    target.rlEndWorkTime = null;
    target.btSure = null;

    // Removing the listeners from the views themselves means a late click can no longer reach the
    // activity through this binding.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlMyWorkTimeClick.setOnClickListener(null);
    rlMyWorkTimeClick = null;
    rlStartWorkTimeClick.setOnClickListener(null);
    rlStartWorkTimeClick = null;
    rlEndWorkTimeClick.setOnClickListener(null);
    rlEndWorkTimeClick = null;
    btSureClick.setOnClickListener(null);
    btSureClick = null;
  }
}
