/*
 * Binds ClinicManageActivity's layout views to its fields and sends taps on five views to its
 * single onClick method; unbind undoes all of it. The constructor looks up each view by id under
 * the given root through Utils, which throws at once if a required id is missing or the view has
 * the wrong class. It also keeps its own reference to every clickable view, so unbind can detach
 * their listeners after the activity's fields are nulled. unbind may run only once after
 * construction, because a second call throws.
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

/**
 * Holds the activity while it is bound; the target field also serves as the flag that unbind
 * checks.
 */
public class ClinicManageActivity_ViewBinding implements Unbinder {
  private ClinicManageActivity target;

  private View ivBackView;

  private View rlMedicineRepertoryView;

  private View rlYuanboProductView;

  private View rlBeiwangluView;

  /**
   * The rl_all_product view has no field on the activity, so this reference is the only way unbind
   * can reach it to remove its listener.
   */
  private View rlAllProductView;

  @UiThread
  public ClinicManageActivity_ViewBinding(ClinicManageActivity target) {
    // Searches from the window's decor view, so any id in the whole window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicManageActivity_ViewBinding(final ClinicManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view forwards to the same onClick, which must tell the views apart by id;
    // the debouncing listener drops rapid repeat clicks, so a single tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.iv00 = Utils.findRequiredViewAsType(source, R.id.iv_00, "field 'iv00'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_medicine_repertory, "field 'rlMedicineRepertory' and method 'onClick'");
    target.rlMedicineRepertory = Utils.castView(view, R.id.rl_medicine_repertory, "field 'rlMedicineRepertory'", RelativeLayout.class);
    rlMedicineRepertoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_yuanbo_product, "field 'rlYuanboProduct' and method 'onClick'");
    target.rlYuanboProduct = Utils.castView(view, R.id.rl_yuanbo_product, "field 'rlYuanboProduct'", RelativeLayout.class);
    rlYuanboProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_beiwanglu, "field 'rlBeiwanglu' and method 'onClick'");
    target.rlBeiwanglu = Utils.castView(view, R.id.rl_beiwanglu, "field 'rlBeiwanglu'", RelativeLayout.class);
    rlBeiwangluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is wanted for this view, so it is found but never cast or stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rl_all_product, "method 'onClick'");
    rlAllProductView = view;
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
    ClinicManageActivity target = this.target;
    // Because target is cleared before anything else, a second unbind fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.iv00 = null;
    target.rlMedicineRepertory = null;
    target.iv01 = null;
    target.rlYuanboProduct = null;
    target.iv02 = null;
    target.rlBeiwanglu = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlMedicineRepertoryView.setOnClickListener(null);
    rlMedicineRepertoryView = null;
    rlYuanboProductView.setOnClickListener(null);
    rlYuanboProductView = null;
    rlBeiwangluView.setOnClickListener(null);
    rlBeiwangluView = null;
    rlAllProductView.setOnClickListener(null);
    rlAllProductView = null;
  }
}
