/*
 * Binds a HealthClassRoomActivity's views to its fields with ButterKnife's Utils lookups, and
 * routes clicks on the back button and the video and article rows to the activity's onClick
 * through debouncing listeners. The constructor fills the fields and keeps the three clickable
 * views, so that unbind can remove their listeners later. unbind clears every field, and a second
 * call throws. The one-argument constructor searches the window's decor view, so the activity's
 * content must be set before binding.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.ui.widget.NoScrollViewPager;

public class HealthClassRoomActivity_ViewBinding implements Unbinder {
  private HealthClassRoomActivity target;

  /**
   * Holds the back button so that unbind can remove the listener set on it. The other two view
   * fields do the same for the video and article rows.
   */
  private View view7f090163;

  private View view7f0901dd;

  private View view7f0901b7;

  @UiThread
  public HealthClassRoomActivity_ViewBinding(HealthClassRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthClassRoomActivity_ViewBinding(final HealthClassRoomActivity target, View source) {
    this.target = target;

    View view;
    // If iv_back is absent from source, findRequiredView throws with this description, so a
    // mismatched layout fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090163 = view;
    // DebouncingOnClickListener keeps rapid repeated taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.ivSendCircle = Utils.findRequiredViewAsType(source, R.id.iv_send_circle, "field 'ivSendCircle'", ImageView.class);
    target.fengge1 = Utils.findRequiredView(source, R.id.fengge_1, "field 'fengge1'");
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'llVideo' and method 'onClick'");
    target.llVideo = Utils.castView(view, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view7f0901dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_article, "field 'llArticle' and method 'onClick'");
    target.llArticle = Utils.castView(view, R.id.ll_article, "field 'llArticle'", LinearLayout.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHealthTitle = Utils.findRequiredViewAsType(source, R.id.ll_health_title, "field 'llHealthTitle'", LinearLayout.class);
    target.vpHealthContain = Utils.findRequiredViewAsType(source, R.id.vp_health_contain, "field 'vpHealthContain'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthClassRoomActivity target = this.target;
    // target is set to null just below, so a second unbind always ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.ivSendCircle = null;
    target.fengge1 = null;
    target.llVideo = null;
    target.llArticle = null;
    target.llHealthTitle = null;
    target.vpHealthContain = null;

    // Removing the listeners drops the anonymous listeners, which still refer to target, from the
    // views.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f0901dd.setOnClickListener(null);
    view7f0901dd = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}
