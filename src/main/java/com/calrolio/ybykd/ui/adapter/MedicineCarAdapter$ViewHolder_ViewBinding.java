/*
 * Binds the seven view fields of MedicineCarAdapter.ViewHolder to views in the row layout, and
 * clears them on unbind. Each lookup throws if its id is missing or the view has another class.
 * unbind nulls the same fields and throws if it is called a second time.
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

public class MedicineCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicineCarAdapter.ViewHolder target;

  @UiThread
  public MedicineCarAdapter$ViewHolder_ViewBinding(MedicineCarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    // The price field is read from the view with id tv_chat, so the id and the @BindView on
    // tvGoodsPrice must change together.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    // The count is an EditText, which lets the user type a quantity as well as use the plus and
    // minus buttons.
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goods_count, "field 'goodsCount'", EditText.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineCarAdapter.ViewHolder target = this.target;
    // Once target is null, the bindings are treated as cleared, and any further call throws.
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
