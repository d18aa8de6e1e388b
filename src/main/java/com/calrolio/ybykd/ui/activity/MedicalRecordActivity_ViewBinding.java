/*
 * Fills MedicalRecordActivity's ButterKnife fields: the constructor looks up each view by id,
 * casts it into the matching field and routes clicks on the back and new-case views to the
 * activity's onClick. unbind reverses this by clearing the fields and click listeners, and it can
 * run only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedicalRecordActivity_ViewBinding implements Unbinder {
  private MedicalRecordActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View ivBackView;

  private View btNewCaseView;

  @UiThread
  public MedicalRecordActivity_ViewBinding(MedicalRecordActivity target) {
    // Binds against the window's decor view, so every id must be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalRecordActivity_ViewBinding(final MedicalRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Clicks go through ButterKnife's debouncing listener to the shared onClick, which tells the
    // two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMedicalRecord = Utils.findRequiredViewAsType(source, R.id.rv_medical_record, "field 'rvMedicalRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_new_case, "field 'btNewCase' and method 'onClick'");
    target.btNewCase = Utils.castView(view, R.id.bt_new_case, "field 'btNewCase'", Button.class);
    btNewCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvMedicalRecord = null;
    target.btNewCase = null;
    target.srlRecord = null;

    // The listeners are removed so these views no longer point back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btNewCaseView.setOnClickListener(null);
    btNewCaseView = null;
  }
}
