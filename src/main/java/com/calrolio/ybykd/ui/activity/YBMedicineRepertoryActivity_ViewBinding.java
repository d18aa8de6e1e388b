/*
 * Binds the views of YBMedicineRepertoryActivity's layout into the activity's fields and sends
 * clicks on three of them to its single onClick method. The constructor looks up each view once by
 * id and throws if a view is missing or has the wrong class. It keeps the three clickable views in
 * private fields so that unbind can detach their listeners later. unbind must be called exactly
 * once; it nulls the activity's view fields and removes the click listeners.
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

public class YBMedicineRepertoryActivity_ViewBinding implements Unbinder {
  private YBMedicineRepertoryActivity target;

  private View view2131296611;

  private View view2131297556;

  private View view2131297289;

  @UiThread
  public YBMedicineRepertoryActivity_ViewBinding(YBMedicineRepertoryActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YBMedicineRepertoryActivity_ViewBinding(final YBMedicineRepertoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is absent from the
    // layout. A layout edit that drops the view therefore fails at bind time, not later on a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The shared local variable is reused for the next view, so the clickable view is copied into
    // its own field here; unbind needs it there to remove the listener.
    view2131296611 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls onClick
    // once. All three clickable views call the same onClick, which has to tell them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onClick'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    view2131297556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    target.iv00 = Utils.findRequiredViewAsType(source, R.id.iv_00, "field 'iv00'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.rvBuyMedicine = Utils.findRequiredViewAsType(source, R.id.rv_buy_medicine, "field 'rvBuyMedicine'", RecyclerView.class);
    // The refresh layout is bound as a required view and also gets a click handler, so the
    // activity's onClick must handle this view as well.
    view = Utils.findRequiredView(source, R.id.srl_buy_medicine, "field 'srlBuyMedicine' and method 'onClick'");
    target.srlBuyMedicine = Utils.castView(view, R.id.srl_buy_medicine, "field 'srlBuyMedicine'", SmartRefreshLayout.class);
    view2131297289 = view;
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
    YBMedicineRepertoryActivity target = this.target;
    // Because the target is nulled just below, a second call reaches this check and throws rather
    // than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.iv00 = null;
    target.searchEt = null;
    target.searchRl = null;
    target.rvBuyMedicine = null;
    target.srlBuyMedicine = null;

    // The listeners hold the activity, so leaving them on the views would keep the activity
    // reachable after unbinding.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
  }
}
