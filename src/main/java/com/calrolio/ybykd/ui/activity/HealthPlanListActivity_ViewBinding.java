/*
 * Attaches HealthPlanListActivity's four view fields to its layout and sends taps on the subtitle
 * and back views to the activity's onClick. The two clickable views are also kept here so that
 * unbind, which may run only once, can remove their listeners after nulling the activity's fields.
 * A missing id or a wrong view type makes the constructor throw at bind time.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthPlanListActivity_ViewBinding implements Unbinder {
  private HealthPlanListActivity target;

  private View view7f090514;

  private View view7f090163;

  @UiThread
  public HealthPlanListActivity_ViewBinding(HealthPlanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPlanListActivity_ViewBinding(final HealthPlanListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvHealthPlanList = Utils.findRequiredViewAsType(source, R.id.rv_health_plan_list, "field 'rvHealthPlanList'", RecyclerView.class);
    target.srlHealthPlanList = Utils.findRequiredViewAsType(source, R.id.srl_health_plan_list, "field 'srlHealthPlanList'", SmartRefreshLayout.class);
    // tv_subtitle is both a field and a click target, so it is found, cast and kept.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is found only to receive clicks. The activity has no field for it, so view7f090163
    // is the only reference this class keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090163 = view;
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
    HealthPlanListActivity target = this.target;
    // A second call throws here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvHealthPlanList = null;
    target.srlHealthPlanList = null;
    target.tvSubtitle = null;

    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
