/*
 * Connects the four views of a HealthCommentAdapter row (head image, name, content and time) to
 * the holder's fields and clears them on unbind. Unbind drops its target before touching the
 * fields, so calling it twice throws IllegalStateException.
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

public class HealthCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthCommentAdapter.ViewHolder target;

  @UiThread
  public HealthCommentAdapter$ViewHolder_ViewBinding(HealthCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws if item_health_comment lacks the id or the view has another class, so the
    // layout and these fields must change together.
    target.ivCommentHead = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'ivCommentHead'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommentHead = null;
    target.tvCommentName = null;
    target.tvCommentContent = null;
    target.tvCommentTime = null;
  }
}
