/*
 * Binds the six view fields of a server-message row holder to views found by id in the row layout,
 * and clears them again when the row is released. The constructor runs each lookup with a
 * required, typed check and writes the result straight into the holder's package-visible fields. A
 * missing id or a view of the wrong class therefore fails while the holder is built, not later on
 * first use. unbind works once per binding.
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
import com.calrolio.ybykd.server.widget.CircleImageView;

public class ServerMessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerMessageListAdapter.ViewHolder target;

  @UiThread
  public ServerMessageListAdapter$ViewHolder_ViewBinding(ServerMessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the error message thrown when the id is absent or has
    // another view type.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvServerMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_server_message_content, "field 'tvServerMessageContent'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.rl_server_message = Utils.findRequiredViewAsType(source, R.id.rl_server_message, "field 'rl_server_message'", RelativeLayout.class);
    target.tv_read_status = Utils.findRequiredViewAsType(source, R.id.tv_read_status, "field 'tv_read_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerMessageListAdapter.ViewHolder target = this.target;
    // Because the reference is cleared before the fields, a second unbind finds null here and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvMessageTitle = null;
    target.tvServerMessageContent = null;
    target.tv_time = null;
    target.rl_server_message = null;
    target.tv_read_status = null;
  }
}
