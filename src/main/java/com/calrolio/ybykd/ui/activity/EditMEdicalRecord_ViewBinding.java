/*
 * Binds EditMEdicalRecord's views by id. Each field is found in a source view, cast to its
 * declared type and stored on the activity. Seven views (back, both date fields, the three photo
 * groups and submit) forward their clicks to the activity's onClick through debouncing listeners.
 * The clickable views are also kept here, so unbind can detach their listeners before clearing
 * every field. unbind may run only once: it nulls the target, and a second call throws.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

import me.iwf.photopicker.widget.MultiPickResultView;

public class EditMEdicalRecord_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which also uses it to detect a repeated call.
   */
  private EditMEdicalRecord target;

  /**
   * These view references are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;
  private View tvSelectWzTimeView;
  private View tvSelectKyTimeView;
  private View rvPicBlView;
  private View rvPicCfView;
  private View rvPicBgView;
  private View tvSubmitView;

  @UiThread
  public EditMEdicalRecord_ViewBinding(EditMEdicalRecord target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMEdicalRecord_ViewBinding(final EditMEdicalRecord target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, using the description text in
    // its message. castView then checks that the view has the declared type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click binding are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etClinicName = Utils.findRequiredViewAsType(source, R.id.et_clinic_name, "field 'etClinicName'", EditText.class);
    target.etDocName = Utils.findRequiredViewAsType(source, R.id.et_doc_name, "field 'etDocName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_wz_time, "field 'tvSelectWzTime' and method 'onClick'");
    target.tvSelectWzTime = Utils.castView(view, R.id.tv_select_wz_time, "field 'tvSelectWzTime'", TextView.class);
    tvSelectWzTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rtAge = Utils.findRequiredViewAsType(source, R.id.rt_age, "field 'rtAge'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_ky_time, "field 'tvSelectKyTime' and method 'onClick'");
    target.tvSelectKyTime = Utils.castView(view, R.id.tv_select_ky_time, "field 'tvSelectKyTime'", TextView.class);
    tvSelectKyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rv_pic_bl, "field 'rvPicBl' and method 'onClick'");
    target.rvPicBl = Utils.castView(view, R.id.rv_pic_bl, "field 'rvPicBl'", MultiPickResultView.class);
    rvPicBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_pic_cf, "field 'rvPicCf' and method 'onClick'");
    target.rvPicCf = Utils.castView(view, R.id.rv_pic_cf, "field 'rvPicCf'", MultiPickResultView.class);
    rvPicCfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_pic_bg, "field 'rvPicBg' and method 'onClick'");
    target.rvPicBg = Utils.castView(view, R.id.rv_pic_bg, "field 'rvPicBg'", MultiPickResultView.class);
    rvPicBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rg_gender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rg_gender'", RadioGroup.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", RadioButton.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    // Submit has no field on the activity; only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMEdicalRecord target = this.target;
    // The target was nulled by an earlier unbind, so calling it again is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.etClinicName = null;
    target.etDocName = null;
    target.tvSelectWzTime = null;
    target.etName = null;
    target.rtAge = null;
    target.textView2 = null;
    target.tvSelectKyTime = null;
    target.etContent = null;
    target.rvPicBl = null;
    target.rvPicCf = null;
    target.rvPicBg = null;
    target.rg_gender = null;
    target.female = null;
    target.man = null;

    // Each listener is cleared so the views no longer hold the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectWzTimeView.setOnClickListener(null);
    tvSelectWzTimeView = null;
    tvSelectKyTimeView.setOnClickListener(null);
    tvSelectKyTimeView = null;
    rvPicBlView.setOnClickListener(null);
    rvPicBlView = null;
    rvPicCfView.setOnClickListener(null);
    rvPicCfView = null;
    rvPicBgView.setOnClickListener(null);
    rvPicBgView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
