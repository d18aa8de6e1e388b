/*
 * Fills the eight view fields of AllMedicineListAdapter.ViewHolder from an item_medicine_car row
 * and nulls them on unbind. Each lookup throws if its id is absent from the row or the view is not
 * of the stated class. No listeners are attached here; the adapter sets them on each bind.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class AllMedicineListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllMedicineListAdapter.ViewHolder target;

  @UiThread
  public AllMedicineListAdapter$ViewHolder_ViewBinding(AllMedicineListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    // The price field is looked up under the tv_chat id, which matches the @BindView on the
    // holder's tvGoodsPrice, so both sides must change together.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.ll_count = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'll_count'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMedicineListAdapter.ViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectState = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.ivSub = null;
    target.goodsCount = null;
    target.ivAdd = null;
    target.ll_count = null;
  }
}
