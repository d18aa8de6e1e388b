/*
 * Wires an AdminRegisterActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on seven of those views to the activity's
 * single onClick method. It runs once on the UI thread, after the layout exists. unbind reverses
 * this: it nulls every activity field and detaches every click listener, so the views no longer
 * reach the activity. The activity reference and the clickable views are state shared between
 * these two calls, and unbind may be called only once.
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

public class AdminRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind and null afterwards; unbind uses that null to detect
   * a second call.
   */
  private AdminRegisterActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity field, so unbind can still
   * clear its listener after the activity fields are nulled.
   */
  private View ivBackView;
  private View tvAdminPicView;
  private View tvIdCardView;
  private View tvClinicLisView;
  private View tvYishiView;
  private View tvYaoshiView;
  private View btNextView;

  @UiThread
  public AdminRegisterActivity_ViewBinding(AdminRegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdminRegisterActivity_ViewBinding(final AdminRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so a
    // layout missing any of these ids stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All seven clickable views share target.onClick, and the activity tells them apart by view
    // id. The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only need a lookup and a cast; they get no listener, so they have no view field
    // to clear later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.etAdminName = Utils.findRequiredViewAsType(source, R.id.et_admin_name, "field 'etAdminName'", EditText.class);
    target.etAdminPhone = Utils.findRequiredViewAsType(source, R.id.et_admin_phone, "field 'etAdminPhone'", EditText.class);
    target.et_admin_idcard_number = Utils.findRequiredViewAsType(source, R.id.et_admin_idcard_number, "field 'et_admin_idcard_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_admin_pic, "field 'tvAdminPic' and method 'onClick'");
    target.tvAdminPic = Utils.castView(view, R.id.tv_admin_pic, "field 'tvAdminPic'", TextView.class);
    tvAdminPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard' and method 'onClick'");
    target.tvIdCard = Utils.castView(view, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    tvIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clinic_lis, "field 'tvClinicLis' and method 'onClick'");
    target.tvClinicLis = Utils.castView(view, R.id.tv_clinic_lis, "field 'tvClinicLis'", TextView.class);
    tvClinicLisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yishi, "field 'tvYishi' and method 'onClick'");
    target.tvYishi = Utils.castView(view, R.id.tv_yishi, "field 'tvYishi'", TextView.class);
    tvYishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yaoshi, "field 'tvYaoshi' and method 'onClick'");
    target.tvYaoshi = Utils.castView(view, R.id.tv_yaoshi, "field 'tvYaoshi'", TextView.class);
    tvYaoshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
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
    // Reads the field and clears it before anything else, so a second unbind finds null and throws
    // instead of touching the views twice.
    AdminRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.etAdminName = null;
    target.etAdminPhone = null;
    target.et_admin_idcard_number = null;
    target.tvAdminPic = null;
    target.tvIdCard = null;
    target.tvClinicLis = null;
    target.tvYishi = null;
    target.tvYaoshi = null;
    target.btNext = null;

    // Listeners are removed because each anonymous listener captures the activity; if they stayed
    // set, the view tree would keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAdminPicView.setOnClickListener(null);
    tvAdminPicView = null;
    tvIdCardView.setOnClickListener(null);
    tvIdCardView = null;
    tvClinicLisView.setOnClickListener(null);
    tvClinicLisView = null;
    tvYishiView.setOnClickListener(null);
    tvYishiView = null;
    tvYaoshiView.setOnClickListener(null);
    tvYaoshiView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
