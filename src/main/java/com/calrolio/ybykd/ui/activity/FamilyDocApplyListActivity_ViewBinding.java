/*
 * Looks up the views that FamilyDocApplyListActivity uses (a title, two text views, a RecyclerView
 * and a SmartRefreshLayout) in a source view tree and stores them in the activity's fields. It
 * also routes clicks on the back image to the activity's no-argument onClick. The one-argument
 * constructor uses the window's decor view as the source, so it needs the content view to be set
 * first. unbind reverses the wiring: it clears every bound field and detaches the click listener,
 * and it may run once only.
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

public class FamilyDocApplyListActivity_ViewBinding implements Unbinder {
  private FamilyDocApplyListActivity target;

  /**
   * Keeps the back view so unbind can remove the listener set on it; it is the only view here that
   * has a listener.
   */
  private View view7f090163;

  @UiThread
  public FamilyDocApplyListActivity_ViewBinding(FamilyDocApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDocApplyListActivity_ViewBinding(final FamilyDocApplyListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the source tree or the view has a
    // different type, so a layout change fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNeedLayDown = Utils.findRequiredViewAsType(source, R.id.tv_need_lay_down, "field 'tvNeedLayDown'", TextView.class);
    target.tvHaveLayDown = Utils.findRequiredViewAsType(source, R.id.tv_have_lay_down, "field 'tvHaveLayDown'", TextView.class);
    target.rvHealthPlan = Utils.findRequiredViewAsType(source, R.id.rv_health_plan, "field 'rvHealthPlan'", RecyclerView.class);
    target.srlHealthPlan = Utils.findRequiredViewAsType(source, R.id.srl_health_plan, "field 'srlHealthPlan'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f090163 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDocApplyListActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach a null view when removing the
    // listener below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call takes the throw above.
    this.target = null;

    target.tvTitle = null;
    target.tvNeedLayDown = null;
    target.tvHaveLayDown = null;
    target.rvHealthPlan = null;
    target.srlHealthPlan = null;

    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
