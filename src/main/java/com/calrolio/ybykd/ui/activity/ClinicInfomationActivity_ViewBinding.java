/*
 * Binds the two RecyclerViews, the refresh layout and the location icon of
 * ClinicInfomationActivity by id. Taps on the icon are forwarded to the activity's no-argument
 * onClick through a debouncing listener. unbind may run only once: it nulls the fields and
 * detaches that listener.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClinicInfomationActivity_ViewBinding implements Unbinder {
  private ClinicInfomationActivity target;

  private View ivLocationView;

  @UiThread
  public ClinicInfomationActivity_ViewBinding(ClinicInfomationActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicInfomationActivity_ViewBinding(final ClinicInfomationActivity target, View source) {
    this.target = target;

    View view;
    target.rvDoctorInformation = Utils.findRequiredViewAsType(source, R.id.rv_doctor_information, "field 'rvDoctorInformation'", RecyclerView.class);
    target.rvClinicComment = Utils.findRequiredViewAsType(source, R.id.rv_clinic_comment, "field 'rvClinicComment'", RecyclerView.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    // Throws an exception naming the field and method if the id is missing from the layout or the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClinicInfomationActivity target = this.target;
    // Throws on a second call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoctorInformation = null;
    target.rvClinicComment = null;
    target.srlComment = null;
    target.ivLocation = null;

    // Detaching the listener releases the anonymous class that captures the activity.
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
