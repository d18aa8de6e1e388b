/*
 * Binds ApplySignManagementActivity's title, four tab views and pager by id, and routes clicks on
 * the four tabs and the back icon to the activity's onClick. The constructor looks up each
 * required id under the root and installs debouncing click listeners. unbind clears the fields,
 * removes all five listeners and can run only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

public class ApplySignManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeat call is rejected.
   */
  private ApplySignManagementActivity target;

  /**
   * These views are held only so that unbind can detach their listeners.
   */
  private View llSort01View;
  private View llSort02View;
  private View llSort03View;
  private View llSort04View;
  private View ivBackView;

  @UiThread
  public ApplySignManagementActivity_ViewBinding(ApplySignManagementActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplySignManagementActivity_ViewBinding(final ApplySignManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each tab view is both stored in its field and wired to onClick, which tells the tabs apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.ll_sort_01, "field 'llSort01' and method 'onClick'");
    target.llSort01 = Utils.castView(view, R.id.ll_sort_01, "field 'llSort01'", RelativeLayout.class);
    llSort01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_02, "field 'llSort02' and method 'onClick'");
    target.llSort02 = Utils.castView(view, R.id.ll_sort_02, "field 'llSort02'", RelativeLayout.class);
    llSort02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_03, "field 'llSort03' and method 'onClick'");
    target.llSort03 = Utils.castView(view, R.id.ll_sort_03, "field 'llSort03'", RelativeLayout.class);
    llSort03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort_04, "field 'llSort04' and method 'onClick'");
    target.llSort04 = Utils.castView(view, R.id.ll_sort_04, "field 'llSort04'", RelativeLayout.class);
    llSort04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsvpApplymanage = Utils.findRequiredViewAsType(source, R.id.nsvp_applymanage, "field 'nsvpApplymanage'", NoScrollViewPager.class);
    // The back icon has no field in the activity; only its click is bound, so unbind clears no
    // field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    ApplySignManagementActivity target = this.target;
    // Throws on a second unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llSort01 = null;
    target.llSort02 = null;
    target.llSort03 = null;
    target.llSort04 = null;
    target.nsvpApplymanage = null;

    // Detaching the five listeners drops their references to the activity.
    llSort01View.setOnClickListener(null);
    llSort01View = null;
    llSort02View.setOnClickListener(null);
    llSort02View = null;
    llSort03View.setOnClickListener(null);
    llSort03View = null;
    llSort04View.setOnClickListener(null);
    llSort04View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
