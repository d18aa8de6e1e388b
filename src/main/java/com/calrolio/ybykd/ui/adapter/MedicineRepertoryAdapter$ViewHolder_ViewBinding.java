/*
 * Binds the five view fields of MedicineRepertoryAdapter.ViewHolder to views in the stock row
 * layout, and nulls them on unbind. Each lookup throws if its id is missing or its view has a
 * different class. A second unbind call throws, since the holder reference is cleared on the
 * first.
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

public class MedicineRepertoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineRepertoryAdapter.ViewHolder target;

  @UiThread
  public MedicineRepertoryAdapter$ViewHolder_ViewBinding(MedicineRepertoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
    // The tap target for a row is this RelativeLayout, bound with the RelativeLayout class rather
    // than a plain View.
    target.rlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail, "field 'rlGoodsDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineRepertoryAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.ivGoodsPic = null;
    target.tvGoodName = null;
    target.tvGoodsCount = null;
    target.rlGoodsDetail = null;
  }
}
