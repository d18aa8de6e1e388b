/*
 * Finds the order row's id, time, goods, price and address TextViews by id and stores them in the
 * holder, then clears them on unbind. Each lookup throws if the id is missing from the layout or
 * is not a TextView. unbind throws if it is called again after the target was cleared.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderGoods = Utils.findRequiredViewAsType(source, R.id.tv_order_goods, "field 'tvOrderGoods'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields marks the binding as used up.
    this.target = null;

    target.tvOrderId = null;
    target.tvOrderTime = null;
    target.tvOrderGoods = null;
    target.tvOrderPrice = null;
    // Once cleared, the released views can no longer be reached through the holder.
    target.tvOrderAddress = null;
  }
}
