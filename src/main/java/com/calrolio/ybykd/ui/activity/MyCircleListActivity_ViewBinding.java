/*
 * Connects MyCircleListActivity's annotated view fields to the views with matching ids under a
 * source view, and forwards taps on the back button to the activity's onClick(). unbind clears
 * those fields and the click listener, and it may be called only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCircleListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyCircleListActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View ivBackView;

  @UiThread
  public MyCircleListActivity_ViewBinding(MyCircleListActivity target) {
    // Uses the activity's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCircleListActivity_ViewBinding(final MyCircleListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks pass through DebouncingOnClickListener, which drops quick repeat taps before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These views are bound as fields only; no listener is attached to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rvMycircle = Utils.findRequiredViewAsType(source, R.id.rv_mycircle, "field 'rvMycircle'", RecyclerView.class);
    target.srlMycircle = Utils.findRequiredViewAsType(source, R.id.srl_mycircle, "field 'srlMycircle'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleListActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rvMycircle = null;
    target.srlMycircle = null;

    // Detaches the listener so the view no longer calls into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
