/*
 * Binds and releases BaseSignManageFragment's list views: the constructor finds rv_base as a
 * RecyclerView and srl_base as a SmartRefreshLayout in the source view, and unbind sets both back
 * to null.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseSignManageFragment_ViewBinding implements Unbinder {
  private BaseSignManageFragment target;

  @UiThread
  public BaseSignManageFragment_ViewBinding(BaseSignManageFragment target, View source) {
    this.target = target;

    // Each lookup requires the view; if the id is absent from the layout, binding fails instead of
    // leaving the field null.
    target.rvBase = Utils.findRequiredViewAsType(source, R.id.rv_base, "field 'rvBase'", RecyclerView.class);
    target.srlBase = Utils.findRequiredViewAsType(source, R.id.srl_base, "field 'srlBase'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSignManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBase = null;
    target.srlBase = null;
  }
}
