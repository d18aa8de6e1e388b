/*
 * Looks up the views of MedicineRepertoryActivity by id and assigns them to its fields. Clicks on
 * the back and add icons are routed to its onClick(View), which tells them apart by id. Both
 * clickable views are also kept in this class so that unbind can detach their listeners. unbind
 * then nulls every bound field, after which the activity must not use them, and it can run only
 * once.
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

public class MedicineRepertoryActivity_ViewBinding implements Unbinder {
  private MedicineRepertoryActivity target;

  /**
   * Back icon, kept so unbind can remove its click listener.
   */
  private View view2131296611;

  /**
   * Add icon, kept for the same reason.
   */
  private View view2131296603;

  @UiThread
  public MedicineRepertoryActivity_ViewBinding(MedicineRepertoryActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicineRepertoryActivity_ViewBinding(final MedicineRepertoryActivity target,
      View source) {
    this.target = target;

    View view;
    // This view is needed both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.iv00 = Utils.findRequiredViewAsType(source, R.id.iv_00, "field 'iv00'", ImageView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvMedicineRepertory = Utils.findRequiredViewAsType(source, R.id.rv_medicine_repertory, "field 'rvMedicineRepertory'", RecyclerView.class);
    // Each lookup throws if the id is missing or the view is not of the given type.
    target.srlMedicineRepertory = Utils.findRequiredViewAsType(source, R.id.srl_medicine_repertory, "field 'srlMedicineRepertory'", SmartRefreshLayout.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicineRepertoryActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.iv00 = null;
    target.ivSendCircle = null;
    target.ivAdd = null;
    target.rvMedicineRepertory = null;
    target.srlMedicineRepertory = null;
    target.searchEt = null;
    target.searchRl = null;

    // The listeners are removed because they capture the activity; otherwise the views would still
    // reach it after unbind.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
  }
}
