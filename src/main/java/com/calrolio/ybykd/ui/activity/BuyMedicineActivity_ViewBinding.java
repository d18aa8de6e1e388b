/*
 * Connects BuyMedicineActivity to its layout. The constructor looks up each bound view under
 * source, assigns it to the activity's field, and sends clicks on the back and magnifier images to
 * the activity's onClick. unbind reverses this by clearing the fields and those two listeners, and
 * it may run only once per binding.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyMedicineActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind call finds it null and throws.
   */
  private BuyMedicineActivity target;

  /**
   * Kept so unbind can remove the click listener installed on this view.
   */
  private View viewIvBack;

  private View viewIv00;

  @UiThread
  public BuyMedicineActivity_ViewBinding(BuyMedicineActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMedicineActivity_ViewBinding(final BuyMedicineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description names the field and the
    // method that need the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener can drop a second click that arrives before the first has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a listener use findRequiredViewAsType, which looks up and casts in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_00, "field 'iv00' and method 'onClick'");
    target.iv00 = Utils.castView(view, R.id.iv_00, "field 'iv00'", ImageView.class);
    viewIv00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.rvBuyMedicine = Utils.findRequiredViewAsType(source, R.id.rv_buy_medicine, "field 'rvBuyMedicine'", RecyclerView.class);
    target.srlBuyMedicine = Utils.findRequiredViewAsType(source, R.id.srl_buy_medicine, "field 'srlBuyMedicine'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMedicineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call throws.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSendCircle = null;
    target.iv00 = null;
    target.searchEt = null;
    target.searchRl = null;
    target.rvBuyMedicine = null;
    target.srlBuyMedicine = null;

    // The listeners are removed through the saved views, because the activity's fields are already
    // null by this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIv00.setOnClickListener(null);
    viewIv00 = null;
  }
}
