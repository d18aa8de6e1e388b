/*
 * Wires ChufangActivity's fields to views found in a source view and routes clicks on five views
 * to the activity's onClick. Clicks go through DebouncingOnClickListener, which drops rapid repeat
 * taps. unbind reverses the work: it nulls each field, removes each listener, and throws if it is
 * called a second time.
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

public class ChufangActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks the bindings as cleared.
   */
  private ChufangActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View ivBackClickView;
  private View tvSubtitleClickView;
  private View tvGenerateOrderClickView;
  private View ivGoodCarClickView;
  private View iv00ClickView;

  @UiThread
  public ChufangActivity_ViewBinding(ChufangActivity target) {
    // Binds against the activity's window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChufangActivity_ViewBinding(final ChufangActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    tvSubtitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rvGoodsCar = Utils.findRequiredViewAsType(source, R.id.rv_goods_car, "field 'rvGoodsCar'", RecyclerView.class);
    target.srlGoodsCar = Utils.findRequiredViewAsType(source, R.id.srl_goods_car, "field 'srlGoodsCar'", SmartRefreshLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_generate_order, "field 'tvGenerateOrder' and method 'onClick'");
    target.tvGenerateOrder = Utils.castView(view, R.id.tv_generate_order, "field 'tvGenerateOrder'", TextView.class);
    tvGenerateOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_good_car, "field 'ivGoodCar' and method 'onClick'");
    target.ivGoodCar = Utils.castView(view, R.id.iv_good_car, "field 'ivGoodCar'", ImageView.class);
    ivGoodCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_00 is found only for its click and is stored in no activity field.
    view = Utils.findRequiredView(source, R.id.iv_00, "method 'onClick'");
    iv00ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChufangActivity target = this.target;
    // A second unbind fails here instead of touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners releases the references they hold to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSubtitleClickView.setOnClickListener(null);
    tvSubtitleClickView = null;
    tvGenerateOrderClickView.setOnClickListener(null);
    tvGenerateOrderClickView = null;
    ivGoodCarClickView.setOnClickListener(null);
    ivGoodCarClickView = null;
    iv00ClickView.setOnClickListener(null);
    iv00ClickView = null;
  }
}
