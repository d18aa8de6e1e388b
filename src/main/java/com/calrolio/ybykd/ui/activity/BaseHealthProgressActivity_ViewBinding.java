/*
 * Binds the header, list and refresh layout views of BaseHealthProgressActivity and later releases
 * them. The constructor finds each view by id under a root view, checks its type and assigns it to
 * the activity's field. The back and add buttons also get listeners that forward clicks to the
 * activity's onClick, and they are held here so unbind can detach those listeners. unbind nulls
 * every field and listener, and it may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseHealthProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private BaseHealthProgressActivity target;

  private View view2131296611;

  private View view2131296650;

  @UiThread
  public BaseHealthProgressActivity_ViewBinding(BaseHealthProgressActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseHealthProgressActivity_ViewBinding(final BaseHealthProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if iv_back is missing under source, and the quoted text names the field and method in
    // the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // Ignores a click that arrives before the previous one has been handled, then forwards the
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_circle, "field 'ivSendCircle' and method 'onClick'");
    target.ivSendCircle = Utils.castView(view, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    target.rvHealthProgress = Utils.findRequiredViewAsType(source, R.id.rv_health_progress, "field 'rvHealthProgress'", RecyclerView.class);
    // A view in the layout with this id that is not a SmartRefreshLayout makes the lookup throw
    // instead of assigning the field.
    target.srlHealthProgress = Utils.findRequiredViewAsType(source, R.id.srl_health_progress, "field 'srlHealthProgress'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHealthProgressActivity target = this.target;
    // Fails on a second call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.rvHealthProgress = null;
    target.srlHealthProgress = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // reachable.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
  }
}
