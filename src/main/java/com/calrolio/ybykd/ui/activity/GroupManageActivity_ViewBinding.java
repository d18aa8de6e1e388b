/*
 * Binds GroupManageActivity's title, list and refresh-layout fields to views found in a source
 * view, and routes clicks on the back image to target.onClick() through a debouncing listener.
 * unbind() clears those fields and the listener, and calling it a second time throws
 * IllegalStateException.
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

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131296611;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    // With no source given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvGroupManage = Utils.findRequiredViewAsType(source, R.id.rv_group_manage, "field 'rvGroupManage'", RecyclerView.class);
    target.srlGroupManage = Utils.findRequiredViewAsType(source, R.id.srl_group_manage, "field 'srlGroupManage'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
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
    GroupManageActivity target = this.target;
    // A null target means unbind already ran, since the next line clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvGroupManage = null;
    target.srlGroupManage = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
