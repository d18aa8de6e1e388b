/*
 * Binds AllMedicineRepertoryListActivity's annotated view fields by id under a root view, and
 * routes clicks on the back icon and the add-to-private-library view to its onClick. The
 * constructor looks up each id and casts it to the field's type. unbind later clears every field
 * and detaches both click listeners. One binder serves one activity and can be unbound only once.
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

public class AllMedicineRepertoryListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AllMedicineRepertoryListActivity target;

  /**
   * Kept only so that unbind can remove the click listeners it installed.
   */
  private View ivBackView;
  private View tvAddprivateKuView;

  @UiThread
  public AllMedicineRepertoryListActivity_ViewBinding(AllMedicineRepertoryListActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllMedicineRepertoryListActivity_ViewBinding(final AllMedicineRepertoryListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that comes before the previous click's post to the
    // main thread has run, so a very fast double tap calls onClick once.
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
    target.iv00 = Utils.findRequiredViewAsType(source, R.id.iv_00, "field 'iv00'", ImageView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchRl = Utils.findRequiredViewAsType(source, R.id.search_rl, "field 'searchRl'", RelativeLayout.class);
    target.rvGoodsCar = Utils.findRequiredViewAsType(source, R.id.rv_goods_car, "field 'rvGoodsCar'", RecyclerView.class);
    target.srlGoodsCar = Utils.findRequiredViewAsType(source, R.id.srl_goods_car, "field 'srlGoodsCar'", SmartRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The total price field is bound to the tv_chat id.
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addprivate_ku, "field 'tvAddprivateKu' and method 'onClick'");
    target.tvAddprivateKu = Utils.castView(view, R.id.tv_addprivate_ku, "field 'tvAddprivateKu'", TextView.class);
    tvAddprivateKuView = view;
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
    AllMedicineRepertoryListActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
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
    target.rvGoodsCar = null;
    target.srlGoodsCar = null;
    target.tv1 = null;
    target.tvGoodsPrice = null;
    target.tvAddprivateKu = null;

    // Listeners are removed so the views no longer hold a reference to the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddprivateKuView.setOnClickListener(null);
    tvAddprivateKuView = null;
  }
}
