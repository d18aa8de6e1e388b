/*
 * Connects SubmitClinicInformationActivity to its layout through ButterKnife. Display-only views
 * are looked up straight into the activity's fields. Eight clickable views are both stored in
 * fields and given listeners that pass the tapped view to the activity's onClick(View). The
 * one-argument constructor uses the window's decor view as the search root. unbind nulls all
 * fourteen fields, detaches the eight listeners, and throws if it is called a second time.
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

public class SubmitClinicInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target marks the bindings as already cleared.
   */
  private SubmitClinicInformationActivity target;

  /**
   * Raw references to the eight clickable views, kept only so unbind can remove their listeners
   * even though the typed copies live in the activity.
   */
  private View ivBackView;
  private View btNextView;
  private View tvClinicPicView;
  private View tvYingyeView;
  private View tvClinicLisView;
  private View btCitypickView;
  private View tvWeituoView;
  private View tvIdCardView;

  @UiThread
  public SubmitClinicInformationActivity_ViewBinding(SubmitClinicInformationActivity target) {
    // Binds against the decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitClinicInformationActivity_ViewBinding(final SubmitClinicInformationActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the view is found once, then cast to the
    // field's type (castView throws on a type mismatch), and only then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that comes before clicks are re-enabled after the
    // previous one, so a double tap on next or on a picker cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups throw if the id is missing or the view is not the stated type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etClinicAddress = Utils.findRequiredViewAsType(source, R.id.et_clinic_address, "field 'etClinicAddress'", EditText.class);
    target.etClinicName = Utils.findRequiredViewAsType(source, R.id.et_clinic_name, "field 'etClinicName'", EditText.class);
    target.etClinicPhone = Utils.findRequiredViewAsType(source, R.id.et_clinic_phone, "field 'etClinicPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clinic_pic, "field 'tvClinicPic' and method 'onClick'");
    target.tvClinicPic = Utils.castView(view, R.id.tv_clinic_pic, "field 'tvClinicPic'", TextView.class);
    tvClinicPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yingye, "field 'tvYingye' and method 'onClick'");
    target.tvYingye = Utils.castView(view, R.id.tv_yingye, "field 'tvYingye'", TextView.class);
    tvYingyeView = view;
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
    // tvClinicAddress is display-only and gets no listener.
    target.tvClinicAddress = Utils.findRequiredViewAsType(source, R.id.tv_clinic_address, "field 'tvClinicAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_citypick, "field 'btCitypick' and method 'onClick'");
    // btCitypick is typed as Button, so the layout must declare a Button or a subclass under
    // bt_citypick.
    target.btCitypick = Utils.castView(view, R.id.bt_citypick, "field 'btCitypick'", Button.class);
    btCitypickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etClinicDes = Utils.findRequiredViewAsType(source, R.id.et_clinic_des, "field 'etClinicDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_weituo, "field 'tvWeituo' and method 'onClick'");
    target.tvWeituo = Utils.castView(view, R.id.tv_weituo, "field 'tvWeituo'", TextView.class);
    tvWeituoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description string quotes the field name tv_id_card exactly as declared, so binding
    // errors name that field.
    view = Utils.findRequiredView(source, R.id.tv_id_card, "field 'tv_id_card' and method 'onClick'");
    target.tv_id_card = Utils.castView(view, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    tvIdCardView = view;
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
    SubmitClinicInformationActivity target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen bound fields are nulled, including the clickable ones, so the activity no
    // longer holds layout views.
    target.ivBack = null;
    target.tvTitle = null;
    target.etClinicAddress = null;
    target.etClinicName = null;
    target.etClinicPhone = null;
    target.btNext = null;
    target.tvClinicPic = null;
    target.tvYingye = null;
    target.tvClinicLis = null;
    target.tvClinicAddress = null;
    target.btCitypick = null;
    target.etClinicDes = null;
    target.tvWeituo = null;
    target.tv_id_card = null;

    // Each of the eight listeners is removed before its reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    tvClinicPicView.setOnClickListener(null);
    tvClinicPicView = null;
    tvYingyeView.setOnClickListener(null);
    tvYingyeView = null;
    tvClinicLisView.setOnClickListener(null);
    tvClinicLisView = null;
    btCitypickView.setOnClickListener(null);
    btCitypickView = null;
    tvWeituoView.setOnClickListener(null);
    tvWeituoView = null;
    tvIdCardView.setOnClickListener(null);
    tvIdCardView = null;
  }
}
