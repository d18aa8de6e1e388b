/*
 * Wires GoodsCarActivity's annotated fields and click handler to the views in a layout. The
 * constructor looks up each id under a root view, stores the views in the activity's fields, and
 * gives the clickable views debounced listeners that all forward to onClick. unbind reverses this:
 * it clears the fields and removes those listeners.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsCarActivity_ViewBinding implements Unbinder {
  private GoodsCarActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, even for iv_00, which
   * has no field in the activity.
   */
  private View viewIvBack;

  private View viewTvSubtitle;

  private View viewTvGenerateOrder;

  private View viewIv00;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public GoodsCarActivity_ViewBinding(GoodsCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCarActivity_ViewBinding(final GoodsCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives before the previous click's re-enable
    // has run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    viewTvSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rvGoodsCar = Utils.findRequiredViewAsType(source, R.id.rv_goods_car, "field 'rvGoodsCar'", RecyclerView.class);
    target.srlGoodsCar = Utils.findRequiredViewAsType(source, R.id.srl_goods_car, "field 'srlGoodsCar'", SmartRefreshLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_generate_order, "field 'tvGenerateOrder' and method 'onClick'");
    target.tvGenerateOrder = Utils.castView(view, R.id.tv_generate_order, "field 'tvGenerateOrder'", TextView.class);
    viewTvGenerateOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.ivGoodCar = Utils.findRequiredViewAsType(source, R.id.iv_good_car, "field 'ivGoodCar'", ImageView.class);
    // Only the click listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_00, "method 'onClick'");
    viewIv00 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCarActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are cleared. The activity's other state, such as page, adapter
    // and the subscriptions, is left untouched.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rvGoodsCar = null;
    target.srlGoodsCar = null;
    target.tvGoodsPrice = null;
    target.tvGenerateOrder = null;
    target.searchEt = null;
    target.ivGoodCar = null;

    // Removing the listeners drops their reference to the activity, since each anonymous listener
    // holds target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubtitle.setOnClickListener(null);
    viewTvSubtitle = null;
    viewTvGenerateOrder.setOnClickListener(null);
    viewTvGenerateOrder = null;
    viewIv00.setOnClickListener(null);
    viewIv00 = null;
  }
}
