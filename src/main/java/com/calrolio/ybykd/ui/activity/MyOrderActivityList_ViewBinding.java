/*
 * Connects MyOrderActivityList's annotated view fields to the views with matching ids under a
 * source view. Taps on the back, start-time, confirm and end-time views all go to the activity's
 * single onClick(View), and the tapped view is passed along so that the activity's switch on the
 * id can tell them apart. unbind nulls every bound field, detaches the four listeners and may be
 * called only once.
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

public class MyOrderActivityList_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyOrderActivityList target;

  /**
   * This field and the three after it keep the clickable views so that unbind can remove their
   * listeners.
   */
  private View ivBackView;

  private View tvStartTimeView;

  private View tvSureView;

  private View tvEndTimeView;

  @UiThread
  public MyOrderActivityList_ViewBinding(MyOrderActivityList target) {
    // Uses the activity's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivityList_ViewBinding(final MyOrderActivityList target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops quick repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, because onClick chooses its action from the view's id.
        target.onClick(p0);
      }
    });
    // The title, subtitle, send icon, list and refresh layout are bound as fields only, with no
    // click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.srlOrderList = Utils.findRequiredViewAsType(source, R.id.srl_order_list, "field 'srlOrderList'", SmartRefreshLayout.class);
    // The start-time label is both a bound field and a click source that opens the date picker
    // through onClick.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndTimeView = view;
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
    MyOrderActivityList target = this.target;
    // Calling unbind a second time fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.rvOrderList = null;
    target.srlOrderList = null;
    target.tvStartTime = null;
    target.tvSure = null;
    target.tvEndtime = null;

    // Each clickable view has its listener removed so that it no longer calls into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
