/*
 * Fills the video row holder's seven fields, two images and five text views, with views looked up
 * by id, and clears them when the row is released. The constructor must finish before the adapter
 * touches any field, since the fields stay null until their lookup has run. unbind clears the
 * holder reference before the fields, so it can run only once for each binding.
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

/**
 * Maps each holder field to its layout id, for example ivVideo to iv_video and tvVideoTitle to
 * tv_video_title. Every lookup is required, so a missing id fails on creation.
 */
public class VideofragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private VideofragmentAdapter.ViewHolder target;

  @UiThread
  public VideofragmentAdapter$ViewHolder_ViewBinding(VideofragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or holds another view type, so errors point
    // at the layout rather than at a later NullPointerException.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.iv_play_video = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'iv_play_video'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    target.tv_visitor_count = Utils.findRequiredViewAsType(source, R.id.tv_visitor_count, "field 'tv_visitor_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideofragmentAdapter.ViewHolder target = this.target;
    // Only the first unbind passes; later calls see the cleared reference and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideo = null;
    target.iv_play_video = null;
    target.tvVideoTitle = null;
    target.tvVideoTime = null;
    target.tv_comment_count = null;
    target.tv_like_count = null;
    target.tv_visitor_count = null;
  }
}
