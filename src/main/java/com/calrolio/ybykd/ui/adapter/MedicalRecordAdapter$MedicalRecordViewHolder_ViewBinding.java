/*
 * Binds the view fields of a MedicalRecordAdapter row holder to the child views with matching ids
 * in the row layout, and clears them again on unbind. The constructor looks up thirteen ids under
 * the source view with Utils.findRequiredViewAsType, which throws if a view is missing or is not
 * of the requested class. unbind nulls the same thirteen fields and drops the holder reference, so
 * it can run only once for each binding.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.IKNinePhotoView;

public class MedicalRecordAdapter$MedicalRecordViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; it is set to null by unbind, and a null value is how
   * a second unbind call is detected.
   */
  private MedicalRecordAdapter.MedicalRecordViewHolder target;

  @UiThread
  public MedicalRecordAdapter$MedicalRecordViewHolder_ViewBinding(
      MedicalRecordAdapter.MedicalRecordViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message, so a missing tv_name view is
    // reported as field 'tvName'.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvSeeDocTime = Utils.findRequiredViewAsType(source, R.id.tv_see_doc_time, "field 'tvSeeDocTime'", TextView.class);
    target.tvTheDoc = Utils.findRequiredViewAsType(source, R.id.tv_the_doc, "field 'tvTheDoc'", TextView.class);
    target.tvIllnessDesc = Utils.findRequiredViewAsType(source, R.id.tv_illness_desc, "field 'tvIllnessDesc'", TextView.class);
    // This is the one field that is not a TextView, so the lookup checks the view against
    // IKNinePhotoView instead.
    target.npvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.npv_medical_record, "field 'npvMedicalRecord'", IKNinePhotoView.class);
    target.tvChangePrivacy = Utils.findRequiredViewAsType(source, R.id.tv_change_privacy, "field 'tvChangePrivacy'", TextView.class);
    target.tvEditRecord = Utils.findRequiredViewAsType(source, R.id.tv_edit_record, "field 'tvEditRecord'", TextView.class);
    target.tvDeleteRecord = Utils.findRequiredViewAsType(source, R.id.tv_delete_record, "field 'tvDeleteRecord'", TextView.class);
    target.tv_ky_time = Utils.findRequiredViewAsType(source, R.id.tv_ky_time, "field 'tv_ky_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordAdapter.MedicalRecordViewHolder target = this.target;
    // A second unbind call throws here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled here matches one assigned in the constructor; adding a field to the holder
    // means adding it in both places.
    target.tvName = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvDate = null;
    target.tvHospital = null;
    target.tvSeeDocTime = null;
    target.tvTheDoc = null;
    target.tvIllnessDesc = null;
    target.npvMedicalRecord = null;
    target.tvChangePrivacy = null;
    target.tvEditRecord = null;
    target.tvDeleteRecord = null;
    target.tv_ky_time = null;
  }
}
