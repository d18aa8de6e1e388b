/*
 * Fills the five fields of a DocDetailCommentAdapter.ViewHolder (avatar, name, time, text and star
 * bar) from a row view, and unbind nulls them again. Unbind clears the stored target before the
 * fields, so a second call throws IllegalStateException instead of repeating.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.CircleImageView;
import com.example.xlhratingbar_lib.XLHRatingBar;

public class DocDetailCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DocDetailCommentAdapter.ViewHolder target;

  @UiThread
  public DocDetailCommentAdapter$ViewHolder_ViewBinding(DocDetailCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not the named class (for example
    // CircleImageView or XLHRatingBar), makes the constructor throw.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocDetailCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ratingBar = null;
  }
}
