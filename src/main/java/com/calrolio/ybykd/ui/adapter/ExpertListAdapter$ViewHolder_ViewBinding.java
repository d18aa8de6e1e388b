/*
 * Looks up the seven views of an ExpertListAdapter row, from the clickable ll_expert container to
 * the evaluate text, and stores them in the holder; unbind nulls them. The target is cleared
 * before the fields, so a repeated unbind throws IllegalStateException rather than clearing twice.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.CircleImageView;

public class ExpertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpertListAdapter.ViewHolder target;

  @UiThread
  public ExpertListAdapter$ViewHolder_ViewBinding(ExpertListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs its id in the row with a matching widget class; otherwise the constructor
    // throws, and the message names the field.
    target.llExpert = Utils.findRequiredViewAsType(source, R.id.ll_expert, "field 'llExpert'", LinearLayout.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvOnlineState = Utils.findRequiredViewAsType(source, R.id.tv_online_state, "field 'tvOnlineState'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes the check above fail on any later call.
    this.target = null;

    target.llExpert = null;
    target.civHead = null;
    target.tvDocName = null;
    target.tvEducation = null;
    target.tvOnlineState = null;
    target.tvGrade = null;
    target.tvEvaluate = null;
  }
}
