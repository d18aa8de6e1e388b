/*
 * Binds and releases NineHolder's view field: the constructor looks up nine_pic in the source view
 * as an ImageView and stores it, and unbind clears it again.
 */
package com.calrolio.ybykd.ui.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class NineHolder_ViewBinding implements Unbinder {
  private NineHolder target;

  @UiThread
  public NineHolder_ViewBinding(NineHolder target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.nine_pic, "field 'mImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NineHolder target = this.target;
    // Unbinding a second time fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
  }
}
