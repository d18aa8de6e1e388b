/*
 * Looks up the back icon, title, comment list and refresh layout of EvaluateDelApplyActivity by ID
 * and stores them in its fields. It also routes debounced back-icon taps to the activity's
 * no-argument onClick. unbind reverses both and can run only once.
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

public class EvaluateDelApplyActivity_ViewBinding implements Unbinder {
  private EvaluateDelApplyActivity target;

  /**
   * Keeps the back view so unbind can detach its click listener after the activity's own field has
   * been nulled.
   */
  private View view2131296611;

  @UiThread
  public EvaluateDelApplyActivity_ViewBinding(EvaluateDelApplyActivity target) {
    // With no explicit root, the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDelApplyActivity_ViewBinding(final EvaluateDelApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // The debounced listener drops a tap that arrives while an earlier tap is still being handled.
    // It then calls the activity's onClick without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRvCommentDelApply = Utils.findRequiredViewAsType(source, R.id.rv_rv_comment_del_apply, "field 'rvRvCommentDelApply'", RecyclerView.class);
    target.srlCommentDelApply = Utils.findRequiredViewAsType(source, R.id.srl_comment_del_apply, "field 'srlCommentDelApply'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDelApplyActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvRvCommentDelApply = null;
    target.srlCommentDelApply = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
