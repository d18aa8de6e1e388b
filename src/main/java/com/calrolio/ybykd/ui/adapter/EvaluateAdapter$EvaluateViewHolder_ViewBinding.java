/*
 * Binds six EvaluateViewHolder fields to views in an inflated row: the selection indicator, the
 * round head image, two name texts, the score text and the row layout. Each lookup also casts the
 * view to the field's type, so a missing or mismatched id fails when the holder is created. unbind
 * nulls all six fields and throws if called again.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.CircleImageView;

public class EvaluateAdapter$EvaluateViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is set to null by the first unbind.
   */
  private EvaluateAdapter.EvaluateViewHolder target;

  @UiThread
  public EvaluateAdapter$EvaluateViewHolder_ViewBinding(EvaluateAdapter.EvaluateViewHolder target,
      View source) {
    this.target = target;

    target.ivCircleIndicator = Utils.findRequiredViewAsType(source, R.id.iv_circle_indicator, "field 'ivCircleIndicator'", ImageView.class);
    target.civEvaluateDocHead = Utils.findRequiredViewAsType(source, R.id.civ_evaluate_doc_head, "field 'civEvaluateDocHead'", CircleImageView.class);
    target.tvEvaluateDocName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_doc_name, "field 'tvEvaluateDocName'", TextView.class);
    target.tvEvaluateHosName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_hos_name, "field 'tvEvaluateHosName'", TextView.class);
    target.tv_evaluate_score = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_score, "field 'tv_evaluate_score'", TextView.class);
    target.rlEvaluateItem = Utils.findRequiredViewAsType(source, R.id.rl_evaluate_item, "field 'rlEvaluateItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateAdapter.EvaluateViewHolder target = this.target;
    // The first unbind clears target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircleIndicator = null;
    target.civEvaluateDocHead = null;
    target.tvEvaluateDocName = null;
    target.tvEvaluateHosName = null;
    target.tv_evaluate_score = null;
    target.rlEvaluateItem = null;
  }
}
