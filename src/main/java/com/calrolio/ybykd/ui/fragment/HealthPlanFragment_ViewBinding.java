/*
 * Binds HealthPlanFragment's pager field to the view with id nsvp_healthplan_contain, throwing if
 * the layout lacks it, and nulls that field again in unbind so the fragment stops holding the
 * view.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

public class HealthPlanFragment_ViewBinding implements Unbinder {
  private HealthPlanFragment target;

  @UiThread
  public HealthPlanFragment_ViewBinding(HealthPlanFragment target, View source) {
    this.target = target;

    target.nsvpHealthplanContain = Utils.findRequiredViewAsType(source, R.id.nsvp_healthplan_contain, "field 'nsvpHealthplanContain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPlanFragment target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsvpHealthplanContain = null;
  }
}
