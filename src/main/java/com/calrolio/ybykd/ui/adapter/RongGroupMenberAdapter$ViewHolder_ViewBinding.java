/*
 * Wires the five views of a group member row into RongGroupMenberAdapter.ViewHolder, and unbind
 * drops the references again. ButterKnife.bind in the holder's constructor runs the constructor
 * below.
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
import com.calrolio.ybykd.ui.widget.CircleImageView;

public class RongGroupMenberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RongGroupMenberAdapter.ViewHolder target;

  @UiThread
  public RongGroupMenberAdapter$ViewHolder_ViewBinding(RongGroupMenberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if its id is missing or the view has
    // another type.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    // tvName is filled from the view with id tv_nickname. Renaming that id means changing this
    // lookup and the @BindView on the holder.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvName'", TextView.class);
    target.tv_user_type = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tv_user_type'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.rl_groupmember_item = Utils.findRequiredViewAsType(source, R.id.rl_groupmember_item, "field 'rl_groupmember_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RongGroupMenberAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tv_user_type = null;
    target.tv_state = null;
    target.rl_groupmember_item = null;
  }
}
