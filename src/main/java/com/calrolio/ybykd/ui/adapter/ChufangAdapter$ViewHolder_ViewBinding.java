/*
 * Implements ButterKnife's Unbinder for ChufangAdapter.ViewHolder. The constructor finds the eight
 * row views by id in the inflated item and assigns them to the holder: select icon, picture, name,
 * price, minus, count field, plus and add-to-cart. unbind nulls the same eight fields. The
 * holder's countWatcher is neither set nor cleared here.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ChufangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChufangAdapter.ViewHolder target;

  @UiThread
  public ChufangAdapter$ViewHolder_ViewBinding(ChufangAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or its view has a different class. The quoted name
    // identifies the field in that error.
    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    // The price field is looked up under id tv_chat, so the price view in the layout must carry
    // that id.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.iv_add_to_good_car = Utils.findRequiredViewAsType(source, R.id.iv_add_to_good_car, "field 'iv_add_to_good_car'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChufangAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectState = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.ivSub = null;
    target.goodsCount = null;
    target.ivAdd = null;
    target.iv_add_to_good_car = null;
  }
}
