/*
 * Connects BaseHealthFragment's list and refresh-layout fields to views found by id under the
 * given root view, and unbind clears them. findRequiredViewAsType fails when a view is missing or
 * has another type.
 */
package com.calrolio.ybykd.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseHealthFragment_ViewBinding implements Unbinder {
  private BaseHealthFragment target;

  @UiThread
  public BaseHealthFragment_ViewBinding(BaseHealthFragment target, View source) {
    this.target = target;

    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'rvBase'", RecyclerView.class);
    target.srlBase = Utils.findRequiredViewAsType(source, R.id.srl_base, "field 'srlBase'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHealthFragment target = this.target;
    // A second unbind call throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBase = null;
    target.srlBase = null;
  }
}
