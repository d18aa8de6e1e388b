/*
 * Connects DocManageActivity's five view fields to its layout. Taps on the back icon and the
 * subtitle go to the activity's onClick through debouncing listeners. unbind nulls the fields,
 * detaches both listeners and throws if it is called a second time.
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

public class DocManageActivity_ViewBinding implements Unbinder {
  private DocManageActivity target;

  private View ivBackView;
  private View tvSubtitleView;

  @UiThread
  public DocManageActivity_ViewBinding(DocManageActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocManageActivity_ViewBinding(final DocManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_subtitle is both a bound field and a click target, so it is kept in tvSubtitleView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    tvSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.srlContact = Utils.findRequiredViewAsType(source, R.id.srl_contact, "field 'srlContact'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocManageActivity target = this.target;
    // A null target means this binding was already released, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.rvContact = null;
    target.srlContact = null;

    // Detaching the listeners keeps the retained views from calling onClick on an unbound
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
  }
}
