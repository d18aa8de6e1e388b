/*
 * Binds the upload screen's title, three labels and three images into BaseUpLoadActivity's fields.
 * Clicks on the three images, the back button and the confirm button go through ButterKnife's
 * DebouncingOnClickListener to the activity's onClick. Each required lookup throws when its id is
 * missing, so the layout must already be set when the constructor runs. unbind undoes the binding
 * by nulling those fields and removing each listener.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class BaseUpLoadActivity_ViewBinding implements Unbinder {
  private BaseUpLoadActivity target;

  /**
   * The clickable views are kept here so unbind can clear their listeners, including the back and
   * confirm buttons, which have no field in the activity.
   */
  private View ivPic0View;
  private View ivPic1View;
  private View ivPic2View;
  private View ivBackView;
  private View btSureView;

  @UiThread
  public BaseUpLoadActivity_ViewBinding(BaseUpLoadActivity target) {
    // Searches the window's decor view, which means the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseUpLoadActivity_ViewBinding(final BaseUpLoadActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPic0 = Utils.findRequiredViewAsType(source, R.id.tv_pic_0, "field 'tvPic0'", TextView.class);
    // The view is fetched once, so the same instance fills the ivPic0 field (after castView checks
    // that it is an ImageView) and gets the click listener.
    view = Utils.findRequiredView(source, R.id.iv_pic_0, "field 'ivPic0' and method 'onClick'");
    target.ivPic0 = Utils.castView(view, R.id.iv_pic_0, "field 'ivPic0'", ImageView.class);
    ivPic0View = view;
    // Debouncing filters rapid repeat clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPic1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_1, "field 'tvPic1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_1, "field 'ivPic1' and method 'onClick'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic_1, "field 'ivPic1'", ImageView.class);
    ivPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_pic_2, "field 'tvPic2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pic_2, "field 'ivPic2' and method 'onClick'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic_2, "field 'ivPic2'", ImageView.class);
    ivPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    btSureView = view;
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
    BaseUpLoadActivity target = this.target;
    // A second unbind throws instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read into a local and then cleared, so the binding stops referencing the activity
    // while it still nulls the activity's fields.
    this.target = null;

    target.tvTitle = null;
    target.tvPic0 = null;
    target.ivPic0 = null;
    target.tvPic1 = null;
    target.ivPic1 = null;
    target.tvPic2 = null;
    target.ivPic2 = null;

    // Removing the listeners drops their references to target.
    ivPic0View.setOnClickListener(null);
    ivPic0View = null;
    ivPic1View.setOnClickListener(null);
    ivPic1View = null;
    ivPic2View.setOnClickListener(null);
    ivPic2View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
