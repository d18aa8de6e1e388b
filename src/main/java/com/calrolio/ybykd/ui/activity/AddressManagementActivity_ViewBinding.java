/*
 * Binds AddressManagementActivity's views to its fields by id and sends taps on four of them to
 * the activity's onClick. The constructor does the lookups and sets the listeners. unbind clears
 * the fields and listeners, and it can run only once per binding.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  private View ivBackView;
  private View tvTitleView;
  private View rvAddressView;
  private View btNewAddressView;

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    // With no root view given, the lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(final AddressManagementActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // each bound view must exist in activity_address_management.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, then
    // forwards the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_address, "field 'rvAddress' and method 'onClick'");
    target.rvAddress = Utils.castView(view, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    rvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // srlAddress is bound as a field only; it gets no click listener.
    target.srlAddress = Utils.findRequiredViewAsType(source, R.id.srl_address, "field 'srlAddress'", SmartRefreshLayout.class);
    // bt_new_address has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.bt_new_address, "method 'onClick'");
    btNewAddressView = view;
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
    AddressManagementActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvAddress = null;
    target.srlAddress = null;

    // The listeners are removed as well as the fields, so the views no longer hold references to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    rvAddressView.setOnClickListener(null);
    rvAddressView = null;
    btNewAddressView.setOnClickListener(null);
    btNewAddressView = null;
  }
}
