/*
 * Connects PatientAppointmentsActivity's annotated fields to the views in its layout and routes
 * clicks on four of them to its onClick. The constructor looks up each id under the source view,
 * casts the view to the field's type and assigns it. The four clickable views are also kept in
 * fields so that unbind can detach their listeners. The one-argument constructor uses the window's
 * decor view, so the content view must already be set. unbind clears the target and every field,
 * and a second call throws.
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

public class PatientAppointmentsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks this binding as already released.
   */
  private PatientAppointmentsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the three fields below serve the
   * same purpose.
   */
  private View view2131296611;

  private View view2131297550;

  private View view2131297557;

  private View view2131297446;

  @UiThread
  public PatientAppointmentsActivity_ViewBinding(PatientAppointmentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientAppointmentsActivity_ViewBinding(final PatientAppointmentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, with a message naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // Clicks pass through ButterKnife's debouncing listener to the activity's single onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvAppointment = Utils.findRequiredViewAsType(source, R.id.rv_appointment, "field 'rvAppointment'", RecyclerView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131297550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131297557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlAppoint = Utils.findRequiredViewAsType(source, R.id.srl_appoint, "field 'srlAppoint'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAppointmentsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvAppointment = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.tvStartTime = null;
    target.tvSure = null;
    target.tvEndtime = null;
    target.srlAppoint = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297550.setOnClickListener(null);
    view2131297550 = null;
    view2131297557.setOnClickListener(null);
    view2131297557 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
  }
}
