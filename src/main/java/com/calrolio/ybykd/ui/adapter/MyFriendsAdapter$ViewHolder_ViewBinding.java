/*
 * Fills the friend row holder's avatar, name and clickable container from the row view by id, and
 * clears them on unbind. The constructor needs all three ids present with matching view types.
 * unbind can run once; a repeat call throws.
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

public class MyFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFriendsAdapter.ViewHolder target;

  @UiThread
  public MyFriendsAdapter$ViewHolder_ViewBinding(MyFriendsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The avatar must be a CircleImageView in the layout, or the lookup throws.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlFriendItem = Utils.findRequiredViewAsType(source, R.id.rl_friend_item, "field 'rlFriendItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's views are null, so binding data to it afterwards would hit null
    // views.
    target.civHead = null;
    target.tvName = null;
    target.rlFriendItem = null;
  }
}
