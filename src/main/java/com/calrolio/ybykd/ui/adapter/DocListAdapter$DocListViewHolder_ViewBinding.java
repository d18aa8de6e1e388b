/*
 * Binds DocListViewHolder's name text and row layout to views in an inflated row. Binding fails if
 * either id is missing or its view has another type. unbind nulls both fields and throws if it is
 * called a second time.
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

public class DocListAdapter$DocListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private DocListAdapter.DocListViewHolder target;

  @UiThread
  public DocListAdapter$DocListViewHolder_ViewBinding(DocListAdapter.DocListViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlDoc = Utils.findRequiredViewAsType(source, R.id.rl_doc, "field 'rlDoc'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocListAdapter.DocListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rlDoc = null;
  }
}
