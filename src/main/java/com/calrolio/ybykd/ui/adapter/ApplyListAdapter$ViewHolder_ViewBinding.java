/*
 * Binds the three text views of an ApplyListAdapter row into its ViewHolder. The holder's
 * constructor triggers this through ButterKnife.bind. unbind clears the fields once and throws if
 * it is called again.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ApplyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyListAdapter.ViewHolder target;

  @UiThread
  public ApplyListAdapter$ViewHolder_ViewBinding(ApplyListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvState = null;
  }
}
