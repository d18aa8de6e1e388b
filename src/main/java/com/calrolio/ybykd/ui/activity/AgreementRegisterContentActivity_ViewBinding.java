/*
 * Connects AgreementRegisterContentActivity to its views: the constructor stores the title view in
 * the activity's field and sends back-button clicks to the activity's onClick. The one-argument
 * form searches the whole window, so the content view must be set first, and a missing id throws.
 * unbind clears the field and the listener and throws on a second call.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class AgreementRegisterContentActivity_ViewBinding implements Unbinder {
  private AgreementRegisterContentActivity target;

  private View ivBackView;

  @UiThread
  public AgreementRegisterContentActivity_ViewBinding(AgreementRegisterContentActivity target) {
    // The decor view is the search root, so this works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementRegisterContentActivity_ViewBinding(final AgreementRegisterContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops repeat taps until the main thread handles its posted
    // re-enable.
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
    AgreementRegisterContentActivity target = this.target;
    // target is cleared first, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
