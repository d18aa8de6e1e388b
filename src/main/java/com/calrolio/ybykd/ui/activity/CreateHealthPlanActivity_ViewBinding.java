/*
 * Butter Knife binding for the health plan screen. The constructor looks up the eight annotated
 * views in the source view and assigns them to the activity's fields. It then gives five views a
 * debouncing click listener that forwards to the activity's single onClick, and keeps those views
 * in fields. unbind clears the activity fields and detaches those listeners, and it may run only
 * once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class CreateHealthPlanActivity_ViewBinding implements Unbinder {
  private CreateHealthPlanActivity target;

  /**
   * Each of these five fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131296611;

  private View view2131297134;

  private View view2131297170;

  private View view2131297131;

  private View view2131296340;

  @UiThread
  public CreateHealthPlanActivity_ViewBinding(CreateHealthPlanActivity target) {
    // Given only the activity, lookups start from the window's decor view, which contains the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateHealthPlanActivity_ViewBinding(final CreateHealthPlanActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type makes the lookup throw; the quoted description names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDrugAddress = Utils.findRequiredViewAsType(source, R.id.tv_drug_address, "field 'tvDrugAddress'", TextView.class);
    target.tvTestAddress = Utils.findRequiredViewAsType(source, R.id.tv_test_address, "field 'tvTestAddress'", TextView.class);
    target.tvCureAddress = Utils.findRequiredViewAsType(source, R.id.tv_cure_address, "field 'tvCureAddress'", TextView.class);
    target.etCureContent = Utils.findRequiredViewAsType(source, R.id.et_cure_content, "field 'etCureContent'", EditText.class);
    target.etMotionContent = Utils.findRequiredViewAsType(source, R.id.et_motion_content, "field 'etMotionContent'", EditText.class);
    target.etDietContent = Utils.findRequiredViewAsType(source, R.id.et_diet_content, "field 'etDietContent'", EditText.class);
    target.etHealthplanName = Utils.findRequiredViewAsType(source, R.id.et_healthplan_name, "field 'etHealthplanName'", EditText.class);
    // All five clickable views call the same target.onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap on the create button
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drug_address, "method 'onClick'");
    view2131297134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test_address, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cure_address, "method 'onClick'");
    view2131297131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_healthplan, "method 'onClick'");
    view2131296340 = view;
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
    CreateHealthPlanActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDrugAddress = null;
    target.tvTestAddress = null;
    target.tvCureAddress = null;
    target.etCureContent = null;
    target.etMotionContent = null;
    target.etDietContent = null;
    target.etHealthplanName = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297134.setOnClickListener(null);
    view2131297134 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
