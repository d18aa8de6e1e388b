/*
 * Binds the nine view fields of FamiliDocApplyListFragment by id from a source view, and clears
 * them again in unbind, following the ButterKnife Unbinder contract.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamiliDocApplyListFragment_ViewBinding implements Unbinder {
  private FamiliDocApplyListFragment target;

  @UiThread
  public FamiliDocApplyListFragment_ViewBinding(FamiliDocApplyListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // identifies the failing field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    target.tvNeedLayDown = Utils.findRequiredViewAsType(source, R.id.tv_need_lay_down, "field 'tvNeedLayDown'", TextView.class);
    target.tvHaveLayDown = Utils.findRequiredViewAsType(source, R.id.tv_have_lay_down, "field 'tvHaveLayDown'", TextView.class);
    target.rvHealthPlan = Utils.findRequiredViewAsType(source, R.id.rv_health_plan, "field 'rvHealthPlan'", RecyclerView.class);
    target.srlHealthPlan = Utils.findRequiredViewAsType(source, R.id.srl_health_plan, "field 'srlHealthPlan'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamiliDocApplyListFragment target = this.target;
    // Unbinding twice is rejected, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view hierarchy.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.tvNeedLayDown = null;
    target.tvHaveLayDown = null;
    target.rvHealthPlan = null;
    target.srlHealthPlan = null;
  }
}
