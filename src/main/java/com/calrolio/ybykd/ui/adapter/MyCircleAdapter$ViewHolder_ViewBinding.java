/*
 * Assigns a MyCircleAdapter row holder its date text, picture, content text and delete icon. Each
 * is found by id in the inflated row with a required lookup, which throws on a missing id or a
 * wrong view type. unbind nulls the four fields and the held target, after which another unbind
 * throws.
 */
package com.calrolio.ybykd.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrolio.ybykd.R;

public class MyCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCircleAdapter.ViewHolder target;

  @UiThread
  public MyCircleAdapter$ViewHolder_ViewBinding(MyCircleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCircleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivPic = null;
    target.tvContent = null;
    target.iv_delete = null;
  }
}
