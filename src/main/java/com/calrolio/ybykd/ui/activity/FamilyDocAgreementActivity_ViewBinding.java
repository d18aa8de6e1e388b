/*
 * Binds the title text and agreement image of FamilyDocAgreementActivity. Debounced taps on the
 * image and on the back icon both go to onClick(View), which chooses by view ID. unbind nulls the
 * two fields, removes both listeners and throws if it is called again.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class FamilyDocAgreementActivity_ViewBinding implements Unbinder {
  private FamilyDocAgreementActivity target;

  /**
   * Holds the image view so unbind can remove its listener.
   */
  private View view2131296626;

  /**
   * Holds the back view, which has no matching activity field, so this reference is the only way
   * unbind can reach it.
   */
  private View view2131296611;

  @UiThread
  public FamilyDocAgreementActivity_ViewBinding(FamilyDocAgreementActivity target) {
    // Searches the window's decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDocAgreementActivity_ViewBinding(final FamilyDocAgreementActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_family_doc_agreement, "field 'ivFamilyDocAgreement' and method 'onClick'");
    target.ivFamilyDocAgreement = Utils.castView(view, R.id.iv_family_doc_agreement, "field 'ivFamilyDocAgreement'", ImageView.class);
    view2131296626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is looked up only to attach a listener. No target field is assigned, which is
    // why its description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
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
    FamilyDocAgreementActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFamilyDocAgreement = null;

    view2131296626.setOnClickListener(null);
    view2131296626 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
