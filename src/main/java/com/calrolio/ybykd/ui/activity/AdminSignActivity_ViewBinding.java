/*
 * Binds AdminSignActivity's views: thirteen text views and two image views are looked up by id and
 * written into the activity's fields, and seven clickable views all feed the activity's single
 * onClick, which must tell them apart by view id. Two of them, ivSignPic and iv_status, are both
 * fields and click targets, so each is fetched once, cast to ImageView, stored, and given a
 * listener. unbind nulls all fifteen fields, then detaches each listener, and may run only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class AdminSignActivity_ViewBinding implements Unbinder {
  private AdminSignActivity target;

  /**
   * Each of these seven View fields keeps a clickable view only so unbind can remove its listener;
   * ivSignPicView and ivStatusView hold the same objects as the activity's ivSignPic and
   * iv_status.
   */
  private View ivSignPicView;

  private View ivStatusView;

  private View ivBackView;

  private View rlIllnessOutlineView;

  private View rlSelectDoctorView;

  private View tvAgreementView;

  private View btSubmitView;

  @UiThread
  public AdminSignActivity_ViewBinding(AdminSignActivity target) {
    // Uses the decor view as the search root, so every id below must exist in the activity's
    // current content; call only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminSignActivity_ViewBinding(final AdminSignActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent, and castView then throws if the view found is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_sign_pic, "field 'ivSignPic' and method 'onClick'");
    target.ivSignPic = Utils.castView(view, R.id.iv_sign_pic, "field 'ivSignPic'", ImageView.class);
    ivSignPicView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the
    // re-enable it posts after each one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", TextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    target.tvClinicPhone = Utils.findRequiredViewAsType(source, R.id.tv_clinic_phone, "field 'tvClinicPhone'", TextView.class);
    target.tvYiName = Utils.findRequiredViewAsType(source, R.id.tv_yi_name, "field 'tvYiName'", TextView.class);
    target.tvYiAddress = Utils.findRequiredViewAsType(source, R.id.tv_yi_address, "field 'tvYiAddress'", TextView.class);
    target.tvYiPhone = Utils.findRequiredViewAsType(source, R.id.tv_yi_phone, "field 'tvYiPhone'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientAddress = Utils.findRequiredViewAsType(source, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
    target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'tvPatientPhone'", TextView.class);
    target.tv_yi_date = Utils.findRequiredViewAsType(source, R.id.tv_yi_date, "field 'tv_yi_date'", TextView.class);
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    // Same two-step pattern as ivSignPic: one lookup serves both the iv_status field and its click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status' and method 'onClick'");
    target.iv_status = Utils.castView(view, R.id.iv_status, "field 'iv_status'", ImageView.class);
    ivStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five click targets, from back through submit, have no field in the activity,
    // so only this class holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_illness_outline, "method 'onClick'");
    rlIllnessOutlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_doctor, "method 'onClick'");
    rlSelectDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClick'");
    btSubmitView = view;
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
    AdminSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call hit the null check above and
    // throw instead of touching already-nulled fields.
    this.target = null;

    target.tvTitle = null;
    target.tv_doc_name = null;
    target.ivSignPic = null;
    target.tvClinicName = null;
    target.tvClinicAddress = null;
    target.tvClinicPhone = null;
    target.tvYiName = null;
    target.tvYiAddress = null;
    target.tvYiPhone = null;
    target.tvPatientName = null;
    target.tvPatientAddress = null;
    target.tvPatientPhone = null;
    target.tv_yi_date = null;
    target.tv_relation = null;
    target.iv_status = null;

    // Listeners are removed after the fields are nulled, so no click can reach onClick and
    // dereference a cleared field.
    ivSignPicView.setOnClickListener(null);
    ivSignPicView = null;
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlIllnessOutlineView.setOnClickListener(null);
    rlIllnessOutlineView = null;
    rlSelectDoctorView.setOnClickListener(null);
    rlSelectDoctorView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
