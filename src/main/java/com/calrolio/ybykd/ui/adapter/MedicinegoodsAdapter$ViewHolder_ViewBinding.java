/*
 * Fills a MedicinegoodsAdapter row holder with the goods picture and three text views, each found
 * by id in the inflated row, and unbind nulls them again. A missing or mistyped view makes the
 * lookup throw, and a second unbind throws.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class MedicinegoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicinegoodsAdapter.ViewHolder target;

  @UiThread
  public MedicinegoodsAdapter$ViewHolder_ViewBinding(MedicinegoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_health_plan_name, "field 'tvGoodsName'", TextView.class);
    // The price goes into the view with id tv_chat and the count into tv_pataint_name, so these
    // ids, not the field names, decide where each value appears.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_pataint_name, "field 'tvGoodsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicinegoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
  }
}
