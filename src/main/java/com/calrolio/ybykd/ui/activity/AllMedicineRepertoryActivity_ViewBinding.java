/*
 * Connects AllMedicineRepertoryActivity to its views: the constructor sends back-button clicks to
 * the activity's onClick, then stores the title, search box, list and refresh layout in the
 * activity's fields. The one-argument form searches the whole window, so the content view must be
 * set first, and a missing id throws. unbind nulls the fields, detaches the back-button listener,
 * and throws if called again.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllMedicineRepertoryActivity_ViewBinding implements Unbinder {
  private AllMedicineRepertoryActivity target;

  /**
   * Holds the back-button view only so unbind can remove its listener; the activity keeps no field
   * for it.
   */
  private View view2131296611;

  @UiThread
  public AllMedicineRepertoryActivity_ViewBinding(AllMedicineRepertoryActivity target) {
    // Searches from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMedicineRepertoryActivity_ViewBinding(final AllMedicineRepertoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296611 = view;
    // The debouncing listener ignores repeat taps until the main thread handles the re-enable it
    // posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.rvBuyMedicine = Utils.findRequiredViewAsType(source, R.id.rv_buy_medicine, "field 'rvBuyMedicine'", RecyclerView.class);
    target.srlBuyMedicine = Utils.findRequiredViewAsType(source, R.id.srl_buy_medicine, "field 'srlBuyMedicine'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllMedicineRepertoryActivity target = this.target;
    // A null target marks bindings already cleared, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchEt = null;
    target.rvBuyMedicine = null;
    target.srlBuyMedicine = null;

    // Removing the listener stops a late back tap from reaching the activity once its fields are
    // nulled.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
