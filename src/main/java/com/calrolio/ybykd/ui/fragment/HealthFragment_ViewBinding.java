/*
 * Connects HealthFragment to its layout with Butter Knife. The constructor looks up the four tab
 * views and the pager by id, stores them in the fragment's fields and routes each tab's clicks to
 * target.onClick, and unbind undoes all of this. The constructor must run on the UI thread with a
 * view that holds every id, and unbind works only once.
 */
package com.calrolio.ybykd.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

public class HealthFragment_ViewBinding implements Unbinder {
  private HealthFragment target;

  /**
   * These views are kept here so that unbind can still remove their click listeners after the
   * fragment's fields are nulled.
   */
  private View llNewView;
  private View llVideoView;
  private View llArticleView;
  private View llSubjectView;

  @UiThread
  public HealthFragment_ViewBinding(final HealthFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the layout lacks ll_new, so llNew is
    // never left null.
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onClick'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    llNewView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled, so a quick double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_article, "field 'llArticle' and method 'onClick'");
    target.llArticle = Utils.castView(view, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    llArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onClick'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager has no click binding, so it needs no saved view for unbind.
    target.vpHealthContain = Utils.findRequiredViewAsType(source, R.id.vp_health_contain, "field 'vpHealthContain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNew = null;
    target.llVideo = null;
    target.llArticle = null;
    target.llSubject = null;
    target.vpHealthContain = null;

    // Each listener holds the target, so they are removed to let the fragment be freed along with
    // its views.
    llNewView.setOnClickListener(null);
    llNewView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    llArticleView.setOnClickListener(null);
    llArticleView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
  }
}
