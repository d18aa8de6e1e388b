/*
 * Connects RegisterHintActivity's annotated fields and its onClick handler to views found in the
 * layout, and disconnects them again. The constructor looks up each id under a root view and
 * stores the typed view on the activity. Where a click handler was requested, it also attaches a
 * listener and keeps that view here so unbind can detach it. unbind may run only after
 * construction, and only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class RegisterHintActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means unbinding has already happened.
   */
  private RegisterHintActivity target;

  private View ivBackView;
  private View btReadyView;
  private View ivStatusView;
  private View tvAgreementView;

  @UiThread
  public RegisterHintActivity_ViewBinding(RegisterHintActivity target) {
    // Without an explicit root, lookups search the whole window from its decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHintActivity_ViewBinding(final RegisterHintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and puts this description in the
    // message, so a layout missing a bound view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, then
    // forwards the rest to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_ready, "field 'btReady' and method 'onClick'");
    target.btReady = Utils.castView(view, R.id.bt_ready, "field 'btReady'", Button.class);
    btReadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClick'");
    target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    ivStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_agreement has a click handler but no field, so it is looked up but never cast or stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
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
    RegisterHintActivity target = this.target;
    // A second unbind call fails here instead of reaching the view fields below, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.ivHint = null;
    target.btReady = null;
    target.ivStatus = null;

    // The listeners capture the activity; detaching them removes those references from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btReadyView.setOnClickListener(null);
    btReadyView = null;
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}
