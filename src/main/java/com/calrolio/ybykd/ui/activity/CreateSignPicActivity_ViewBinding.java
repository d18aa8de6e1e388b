/*
 * Butter Knife binding for the signature screen. The constructor assigns the title, the save
 * caption and the drawing view to the activity's fields. It attaches debouncing listeners to the
 * save caption, the back icon and the clear button, each forwarding to the activity's onClick, and
 * keeps those three views for unbind. unbind nulls the fields, detaches the listeners and throws
 * if it is called twice.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.GestureSignatureView;

public class CreateSignPicActivity_ViewBinding implements Unbinder {
  private CreateSignPicActivity target;

  /**
   * The three kept views are the ones given listeners, so unbind can remove them.
   */
  private View view2131297556;

  private View view2131296611;

  private View view2131296338;

  @UiThread
  public CreateSignPicActivity_ViewBinding(CreateSignPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSignPicActivity_ViewBinding(final CreateSignPicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_subtitle is both a field and a click target, so one lookup is cast to TextView for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The custom drawing view is looked up with its exact type, so a layout using another class
    // makes binding throw.
    target.gsvCreatesign = Utils.findRequiredViewAsType(source, R.id.gsv_createsign, "field 'gsvCreatesign'", GestureSignatureView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    view2131296338 = view;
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
    CreateSignPicActivity target = this.target;
    // target is nulled below, so this guard makes a repeat call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.gsvCreatesign = null;

    // Detaching the listeners drops their references to the activity.
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
  }
}
