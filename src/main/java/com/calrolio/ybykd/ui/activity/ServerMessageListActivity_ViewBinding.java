/*
 * Binds ServerMessageListActivity's annotated fields to views in its layout and routes back-button
 * clicks to target.onClick(). unbind() clears those fields and the listener, and a second call
 * throws.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServerMessageListActivity_ViewBinding implements Unbinder {
  private ServerMessageListActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296611;

  @UiThread
  public ServerMessageListActivity_ViewBinding(ServerMessageListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerMessageListActivity_ViewBinding(final ServerMessageListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted text to name the field and
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rvServerMessageList = Utils.findRequiredViewAsType(source, R.id.rv_server_message_list, "field 'rvServerMessageList'", RecyclerView.class);
    target.srlServerMessageList = Utils.findRequiredViewAsType(source, R.id.srl_server_message_list, "field 'srlServerMessageList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerMessageListActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rvServerMessageList = null;
    target.srlServerMessageList = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
