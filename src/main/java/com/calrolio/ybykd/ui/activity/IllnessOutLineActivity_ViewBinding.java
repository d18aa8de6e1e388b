/*
 * Binds IllnessOutLineActivity's title, content text and image container from the window's decor
 * view. Back-button clicks go through a DebouncingOnClickListener to onClick. unbind nulls those
 * fields, removes the listener, and throws if it runs twice.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class IllnessOutLineActivity_ViewBinding implements Unbinder {
  private IllnessOutLineActivity target;

  /**
   * Kept only so unbind can remove the back button's listener, because the activity has no field
   * for that button.
   */
  private View ivBackView;

  @UiThread
  public IllnessOutLineActivity_ViewBinding(IllnessOutLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IllnessOutLineActivity_ViewBinding(final IllnessOutLineActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'llPics'", LinearLayout.class);
    // Only the back button gets a listener here; the activity sets the image listeners itself.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    IllnessOutLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llPics = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
