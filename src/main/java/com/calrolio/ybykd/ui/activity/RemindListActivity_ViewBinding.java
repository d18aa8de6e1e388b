/*
 * Connects RemindListActivity's annotated views and its onClick handler to the layout, and
 * disconnects them later. The constructor finds each required id under the root view and casts it
 * onto the activity's field. The back and plus views also get a listener that forwards to onClick,
 * and they are kept here so unbind can detach it. unbind clears the activity's fields and may run
 * only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class RemindListActivity_ViewBinding implements Unbinder {
  private RemindListActivity target;

  private View ivBackView;
  private View ivSendCircleView;

  @UiThread
  public RemindListActivity_ViewBinding(RemindListActivity target) {
    // Searching from the decor view covers the whole window, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindListActivity_ViewBinding(final RemindListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    // This view is both a field and a click target, so it is fetched untyped, then cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_send_circle, "field 'ivSendCircle' and method 'onClick'");
    target.ivSendCircle = Utils.castView(view, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    ivSendCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    target.rvRemindList = Utils.findRequiredViewAsType(source, R.id.rv_remind_list, "field 'rvRemindList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindListActivity target = this.target;
    // A repeated unbind throws here, before it could reach the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.rvRemindList = null;

    // The listeners capture the activity; detaching them removes those references from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSendCircleView.setOnClickListener(null);
    ivSendCircleView = null;
  }
}
