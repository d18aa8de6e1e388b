/*
 * Binds the eleven annotated view fields of EvaluateExpertActivity from a root view. It hooks the
 * back icon and the submit button to the activity's onClick(View), which tells them apart by view
 * ID. unbind nulls every field and removes both listeners, and a second call throws.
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

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.calrolio.ybykd.R;

public class EvaluateExpertActivity_ViewBinding implements Unbinder {
  private EvaluateExpertActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View view2131296611;

  /**
   * Kept only so unbind can remove the submit button's listener.
   */
  private View view2131296331;

  @UiThread
  public EvaluateExpertActivity_ViewBinding(EvaluateExpertActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateExpertActivity_ViewBinding(final EvaluateExpertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout. The quoted description is what
    // the error message names.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the activity's switch on its ID can pick the back or
        // submit branch.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    target.ratingBarAll = Utils.findRequiredViewAsType(source, R.id.ratingBar_all, "field 'ratingBarAll'", XLHRatingBar.class);
    target.ratingBarJishu = Utils.findRequiredViewAsType(source, R.id.ratingBar_jishu, "field 'ratingBarJishu'", XLHRatingBar.class);
    target.ratingBarTaidu = Utils.findRequiredViewAsType(source, R.id.ratingBar_taidu, "field 'ratingBarTaidu'", XLHRatingBar.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // The shared view variable is reused for the submit button after the back icon has been
    // stored.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit button goes through the same onClick method as the back icon. Debouncing here
        // keeps a fast double tap from sending two submissions at once.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateExpertActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.ratingBarAll = null;
    target.ratingBarJishu = null;
    target.ratingBarTaidu = null;
    target.textView5 = null;
    target.etComment = null;
    target.btSubmit = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
  }
}
