/*
 * Connects PublishCircleActivity to its layout: looks up the four bound views by id, stores them
 * in the activity's fields, and routes taps on the send and back views to its onClick(View).
 * unbind reverses this once, clearing the fields and listeners.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

import me.iwf.photopicker.widget.MultiPickResultView;

public class PublishCircleActivity_ViewBinding implements Unbinder {
  private PublishCircleActivity target;

  private View tvSendCircleView;
  private View ivBackView;

  @UiThread
  public PublishCircleActivity_ViewBinding(PublishCircleActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCircleActivity_ViewBinding(final PublishCircleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch shows up at binding time.
    target.rvCirclePic = Utils.findRequiredViewAsType(source, R.id.rv_circle_pic, "field 'rvCirclePic'", MultiPickResultView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_circle, "field 'tvSendCircle' and method 'onClick'");
    target.tvSendCircle = Utils.castView(view, R.id.tv_send_circle, "field 'tvSendCircle'", TextView.class);
    tvSendCircleView = view;
    // DebouncingOnClickListener drops a tap that follows another too closely, so a fast double tap
    // produces one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCircleContent = Utils.findRequiredViewAsType(source, R.id.et_circle_content, "field 'etCircleContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCircleActivity target = this.target;
    // A second unbind call fails here, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCirclePic = null;
    target.tvSendCircle = null;
    target.etCircleContent = null;
    target.ivBack = null;

    tvSendCircleView.setOnClickListener(null);
    tvSendCircleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
