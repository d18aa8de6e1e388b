/*
 * Looks up the back image, the two tab headers, the RecyclerView and the SmartRefreshLayout of
 * FriendListActivity in a source view tree and stores them in its fields. The back image and both
 * tabs get debounced listeners that pass the clicked view to onClick(View), which branches on the
 * view's id. The one-argument constructor uses the window's decor view as the source. unbind
 * clears the five fields and the three listeners once, and throws on a second call.
 */
package com.calrolio.ybykd.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendListActivity_ViewBinding implements Unbinder {
  private FriendListActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners; each is
   * paired with the view assigned to it below.
   */
  private View view7f090163;

  private View view7f0904f3;

  private View view7f0904ab;

  @UiThread
  public FriendListActivity_ViewBinding(FriendListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendListActivity_ViewBinding(final FriendListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab headers are bound as LinearLayout, and castView throws if the layout gives this id
    // another type.
    view = Utils.findRequiredView(source, R.id.tv_pataint, "field 'tvPataint' and method 'onClick'");
    target.tvPataint = Utils.castView(view, R.id.tv_pataint, "field 'tvPataint'", LinearLayout.class);
    view7f0904f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both tabs call the same onClick, which tells them apart by the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expert, "field 'tvExpert' and method 'onClick'");
    target.tvExpert = Utils.castView(view, R.id.tv_expert, "field 'tvExpert'", LinearLayout.class);
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout have no listener here; FriendListActivity sets up their
    // behaviour itself.
    target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
    target.srlFried = Utils.findRequiredViewAsType(source, R.id.srl_fried, "field 'srlFried'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListActivity target = this.target;
    // A second unbind throws here instead of reaching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPataint = null;
    target.tvExpert = null;
    target.rvFriend = null;
    target.srlFried = null;

    // Detaching the listeners stops clicks on the retained views from calling into the activity
    // after unbind.
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
  }
}
