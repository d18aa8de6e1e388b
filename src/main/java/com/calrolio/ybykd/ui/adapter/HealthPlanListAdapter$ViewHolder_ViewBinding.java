/*
 * Binds the title and time text views of a HealthPlanListAdapter row and clears them on unbind.
 * Because the target is nulled first, a second unbind throws IllegalStateException.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class HealthPlanListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthPlanListAdapter.ViewHolder target;

  @UiThread
  public HealthPlanListAdapter$ViewHolder_ViewBinding(HealthPlanListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in item_health_plan_list as TextViews, or the constructor throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
  }
}
