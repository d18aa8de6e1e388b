/*
 * Connects MedicalRecordFragment to its layout with Butter Knife. The constructor fills the list,
 * refresh layout, popup button and parent layout fields by id, throwing if any id is missing, and
 * sends taps on iv_show_pop to target.onClick(). unbind clears those fields and that listener, and
 * it works only once.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicalRecordFragment_ViewBinding implements Unbinder {
  private MedicalRecordFragment target;

  /**
   * The button view is kept here so that unbind can remove its click listener after target's
   * fields are nulled.
   */
  private View ivShowPopView;

  @UiThread
  public MedicalRecordFragment_ViewBinding(final MedicalRecordFragment target, View source) {
    this.target = target;

    View view;
    target.rvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.rv_medical_record, "field 'rvMedicalRecord'", RecyclerView.class);
    target.srlMedicalrecord = Utils.findRequiredViewAsType(source, R.id.srl_medicalrecord, "field 'srlMedicalrecord'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_pop, "field 'ivShowPop' and method 'onClick'");
    target.ivShowPop = Utils.castView(view, R.id.iv_show_pop, "field 'ivShowPop'", ImageView.class);
    ivShowPopView = view;
    // Debounced, so rapid repeat taps on the button reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMedicalRecord = null;
    target.srlMedicalrecord = null;
    target.ivShowPop = null;
    target.rl_parent = null;

    // Removes the listener, which holds the fragment, before dropping the view.
    ivShowPopView.setOnClickListener(null);
    ivShowPopView = null;
  }
}
