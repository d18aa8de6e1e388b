/*
 * Wires the seven views of a cart row into SendToUserGoodCarAdapter.ViewHolder, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor runs the constructor below. The
 * holder's countWatcher field is not touched here.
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

public class SendToUserGoodCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SendToUserGoodCarAdapter.ViewHolder target;

  @UiThread
  public SendToUserGoodCarAdapter$ViewHolder_ViewBinding(SendToUserGoodCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    // tvGoodsPrice is filled from the view with id tv_chat. Renaming that id in item_good_car
    // means changing this lookup and the @BindView on the holder.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    // goodsCount must be an EditText. As with every lookup here, a missing id or another view type
    // fails with an exception naming the field.
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendToUserGoodCarAdapter.ViewHolder target = this.target;
    // unbind works once: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelectState = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodsPrice = null;
    target.ivSub = null;
    target.goodsCount = null;
    target.ivAdd = null;
  }
}
