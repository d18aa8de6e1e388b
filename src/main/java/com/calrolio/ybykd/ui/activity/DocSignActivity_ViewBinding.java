/*
 * Connects DocSignActivity to its layout. The constructor looks up each view field by id, assigns
 * it to the activity, and gives seven clickable views listeners that all call target.onClick.
 * unbind undoes this: it clears the activity's view fields, removes the listeners and drops its
 * own references.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class DocSignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value means the bindings are already gone.
   */
  private DocSignActivity target;

  /**
   * The listener views are kept here only so that unbind can detach their listeners; back,
   * outline, agreement and submit have no field in the activity.
   */
  private View ivStatusView;

  private View ivSignPicView;

  private View rlSelectDoctorView;

  private View ivBackView;

  private View rlIllnessOutlineView;

  private View tvAgreementView;

  private View btSubmitView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  @UiThread
  public DocSignActivity_ViewBinding(DocSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocSignActivity_ViewBinding(final DocSignActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field when the id is missing
    // or has the wrong type, instead of leaving a null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClinicName = Utils.findRequiredViewAsType(source, R.id.tv_clinic_name, "field 'tvClinicName'", TextView.class);
    target.tvClinicPhone = Utils.findRequiredViewAsType(source, R.id.tv_clinic_phone, "field 'tvClinicPhone'", TextView.class);
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    target.tvYiName = Utils.findRequiredViewAsType(source, R.id.tv_yi_name, "field 'tvYiName'", TextView.class);
    target.tvYiPhone = Utils.findRequiredViewAsType(source, R.id.tv_yi_phone, "field 'tvYiPhone'", TextView.class);
    target.tvYiAddress = Utils.findRequiredViewAsType(source, R.id.tv_yi_address, "field 'tvYiAddress'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientPhone = Utils.findRequiredViewAsType(source, R.id.tv_patient_phone, "field 'tvPatientPhone'", TextView.class);
    target.tvPatientAddress = Utils.findRequiredViewAsType(source, R.id.tv_patient_address, "field 'tvPatientAddress'", TextView.class);
    target.tv_doc_name = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tv_doc_name'", TextView.class);
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", TextView.class);
    target.tv_yi_date = Utils.findRequiredViewAsType(source, R.id.tv_yi_date, "field 'tv_yi_date'", TextView.class);
    // Views that are both fields and click targets are looked up once, cast for the field, kept
    // for unbind and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_status, "field 'iv_status' and method 'onClick'");
    target.iv_status = Utils.castView(view, R.id.iv_status, "field 'iv_status'", ImageView.class);
    ivStatusView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on submit or on the
    // signature area does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_pic, "field 'ivSignPic' and method 'onClick'");
    target.ivSignPic = Utils.castView(view, R.id.iv_sign_pic, "field 'ivSignPic'", ImageView.class);
    ivSignPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_doctor, "field 'rl_select_doctor' and method 'onClick'");
    target.rl_select_doctor = Utils.castView(view, R.id.rl_select_doctor, "field 'rl_select_doctor'", RelativeLayout.class);
    rlSelectDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back only needs a click listener; no activity field holds it.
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
    DocSignActivity target = this.target;
    // A second unbind call is rejected, because the views were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds on to any views after unbinding.
    target.tvTitle = null;
    target.tvClinicName = null;
    target.tvClinicPhone = null;
    target.tvClinicAddress = null;
    target.tvYiName = null;
    target.tvYiPhone = null;
    target.tvYiAddress = null;
    target.tvPatientName = null;
    target.tvPatientPhone = null;
    target.tvPatientAddress = null;
    target.tv_doc_name = null;
    target.tv_relation = null;
    target.tv_yi_date = null;
    target.iv_status = null;
    target.ivSignPic = null;
    target.rl_select_doctor = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity.
    ivStatusView.setOnClickListener(null);
    ivStatusView = null;
    ivSignPicView.setOnClickListener(null);
    ivSignPicView = null;
    rlSelectDoctorView.setOnClickListener(null);
    rlSelectDoctorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlIllnessOutlineView.setOnClickListener(null);
    rlIllnessOutlineView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
