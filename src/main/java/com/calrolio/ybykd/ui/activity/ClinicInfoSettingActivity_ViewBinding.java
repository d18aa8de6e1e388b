/*
 * Connects ClinicInfoSettingActivity to its layout. Each annotated field is looked up by id under
 * a root view and cast to its declared type. The back arrow, both hour labels and the submit
 * button get click listeners that forward to the activity's onClick(View). unbind reverses this
 * once, nulling the fields and detaching the listeners so neither object keeps holding the views.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ClinicInfoSettingActivity_ViewBinding implements Unbinder {
  private ClinicInfoSettingActivity target;

  /**
   * Kept so unbind can detach the listener from each clickable view after the activity's fields
   * are cleared.
   */
  private View ivBackView;

  private View tvStartWorkTimeView;

  private View tvEndWorkTimeView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  @UiThread
  public ClinicInfoSettingActivity_ViewBinding(ClinicInfoSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicInfoSettingActivity_ViewBinding(final ClinicInfoSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is absent from
    // the layout. castView throws in the same way when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener ignores a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap on submit does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    target.etClinicPhone = Utils.findRequiredViewAsType(source, R.id.et_clinic_phone, "field 'etClinicPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_work_time, "field 'tvStartWorkTime' and method 'onClick'");
    target.tvStartWorkTime = Utils.castView(view, R.id.tv_start_work_time, "field 'tvStartWorkTime'", TextView.class);
    tvStartWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFenge = Utils.findRequiredViewAsType(source, R.id.tv_fenge, "field 'tvFenge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end_work_time, "field 'tvEndWorkTime' and method 'onClick'");
    target.tvEndWorkTime = Utils.castView(view, R.id.tv_end_work_time, "field 'tvEndWorkTime'", TextView.class);
    tvEndWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etClinicDesc = Utils.findRequiredViewAsType(source, R.id.et_clinic_desc, "field 'etClinicDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    ClinicInfoSettingActivity target = this.target;
    // A second call throws, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.etClinicPhone = null;
    target.tvStartWorkTime = null;
    target.tvFenge = null;
    target.tvEndWorkTime = null;
    target.etClinicDesc = null;
    target.btnSubmit = null;

    // Removing the listeners drops the anonymous classes that capture the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartWorkTimeView.setOnClickListener(null);
    tvStartWorkTimeView = null;
    tvEndWorkTimeView.setOnClickListener(null);
    tvEndWorkTimeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
