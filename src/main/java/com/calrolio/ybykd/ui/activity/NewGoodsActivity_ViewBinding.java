/*
 * Binds NewGoodsActivity's annotated fields to views found by id under a source view, and wires
 * four of them to forward clicks to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener. The constructor must run on the UI thread after the activity's layout
 * is set, because each lookup requires its view to exist. unbind reverses the work: it clears
 * every field, detaches the four listeners and refuses a second call.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class NewGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private NewGoodsActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * activity fields are cleared.
   */
  private View view2131297144;

  private View view2131296611;

  private View view2131297142;

  private View view2131296326;

  @UiThread
  public NewGoodsActivity_ViewBinding(NewGoodsActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole content set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodsActivity_ViewBinding(final NewGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from the layout;
    // castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296611 = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a rapid double tap
    // yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_select_category = Utils.findRequiredViewAsType(source, R.id.tv_select_category, "field 'tv_select_category'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_uppic, "field 'rlGoodsUppic' and method 'onClick'");
    target.rlGoodsUppic = Utils.castView(view, R.id.rl_goods_uppic, "field 'rlGoodsUppic'", RelativeLayout.class);
    view2131297144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsCount = Utils.findRequiredViewAsType(source, R.id.et_goods_count, "field 'etGoodsCount'", EditText.class);
    target.et_goods_desc = Utils.findRequiredViewAsType(source, R.id.et_goods_desc, "field 'et_goods_desc'", EditText.class);
    target.et_goods_price = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'et_goods_price'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_category, "field 'rlGoodsCategory' and method 'onClick'");
    target.rlGoodsCategory = Utils.castView(view, R.id.rl_goods_category, "field 'rlGoodsCategory'", RelativeLayout.class);
    view2131297142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_00, "field 'tv00'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_new_goods, "field 'btNewGoods' and method 'onClick'");
    target.btNewGoods = Utils.castView(view, R.id.bt_new_goods, "field 'btNewGoods'", Button.class);
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_new_goods is the anchor showGoodsCategory uses to place the category popup at the bottom
    // of the screen.
    target.ll_new_goods = Utils.findRequiredViewAsType(source, R.id.ll_new_goods, "field 'll_new_goods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsActivity target = this.target;
    // Checked first so a second unbind fails with an exception instead of silently clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv_select_category = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.ivGoodPic = null;
    target.rlGoodsUppic = null;
    target.etGoodsName = null;
    target.etGoodsCount = null;
    target.et_goods_desc = null;
    target.et_goods_price = null;
    target.rlGoodsCategory = null;
    target.tv00 = null;
    target.btNewGoods = null;
    target.ll_new_goods = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // holds the activity it forwards clicks to.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297144.setOnClickListener(null);
    view2131297144 = null;
    view2131297142.setOnClickListener(null);
    view2131297142 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
