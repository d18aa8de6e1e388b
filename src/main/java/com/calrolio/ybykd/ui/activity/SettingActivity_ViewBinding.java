/*
 * Wires SettingActivity's thirteen annotated view fields to the layout, found from the given root
 * view. It attaches a debouncing click listener to seven of them: the back arrow and six rows.
 * Each listener passes the clicked view to target.onClick(View), so the activity's switch can tell
 * them apart by id. The seven views are also kept in fields of their own so that unbind() can
 * detach every listener after nulling the activity's fields; a second unbind() throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Holds the clinic-info row, assigned when it is bound, so unbind can remove its listener.
   */
  private View view2131297168;

  /**
   * Holds the change-password row for unbind.
   */
  private View view2131297128;

  /**
   * Holds the back arrow for unbind.
   */
  private View view2131296611;

  /**
   * Holds the personal-settings row for unbind.
   */
  private View view2131297161;

  /**
   * Holds the work-time row for unbind.
   */
  private View view2131297154;

  /**
   * Holds the update row for unbind.
   */
  private View view2131297172;

  /**
   * Holds the logout row for unbind.
   */
  private View view2131297150;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails loudly if the id is missing, and castView then checks the type before
    // the field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through matters: onClick(View) switches on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    // The same lookup, listener and holder pattern repeats for each clickable row below.
    view = Utils.findRequiredView(source, R.id.rl_person_setting, "field 'rlPersonSetting' and method 'onClick'");
    target.rlPersonSetting = Utils.castView(view, R.id.rl_person_setting, "field 'rlPersonSetting'", RelativeLayout.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_work_time, "field 'rlMyWorkTime' and method 'onClick'");
    target.rlMyWorkTime = Utils.castView(view, R.id.rl_my_work_time, "field 'rlMyWorkTime'", RelativeLayout.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rlUpdate' and method 'onClick'");
    target.rlUpdate = Utils.castView(view, R.id.rl_update, "field 'rlUpdate'", RelativeLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain field with no listener, so it never calls onClick.
    target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.tv_log_out, "field 'tvLogOut'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onClick'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_setting_clinic_info, "field 'rlSettingClinicInfo' and method 'onClick'");
    target.rlSettingClinicInfo = Utils.castView(view, R.id.rl_setting_clinic_info, "field 'rlSettingClinicInfo'", RelativeLayout.class);
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_pw, "field 'rlChangePw' and method 'onClick'");
    target.rlChangePw = Utils.castView(view, R.id.rl_change_pw, "field 'rlChangePw'", RelativeLayout.class);
    view2131297128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the activity's use only; nothing is wired to it here.
    target.tvUpgradeInfo = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_info, "field 'tvUpgradeInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.rlPersonSetting = null;
    target.rlMyWorkTime = null;
    target.rlUpdate = null;
    target.tvLogOut = null;
    target.rlLogout = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.rlSettingClinicInfo = null;
    target.rlChangePw = null;
    target.tvUpgradeInfo = null;

    // Each held view loses its listener and is released, so none still points at the activity.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
  }
}
