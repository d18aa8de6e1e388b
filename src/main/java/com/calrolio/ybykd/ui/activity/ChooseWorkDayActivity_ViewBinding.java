/*
 * Connects ChooseWorkDayActivity to its layout. The constructor looks up all nineteen bound views
 * under source and stores them in the activity's fields. It wires nine of them to the activity's
 * single onClick: the back image, the subtitle text and the seven day rows rl_00 to rl_06. Each
 * clickable view is also kept in a private field, so unbind can later clear the activity's fields
 * and remove those nine listeners; unbind may run only once.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class ChooseWorkDayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to reject a second call.
   */
  private ChooseWorkDayActivity target;

  /**
   * One field per clickable view, so its listener can be removed in unbind.
   */
  private View viewIvBack;

  private View viewTvSubtitle;

  private View viewRl01;

  private View viewRl02;

  private View viewRl03;

  private View viewRl04;

  private View viewRl05;

  private View viewRl06;

  private View viewRl00;

  @UiThread
  public ChooseWorkDayActivity_ViewBinding(ChooseWorkDayActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseWorkDayActivity_ViewBinding(final ChooseWorkDayActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found with findRequiredView and then cast, because the untyped View is
    // also stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every listener forwards to the same onClick, which chooses the action by view id; debouncing
    // can drop a second click that comes before the first is handled, so a fast double tap does
    // not toggle a day twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that have no listener are only looked up and cast.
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
    target.rlNormalHead = Utils.findRequiredViewAsType(source, R.id.rl_normal_head, "field 'rlNormalHead'", RelativeLayout.class);
    // Each day's image is bound just before its row; the activity places the images in dayImages
    // by day index.
    target.iv01 = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'iv01'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_01, "field 'rl01' and method 'onClick'");
    target.rl01 = Utils.castView(view, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    viewRl01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv02 = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'iv02'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_02, "field 'rl02' and method 'onClick'");
    target.rl02 = Utils.castView(view, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
    viewRl02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv03 = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'iv03'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_03, "field 'rl03' and method 'onClick'");
    target.rl03 = Utils.castView(view, R.id.rl_03, "field 'rl03'", RelativeLayout.class);
    viewRl03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv04 = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'iv04'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_04, "field 'rl04' and method 'onClick'");
    target.rl04 = Utils.castView(view, R.id.rl_04, "field 'rl04'", RelativeLayout.class);
    viewRl04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv05 = Utils.findRequiredViewAsType(source, R.id.iv_05, "field 'iv05'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_05, "field 'rl05' and method 'onClick'");
    target.rl05 = Utils.castView(view, R.id.rl_05, "field 'rl05'", RelativeLayout.class);
    viewRl05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv06 = Utils.findRequiredViewAsType(source, R.id.iv_06, "field 'iv06'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_06, "field 'rl06' and method 'onClick'");
    target.rl06 = Utils.castView(view, R.id.rl_06, "field 'rl06'", RelativeLayout.class);
    viewRl06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Day 0's image and row are bound after day 6, but the activity still puts iv00 at index 0 of
    // dayImages.
    target.iv00 = Utils.findRequiredViewAsType(source, R.id.iv_00, "field 'iv00'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_00, "field 'rl00' and method 'onClick'");
    target.rl00 = Utils.castView(view, R.id.rl_00, "field 'rl00'", RelativeLayout.class);
    viewRl00 = view;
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
    ChooseWorkDayActivity target = this.target;
    // A second unbind throws here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views once the binding is
    // released.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rlNormalHead = null;
    target.iv01 = null;
    target.rl01 = null;
    target.iv02 = null;
    target.rl02 = null;
    target.iv03 = null;
    target.rl03 = null;
    target.iv04 = null;
    target.rl04 = null;
    target.iv05 = null;
    target.rl05 = null;
    target.iv06 = null;
    target.rl06 = null;
    target.iv00 = null;
    target.rl00 = null;

    // The listeners are removed through the saved views, because the activity's fields are already
    // null by this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubtitle.setOnClickListener(null);
    viewTvSubtitle = null;
    viewRl01.setOnClickListener(null);
    viewRl01 = null;
    viewRl02.setOnClickListener(null);
    viewRl02 = null;
    viewRl03.setOnClickListener(null);
    viewRl03 = null;
    viewRl04.setOnClickListener(null);
    viewRl04 = null;
    viewRl05.setOnClickListener(null);
    viewRl05 = null;
    viewRl06.setOnClickListener(null);
    viewRl06 = null;
    // After this line, every field the constructor set is null.
    viewRl00.setOnClickListener(null);
    viewRl00 = null;
  }
}
