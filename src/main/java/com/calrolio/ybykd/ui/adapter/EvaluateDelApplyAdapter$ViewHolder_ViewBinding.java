/*
 * Binds the thirteen fields of EvaluateDelApplyAdapter.ViewHolder to views in an inflated comment
 * row: nine texts, three XLHRatingBar ratings and one status button. The constructor resolves each
 * id under the source view and casts the view to the field's type. A missing id or a view of
 * another type makes binding fail when the holder is created. unbind releases all thirteen
 * references and can run only once.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.calrolio.ybykd.R;

public class EvaluateDelApplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind, which uses null to detect a repeated
   * call.
   */
  private EvaluateDelApplyAdapter.ViewHolder target;

  @UiThread
  public EvaluateDelApplyAdapter$ViewHolder_ViewBinding(EvaluateDelApplyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the message text, so a failure identifies which binding
    // broke.
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvZhengti = Utils.findRequiredViewAsType(source, R.id.tv_zhengti, "field 'tvZhengti'", TextView.class);
    target.ratingBarTuijian = Utils.findRequiredViewAsType(source, R.id.ratingBar_tuijian, "field 'ratingBarTuijian'", XLHRatingBar.class);
    target.tvShuizhun = Utils.findRequiredViewAsType(source, R.id.tv_shuizhun, "field 'tvShuizhun'", TextView.class);
    target.ratingBarJineng = Utils.findRequiredViewAsType(source, R.id.ratingBar_jineng, "field 'ratingBarJineng'", XLHRatingBar.class);
    target.tvTaidu = Utils.findRequiredViewAsType(source, R.id.tv_taidu, "field 'tvTaidu'", TextView.class);
    target.ratingBarFuwu = Utils.findRequiredViewAsType(source, R.id.ratingBar_fuwu, "field 'ratingBarFuwu'", XLHRatingBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDeltext = Utils.findRequiredViewAsType(source, R.id.tv_deltext, "field 'tvDeltext'", TextView.class);
    target.tvDelnotext = Utils.findRequiredViewAsType(source, R.id.tv_delnotext, "field 'tvDelnotext'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btn_status, "field 'btnStatus'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDelApplyAdapter.ViewHolder target = this.target;
    // A second unbind throws here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound.
    target.tvDocName = null;
    target.tvDate = null;
    target.tvZhengti = null;
    target.ratingBarTuijian = null;
    target.tvShuizhun = null;
    target.ratingBarJineng = null;
    target.tvTaidu = null;
    target.ratingBarFuwu = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.tvDeltext = null;
    target.tvDelnotext = null;
    target.btnStatus = null;
  }
}
