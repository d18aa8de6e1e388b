/*
 * Connects a MyAppointmentAdapter row holder to the views of an appointment item. These are five
 * text fields for patient name, state, info, description and memo, two text views used as accept
 * and refuse buttons, and a delete image. Each lookup is required, so binding throws if the row
 * lacks an id or holds another view type. unbind nulls every field and forgets the holder, and a
 * second unbind throws.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class MyAppointmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAppointmentAdapter.ViewHolder target;

  @UiThread
  public MyAppointmentAdapter$ViewHolder_ViewBinding(MyAppointmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvAppointmentState = Utils.findRequiredViewAsType(source, R.id.tv_appointment_state, "field 'tvAppointmentState'", TextView.class);
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    target.tvPatientDesc = Utils.findRequiredViewAsType(source, R.id.tv_patient_desc, "field 'tvPatientDesc'", TextView.class);
    target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
    // The accept and refuse controls are bound as TextView, so the layout may use any TextView
    // subclass for them, such as a Button.
    target.bt_appointment_accept = Utils.findRequiredViewAsType(source, R.id.bt_appointment_accept, "field 'bt_appointment_accept'", TextView.class);
    target.bt_appointment_refuse = Utils.findRequiredViewAsType(source, R.id.bt_appointment_refuse, "field 'bt_appointment_refuse'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointmentAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientName = null;
    target.tvAppointmentState = null;
    target.tvPatientInfo = null;
    target.tvPatientDesc = null;
    target.tvMemory = null;
    target.bt_appointment_accept = null;
    target.bt_appointment_refuse = null;
    target.iv_delete = null;
  }
}
