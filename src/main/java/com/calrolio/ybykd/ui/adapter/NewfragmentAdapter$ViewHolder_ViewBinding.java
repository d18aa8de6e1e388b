/*
 * Looks up six views in the row by id and assigns them to the holder: the news image, title, time,
 * and the visitor, like and comment counts. unbind sets all six back to null. The constructor
 * throws when an id is missing or has the wrong view type, and unbind throws when called after the
 * bindings were cleared.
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

public class NewfragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewfragmentAdapter.ViewHolder target;

  @UiThread
  public NewfragmentAdapter$ViewHolder_ViewBinding(NewfragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The picture slot must be an ImageView; the other five views are TextViews.
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", TextView.class);
    target.tvNewTime = Utils.findRequiredViewAsType(source, R.id.tv_new_time, "field 'tvNewTime'", TextView.class);
    target.tv_visitor_count = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'tv_visitor_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewfragmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail at the null check.
    this.target = null;

    target.ivNew = null;
    target.tvNewTitle = null;
    target.tvNewTime = null;
    target.tv_visitor_count = null;
    target.tv_like_count = null;
    target.tv_comment_count = null;
  }
}
