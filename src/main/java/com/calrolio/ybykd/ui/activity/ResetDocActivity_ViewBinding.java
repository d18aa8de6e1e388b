/*
 * Connects each annotated view field of ResetDocActivity to its view in the layout, and routes
 * clicks on five of those views to the activity's single onClick handler. The constructor looks up
 * every view by id and throws if one is missing, so the layout must contain all of them. unbind
 * may run only once, and it undoes both the field assignments and the click listeners.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.server.widget.CircleImageView;

public class ResetDocActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null marks the binding as already released.
   */
  private ResetDocActivity target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after it has cleared
   * the activity's fields.
   */
  private View ivBackView;

  private View tvAdminPicView;

  private View tvIdCardView;

  private View tvClinicLisView;

  private View btSureView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView has
   * installed the layout.
   */
  @UiThread
  public ResetDocActivity_ViewBinding(ResetDocActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetDocActivity_ViewBinding(final ResetDocActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick. doClick
    // passes on the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etAdminName = Utils.findRequiredViewAsType(source, R.id.et_admin_name, "field 'etAdminName'", EditText.class);
    target.etAdminIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_admin_idcard_number, "field 'etAdminIdcardNumber'", EditText.class);
    target.et_admin_pwd = Utils.findRequiredViewAsType(source, R.id.et_admin_pwd, "field 'et_admin_pwd'", EditText.class);
    target.et_admin_pwdd = Utils.findRequiredViewAsType(source, R.id.et_admin_pwdd, "field 'et_admin_pwdd'", EditText.class);
    target.etAdminPhone = Utils.findRequiredViewAsType(source, R.id.et_admin_phone, "field 'etAdminPhone'", EditText.class);
    target.ivAdminPic = Utils.findRequiredViewAsType(source, R.id.iv_admin_pic, "field 'ivAdminPic'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_admin_pic, "field 'tvAdminPic' and method 'onClick'");
    target.tvAdminPic = Utils.castView(view, R.id.tv_admin_pic, "field 'tvAdminPic'", TextView.class);
    tvAdminPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onClick'");
    target.tvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    tvIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivClinicLis = Utils.findRequiredViewAsType(source, R.id.iv_clinic_lis, "field 'ivClinicLis'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_clinic_lis, "field 'tvClinicLis' and method 'onClick'");
    target.tvClinicLis = Utils.castView(view, R.id.tv_clinic_lis, "field 'tvClinicLis'", TextView.class);
    tvClinicLisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYishi = Utils.findRequiredViewAsType(source, R.id.iv_yishi, "field 'ivYishi'", CircleImageView.class);
    target.tvYishi = Utils.findRequiredViewAsType(source, R.id.tv_yishi, "field 'tvYishi'", TextView.class);
    target.ivYaoshi = Utils.findRequiredViewAsType(source, R.id.iv_yaoshi, "field 'ivYaoshi'", CircleImageView.class);
    target.tvYaoshi = Utils.findRequiredViewAsType(source, R.id.tv_yaoshi, "field 'tvYaoshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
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
    ResetDocActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.etAccount = null;
    target.etAdminName = null;
    target.etAdminIdcardNumber = null;
    target.et_admin_pwd = null;
    target.et_admin_pwdd = null;
    target.etAdminPhone = null;
    target.ivAdminPic = null;
    target.tvAdminPic = null;
    target.ivIdCard = null;
    target.tvIdCard = null;
    target.ivClinicLis = null;
    target.tvClinicLis = null;
    target.ivYishi = null;
    target.tvYishi = null;
    target.ivYaoshi = null;
    target.tvYaoshi = null;
    target.btSure = null;

    // The stored views are still reachable here even though the target's fields were nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAdminPicView.setOnClickListener(null);
    tvAdminPicView = null;
    tvIdCardView.setOnClickListener(null);
    tvIdCardView = null;
    tvClinicLisView.setOnClickListener(null);
    tvClinicLisView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
