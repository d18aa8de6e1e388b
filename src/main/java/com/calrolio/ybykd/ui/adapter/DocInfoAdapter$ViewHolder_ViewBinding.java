/*
 * Binds the five view fields of a DocInfoAdapter.ViewHolder to the views in one inflated row, and
 * later clears them. The constructor looks up each id under the source view and casts the view to
 * the field's declared type. If the layout lacks any of these ids, binding fails when the holder
 * is created. unbind nulls the fields and can run only once.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.CircleImageView;

public class DocInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the bindings as already cleared.
   */
  private DocInfoAdapter.ViewHolder target;

  @UiThread
  public DocInfoAdapter$ViewHolder_ViewBinding(DocInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivDcHead = Utils.findRequiredViewAsType(source, R.id.iv_dc_head, "field 'ivDcHead'", CircleImageView.class);
    target.tvDcName = Utils.findRequiredViewAsType(source, R.id.tv_dc_name, "field 'tvDcName'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.tvWorkState = Utils.findRequiredViewAsType(source, R.id.tv_work_state, "field 'tvWorkState'", TextView.class);
    target.ivAddFocus = Utils.findRequiredViewAsType(source, R.id.iv_add_focus, "field 'ivAddFocus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDcHead = null;
    target.tvDcName = null;
    target.tvWorkTime = null;
    target.tvWorkState = null;
    target.ivAddFocus = null;
  }
}
