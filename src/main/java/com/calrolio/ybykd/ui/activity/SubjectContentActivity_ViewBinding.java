/*
 * Binds SubjectContentActivity's annotated fields to its views and sends back-arrow clicks to
 * target.onClick(). unbind() nulls the four fields and removes that listener, and it throws if
 * called twice.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubjectContentActivity_ViewBinding implements Unbinder {
  private SubjectContentActivity target;

  /**
   * Keeps the back arrow so unbind can remove its click listener.
   */
  private View view2131296611;

  @UiThread
  public SubjectContentActivity_ViewBinding(SubjectContentActivity target) {
    // Binds against the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectContentActivity_ViewBinding(final SubjectContentActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvSubjectContent = Utils.findRequiredViewAsType(source, R.id.rv_subject_content, "field 'rvSubjectContent'", RecyclerView.class);
    target.srlSubjectContent = Utils.findRequiredViewAsType(source, R.id.srl_subject_content, "field 'srlSubjectContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectContentActivity target = this.target;
    // Stops a second unbind from reaching the cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvSubjectContent = null;
    target.srlSubjectContent = null;

    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
