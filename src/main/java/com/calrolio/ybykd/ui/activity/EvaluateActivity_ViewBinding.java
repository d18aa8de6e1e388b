/*
 * Connects EvaluateActivity to its layout. The constructor looks up each required view by id in a
 * source view, casts it into the activity's fields, and routes clicks on five views to the
 * activity's onClick. unbind reverses this by clearing the fields and listeners; a second unbind
 * call throws because target is already null.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  /**
   * Views that received click listeners are kept here so unbind can remove those listeners.
   */
  private View ivBackView;
  private View tvSubtitleView;
  private View tvEvaluateDeleteView;
  private View llEvaluateEditView;
  private View tvAllPickView;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Without an explicit source view, lookups start from the activity window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(final EvaluateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_all_pick = Utils.findRequiredViewAsType(source, R.id.iv_all_pick, "field 'iv_all_pick'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    tvSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", RecyclerView.class);
    target.srlEvaluate = Utils.findRequiredViewAsType(source, R.id.srl_evaluate, "field 'srlEvaluate'", SmartRefreshLayout.class);
    target.llEvaluateAllPick = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_all_pick, "field 'llEvaluateAllPick'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluate_delete, "field 'tvEvaluateDelete' and method 'onClick'");
    target.tvEvaluateDelete = Utils.castView(view, R.id.tv_evaluate_delete, "field 'tvEvaluateDelete'", TextView.class);
    tvEvaluateDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evaluate_edit, "field 'llEvaluateEdit' and method 'onClick'");
    target.llEvaluateEdit = Utils.castView(view, R.id.ll_evaluate_edit, "field 'llEvaluateEdit'", LinearLayout.class);
    llEvaluateEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The select-all text has no field in the activity; it is looked up only to attach the click
    // handler, and onClick tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.tv_all_pick, "method 'onClick'");
    tvAllPickView = view;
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
    EvaluateActivity target = this.target;
    // Clearing target first makes any later unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv_all_pick = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.rvEvaluate = null;
    target.srlEvaluate = null;
    target.llEvaluateAllPick = null;
    target.tvEvaluateDelete = null;
    target.llEvaluateEdit = null;

    // Listeners are removed from the kept views so their clicks no longer reach the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
    tvEvaluateDeleteView.setOnClickListener(null);
    tvEvaluateDeleteView = null;
    llEvaluateEditView.setOnClickListener(null);
    llEvaluateEditView = null;
    tvAllPickView.setOnClickListener(null);
    tvAllPickView = null;
  }
}
