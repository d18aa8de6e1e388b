/*
 * Wires the four views of a reminder row into the fields of RemindListAdapter.ViewHolder, and
 * unbind undoes it. ButterKnife.bind in the holder's constructor runs the constructor below.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;
import com.zcw.togglebutton.ToggleButton;

public class RemindListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemindListAdapter.ViewHolder target;

  /**
   * Each lookup searches source by id. If the view is absent or has another type, it fails with an
   * exception naming the field, so dropping one of these ids from the layout breaks row creation.
   */
  @UiThread
  public RemindListAdapter$ViewHolder_ViewBinding(RemindListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.swNotice = Utils.findRequiredViewAsType(source, R.id.sw_notice, "field 'swNotice'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindListAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.tvDate = null;
    target.swNotice = null;
  }
}
