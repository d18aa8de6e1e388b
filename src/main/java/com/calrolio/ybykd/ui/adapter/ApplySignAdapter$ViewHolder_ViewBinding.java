/*
 * Binds the five row views of an ApplySignAdapter.ViewHolder by resource id and releases them
 * again. The constructor fills the holder's fields from the inflated row. Unbind nulls its own
 * target before the fields, so it can run only once.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ApplySignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplySignAdapter.ViewHolder target;

  @UiThread
  public ApplySignAdapter$ViewHolder_ViewBinding(ApplySignAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row, or if the view there has a different
    // class, so item_apply_sign must contain all five ids with these widget types.
    target.rlApply = Utils.findRequiredViewAsType(source, R.id.rl_apply, "field 'rlApply'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDoc = Utils.findRequiredViewAsType(source, R.id.tv_doc, "field 'tvDoc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplySignAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlApply = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDoc = null;
    target.tvTime = null;
  }
}
