/*
 * Wires the views of ClinicMedicineStore's layout into its fields and sends taps on six views
 * (back, search icon, the three tab rows and the cart button) to its onClick; unbind reverses
 * this. Every lookup goes through Utils, which throws if a required id is missing or the view has
 * the wrong class, so the layout must contain each id listed here. The separate View fields let
 * unbind remove the click listeners after the activity's fields are nulled, and unbind may run
 * only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClinicMedicineStore_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ClinicMedicineStore target;

  private View ivBackView;

  private View iv00View;

  private View llPrivateView;

  private View llYbView;

  private View llAllView;

  private View ivGoodCarView;

  @UiThread
  public ClinicMedicineStore_ViewBinding(ClinicMedicineStore target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClinicMedicineStore_ViewBinding(final ClinicMedicineStore target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same steps: it is found, cast and stored on the
    // activity, kept in a local field, and given a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_00, "field 'iv00' and method 'onClick'");
    target.iv00 = Utils.castView(view, R.id.iv_00, "field 'iv00'", ImageView.class);
    iv00View = view;
    // The search icon shares onClick with the other views; onClick picks the search action by the
    // iv_00 id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.rvMedicineStore = Utils.findRequiredViewAsType(source, R.id.rv_medicine_store, "field 'rvMedicineStore'", RecyclerView.class);
    // These views get no listener here, because the activity sets the refresh, load-more and
    // editor-action listeners itself in initView.
    target.srlMedicineStore = Utils.findRequiredViewAsType(source, R.id.srl_medicine_store, "field 'srlMedicineStore'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_private, "field 'llPrivate' and method 'onClick'");
    target.llPrivate = Utils.castView(view, R.id.ll_private, "field 'llPrivate'", LinearLayout.class);
    llPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yb, "field 'llYb' and method 'onClick'");
    target.llYb = Utils.castView(view, R.id.ll_yb, "field 'llYb'", LinearLayout.class);
    llYbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cart button is bound whatever its visibility; onCreate may later set it to GONE, and
    // then it receives no taps.
    view = Utils.findRequiredView(source, R.id.iv_good_car, "field 'ivGoodCar' and method 'onClick'");
    target.ivGoodCar = Utils.castView(view, R.id.iv_good_car, "field 'ivGoodCar'", ImageView.class);
    ivGoodCarView = view;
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
    ClinicMedicineStore target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared before the listeners, so any code that touches them
    // after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.iv00 = null;
    target.searchEt = null;
    target.rvMedicineStore = null;
    target.srlMedicineStore = null;
    target.llPrivate = null;
    target.textView4 = null;
    target.llYb = null;
    target.llAll = null;
    target.ivGoodCar = null;

    // Detaching each listener releases the anonymous class that captured target, so the views stop
    // referencing the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    iv00View.setOnClickListener(null);
    iv00View = null;
    llPrivateView.setOnClickListener(null);
    llPrivateView = null;
    llYbView.setOnClickListener(null);
    llYbView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    ivGoodCarView.setOnClickListener(null);
    ivGoodCarView = null;
  }
}
